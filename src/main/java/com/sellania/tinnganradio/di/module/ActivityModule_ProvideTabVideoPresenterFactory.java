/*
 * Provides ITabVideoPresenter for the video tab by taking a TabVideoPresenter from
 * presenterProvider and running it through ActivityModule.provideTabVideoPresenter. Each get()
 * repeats both steps and checks the result for null.
 */
package com.sellania.tinnganradio.di.module;

import com.sellania.tinnganradio.mvp.ModuleVideo.MainVideo.presenter.ITabVideoPresenter;
import com.sellania.tinnganradio.mvp.ModuleVideo.MainVideo.presenter.TabVideoPresenter;
import com.sellania.tinnganradio.mvp.ModuleVideo.MainVideo.view.ITabVideoView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider of ITabVideoPresenter<ITabVideoView> that goes through ActivityModule.provideTabVideoPresenter.
 */
public final class ActivityModule_ProvideTabVideoPresenterFactory implements Factory<ITabVideoPresenter<ITabVideoView>> {
  private final ActivityModule module;

  /**
   * Concrete presenter source, asked once for each get() call.
   */
  private final Provider<TabVideoPresenter<ITabVideoView>> presenterProvider;

  public ActivityModule_ProvideTabVideoPresenterFactory(
      ActivityModule module, Provider<TabVideoPresenter<ITabVideoView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Whatever the module returns is handed back unchanged unless it is null. In that case a
   * NullPointerException with the message below is thrown.
   */
  @Override
  public ITabVideoPresenter<ITabVideoView> get() {
    return Preconditions.checkNotNull(
        module.provideTabVideoPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same result as the constructor with identical arguments.
   */
  public static Factory<ITabVideoPresenter<ITabVideoView>> create(
      ActivityModule module, Provider<TabVideoPresenter<ITabVideoView>> presenterProvider) {
    return new ActivityModule_ProvideTabVideoPresenterFactory(module, presenterProvider);
  }
}
