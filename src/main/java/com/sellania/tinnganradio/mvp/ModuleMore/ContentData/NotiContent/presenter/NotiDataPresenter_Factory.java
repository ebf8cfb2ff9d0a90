/*
 * Builds NotiDataPresenter instances for dependency injection. get() constructs a new presenter
 * from the current values of the data manager, scheduler and composite disposable providers, then
 * applies the members injector to it. create() is a static shortcut to the constructor that keeps
 * the view type parameter.
 */
package com.sellania.tinnganradio.mvp.ModuleMore.ContentData.NotiContent.presenter;

import com.sellania.kelib.utils.rx.SchedulerProvider;
import com.sellania.tinnganradio.data.DataManager;
import com.sellania.tinnganradio.mvp.ModuleMore.ContentData.NotiContent.view.INotiDataView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class NotiDataPresenter_Factory<V extends INotiDataView> implements Factory<NotiDataPresenter<V>> {
  /**
   * Fills injected members after the constructor has run.
   */
  private final MembersInjector<NotiDataPresenter<V>> notiDataPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public NotiDataPresenter_Factory(
      MembersInjector<NotiDataPresenter<V>> notiDataPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.notiDataPresenterMembersInjector = notiDataPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public NotiDataPresenter<V> get() {
    // Each call builds a new presenter, so every caller gets its own instance. Its composite
    // disposable is separate only if that provider returns a new one, and injectMembers returns
    // the same instance it was given.
    return MembersInjectors.injectMembers(
        notiDataPresenterMembersInjector,
        new NotiDataPresenter<V>(
            dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()));
  }

  public static <V extends INotiDataView> Factory<NotiDataPresenter<V>> create(
      MembersInjector<NotiDataPresenter<V>> notiDataPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new NotiDataPresenter_Factory<V>(
        notiDataPresenterMembersInjector,
        dataManagerProvider,
        schedulerProvider,
        compositeDisposableProvider);
  }
}
