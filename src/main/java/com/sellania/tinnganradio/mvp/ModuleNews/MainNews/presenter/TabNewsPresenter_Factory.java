/*
 * Produces TabNewsPresenter objects for a view type V extending ITabNewsView. get() reads the data
 * manager, scheduler and disposable-container providers, builds the presenter with them, and
 * passes it through the members injector before returning it. State is just the four final
 * references set in the constructor, and no presenter is kept between calls.
 */
package com.sellania.tinnganradio.mvp.ModuleNews.MainNews.presenter;

import com.sellania.kelib.utils.rx.SchedulerProvider;
import com.sellania.tinnganradio.data.DataManager;
import com.sellania.tinnganradio.mvp.ModuleNews.MainNews.view.ITabNewsView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class TabNewsPresenter_Factory<V extends ITabNewsView> implements Factory<TabNewsPresenter<V>> {
  /**
   * Used after construction on every new presenter, not once per factory.
   */
  private final MembersInjector<TabNewsPresenter<V>> tabNewsPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  /**
   * Stores the four references without calling them, so building the factory creates no
   * dependency.
   */
  public TabNewsPresenter_Factory(
      MembersInjector<TabNewsPresenter<V>> tabNewsPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.tabNewsPresenterMembersInjector = tabNewsPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public TabNewsPresenter<V> get() {
    // A fresh presenter per call, built before member injection so injected fields are set on an
    // object whose constructor has already run.
    return MembersInjectors.injectMembers(tabNewsPresenterMembersInjector, new TabNewsPresenter<V>(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()));
  }

  /**
   * Does the same as the constructor. The type parameter lets one factory serve any ITabNewsView
   * type.
   */
  public static <V extends ITabNewsView> Factory<TabNewsPresenter<V>> create(
      MembersInjector<TabNewsPresenter<V>> tabNewsPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
      return new TabNewsPresenter_Factory<V>(tabNewsPresenterMembersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }
}
