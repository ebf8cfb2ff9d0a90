/*
 * Dagger factory for SplashPresenter, generic over an ISplashView type V. It holds a members
 * injector and three providers and does no work until get(). There the DataManager,
 * SchedulerProvider and CompositeDisposable are fetched once each and passed to the constructor.
 * The members injector then completes the new instance before it is returned, so constructor code
 * cannot see member-injected values.
 */
package com.sellania.tinnganradio.mvp.splash.presenter;

import com.sellania.kelib.utils.rx.SchedulerProvider;
import com.sellania.tinnganradio.data.DataManager;
import com.sellania.tinnganradio.mvp.splash.view.ISplashView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Provides SplashPresenter instances for injection: each get() builds a new one from the
 * current provider values and then runs member injection on it.
 */
public final class SplashPresenter_Factory<V extends ISplashView> implements Factory<SplashPresenter<V>> {
  /**
   * Applied to each presenter after its constructor has run.
   */
  private final MembersInjector<SplashPresenter<V>> splashPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  /**
   * Only stores the arguments; no provider is queried until get().
   */
  public SplashPresenter_Factory(
      MembersInjector<SplashPresenter<V>> splashPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.splashPresenterMembersInjector = splashPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public SplashPresenter<V> get() {
    // The instance returned is the one injected; a failure in any provider or in injection
    // propagates to the caller of get().
    return MembersInjectors.injectMembers(
        splashPresenterMembersInjector,
        new SplashPresenter<V>(
            dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()));
  }

  /**
   * Static generic entry point, the same as the constructor, letting V be inferred.
   */
  public static <V extends ISplashView> Factory<SplashPresenter<V>> create(
      MembersInjector<SplashPresenter<V>> splashPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new SplashPresenter_Factory<V>(
        splashPresenterMembersInjector,
        dataManagerProvider,
        schedulerProvider,
        compositeDisposableProvider);
  }
}
