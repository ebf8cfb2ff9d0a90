/*
 * Exposes a PlayerPresenter from presenterProvider as the IPlayerPresenter binding through the
 * module method. The module and the provider are supplied at construction. Every get() fetches
 * again and returns the module's result, without caching it.
 */
package com.sellania.tinnganradio.di.module;

import com.sellania.tinnganradio.mvp.media.music.presenter.IPlayerPresenter;
import com.sellania.tinnganradio.mvp.media.music.presenter.PlayerPresenter;
import com.sellania.tinnganradio.mvp.media.music.view.IPlayerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider of IPlayerPresenter<IPlayerView> that goes through ActivityModule.providePlayerPresenter.
 */
public final class ActivityModule_ProvidePlayerPresenterFactory implements Factory<IPlayerPresenter<IPlayerView>> {
  private final ActivityModule module;

  /**
   * Source of the concrete presenter on each get(); any scoping lives in this provider.
   */
  private final Provider<PlayerPresenter<IPlayerView>> presenterProvider;

  public ActivityModule_ProvidePlayerPresenterFactory(
      ActivityModule module, Provider<PlayerPresenter<IPlayerView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public IPlayerPresenter<IPlayerView> get() {
    // Provider first, then module. A null result from the module is turned into a
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.providePlayerPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor, returning the instance typed as Factory.
   */
  public static Factory<IPlayerPresenter<IPlayerView>> create(
      ActivityModule module, Provider<PlayerPresenter<IPlayerView>> presenterProvider) {
    return new ActivityModule_ProvidePlayerPresenterFactory(module, presenterProvider);
  }
}
