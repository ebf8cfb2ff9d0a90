/*
 * Produces the IDiscoverPresenter binding by passing a DiscoverPresenter from presenterProvider to
 * the module method. The module and the provider are given once, at creation. Each get() fetches
 * afresh and returns the module's result, with nothing stored in this class.
 */
package com.sellania.tinnganradio.di.module;

import com.sellania.tinnganradio.mvp.ModuleDiscover.presenter.DiscoverPresenter;
import com.sellania.tinnganradio.mvp.ModuleDiscover.presenter.IDiscoverPresenter;
import com.sellania.tinnganradio.mvp.ModuleDiscover.view.IDiscoverView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider of IDiscoverPresenter<IDiscoverView> that goes through ActivityModule.provideDiscoverPresenter.
 */
public final class ActivityModule_ProvideDiscoverPresenterFactory implements Factory<IDiscoverPresenter<IDiscoverView>> {
  private final ActivityModule module;

  /**
   * Supplies the concrete presenter on each get(); any scoping of that presenter lives in this
   * provider, not in this factory.
   */
  private final Provider<DiscoverPresenter<IDiscoverView>> presenterProvider;

  public ActivityModule_ProvideDiscoverPresenterFactory(
      ActivityModule module, Provider<DiscoverPresenter<IDiscoverView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public IDiscoverPresenter<IDiscoverView> get() {
    // Returns the module's result after a null check; a null result throws NullPointerException
    // with the message below.
    return Preconditions.checkNotNull(
        module.provideDiscoverPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as calling the constructor; the result is typed as Factory.
   */
  public static Factory<IDiscoverPresenter<IDiscoverView>> create(
      ActivityModule module, Provider<DiscoverPresenter<IDiscoverView>> presenterProvider) {
    return new ActivityModule_ProvideDiscoverPresenterFactory(module, presenterProvider);
  }
}
