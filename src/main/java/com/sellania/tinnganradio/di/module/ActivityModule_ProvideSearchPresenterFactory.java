/*
 * Turns a SearchPresenter from an injected provider into its ISearchPresenter interface by passing
 * it through ActivityModule. Data goes from presenterProvider into provideSearchPresenter and then
 * out past a null check. Both steps run again on every get().
 */
package com.sellania.tinnganradio.di.module;

import com.sellania.tinnganradio.mvp.ModuleSearch.presenter.ISearchPresenter;
import com.sellania.tinnganradio.mvp.ModuleSearch.presenter.SearchPresenter;
import com.sellania.tinnganradio.mvp.ModuleSearch.view.ISearchView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider of ISearchPresenter<ISearchView> that goes through ActivityModule.provideSearchPresenter.
 */
public final class ActivityModule_ProvideSearchPresenterFactory implements Factory<ISearchPresenter<ISearchView>> {
  private final ActivityModule module;

  /**
   * Source of the concrete presenter handed to the module. It is asked once per get(), never in
   * the constructor.
   */
  private final Provider<SearchPresenter<ISearchView>> presenterProvider;

  public ActivityModule_ProvideSearchPresenterFactory(
      ActivityModule module, Provider<SearchPresenter<ISearchView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  /**
   * The concrete presenter is fetched first and then passed to the module. A null module result
   * throws NullPointerException with this message.
   */
  @Override
  public ISearchPresenter<ISearchView> get() {
    return Preconditions.checkNotNull(
        module.provideSearchPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as calling the constructor, but typed as Factory for callers.
   */
  public static Factory<ISearchPresenter<ISearchView>> create(
      ActivityModule module, Provider<SearchPresenter<ISearchView>> presenterProvider) {
    return new ActivityModule_ProvideSearchPresenterFactory(module, presenterProvider);
  }
}
