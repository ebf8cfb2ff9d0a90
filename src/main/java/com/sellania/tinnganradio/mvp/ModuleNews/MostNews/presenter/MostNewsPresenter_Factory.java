/*
 * Creates MostNewsPresenter objects for a view type V extending IMostNewsView. get() reads one
 * data manager, scheduler provider and disposable container from the stored providers, constructs
 * the presenter with them and then applies the members injector. The factory keeps only four final
 * references, set once, and builds a new presenter on each request.
 */
package com.sellania.tinnganradio.mvp.ModuleNews.MostNews.presenter;

import com.sellania.kelib.utils.rx.SchedulerProvider;
import com.sellania.tinnganradio.data.DataManager;
import com.sellania.tinnganradio.mvp.ModuleNews.MostNews.view.IMostNewsView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class MostNewsPresenter_Factory<V extends IMostNewsView> implements Factory<MostNewsPresenter<V>> {

  private final MembersInjector<MostNewsPresenter<V>> mostNewsPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  /**
   * Only stores the references; no provider is read until get() runs.
   */
  public MostNewsPresenter_Factory(
      MembersInjector<MostNewsPresenter<V>> mostNewsPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.mostNewsPresenterMembersInjector = mostNewsPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public MostNewsPresenter<V> get() {
    // The CompositeDisposable passed here is the one each loadData request is added to, so whoever
    // holds it controls when those requests are cancelled.
    return MembersInjectors.injectMembers(
        mostNewsPresenterMembersInjector,
        new MostNewsPresenter<V>(
            dataManagerProvider.get(),
            schedulerProvider.get(),
            compositeDisposableProvider.get()));
  }

  /**
   * Same as the constructor, with V inferred at the call site.
   */
  public static <V extends IMostNewsView> Factory<MostNewsPresenter<V>> create(
      MembersInjector<MostNewsPresenter<V>> mostNewsPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new MostNewsPresenter_Factory<V>(
        mostNewsPresenterMembersInjector,
        dataManagerProvider,
        schedulerProvider,
        compositeDisposableProvider);
  }
}
