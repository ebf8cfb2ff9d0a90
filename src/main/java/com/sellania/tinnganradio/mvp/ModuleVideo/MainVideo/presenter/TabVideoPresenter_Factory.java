/*
 * Dagger factory that builds a TabVideoPresenter for a chosen view type from three providers and
 * then runs member injection on it. Each get call asks every provider for a value and constructs a
 * new presenter. create is the static entry point that wraps the same four dependencies.
 */
package com.sellania.tinnganradio.mvp.ModuleVideo.MainVideo.presenter;

import com.sellania.kelib.utils.rx.SchedulerProvider;
import com.sellania.tinnganradio.data.DataManager;
import com.sellania.tinnganradio.mvp.ModuleVideo.MainVideo.view.ITabVideoView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class TabVideoPresenter_Factory<V extends ITabVideoView> implements Factory<TabVideoPresenter<V>> {
  private final MembersInjector<TabVideoPresenter<V>> tabVideoPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public TabVideoPresenter_Factory(
      MembersInjector<TabVideoPresenter<V>> tabVideoPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.tabVideoPresenterMembersInjector = tabVideoPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  /**
   * The presenter is constructed first from the provider values; the members injector then fills
   * any injected fields, and injectMembers returns that same instance.
   */
  @Override
  public TabVideoPresenter<V> get() {
    return MembersInjectors.injectMembers(
        tabVideoPresenterMembersInjector,
        new TabVideoPresenter<V>(
            dataManagerProvider.get(),
            schedulerProvider.get(),
            compositeDisposableProvider.get()));
  }

  /**
   * Static form of the constructor; V is inferred at the call site, so callers get a factory typed
   * for their own view.
   */
  public static <V extends ITabVideoView> Factory<TabVideoPresenter<V>> create(
      MembersInjector<TabVideoPresenter<V>> tabVideoPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new TabVideoPresenter_Factory<V>(
        tabVideoPresenterMembersInjector,
        dataManagerProvider,
        schedulerProvider,
        compositeDisposableProvider);
  }
}
