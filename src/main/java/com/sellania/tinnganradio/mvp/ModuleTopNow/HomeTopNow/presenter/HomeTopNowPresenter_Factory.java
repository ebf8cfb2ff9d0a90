/*
 * Builds HomeTopNowPresenter instances for Dagger. Each get() pulls the data manager, scheduler
 * provider and composite disposable from their providers and constructs a presenter with them.
 * Before returning the presenter, it runs the members injector on it. Whether the dependencies are
 * shared between presenters depends on how each provider is bound, not on this class.
 */
package com.sellania.tinnganradio.mvp.ModuleTopNow.HomeTopNow.presenter;

import com.sellania.kelib.utils.rx.SchedulerProvider;
import com.sellania.tinnganradio.data.DataManager;
import com.sellania.tinnganradio.mvp.ModuleTopNow.HomeTopNow.view.IHomeTopNowView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class HomeTopNowPresenter_Factory<V extends IHomeTopNowView>
    implements Factory<HomeTopNowPresenter<V>> {
  /**
   * Applies any field or method injection on the presenter after the constructor has run.
   */
  private final MembersInjector<HomeTopNowPresenter<V>> homeTopNowPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public HomeTopNowPresenter_Factory(
      MembersInjector<HomeTopNowPresenter<V>> homeTopNowPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.homeTopNowPresenterMembersInjector = homeTopNowPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public HomeTopNowPresenter<V> get() {
    // injectMembers runs the injector on the new instance and returns that same instance.
    return MembersInjectors.injectMembers(
        homeTopNowPresenterMembersInjector,
        new HomeTopNowPresenter<V>(
            dataManagerProvider.get(),
            schedulerProvider.get(),
            compositeDisposableProvider.get()));
  }

  /**
   * Static alternative to the constructor, with the view type V inferred at the call site.
   */
  public static <V extends IHomeTopNowView> Factory<HomeTopNowPresenter<V>> create(
      MembersInjector<HomeTopNowPresenter<V>> homeTopNowPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new HomeTopNowPresenter_Factory<V>(
        homeTopNowPresenterMembersInjector,
        dataManagerProvider,
        schedulerProvider,
        compositeDisposableProvider);
  }
}
