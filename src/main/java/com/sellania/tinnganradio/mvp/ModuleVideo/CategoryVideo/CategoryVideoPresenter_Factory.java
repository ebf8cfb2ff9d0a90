/*
 * Supplies presenters for injection. Each get call builds a new CategoryVideoPresenter from the
 * current values of the data manager, scheduler and disposable providers, then runs the members
 * injector on it and returns it. The static create wraps the same four dependencies without
 * building anything yet.
 */
package com.sellania.tinnganradio.mvp.ModuleVideo.CategoryVideo;

import com.sellania.kelib.utils.rx.SchedulerProvider;
import com.sellania.tinnganradio.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class CategoryVideoPresenter_Factory<V extends ICategoryVideoView>
    implements Factory<CategoryVideoPresenter<V>> {
  /**
   * Applied after construction to any injected fields or methods the presenter class has.
   */
  private final MembersInjector<CategoryVideoPresenter<V>> categoryVideoPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public CategoryVideoPresenter_Factory(
      MembersInjector<CategoryVideoPresenter<V>> categoryVideoPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.categoryVideoPresenterMembersInjector = categoryVideoPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public CategoryVideoPresenter<V> get() {
    // Provider values are fetched on every call, so whether presenters share a DataManager or
    // CompositeDisposable depends on how those providers are scoped.
    return MembersInjectors.injectMembers(
        categoryVideoPresenterMembersInjector,
        new CategoryVideoPresenter<V>(
            dataManagerProvider.get(),
            schedulerProvider.get(),
            compositeDisposableProvider.get()));
  }

  /**
   * Generic in the view type, so the same factory serves any ICategoryVideoView.
   */
  public static <V extends ICategoryVideoView> Factory<CategoryVideoPresenter<V>> create(
      MembersInjector<CategoryVideoPresenter<V>> categoryVideoPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new CategoryVideoPresenter_Factory<V>(
        categoryVideoPresenterMembersInjector,
        dataManagerProvider,
        schedulerProvider,
        compositeDisposableProvider);
  }
}
