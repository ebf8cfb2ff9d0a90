/*
 * Builds SelectTabsPresenter instances for the dependency-injection graph. Each get() call pulls a
 * DataManager, a SchedulerProvider and a CompositeDisposable from their providers, constructs the
 * presenter with them, and then passes it through the members injector. The static create() wraps
 * the four providers in a factory, and the factory holds nothing but those references.
 */
package com.sellania.tinnganradio.mvp.ManageNews.presenter;

import com.sellania.kelib.utils.rx.SchedulerProvider;
import com.sellania.tinnganradio.data.DataManager;
import com.sellania.tinnganradio.mvp.ManageNews.view.ISelectTabsView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class SelectTabsPresenter_Factory<V extends ISelectTabsView> implements Factory<SelectTabsPresenter<V>> {
  /**
   * Runs after the constructor, so any member injection on the presenter sees a fully constructed
   * object.
   */
  private final MembersInjector<SelectTabsPresenter<V>> selectTabsPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public SelectTabsPresenter_Factory(
      MembersInjector<SelectTabsPresenter<V>> selectTabsPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.selectTabsPresenterMembersInjector = selectTabsPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public SelectTabsPresenter<V> get() {
    // Each call builds a new presenter. Whether the three dependencies are shared between
    // presenters depends on what each provider returns.
    return MembersInjectors.injectMembers(
        selectTabsPresenterMembersInjector,
        new SelectTabsPresenter<>(
            dataManagerProvider.get(),
            schedulerProvider.get(),
            compositeDisposableProvider.get()));
  }

  /**
   * The type parameter is fixed by the caller, so one factory serves a single view type.
   */
  public static <V extends ISelectTabsView> Factory<SelectTabsPresenter<V>> create(
      MembersInjector<SelectTabsPresenter<V>> selectTabsPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new SelectTabsPresenter_Factory<V>(
        selectTabsPresenterMembersInjector,
        dataManagerProvider,
        schedulerProvider,
        compositeDisposableProvider);
  }
}
