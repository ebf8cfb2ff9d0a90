/*
 * Turns ActivityModule.provideCategoryNewsPresenter into a Factory the component can call
 * repeatedly, pairing the module instance with a Provider of the concrete CategoryNewsPresenter.
 */
package com.sellania.tinnganradio.di.module;

import com.sellania.tinnganradio.mvp.ModuleNews.CategoryNews.presenter.CategoryNewsPresenter;
import com.sellania.tinnganradio.mvp.ModuleNews.CategoryNews.presenter.ICategoryNewsPresenter;
import com.sellania.tinnganradio.mvp.ModuleNews.CategoryNews.view.ICategoryNewsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideCategoryNewsPresenterFactory
    implements Factory<ICategoryNewsPresenter<ICategoryNewsView>> {
  private final ActivityModule module;

  /**
   * Supplies the concrete presenter that the module method re-exposes under
   * ICategoryNewsPresenter; whatever scoping this Provider applies decides whether get returns the
   * same object twice.
   */
  private final Provider<CategoryNewsPresenter<ICategoryNewsView>> presenterProvider;

  public ActivityModule_ProvideCategoryNewsPresenterFactory(
      ActivityModule module,
      Provider<CategoryNewsPresenter<ICategoryNewsView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ICategoryNewsPresenter<ICategoryNewsView> get() {
    return Preconditions.checkNotNull(
        module.provideCategoryNewsPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor; it stores both arguments as given, and neither is used
   * until get runs.
   */
  public static Factory<ICategoryNewsPresenter<ICategoryNewsView>> create(
      ActivityModule module,
      Provider<CategoryNewsPresenter<ICategoryNewsView>> presenterProvider) {
    return new ActivityModule_ProvideCategoryNewsPresenterFactory(module, presenterProvider);
  }
}
