/*
 * Provides ITabRadioPresenter for the radio tab by passing a TabRadioPresenter from
 * presenterProvider into ActivityModule.provideTabRadioPresenter. Nothing is memoised, so each
 * get() repeats the lookup and the module call.
 */
package com.sellania.tinnganradio.di.module;

import com.sellania.tinnganradio.mvp.ModuleRadio.MainRadio.presenter.ITabRadioPresenter;
import com.sellania.tinnganradio.mvp.ModuleRadio.MainRadio.presenter.TabRadioPresenter;
import com.sellania.tinnganradio.mvp.ModuleRadio.MainRadio.view.ITabRadioView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider of ITabRadioPresenter<ITabRadioView> that goes through ActivityModule.provideTabRadioPresenter.
 */
public final class ActivityModule_ProvideTabRadioPresenterFactory implements Factory<ITabRadioPresenter<ITabRadioView>> {
  private final ActivityModule module;

  /**
   * Supplies the concrete presenter argument, and is consulted once per get().
   */
  private final Provider<TabRadioPresenter<ITabRadioView>> presenterProvider;

  public ActivityModule_ProvideTabRadioPresenterFactory(
      ActivityModule module, Provider<TabRadioPresenter<ITabRadioView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Provider first, then module. A null from the module throws NullPointerException instead of
   * being returned.
   */
  @Override
  public ITabRadioPresenter<ITabRadioView> get() {
    return Preconditions.checkNotNull(
        module.provideTabRadioPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static path that returns a new factory over the given module and provider.
   */
  public static Factory<ITabRadioPresenter<ITabRadioView>> create(
      ActivityModule module, Provider<TabRadioPresenter<ITabRadioView>> presenterProvider) {
    return new ActivityModule_ProvideTabRadioPresenterFactory(module, presenterProvider);
  }
}
