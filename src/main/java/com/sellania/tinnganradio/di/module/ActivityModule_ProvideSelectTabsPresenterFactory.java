/*
 * Hands out ISelectTabsPresenter by taking a SelectTabsPresenter from presenterProvider and
 * passing it through ActivityModule.provideSelectTabsPresenter. Nothing is kept between calls, so
 * what each get() returns depends only on the module and the provider given at construction.
 */
package com.sellania.tinnganradio.di.module;

import com.sellania.tinnganradio.mvp.ManageNews.presenter.ISelectTabsPresenter;
import com.sellania.tinnganradio.mvp.ManageNews.presenter.SelectTabsPresenter;
import com.sellania.tinnganradio.mvp.ManageNews.view.ISelectTabsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider of ISelectTabsPresenter<ISelectTabsView> that goes through ActivityModule.provideSelectTabsPresenter.
 */
public final class ActivityModule_ProvideSelectTabsPresenterFactory implements Factory<ISelectTabsPresenter<ISelectTabsView>> {
  private final ActivityModule module;

  /**
   * Supplies the concrete presenter argument, and is called on every get().
   */
  private final Provider<SelectTabsPresenter<ISelectTabsView>> presenterProvider;

  public ActivityModule_ProvideSelectTabsPresenterFactory(
      ActivityModule module, Provider<SelectTabsPresenter<ISelectTabsView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  /**
   * If the module hands back null, Preconditions throws NullPointerException instead of returning
   * it. Any exception from presenterProvider.get() surfaces before the module is reached.
   */
  @Override
  public ISelectTabsPresenter<ISelectTabsView> get() {
    return Preconditions.checkNotNull(
        module.provideSelectTabsPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static alternative to the constructor with identical arguments.
   */
  public static Factory<ISelectTabsPresenter<ISelectTabsView>> create(
      ActivityModule module, Provider<SelectTabsPresenter<ISelectTabsView>> presenterProvider) {
    return new ActivityModule_ProvideSelectTabsPresenterFactory(module, presenterProvider);
  }
}
