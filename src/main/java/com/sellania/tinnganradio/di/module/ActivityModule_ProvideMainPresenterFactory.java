/*
 * Maps a MainPresenter from presenterProvider onto the IMainPresenter binding by way of the module
 * method. The module and the provider are given at creation. Each get() fetches again and returns
 * the module's result, with nothing cached in this class.
 */
package com.sellania.tinnganradio.di.module;

import com.sellania.tinnganradio.mvp.root.IMainPresenter;
import com.sellania.tinnganradio.mvp.root.IMainView;
import com.sellania.tinnganradio.mvp.root.MainPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider of IMainPresenter<IMainView> that goes through ActivityModule.provideMainPresenter.
 */
public final class ActivityModule_ProvideMainPresenterFactory implements Factory<IMainPresenter<IMainView>> {
  private final ActivityModule module;

  /**
   * Asked for the concrete presenter on every get(); any scoping lives in this provider.
   */
  private final Provider<MainPresenter<IMainView>> presenterProvider;

  public ActivityModule_ProvideMainPresenterFactory(
      ActivityModule module, Provider<MainPresenter<IMainView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public IMainPresenter<IMainView> get() {
    // Returns what the module gives for the fetched presenter; a null from the module throws
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideMainPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor, typed as Factory.
   */
  public static Factory<IMainPresenter<IMainView>> create(
      ActivityModule module, Provider<MainPresenter<IMainView>> presenterProvider) {
    return new ActivityModule_ProvideMainPresenterFactory(module, presenterProvider);
  }
}
