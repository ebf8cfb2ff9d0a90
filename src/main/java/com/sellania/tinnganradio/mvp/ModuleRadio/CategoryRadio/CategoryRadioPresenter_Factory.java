/*
 * Creates CategoryRadioPresenter instances for Dagger. Each get() call pulls a fresh value from
 * each of the three providers, passes them to the presenter's constructor and then runs the
 * members injector on the new object. The static create method simply wraps the four dependencies
 * in a new factory.
 */
package com.sellania.tinnganradio.mvp.ModuleRadio.CategoryRadio;

import com.sellania.kelib.utils.rx.SchedulerProvider;
import com.sellania.tinnganradio.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class CategoryRadioPresenter_Factory<V extends ICategoryRadioView> implements Factory<CategoryRadioPresenter<V>> {
  /**
   * Applied after construction, so any field injection on the presenter happens once the
   * constructor has already run.
   */
  private final MembersInjector<CategoryRadioPresenter<V>> categoryRadioPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public CategoryRadioPresenter_Factory(
      MembersInjector<CategoryRadioPresenter<V>> categoryRadioPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.categoryRadioPresenterMembersInjector = categoryRadioPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public CategoryRadioPresenter<V> get() {
    // Constructor arguments are resolved on every call, so whether presenters share a DataManager,
    // scheduler or disposable depends on how those providers are scoped.
    return MembersInjectors.injectMembers(
        categoryRadioPresenterMembersInjector,
        new CategoryRadioPresenter<V>(
            dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()));
  }

  /**
   * Typed entry point that keeps the view type parameter V, so the caller does not have to spell
   * out the generic constructor.
   */
  public static <V extends ICategoryRadioView> Factory<CategoryRadioPresenter<V>> create(
      MembersInjector<CategoryRadioPresenter<V>> categoryRadioPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new CategoryRadioPresenter_Factory<V>(
        categoryRadioPresenterMembersInjector,
        dataManagerProvider,
        schedulerProvider,
        compositeDisposableProvider);
  }
}
