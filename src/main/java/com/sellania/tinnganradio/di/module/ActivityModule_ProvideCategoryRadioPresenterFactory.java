/*
 * Wraps ActivityModule.provideCategoryRadioPresenter as a Factory. Its get pulls a
 * CategoryRadioPresenter from the stored Provider, lets the module expose it as
 * ICategoryRadioPresenter, and checks that the result is non-null.
 */
package com.sellania.tinnganradio.di.module;

import com.sellania.tinnganradio.mvp.ModuleRadio.CategoryRadio.CategoryRadioPresenter;
import com.sellania.tinnganradio.mvp.ModuleRadio.CategoryRadio.ICategoryRadioPresenter;
import com.sellania.tinnganradio.mvp.ModuleRadio.CategoryRadio.ICategoryRadioView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideCategoryRadioPresenterFactory
    implements Factory<ICategoryRadioPresenter<ICategoryRadioView>> {
  private final ActivityModule module;

  private final Provider<CategoryRadioPresenter<ICategoryRadioView>> presenterProvider;

  public ActivityModule_ProvideCategoryRadioPresenterFactory(
      ActivityModule module,
      Provider<CategoryRadioPresenter<ICategoryRadioView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ICategoryRadioPresenter<ICategoryRadioView> get() {
    // presenterProvider.get() runs before the module method, so any failure building the concrete
    // presenter is thrown before the null check. Because the module method returns its argument,
    // the check passes whenever the Provider yields non-null.
    return Preconditions.checkNotNull(
        module.provideCategoryRadioPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ICategoryRadioPresenter<ICategoryRadioView>> create(
      ActivityModule module,
      Provider<CategoryRadioPresenter<ICategoryRadioView>> presenterProvider) {
    return new ActivityModule_ProvideCategoryRadioPresenterFactory(module, presenterProvider);
  }
}
