/*
 * Yields the splash screen's ISplashPresenter by feeding a SplashPresenter from presenterProvider
 * into ActivityModule.provideSplashPresenter on every get(). The module's result is returned only
 * if it is non-null.
 */
package com.sellania.tinnganradio.di.module;

import com.sellania.tinnganradio.mvp.splash.presenter.ISplashPresenter;
import com.sellania.tinnganradio.mvp.splash.presenter.SplashPresenter;
import com.sellania.tinnganradio.mvp.splash.view.ISplashView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider of ISplashPresenter<ISplashView> that goes through ActivityModule.provideSplashPresenter.
 */
public final class ActivityModule_ProvideSplashPresenterFactory implements Factory<ISplashPresenter<ISplashView>> {
  private final ActivityModule module;

  /**
   * Concrete presenter source consulted on each get(), not at construction.
   */
  private final Provider<SplashPresenter<ISplashView>> presenterProvider;

  public ActivityModule_ProvideSplashPresenterFactory(
      ActivityModule module, Provider<SplashPresenter<ISplashView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  /**
   * A null from provideSplashPresenter throws NullPointerException with the message below.
   * Otherwise the module's object is returned as is.
   */
  @Override
  public ISplashPresenter<ISplashView> get() {
    return Preconditions.checkNotNull(
        module.provideSplashPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Wraps the module and provider in a new factory.
   */
  public static Factory<ISplashPresenter<ISplashView>> create(
      ActivityModule module, Provider<SplashPresenter<ISplashView>> presenterProvider) {
    return new ActivityModule_ProvideSplashPresenterFactory(module, presenterProvider);
  }
}
