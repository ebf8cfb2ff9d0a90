/*
 * Supplies EditCategoryNewsPresenter instances on request: each get() pulls a DataManager,
 * SchedulerProvider and CompositeDisposable from the held providers and passes them to the
 * presenter's constructor. It then runs the members injector on the result before returning it.
 * The providers are only stored at construction and read during get(), so nothing is built until a
 * presenter is asked for.
 */
package com.sellania.tinnganradio.mvp.ModuleNews.EditCategoryNews.presenter;

import com.sellania.kelib.utils.rx.SchedulerProvider;
import com.sellania.tinnganradio.data.DataManager;
import com.sellania.tinnganradio.mvp.ModuleNews.EditCategoryNews.view.IEditCategoryNewsView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class EditCategoryNewsPresenter_Factory<V extends IEditCategoryNewsView> implements Factory<EditCategoryNewsPresenter<V>> {
  /**
   * Applied after construction, so any field injection on the presenter runs once the constructor
   * arguments are already in place.
   */
  private final MembersInjector<EditCategoryNewsPresenter<V>> editCategoryNewsPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public EditCategoryNewsPresenter_Factory(
      MembersInjector<EditCategoryNewsPresenter<V>> editCategoryNewsPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.editCategoryNewsPresenterMembersInjector = editCategoryNewsPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public EditCategoryNewsPresenter<V> get() {
    // No instance is cached here; two calls give two presenters, each with whatever the providers
    // return at that moment, including the CompositeDisposable.
    return MembersInjectors.injectMembers(
        editCategoryNewsPresenterMembersInjector,
        new EditCategoryNewsPresenter<V>(
            dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()));
  }

  /**
   * Static entry point equal to calling the constructor; the type parameter lets one factory serve
   * any IEditCategoryNewsView type.
   */
  public static <V extends IEditCategoryNewsView> Factory<EditCategoryNewsPresenter<V>>
      create(
          MembersInjector<EditCategoryNewsPresenter<V>> editCategoryNewsPresenterMembersInjector,
          Provider<DataManager> dataManagerProvider,
          Provider<SchedulerProvider> schedulerProvider,
          Provider<CompositeDisposable> compositeDisposableProvider) {
    return new EditCategoryNewsPresenter_Factory<V>(
        editCategoryNewsPresenterMembersInjector,
        dataManagerProvider,
        schedulerProvider,
        compositeDisposableProvider);
  }
}
