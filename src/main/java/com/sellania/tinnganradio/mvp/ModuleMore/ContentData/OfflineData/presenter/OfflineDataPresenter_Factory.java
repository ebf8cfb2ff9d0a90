/*
 * Builds an OfflineDataPresenter for Dagger each time get is called. It takes one value from each
 * of the three providers and passes them to the presenter's constructor in the order data manager,
 * schedulers, composite disposable. The members injector then sets any injected fields on the new
 * object before it is returned. No instance is kept here, so every get call yields a new
 * presenter.
 */
package com.sellania.tinnganradio.mvp.ModuleMore.ContentData.OfflineData.presenter;

import com.sellania.kelib.utils.rx.SchedulerProvider;
import com.sellania.tinnganradio.data.DataManager;
import com.sellania.tinnganradio.mvp.ModuleMore.ContentData.OfflineData.view.IOfflineDataView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class OfflineDataPresenter_Factory<V extends IOfflineDataView> implements Factory<OfflineDataPresenter<V>> {
  /**
   * Applied after construction to set fields marked for injection on the new presenter.
   */
  private final MembersInjector<OfflineDataPresenter<V>> offlineDataPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public OfflineDataPresenter_Factory(
      MembersInjector<OfflineDataPresenter<V>> offlineDataPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.offlineDataPresenterMembersInjector = offlineDataPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public OfflineDataPresenter<V> get() {
    // Constructor injection comes first and member injection second, so injected fields are set
    // only after the constructor has run.
    return MembersInjectors.injectMembers(
        offlineDataPresenterMembersInjector,
        new OfflineDataPresenter<V>(
            dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()));
  }

  /**
   * Static entry point taking the same arguments in the same order as the constructor; the caller
   * fixes the view type V.
   */
  public static <V extends IOfflineDataView> Factory<OfflineDataPresenter<V>> create(
      MembersInjector<OfflineDataPresenter<V>> offlineDataPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new OfflineDataPresenter_Factory<V>(
        offlineDataPresenterMembersInjector,
        dataManagerProvider,
        schedulerProvider,
        compositeDisposableProvider);
  }
}
