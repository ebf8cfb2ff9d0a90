/*
 * Holds a members injector and three providers, all fixed at construction, and turns them into
 * EventDetailPresenter objects for any view type V extending IEventDetailView. The constructor
 * arguments come first, and member injection runs on the fully built presenter, so injected fields
 * can rely on the constructor having run.
 */
package com.sellania.tinnganradio.mvp.ModuleNews.EventDetailNews.presenter;

import com.sellania.kelib.utils.rx.SchedulerProvider;
import com.sellania.tinnganradio.data.DataManager;
import com.sellania.tinnganradio.mvp.ModuleNews.EventDetailNews.view.IEventDetailView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Builds a new EventDetailPresenter from the three providers on each get(), then applies member
 * injection to it.
 */
public final class EventDetailPresenter_Factory<V extends IEventDetailView>
    implements Factory<EventDetailPresenter<V>> {
  /**
   * Runs on each presenter after its constructor returns; get() returns the object it yields.
   */
  private final MembersInjector<EventDetailPresenter<V>> eventDetailPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public EventDetailPresenter_Factory(
      MembersInjector<EventDetailPresenter<V>> eventDetailPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.eventDetailPresenterMembersInjector = eventDetailPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public EventDetailPresenter<V> get() {
    // Each provider is read once per call, so the presenter shares a data manager, schedulers or
    // disposable container with other presenters only if that provider returns a shared instance.
    return MembersInjectors.injectMembers(
        eventDetailPresenterMembersInjector,
        new EventDetailPresenter<V>(
            dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()));
  }

  /**
   * Same as the constructor; the diamond infers V from the return type.
   */
  public static <V extends IEventDetailView> Factory<EventDetailPresenter<V>> create(
      MembersInjector<EventDetailPresenter<V>> eventDetailPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new EventDetailPresenter_Factory<>(
        eventDetailPresenterMembersInjector,
        dataManagerProvider,
        schedulerProvider,
        compositeDisposableProvider);
  }
}
