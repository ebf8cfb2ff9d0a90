/*
 * Builds HomeNewsPresenter instances for dependency injection. Each get() call asks the three
 * providers for a DataManager, SchedulerProvider and CompositeDisposable and constructs the
 * presenter from them. It then runs the members injector on the new presenter before returning it.
 * The static create method wraps the constructor and keeps the type parameter V. Whether instances
 * are shared depends on the providers handed in, since nothing is cached here.
 */
package com.sellania.tinnganradio.mvp.ModuleNews.HomeNews.presenter;

import com.sellania.kelib.utils.rx.SchedulerProvider;
import com.sellania.tinnganradio.data.DataManager;
import com.sellania.tinnganradio.mvp.ModuleNews.HomeNews.view.IHomeNewsView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class HomeNewsPresenter_Factory<V extends IHomeNewsView>
        implements Factory<HomeNewsPresenter<V>> {
    /**
     * This injector runs after construction, so any field injection happens only once the
     * constructor's dependencies are in place.
     */
    private final MembersInjector<HomeNewsPresenter<V>> homeNewsPresenterMembersInjector;

    private final Provider<DataManager> dataManagerProvider;

    private final Provider<SchedulerProvider> schedulerProvider;

    private final Provider<CompositeDisposable> compositeDisposableProvider;

    public HomeNewsPresenter_Factory(
            MembersInjector<HomeNewsPresenter<V>> homeNewsPresenterMembersInjector,
            Provider<DataManager> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<CompositeDisposable> compositeDisposableProvider) {
        this.homeNewsPresenterMembersInjector = homeNewsPresenterMembersInjector;
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    @Override
    public HomeNewsPresenter<V> get() {
        // Each call asks every provider again, in argument order starting with
        // dataManagerProvider, and the result is passed through the members injector before it is
        // returned.
        return MembersInjectors.injectMembers(
                homeNewsPresenterMembersInjector,
                new HomeNewsPresenter<V>(
                        dataManagerProvider.get(),
                        schedulerProvider.get(),
                        compositeDisposableProvider.get()));
    }

    public static <V extends IHomeNewsView> Factory<HomeNewsPresenter<V>> create(
            MembersInjector<HomeNewsPresenter<V>> homeNewsPresenterMembersInjector,
            Provider<DataManager> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<CompositeDisposable> compositeDisposableProvider) {
        return new HomeNewsPresenter_Factory<V>(
                homeNewsPresenterMembersInjector,
                dataManagerProvider,
                schedulerProvider,
                compositeDisposableProvider);
    }
}
