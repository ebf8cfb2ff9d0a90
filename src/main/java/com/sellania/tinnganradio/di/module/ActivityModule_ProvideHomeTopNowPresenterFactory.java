/*
 * Supplies the IHomeTopNowPresenter binding by sending a HomeTopNowPresenter from
 * presenterProvider through the module method. The module and the provider are given at
 * construction, through create() or the constructor. Each get() repeats the fetch and returns
 * whatever the module yields, and this class keeps no presenter.
 */
package com.sellania.tinnganradio.di.module;

import com.sellania.tinnganradio.mvp.ModuleTopNow.HomeTopNow.presenter.HomeTopNowPresenter;
import com.sellania.tinnganradio.mvp.ModuleTopNow.HomeTopNow.presenter.IHomeTopNowPresenter;
import com.sellania.tinnganradio.mvp.ModuleTopNow.HomeTopNow.view.IHomeTopNowView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider of IHomeTopNowPresenter<IHomeTopNowView> that goes through ActivityModule.provideHomeTopNowPresenter.
 */
public final class ActivityModule_ProvideHomeTopNowPresenterFactory implements Factory<IHomeTopNowPresenter<IHomeTopNowView>> {
  private final ActivityModule module;

  /**
   * Called once per get(); whether the same presenter is returned each time depends on this
   * provider.
   */
  private final Provider<HomeTopNowPresenter<IHomeTopNowView>> presenterProvider;

  public ActivityModule_ProvideHomeTopNowPresenterFactory(
      ActivityModule module, Provider<HomeTopNowPresenter<IHomeTopNowView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public IHomeTopNowPresenter<IHomeTopNowView> get() {
    // Gets the concrete presenter and lets the module return it as the interface type. Null from
    // the module throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideHomeTopNowPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor; the result is typed as Factory.
   */
  public static Factory<IHomeTopNowPresenter<IHomeTopNowView>> create(
      ActivityModule module, Provider<HomeTopNowPresenter<IHomeTopNowView>> presenterProvider) {
    return new ActivityModule_ProvideHomeTopNowPresenterFactory(module, presenterProvider);
  }
}
