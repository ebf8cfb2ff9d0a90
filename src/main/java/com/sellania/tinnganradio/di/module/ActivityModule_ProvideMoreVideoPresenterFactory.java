/*
 * Supplies the IMoreVideoPresenter binding by passing a MoreVideoPresenter from presenterProvider
 * through the module method. The module and the provider are fixed by create() or the constructor.
 * Every get() asks the provider again and returns the module's value, without storing it.
 */
package com.sellania.tinnganradio.di.module;

import com.sellania.tinnganradio.mvp.ModuleVideo.MoreVideo.presenter.IMoreVideoPresenter;
import com.sellania.tinnganradio.mvp.ModuleVideo.MoreVideo.presenter.MoreVideoPresenter;
import com.sellania.tinnganradio.mvp.ModuleVideo.MoreVideo.view.IMoreVideoView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider of IMoreVideoPresenter<IMoreVideoView> that goes through ActivityModule.provideMoreVideoPresenter.
 */
public final class ActivityModule_ProvideMoreVideoPresenterFactory implements Factory<IMoreVideoPresenter<IMoreVideoView>> {
  private final ActivityModule module;

  /**
   * Source of the concrete presenter on each get(); whether an instance is reused depends on this
   * provider.
   */
  private final Provider<MoreVideoPresenter<IMoreVideoView>> presenterProvider;

  public ActivityModule_ProvideMoreVideoPresenterFactory(
      ActivityModule module, Provider<MoreVideoPresenter<IMoreVideoView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public IMoreVideoPresenter<IMoreVideoView> get() {
    // Provider first, then module. If the module returns null, a NullPointerException with the
    // message below is thrown instead.
    return Preconditions.checkNotNull(
        module.provideMoreVideoPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Behaves like the constructor and returns the instance typed as Factory.
   */
  public static Factory<IMoreVideoPresenter<IMoreVideoView>> create(
      ActivityModule module, Provider<MoreVideoPresenter<IMoreVideoView>> presenterProvider) {
    return new ActivityModule_ProvideMoreVideoPresenterFactory(module, presenterProvider);
  }
}
