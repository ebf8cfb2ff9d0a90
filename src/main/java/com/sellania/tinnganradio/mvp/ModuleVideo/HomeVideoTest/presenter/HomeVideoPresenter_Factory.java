/*
 * Builds HomeVideoPresenter instances for dependency injection: each get() pulls a DataManager,
 * SchedulerProvider and CompositeDisposable from its providers, constructs a new presenter with
 * them, and then runs the members injector on it. The static create method only wraps its four
 * arguments into a factory.
 */
package com.sellania.tinnganradio.mvp.ModuleVideo.HomeVideoTest.presenter;

import com.sellania.kelib.utils.rx.SchedulerProvider;
import com.sellania.tinnganradio.data.DataManager;
import com.sellania.tinnganradio.mvp.ModuleVideo.HomeVideoTest.view.IHomeVideoView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class HomeVideoPresenter_Factory<V extends IHomeVideoView>
    implements Factory<HomeVideoPresenter<V>> {
  /**
   * Applied to each presenter after construction to set any injected fields.
   */
  private final MembersInjector<HomeVideoPresenter<V>> homeVideoPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public HomeVideoPresenter_Factory(
      MembersInjector<HomeVideoPresenter<V>> homeVideoPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.homeVideoPresenterMembersInjector = homeVideoPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public HomeVideoPresenter<V> get() {
    // A new presenter is built on every call; whether two presenters share a DataManager or
    // CompositeDisposable depends on what the providers return. Member injection runs after the
    // constructor, so injected fields are not yet set while the constructor runs.
    return MembersInjectors.injectMembers(
        homeVideoPresenterMembersInjector,
        new HomeVideoPresenter<V>(
            dataManagerProvider.get(),
            schedulerProvider.get(),
            compositeDisposableProvider.get()));
  }

  public static <V extends IHomeVideoView> Factory<HomeVideoPresenter<V>> create(
      MembersInjector<HomeVideoPresenter<V>> homeVideoPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new HomeVideoPresenter_Factory<V>(
        homeVideoPresenterMembersInjector,
        dataManagerProvider,
        schedulerProvider,
        compositeDisposableProvider);
  }
}
