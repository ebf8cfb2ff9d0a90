/*
 * Builds CategoryNewsPresenter instances for dependency injection. Each get() pulls a DataManager,
 * SchedulerProvider and CompositeDisposable from its providers and constructs a new presenter with
 * them. It then runs the members injector over that presenter before returning it. The static
 * create method only wraps its four arguments in a new factory.
 */
package com.sellania.tinnganradio.mvp.ModuleNews.CategoryNews.presenter;

import com.sellania.kelib.utils.rx.SchedulerProvider;
import com.sellania.tinnganradio.data.DataManager;
import com.sellania.tinnganradio.mvp.ModuleNews.CategoryNews.view.ICategoryNewsView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class CategoryNewsPresenter_Factory<V extends ICategoryNewsView> implements Factory<CategoryNewsPresenter<V>> {

  private final MembersInjector<CategoryNewsPresenter<V>> categoryNewsPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public CategoryNewsPresenter_Factory(
      MembersInjector<CategoryNewsPresenter<V>> categoryNewsPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.categoryNewsPresenterMembersInjector = categoryNewsPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public CategoryNewsPresenter<V> get() {
    // Nothing is cached here: every call constructs a new presenter and queries each provider
    // again, so any sharing of dependencies comes from the providers themselves. Constructor
    // injection happens first, member injection second.
    return MembersInjectors.injectMembers(
        categoryNewsPresenterMembersInjector,
        new CategoryNewsPresenter<V>(
            dataManagerProvider.get(),
            schedulerProvider.get(),
            compositeDisposableProvider.get()));
  }

  public static <V extends ICategoryNewsView> Factory<CategoryNewsPresenter<V>> create(
      MembersInjector<CategoryNewsPresenter<V>> categoryNewsPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new CategoryNewsPresenter_Factory<V>(
        categoryNewsPresenterMembersInjector,
        dataManagerProvider,
        schedulerProvider,
        compositeDisposableProvider);
  }
}
