/*
 * Provides the INewsDetailPresenter binding by handing a NewsDetailPresenter from
 * presenterProvider to the module method. The module and the provider are set when the factory is
 * built through create() or the constructor. On each get() the provider is asked again and the
 * module's value is returned, so nothing is cached in this class.
 */
package com.sellania.tinnganradio.di.module;

import com.sellania.tinnganradio.mvp.ModuleNews.DetailNews.ChildDetailNews.presenter.INewsDetailPresenter;
import com.sellania.tinnganradio.mvp.ModuleNews.DetailNews.ChildDetailNews.presenter.NewsDetailPresenter;
import com.sellania.tinnganradio.mvp.ModuleNews.DetailNews.ChildDetailNews.view.INewsDetailView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider of INewsDetailPresenter<INewsDetailView> that goes through ActivityModule.provideNewsDetailPresenter.
 */
public final class ActivityModule_ProvideNewsDetailPresenterFactory implements Factory<INewsDetailPresenter<INewsDetailView>> {
  private final ActivityModule module;

  /**
   * The concrete presenter is drawn from here on every get(); any scoping of it belongs to this
   * provider, not to this factory.
   */
  private final Provider<NewsDetailPresenter<INewsDetailView>> presenterProvider;

  public ActivityModule_ProvideNewsDetailPresenterFactory(
      ActivityModule module, Provider<NewsDetailPresenter<INewsDetailView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public INewsDetailPresenter<INewsDetailView> get() {
    // Returns the module's result after a null check. A null result becomes a NullPointerException
    // carrying the message below, so no null binding escapes.
    return Preconditions.checkNotNull(
        module.provideNewsDetailPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same effect as the constructor; the result is typed as Factory.
   */
  public static Factory<INewsDetailPresenter<INewsDetailView>> create(
      ActivityModule module, Provider<NewsDetailPresenter<INewsDetailView>> presenterProvider) {
    return new ActivityModule_ProvideNewsDetailPresenterFactory(module, presenterProvider);
  }
}
