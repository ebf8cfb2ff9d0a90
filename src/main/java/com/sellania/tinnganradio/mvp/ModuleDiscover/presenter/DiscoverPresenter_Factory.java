/*
 * Builds DiscoverPresenter instances for Dagger. It holds one Provider per constructor argument
 * and a MembersInjector. Each get() asks every provider for a value, constructs a new presenter
 * and then runs member injection on it. create is a static shorthand for the constructor that
 * keeps the view type parameter.
 */
package com.sellania.tinnganradio.mvp.ModuleDiscover.presenter;

import com.sellania.kelib.utils.rx.SchedulerProvider;
import com.sellania.tinnganradio.data.DataManager;
import com.sellania.tinnganradio.mvp.ModuleDiscover.view.IDiscoverView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class DiscoverPresenter_Factory<V extends IDiscoverView> implements Factory<DiscoverPresenter<V>> {
  /**
   * Applied after construction, so any field or method injection on the presenter or its base
   * classes runs on the finished object.
   */
  private final MembersInjector<DiscoverPresenter<V>> discoverPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public DiscoverPresenter_Factory(
      MembersInjector<DiscoverPresenter<V>> discoverPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.discoverPresenterMembersInjector = discoverPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public DiscoverPresenter<V> get() {
    // Each call makes a new presenter and reads each provider once, in the order of the
    // presenter's constructor parameters.
    return MembersInjectors.injectMembers(
        discoverPresenterMembersInjector,
        new DiscoverPresenter<V>(
            dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()));
  }

  /**
   * Infers V at the call site, so callers need not write the generic type of the factory.
   */
  public static <V extends IDiscoverView> Factory<DiscoverPresenter<V>> create(
      MembersInjector<DiscoverPresenter<V>> discoverPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new DiscoverPresenter_Factory<V>(
        discoverPresenterMembersInjector,
        dataManagerProvider,
        schedulerProvider,
        compositeDisposableProvider);
  }
}
