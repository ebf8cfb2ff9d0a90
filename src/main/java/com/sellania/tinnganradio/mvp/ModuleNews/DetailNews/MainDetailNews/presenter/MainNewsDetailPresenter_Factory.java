/*
 * Builds MainNewsDetailPresenter instances for dependency injection, holding one provider per
 * constructor argument plus a members injector; each get call produces a new presenter from the
 * current provider values. create is a static shortcut to the constructor with the same four
 * arguments.
 */
package com.sellania.tinnganradio.mvp.ModuleNews.DetailNews.MainDetailNews.presenter;

import com.sellania.kelib.utils.rx.SchedulerProvider;
import com.sellania.tinnganradio.data.DataManager;
import com.sellania.tinnganradio.mvp.ModuleNews.DetailNews.MainDetailNews.view.IMainNewsDetailView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class MainNewsDetailPresenter_Factory<V extends IMainNewsDetailView>
        implements Factory<MainNewsDetailPresenter<V>> {
  /**
   * Applied after construction to fill any injected fields or methods the presenter has beyond its
   * constructor arguments.
   */
  private final MembersInjector<MainNewsDetailPresenter<V>>
      mainNewsDetailPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public MainNewsDetailPresenter_Factory(
      MembersInjector<MainNewsDetailPresenter<V>> mainNewsDetailPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.mainNewsDetailPresenterMembersInjector = mainNewsDetailPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public MainNewsDetailPresenter<V> get() {
    // Providers are asked in constructor order on every call; injectMembers returns the same
    // instance after injecting it.
    return MembersInjectors.injectMembers(
        mainNewsDetailPresenterMembersInjector,
        new MainNewsDetailPresenter<V>(
            dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()));
  }

  /**
   * Generic over the view type so callers can build a factory for any IMainNewsDetailView subtype.
   */
  public static <V extends IMainNewsDetailView> Factory<MainNewsDetailPresenter<V>> create(
      MembersInjector<MainNewsDetailPresenter<V>> mainNewsDetailPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new MainNewsDetailPresenter_Factory<V>(
        mainNewsDetailPresenterMembersInjector,
        dataManagerProvider,
        schedulerProvider,
        compositeDisposableProvider);
  }
}
