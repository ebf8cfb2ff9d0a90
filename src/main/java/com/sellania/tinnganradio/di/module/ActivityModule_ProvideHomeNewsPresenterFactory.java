/*
 * Provides the IHomeNewsPresenter binding by handing a HomeNewsPresenter from presenterProvider to
 * the module method. The module and the provider are supplied once, at creation. Each get() asks
 * the provider again and returns the module's value, with nothing cached here.
 */
package com.sellania.tinnganradio.di.module;

import com.sellania.tinnganradio.mvp.ModuleNews.HomeNews.presenter.HomeNewsPresenter;
import com.sellania.tinnganradio.mvp.ModuleNews.HomeNews.presenter.IHomeNewsPresenter;
import com.sellania.tinnganradio.mvp.ModuleNews.HomeNews.view.IHomeNewsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider of IHomeNewsPresenter<IHomeNewsView> that goes through ActivityModule.provideHomeNewsPresenter.
 */
public final class ActivityModule_ProvideHomeNewsPresenterFactory implements Factory<IHomeNewsPresenter<IHomeNewsView>> {
  private final ActivityModule module;

  /**
   * Queried on every get(), so any reuse of a presenter is governed by this provider and the
   * module.
   */
  private final Provider<HomeNewsPresenter<IHomeNewsView>> presenterProvider;

  public ActivityModule_ProvideHomeNewsPresenterFactory(
      ActivityModule module, Provider<HomeNewsPresenter<IHomeNewsView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public IHomeNewsPresenter<IHomeNewsView> get() {
    // Fetches the concrete presenter and passes it to the module. A null return throws
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideHomeNewsPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same effect as the constructor, returned typed as Factory.
   */
  public static Factory<IHomeNewsPresenter<IHomeNewsView>> create(
      ActivityModule module, Provider<HomeNewsPresenter<IHomeNewsView>> presenterProvider) {
    return new ActivityModule_ProvideHomeNewsPresenterFactory(module, presenterProvider);
  }
}
