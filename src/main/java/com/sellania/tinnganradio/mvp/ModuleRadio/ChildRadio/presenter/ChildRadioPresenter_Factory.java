/*
 * Dagger factory that builds ChildRadioPresenter instances. Each call to get() asks each of the
 * three providers for a value and passes them to the presenter constructor. It then runs the
 * members injector over the new object, so any field or method injection happens after
 * construction. create is the static entry point and simply wraps the constructor with type
 * inference.
 */
package com.sellania.tinnganradio.mvp.ModuleRadio.ChildRadio.presenter;

import com.sellania.kelib.utils.rx.SchedulerProvider;
import com.sellania.tinnganradio.data.DataManager;
import com.sellania.tinnganradio.mvp.ModuleRadio.ChildRadio.view.IChildRadioView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ChildRadioPresenter_Factory<V extends IChildRadioView> implements Factory<ChildRadioPresenter<V>> {
    /**
     * This injector is applied after the presenter is constructed, not before.
     */
    private final MembersInjector<ChildRadioPresenter<V>> childRadioPresenterMembersInjector;

    private final Provider<DataManager> dataManagerProvider;

    private final Provider<SchedulerProvider> schedulerProvider;

    private final Provider<CompositeDisposable> compositeDisposableProvider;

    public ChildRadioPresenter_Factory(
            MembersInjector<ChildRadioPresenter<V>> childRadioPresenterMembersInjector,
            Provider<DataManager> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<CompositeDisposable> compositeDisposableProvider) {
        this.childRadioPresenterMembersInjector = childRadioPresenterMembersInjector;
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    @Override
    public ChildRadioPresenter<V> get() {
        // Construction comes first and member injection second. Whether the three values are new
        // objects or shared ones depends on how each Provider is scoped.
        return MembersInjectors.injectMembers(
                childRadioPresenterMembersInjector,
                new ChildRadioPresenter<V>(
                        dataManagerProvider.get(),
                        schedulerProvider.get(),
                        compositeDisposableProvider.get()));
    }

    /**
     * Only stores the four providers. Nothing is built until get() is called.
     */
    public static <V extends IChildRadioView> Factory<ChildRadioPresenter<V>> create(
            MembersInjector<ChildRadioPresenter<V>> childRadioPresenterMembersInjector,
            Provider<DataManager> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<CompositeDisposable> compositeDisposableProvider) {
        return new ChildRadioPresenter_Factory<>(
                childRadioPresenterMembersInjector,
                dataManagerProvider,
                schedulerProvider,
                compositeDisposableProvider);
    }
}
