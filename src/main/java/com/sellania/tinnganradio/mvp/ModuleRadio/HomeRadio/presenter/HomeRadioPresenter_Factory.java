/*
 * Builds HomeRadioPresenter instances for dependency injection. Each get call reads fresh values
 * from the three providers and passes them to the constructor. It then runs the members injector
 * over the new presenter before returning it. The factory holds only the providers and the
 * injector, so whether presenters share a DataManager or a CompositeDisposable is up to what those
 * providers return.
 */
package com.sellania.tinnganradio.mvp.ModuleRadio.HomeRadio.presenter;

import com.sellania.kelib.utils.rx.SchedulerProvider;
import com.sellania.tinnganradio.data.DataManager;
import com.sellania.tinnganradio.mvp.ModuleRadio.HomeRadio.view.IHomeRadioView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class HomeRadioPresenter_Factory<V extends IHomeRadioView>
        implements Factory<HomeRadioPresenter<V>> {
    /**
     * Runs after construction, so any field injection works on a presenter whose constructor has
     * already finished.
     */
    private final MembersInjector<HomeRadioPresenter<V>> homeRadioPresenterMembersInjector;

    private final Provider<DataManager> dataManagerProvider;

    private final Provider<SchedulerProvider> schedulerProvider;

    private final Provider<CompositeDisposable> compositeDisposableProvider;

    public HomeRadioPresenter_Factory(
            MembersInjector<HomeRadioPresenter<V>> homeRadioPresenterMembersInjector,
            Provider<DataManager> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<CompositeDisposable> compositeDisposableProvider) {
        this.homeRadioPresenterMembersInjector = homeRadioPresenterMembersInjector;
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    @Override
    public HomeRadioPresenter<V> get() {
        // Providers are read in constructor order: data manager, then schedulers, then disposable
        // container. A new presenter is built on every call, and injectMembers hands that same
        // instance back after injecting it.
        return MembersInjectors.injectMembers(
                homeRadioPresenterMembersInjector,
                new HomeRadioPresenter<V>(
                        dataManagerProvider.get(),
                        schedulerProvider.get(),
                        compositeDisposableProvider.get()));
    }

    /**
     * Static entry point that fixes the type parameter V, so callers get a typed Factory without
     * calling the constructor themselves.
     */
    public static <V extends IHomeRadioView> Factory<HomeRadioPresenter<V>> create(
            MembersInjector<HomeRadioPresenter<V>> homeRadioPresenterMembersInjector,
            Provider<DataManager> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<CompositeDisposable> compositeDisposableProvider) {
        return new HomeRadioPresenter_Factory<V>(
                homeRadioPresenterMembersInjector,
                dataManagerProvider,
                schedulerProvider,
                compositeDisposableProvider);
    }
}
