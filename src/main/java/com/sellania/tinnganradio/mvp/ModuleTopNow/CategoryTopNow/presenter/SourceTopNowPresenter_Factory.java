/*
 * Builds SourceTopNowPresenter instances on request. Each get() pulls a DataManager,
 * SchedulerProvider and CompositeDisposable from their providers, constructs a new presenter with
 * them and passes it through the stored members injector before returning it. create is a static
 * helper that builds the factory from the same four dependencies and fixes the view type V at the
 * call site.
 */
package com.sellania.tinnganradio.mvp.ModuleTopNow.CategoryTopNow.presenter;

import com.sellania.kelib.utils.rx.SchedulerProvider;
import com.sellania.tinnganradio.data.DataManager;
import com.sellania.tinnganradio.mvp.ModuleTopNow.CategoryTopNow.view.ISourceTopNowView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class SourceTopNowPresenter_Factory<V extends ISourceTopNowView> implements Factory<SourceTopNowPresenter<V>> {
    /**
     * Applied to every new presenter after construction, so any member injection declared on it
     * happens before the presenter is handed out.
     */
    private final MembersInjector<SourceTopNowPresenter<V>> sourceTopNowPresenterMembersInjector;
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<SchedulerProvider> schedulerProvider;
    private final Provider<CompositeDisposable> compositeDisposableProvider;

    public SourceTopNowPresenter_Factory(MembersInjector<SourceTopNowPresenter<V>> sourceTopNowPresenterMembersInjector,
                                         Provider<DataManager> dataManagerProvider,
                                         Provider<SchedulerProvider> schedulerProvider,
                                         Provider<CompositeDisposable> compositeDisposableProvider) {
        this.sourceTopNowPresenterMembersInjector = sourceTopNowPresenterMembersInjector;
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    @Override
    public SourceTopNowPresenter<V> get() {
        // Each call constructs a fresh presenter and queries every provider again, so whether the
        // three collaborators are shared depends on how those providers are scoped.
        return MembersInjectors.injectMembers(
                sourceTopNowPresenterMembersInjector, new SourceTopNowPresenter<V>(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()));
    }

    /**
     * Static entry point that mirrors the constructor; its type parameter lets callers obtain a
     * factory for any ISourceTopNowView subtype.
     */
    public static <V extends ISourceTopNowView> Factory<SourceTopNowPresenter<V>> create(MembersInjector<SourceTopNowPresenter<V>> sourceTopNowPresenterMembersInjector, Provider<DataManager> dataManagerProvider,
                                                                                         Provider<SchedulerProvider> schedulerProvider,
                                                                                         Provider<CompositeDisposable> compositeDisposableProvider) {
        return new SourceTopNowPresenter_Factory<V>(sourceTopNowPresenterMembersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
    }
}
