/*
 * Dagger factory that builds PlayerPresenter instances from providers of its three constructor
 * dependencies. Each get call asks every provider for a value, constructs a new presenter with
 * them, then passes it through the members injector before returning it. create is the static
 * entry point that wires the injector and providers into a factory.
 */
package com.sellania.tinnganradio.mvp.media.music.presenter;

import com.sellania.kelib.utils.rx.SchedulerProvider;
import com.sellania.tinnganradio.data.DataManager;
import com.sellania.tinnganradio.mvp.media.music.view.IPlayerView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class PlayerPresenter_Factory<V extends IPlayerView> implements Factory<PlayerPresenter<V>> {
  /**
   * Applied after construction to fill any injected members of the new presenter.
   */
  private final MembersInjector<PlayerPresenter<V>> playerPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public PlayerPresenter_Factory(
      MembersInjector<PlayerPresenter<V>> playerPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.playerPresenterMembersInjector = playerPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public PlayerPresenter<V> get() {
    // Nothing is cached here: every call yields a new presenter, and the providers alone decide
    // whether the dependencies are shared.
    return MembersInjectors.injectMembers(
        playerPresenterMembersInjector,
        new PlayerPresenter<V>(
            dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()));
  }

  /**
   * Only stores the injector and providers; nothing is resolved until get runs.
   */
  public static <V extends IPlayerView> Factory<PlayerPresenter<V>> create(
      MembersInjector<PlayerPresenter<V>> playerPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new PlayerPresenter_Factory<V>(
        playerPresenterMembersInjector,
        dataManagerProvider,
        schedulerProvider,
        compositeDisposableProvider);
  }
}
