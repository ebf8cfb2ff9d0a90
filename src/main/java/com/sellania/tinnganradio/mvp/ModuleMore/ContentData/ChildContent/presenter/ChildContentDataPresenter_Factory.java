/*
 * Supplies ChildContentDataPresenter instances for dependency injection. Each get call draws a
 * DataManager, a SchedulerProvider and a CompositeDisposable from the stored providers and
 * constructs a new presenter with them. It then runs the members injector on that presenter before
 * returning it. create is a static shortcut that just calls the constructor with the same four
 * arguments.
 */
package com.sellania.tinnganradio.mvp.ModuleMore.ContentData.ChildContent.presenter;

import com.sellania.kelib.utils.rx.SchedulerProvider;
import com.sellania.tinnganradio.data.DataManager;
import com.sellania.tinnganradio.mvp.ModuleMore.ContentData.ChildContent.view.IChildContentDataView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ChildContentDataPresenter_Factory<V extends IChildContentDataView> implements Factory<ChildContentDataPresenter<V>> {
  /**
   * Applied only after construction, so any member injection works on a presenter whose
   * constructor has already run.
   */
  private final MembersInjector<ChildContentDataPresenter<V>>
      childContentDataPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public ChildContentDataPresenter_Factory(
      MembersInjector<ChildContentDataPresenter<V>> childContentDataPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.childContentDataPresenterMembersInjector = childContentDataPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public ChildContentDataPresenter<V> get() {
    // The presenter is new on every call. Whether two presenters share a DataManager or a
    // disposable depends on what each provider returns.
    return MembersInjectors.injectMembers(
        childContentDataPresenterMembersInjector,
        new ChildContentDataPresenter<V>(
            dataManagerProvider.get(),
            schedulerProvider.get(),
            compositeDisposableProvider.get()));
  }

  public static <V extends IChildContentDataView> Factory<ChildContentDataPresenter<V>> create(
      MembersInjector<ChildContentDataPresenter<V>> childContentDataPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new ChildContentDataPresenter_Factory<V>(
        childContentDataPresenterMembersInjector,
        dataManagerProvider,
        schedulerProvider,
        compositeDisposableProvider);
  }
}
