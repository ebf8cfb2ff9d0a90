/*
 * Dagger factory that builds a SearchPresenter for a view type V. get() asks each of the three
 * providers once, passes the results to the constructor, then runs the members injector on the new
 * instance and returns it. Nothing is constructed when the factory is created, and each get() call
 * yields a separate presenter.
 */
package com.sellania.tinnganradio.mvp.ModuleSearch.presenter;

import com.sellania.kelib.utils.rx.SchedulerProvider;
import com.sellania.tinnganradio.data.DataManager;
import com.sellania.tinnganradio.mvp.ModuleSearch.view.ISearchView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class SearchPresenter_Factory<V extends ISearchView> implements Factory<SearchPresenter<V>> {
    /**
     * Applied after the constructor, so the constructor cannot rely on anything this injects.
     */
    private final MembersInjector<SearchPresenter<V>> searchPresenterMembersInjector;
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<SchedulerProvider> schedulerProvider;
    private final Provider<CompositeDisposable> compositeDisposableProvider;

    /**
     * Stores the four dependencies as given; no provider is called here.
     */
    public SearchPresenter_Factory(MembersInjector<SearchPresenter<V>> searchPresenterMembersInjector,
                                         Provider<DataManager> dataManagerProvider,
                                         Provider<SchedulerProvider> schedulerProvider,
                                         Provider<CompositeDisposable> compositeDisposableProvider) {
        this.searchPresenterMembersInjector = searchPresenterMembersInjector;
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    @Override
    public SearchPresenter<V> get() {
        // MembersInjectors.injectMembers returns the same instance it injects, which lets
        // construction and injection fit in one expression.
        return MembersInjectors.injectMembers(
                searchPresenterMembersInjector, new SearchPresenter<V>(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()));
    }

    /**
     * Equivalent to the constructor; generic so that V is inferred at the call site.
     */
    public static <V extends ISearchView> Factory<SearchPresenter<V>> create(MembersInjector<SearchPresenter<V>> searchPresenterMembersInjector, Provider<DataManager> dataManagerProvider,
                                                                                         Provider<SchedulerProvider> schedulerProvider,
                                                                                         Provider<CompositeDisposable> compositeDisposableProvider) {
        return new SearchPresenter_Factory<V>(searchPresenterMembersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
    }
}
