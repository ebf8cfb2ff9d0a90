/*
 * Exposes a ChildRadioPresenter from presenterProvider as the IChildRadioPresenter binding by
 * routing it through the module method. create() and the constructor take the same two
 * dependencies. Each get() asks the provider for a presenter and returns what the module makes of
 * it, with no caching here.
 */
package com.sellania.tinnganradio.di.module;

import com.sellania.tinnganradio.mvp.ModuleRadio.ChildRadio.presenter.ChildRadioPresenter;
import com.sellania.tinnganradio.mvp.ModuleRadio.ChildRadio.presenter.IChildRadioPresenter;
import com.sellania.tinnganradio.mvp.ModuleRadio.ChildRadio.view.IChildRadioView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider of IChildRadioPresenter<IChildRadioView> that goes through ActivityModule.provideChildRadioPresenter.
 */
public final class ActivityModule_ProvideChildRadioPresenterFactory implements Factory<IChildRadioPresenter<IChildRadioView>> {
  private final ActivityModule module;

  /**
   * Asked for a presenter on every get(); this class keeps no instance between calls.
   */
  private final Provider<ChildRadioPresenter<IChildRadioView>> presenterProvider;

  public ActivityModule_ProvideChildRadioPresenterFactory(
      ActivityModule module, Provider<ChildRadioPresenter<IChildRadioView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public IChildRadioPresenter<IChildRadioView> get() {
    // The order is provider first, then module. A null from the module becomes a
    // NullPointerException carrying the message below rather than a null binding.
    return Preconditions.checkNotNull(
        module.provideChildRadioPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point with the same effect as the constructor, returning the instance typed as
   * Factory.
   */
  public static Factory<IChildRadioPresenter<IChildRadioView>> create(
      ActivityModule module, Provider<ChildRadioPresenter<IChildRadioView>> presenterProvider) {
    return new ActivityModule_ProvideChildRadioPresenterFactory(module, presenterProvider);
  }
}
