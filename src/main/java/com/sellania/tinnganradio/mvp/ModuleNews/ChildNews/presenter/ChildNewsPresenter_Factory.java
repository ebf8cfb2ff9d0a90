/*
 * Builds ChildNewsPresenter instances for Dagger. Each get() call asks its three providers for a
 * DataManager, a SchedulerProvider and a CompositeDisposable, constructs a new presenter with
 * them, then runs the members injector on it before returning it. The static create method only
 * wraps the constructor, so the providers and injector it receives are stored unchanged.
 */
package com.sellania.tinnganradio.mvp.ModuleNews.ChildNews.presenter;

import com.sellania.kelib.utils.rx.SchedulerProvider;
import com.sellania.tinnganradio.data.DataManager;
import com.sellania.tinnganradio.mvp.ModuleNews.ChildNews.view.IChildNewsView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ChildNewsPresenter_Factory<V extends IChildNewsView>
    implements Factory<ChildNewsPresenter<V>> {
  /**
   * Applied after construction to fill any injected fields or methods of the presenter.
   */
  private final MembersInjector<ChildNewsPresenter<V>> childNewsPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public ChildNewsPresenter_Factory(
      MembersInjector<ChildNewsPresenter<V>> childNewsPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.childNewsPresenterMembersInjector = childNewsPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public ChildNewsPresenter<V> get() {
    // The providers are called on every get(), so whether presenters share a DataManager or
    // CompositeDisposable depends on how those providers are scoped.
    return MembersInjectors.injectMembers(
        childNewsPresenterMembersInjector,
        new ChildNewsPresenter<V>(
            dataManagerProvider.get(),
            schedulerProvider.get(),
            compositeDisposableProvider.get()));
  }

  public static <V extends IChildNewsView> Factory<ChildNewsPresenter<V>> create(
      MembersInjector<ChildNewsPresenter<V>> childNewsPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new ChildNewsPresenter_Factory<V>(
        childNewsPresenterMembersInjector,
        dataManagerProvider,
        schedulerProvider,
        compositeDisposableProvider);
  }
}
