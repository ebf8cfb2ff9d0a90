/*
 * Exposes a MostNewsPresenter from presenterProvider as the IMostNewsPresenter binding by routing
 * it through the module method. The module and the provider are supplied once, at construction.
 * Each get() repeats the lookup and returns the module's result, with no presenter held here.
 */
package com.sellania.tinnganradio.di.module;

import com.sellania.tinnganradio.mvp.ModuleNews.MostNews.presenter.IMostNewsPresenter;
import com.sellania.tinnganradio.mvp.ModuleNews.MostNews.presenter.MostNewsPresenter;
import com.sellania.tinnganradio.mvp.ModuleNews.MostNews.view.IMostNewsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider of IMostNewsPresenter<IMostNewsView> that goes through ActivityModule.provideMostNewsPresenter.
 */
public final class ActivityModule_ProvideMostNewsPresenterFactory implements Factory<IMostNewsPresenter<IMostNewsView>> {
  private final ActivityModule module;

  /**
   * Queried on every get(); any reuse of a presenter is decided by this provider and the module.
   */
  private final Provider<MostNewsPresenter<IMostNewsView>> presenterProvider;

  public ActivityModule_ProvideMostNewsPresenterFactory(
      ActivityModule module, Provider<MostNewsPresenter<IMostNewsView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public IMostNewsPresenter<IMostNewsView> get() {
    // Fetches the concrete presenter and lets the module return it as the interface type. A null
    // return throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideMostNewsPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor, returning a Factory-typed instance.
   */
  public static Factory<IMostNewsPresenter<IMostNewsView>> create(
      ActivityModule module, Provider<MostNewsPresenter<IMostNewsView>> presenterProvider) {
    return new ActivityModule_ProvideMostNewsPresenterFactory(module, presenterProvider);
  }
}
