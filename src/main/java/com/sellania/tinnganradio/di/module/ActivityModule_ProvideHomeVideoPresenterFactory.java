/*
 * Exposes a HomeVideoPresenter from presenterProvider as the IHomeVideoPresenter binding through
 * the module method. The module and the provider are fixed when the factory is created through
 * create() or the constructor. On each get() the provider is asked again and the module's result
 * is passed back, with no caching in this class.
 */
package com.sellania.tinnganradio.di.module;

import com.sellania.tinnganradio.mvp.ModuleVideo.HomeVideoTest.presenter.HomeVideoPresenter;
import com.sellania.tinnganradio.mvp.ModuleVideo.HomeVideoTest.presenter.IHomeVideoPresenter;
import com.sellania.tinnganradio.mvp.ModuleVideo.HomeVideoTest.view.IHomeVideoView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider of IHomeVideoPresenter<IHomeVideoView> that goes through ActivityModule.provideHomeVideoPresenter.
 */
public final class ActivityModule_ProvideHomeVideoPresenterFactory implements Factory<IHomeVideoPresenter<IHomeVideoView>> {
  private final ActivityModule module;

  /**
   * The concrete presenter comes from here on every get(); reuse of an instance depends on this
   * provider and the module.
   */
  private final Provider<HomeVideoPresenter<IHomeVideoView>> presenterProvider;

  public ActivityModule_ProvideHomeVideoPresenterFactory(
      ActivityModule module, Provider<HomeVideoPresenter<IHomeVideoView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public IHomeVideoPresenter<IHomeVideoView> get() {
    // Returns the module's value after a null check; a null value throws NullPointerException with
    // the message below.
    return Preconditions.checkNotNull(
        module.provideHomeVideoPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static form of the constructor, typed as Factory.
   */
  public static Factory<IHomeVideoPresenter<IHomeVideoView>> create(
      ActivityModule module, Provider<HomeVideoPresenter<IHomeVideoView>> presenterProvider) {
    return new ActivityModule_ProvideHomeVideoPresenterFactory(module, presenterProvider);
  }
}
