/*
 * Builds SettingCategoryNewsPresenter instances for Dagger. Each get() pulls a DataManager,
 * SchedulerProvider and CompositeDisposable from its providers and passes them to the @Inject
 * constructor. It then runs the members injector over the new object. Callers obtain the factory
 * through create() rather than the constructor. The factory keeps no state besides the four
 * references handed to it.
 */
package com.sellania.tinnganradio.mvp.ModuleNews.SettingCategoryNews.presenter;

import com.sellania.kelib.utils.rx.SchedulerProvider;
import com.sellania.tinnganradio.data.DataManager;
import com.sellania.tinnganradio.mvp.ModuleNews.SettingCategoryNews.view.ISettingCategoryNewsView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class SettingCategoryNewsPresenter_Factory<V extends ISettingCategoryNewsView> implements Factory<SettingCategoryNewsPresenter<V>> {
  /**
   * Applies any field or method injection to the presenter after construction, so constructor
   * arguments are already in place when it runs.
   */
  private final MembersInjector<SettingCategoryNewsPresenter<V>> settingCategoryNewsPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public SettingCategoryNewsPresenter_Factory(
      MembersInjector<SettingCategoryNewsPresenter<V>> settingCategoryNewsPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.settingCategoryNewsPresenterMembersInjector = settingCategoryNewsPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public SettingCategoryNewsPresenter<V> get() {
    // Providers are queried on every call, so whether two presenters share a DataManager or
    // disposable depends on the scope of the bound providers, not on this factory.
    return MembersInjectors.injectMembers(
        settingCategoryNewsPresenterMembersInjector,
        new SettingCategoryNewsPresenter<V>(
            dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()));
  }

  public static <V extends ISettingCategoryNewsView> Factory<SettingCategoryNewsPresenter<V>>
      create(
          MembersInjector<SettingCategoryNewsPresenter<V>> settingCategoryNewsPresenterMembersInjector,
          Provider<DataManager> dataManagerProvider,
          Provider<SchedulerProvider> schedulerProvider,
          Provider<CompositeDisposable> compositeDisposableProvider) {
    return new SettingCategoryNewsPresenter_Factory<V>(
        settingCategoryNewsPresenterMembersInjector,
        dataManagerProvider,
        schedulerProvider,
        compositeDisposableProvider);
  }
}
