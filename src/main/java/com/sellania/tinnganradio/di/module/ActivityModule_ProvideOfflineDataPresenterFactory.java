/*
 * Supplies the IOfflineDataPresenter binding by sending an OfflineDataPresenter from
 * presenterProvider through the module method. Both the module and the provider are given once,
 * through create() or the constructor. Each get() repeats the provider call and returns the
 * module's result, so this factory keeps no instance between calls.
 */
package com.sellania.tinnganradio.di.module;

import com.sellania.tinnganradio.mvp.ModuleMore.ContentData.OfflineData.presenter.IOfflineDataPresenter;
import com.sellania.tinnganradio.mvp.ModuleMore.ContentData.OfflineData.presenter.OfflineDataPresenter;
import com.sellania.tinnganradio.mvp.ModuleMore.ContentData.OfflineData.view.IOfflineDataView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider of IOfflineDataPresenter<IOfflineDataView> that goes through ActivityModule.provideOfflineDataPresenter.
 */
public final class ActivityModule_ProvideOfflineDataPresenterFactory implements Factory<IOfflineDataPresenter<IOfflineDataView>> {
  private final ActivityModule module;

  /**
   * Consulted on every get(); any reuse of a presenter is governed by this provider and by what
   * the module returns.
   */
  private final Provider<OfflineDataPresenter<IOfflineDataView>> presenterProvider;

  public ActivityModule_ProvideOfflineDataPresenterFactory(
      ActivityModule module, Provider<OfflineDataPresenter<IOfflineDataView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public IOfflineDataPresenter<IOfflineDataView> get() {
    // Gets the concrete presenter and lets the module return it as the interface type. If the
    // module returns null, a NullPointerException with the message below is thrown.
    return Preconditions.checkNotNull(
        module.provideOfflineDataPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor, but the instance is typed as Factory.
   */
  public static Factory<IOfflineDataPresenter<IOfflineDataView>> create(
      ActivityModule module, Provider<OfflineDataPresenter<IOfflineDataView>> presenterProvider) {
    return new ActivityModule_ProvideOfflineDataPresenterFactory(module, presenterProvider);
  }
}
