/*
 * Dagger factory for StoryDetailRadioPresenter: create wraps a members injector and three
 * providers. get() asks each provider once for the presenter's constructor arguments, then hands
 * the new presenter to the members injector before returning it. Because construction comes first,
 * nothing the members injector sets is available inside the constructor.
 */
package com.sellania.tinnganradio.mvp.ModuleRadio.StoryDetailRadio.presenter;

import com.sellania.kelib.utils.rx.SchedulerProvider;
import com.sellania.tinnganradio.data.DataManager;
import com.sellania.tinnganradio.mvp.ModuleRadio.StoryDetailRadio.view.IStoryDetailRadioView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Provides StoryDetailRadioPresenter instances for injection. It builds each one from the current
 * provider values and then runs member injection on it.
 */
public final class StoryDetailRadioPresenter_Factory<V extends IStoryDetailRadioView> implements Factory<StoryDetailRadioPresenter<V>> {
  /**
   * Runs after construction and fills in the presenter's injected fields and methods.
   */
  private final MembersInjector<StoryDetailRadioPresenter<V>> storyDetailRadioPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public StoryDetailRadioPresenter_Factory(
      MembersInjector<StoryDetailRadioPresenter<V>> storyDetailRadioPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.storyDetailRadioPresenterMembersInjector = storyDetailRadioPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public StoryDetailRadioPresenter<V> get() {
    // A new presenter on each call; whether its DataManager, SchedulerProvider and
    // CompositeDisposable are shared with other objects depends on how those providers are bound.
    return MembersInjectors.injectMembers(
        storyDetailRadioPresenterMembersInjector,
        new StoryDetailRadioPresenter<V>(
            dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()));
  }

  /**
   * Static generic entry point so callers get V inferred instead of naming it; it only stores the
   * arguments, and no provider is called until get().
   */
  public static <V extends IStoryDetailRadioView> Factory<StoryDetailRadioPresenter<V>> create(
      MembersInjector<StoryDetailRadioPresenter<V>> storyDetailRadioPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new StoryDetailRadioPresenter_Factory<V>(
        storyDetailRadioPresenterMembersInjector,
        dataManagerProvider,
        schedulerProvider,
        compositeDisposableProvider);
  }
}
