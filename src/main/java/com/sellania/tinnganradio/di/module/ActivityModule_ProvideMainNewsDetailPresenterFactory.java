/*
 * Provides the IMainNewsDetailPresenter binding by taking a MainNewsDetailPresenter from
 * presenterProvider and passing it to the module method. The module and the provider are set once,
 * through create() or the constructor. Every get() asks the provider anew and returns the module's
 * result, so this factory holds no presenter between calls.
 */
package com.sellania.tinnganradio.di.module;

import com.sellania.tinnganradio.mvp.ModuleNews.DetailNews.MainDetailNews.presenter.IMainNewsDetailPresenter;
import com.sellania.tinnganradio.mvp.ModuleNews.DetailNews.MainDetailNews.presenter.MainNewsDetailPresenter;
import com.sellania.tinnganradio.mvp.ModuleNews.DetailNews.MainDetailNews.view.IMainNewsDetailView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider of IMainNewsDetailPresenter<IMainNewsDetailView> that goes through ActivityModule.provideMainNewsDetailPresenter.
 */
public final class ActivityModule_ProvideMainNewsDetailPresenterFactory implements Factory<IMainNewsDetailPresenter<IMainNewsDetailView>> {
  private final ActivityModule module;

  /**
   * Consulted on each get(); whether the same presenter comes back is decided by this provider and
   * by what the module returns.
   */
  private final Provider<MainNewsDetailPresenter<IMainNewsDetailView>> presenterProvider;

  public ActivityModule_ProvideMainNewsDetailPresenterFactory(
      ActivityModule module, Provider<MainNewsDetailPresenter<IMainNewsDetailView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public IMainNewsDetailPresenter<IMainNewsDetailView> get() {
    // The concrete presenter is fetched first and then handed to the module. A null result is
    // turned into a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideMainNewsDetailPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor, but the instance is returned typed as Factory.
   */
  public static Factory<IMainNewsDetailPresenter<IMainNewsDetailView>> create(
      ActivityModule module, Provider<MainNewsDetailPresenter<IMainNewsDetailView>> presenterProvider) {
    return new ActivityModule_ProvideMainNewsDetailPresenterFactory(module, presenterProvider);
  }
}
