/*
 * Creates TabRadioPresenter instances for Dagger. Each get() asks the three providers for a
 * DataManager, SchedulerProvider and CompositeDisposable, passes them to the presenter's
 * constructor, and then runs the members injector on the new object before returning it. create
 * only wraps its arguments in a factory; no provider is called until get().
 */
package com.sellania.tinnganradio.mvp.ModuleRadio.MainRadio.presenter;

import com.sellania.kelib.utils.rx.SchedulerProvider;
import com.sellania.tinnganradio.data.DataManager;
import com.sellania.tinnganradio.mvp.ModuleRadio.MainRadio.view.ITabRadioView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class TabRadioPresenter_Factory<V extends ITabRadioView> implements Factory<TabRadioPresenter<V>> {
  /**
   * Applied to each presenter after construction, for field and method injection.
   */
  private final MembersInjector<TabRadioPresenter<V>> tabRadioPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public TabRadioPresenter_Factory(
      MembersInjector<TabRadioPresenter<V>> tabRadioPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.tabRadioPresenterMembersInjector = tabRadioPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public TabRadioPresenter<V> get() {
    // A new presenter is built on every call; whether its dependencies are shared depends on what
    // the providers return.
    return MembersInjectors.injectMembers(tabRadioPresenterMembersInjector, new TabRadioPresenter<V>(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()));
  }

  public static <V extends ITabRadioView> Factory<TabRadioPresenter<V>> create(
      MembersInjector<TabRadioPresenter<V>> tabRadioPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
      return new TabRadioPresenter_Factory<V>(tabRadioPresenterMembersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }
}
