/*
 * Creates NewsDetailPresenter instances for Dagger. Each get call draws a DataManager,
 * SchedulerProvider and CompositeDisposable from the stored providers, constructs a presenter with
 * them, then passes it through the members injector before returning it. The static create method
 * builds the factory from the same four arguments as the constructor, carrying the view type V
 * through unchanged.
 */
package com.sellania.tinnganradio.mvp.ModuleNews.DetailNews.ChildDetailNews.presenter;

import com.sellania.kelib.utils.rx.SchedulerProvider;
import com.sellania.tinnganradio.data.DataManager;
import com.sellania.tinnganradio.mvp.ModuleNews.DetailNews.ChildDetailNews.view.INewsDetailView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class NewsDetailPresenter_Factory<V extends INewsDetailView>
    implements Factory<NewsDetailPresenter<V>> {
  /**
   * Applied after construction to inject any annotated fields or methods of the presenter and its
   * base class.
   */
  private final MembersInjector<NewsDetailPresenter<V>> newsDetailPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public NewsDetailPresenter_Factory(
      MembersInjector<NewsDetailPresenter<V>> newsDetailPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.newsDetailPresenterMembersInjector = newsDetailPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public NewsDetailPresenter<V> get() {
    // Nothing is cached here, so every get call builds a new presenter and asks each provider for
    // its dependency again.
    return MembersInjectors.injectMembers(
        newsDetailPresenterMembersInjector,
        new NewsDetailPresenter<V>(
            dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()));
  }

  /**
   * Has the same effect as the constructor, but lets the generic type V be inferred at the call
   * site.
   */
  public static <V extends INewsDetailView> Factory<NewsDetailPresenter<V>> create(
      MembersInjector<NewsDetailPresenter<V>> newsDetailPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new NewsDetailPresenter_Factory<V>(
        newsDetailPresenterMembersInjector,
        dataManagerProvider,
        schedulerProvider,
        compositeDisposableProvider);
  }
}
