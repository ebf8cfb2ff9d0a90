/*
 * Creates a new EventPresenter on each get by pulling a DataManager, SchedulerProvider and
 * CompositeDisposable from their providers, then runs the stored members injector on the result.
 * The type parameter V only narrows the view type at compile time and is erased at runtime.
 */
package com.sellania.tinnganradio.mvp.ModuleNews.EventNews.presenter;

import com.sellania.kelib.utils.rx.SchedulerProvider;
import com.sellania.tinnganradio.data.DataManager;
import com.sellania.tinnganradio.mvp.ModuleNews.EventNews.view.IEventView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class EventPresenter_Factory<V extends IEventView>
    implements Factory<EventPresenter<V>> {
  /**
   * Applied after construction, so any injected fields are filled in only once the constructor has
   * finished.
   */
  private final MembersInjector<EventPresenter<V>> eventPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public EventPresenter_Factory(
      MembersInjector<EventPresenter<V>> eventPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.eventPresenterMembersInjector = eventPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public EventPresenter<V> get() {
    // Every call builds a separate presenter. Whether the dependencies it receives are shared is
    // decided by the providers, not by this factory.
    return MembersInjectors.injectMembers(
        eventPresenterMembersInjector,
        new EventPresenter<V>(
            dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()));
  }

  /**
   * Static shorthand for the constructor, with V inferred from the caller's context.
   */
  public static <V extends IEventView> Factory<EventPresenter<V>> create(
      MembersInjector<EventPresenter<V>> eventPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new EventPresenter_Factory<>(
        eventPresenterMembersInjector,
        dataManagerProvider,
        schedulerProvider,
        compositeDisposableProvider);
  }
}
