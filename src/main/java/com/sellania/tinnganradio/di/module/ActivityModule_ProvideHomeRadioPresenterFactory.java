/*
 * Turns a HomeRadioPresenter from presenterProvider into the IHomeRadioPresenter binding by way of
 * the module method. The module and the provider are set through create() or the constructor.
 * Every get() performs the lookup again and returns the module's result, without storing it.
 */
package com.sellania.tinnganradio.di.module;

import com.sellania.tinnganradio.mvp.ModuleRadio.HomeRadio.presenter.HomeRadioPresenter;
import com.sellania.tinnganradio.mvp.ModuleRadio.HomeRadio.presenter.IHomeRadioPresenter;
import com.sellania.tinnganradio.mvp.ModuleRadio.HomeRadio.view.IHomeRadioView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider of IHomeRadioPresenter<IHomeRadioView> that goes through ActivityModule.provideHomeRadioPresenter.
 */
public final class ActivityModule_ProvideHomeRadioPresenterFactory implements Factory<IHomeRadioPresenter<IHomeRadioView>> {
  private final ActivityModule module;

  /**
   * Source of the concrete presenter on each get(); any scoping belongs to this provider, not to
   * this class.
   */
  private final Provider<HomeRadioPresenter<IHomeRadioView>> presenterProvider;

  public ActivityModule_ProvideHomeRadioPresenterFactory(
      ActivityModule module, Provider<HomeRadioPresenter<IHomeRadioView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public IHomeRadioPresenter<IHomeRadioView> get() {
    // Provider first, then module. A null result from the module ends in a NullPointerException
    // with the message below.
    return Preconditions.checkNotNull(
        module.provideHomeRadioPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor, returning the instance typed as Factory.
   */
  public static Factory<IHomeRadioPresenter<IHomeRadioView>> create(
      ActivityModule module, Provider<HomeRadioPresenter<IHomeRadioView>> presenterProvider) {
    return new ActivityModule_ProvideHomeRadioPresenterFactory(module, presenterProvider);
  }
}
