/*
 * Dagger factory that builds a SettingTopNowPresenter each time get is called. It takes a data
 * manager, a scheduler provider and a composite disposable from its three providers and passes
 * them to the constructor. It then runs the members injector on the new instance, so field and
 * method injection happen only after construction. The factory keeps no presenter, so every get
 * call yields a newly constructed object.
 */
package com.sellania.tinnganradio.mvp.ModuleTopNow.SettingTopNow.presenter;

import com.sellania.kelib.utils.rx.SchedulerProvider;
import com.sellania.tinnganradio.data.DataManager;
import com.sellania.tinnganradio.mvp.ModuleTopNow.SettingTopNow.view.ISettingTopNowView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class SettingTopNowPresenter_Factory<V extends ISettingTopNowView>
    implements Factory<SettingTopNowPresenter<V>> {
  private final MembersInjector<SettingTopNowPresenter<V>> settingTopNowPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public SettingTopNowPresenter_Factory(
      MembersInjector<SettingTopNowPresenter<V>> settingTopNowPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.settingTopNowPresenterMembersInjector = settingTopNowPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public SettingTopNowPresenter<V> get() {
    // injectMembers runs the injector on the new presenter and returns that same instance, so the
    // caller receives it already injected.
    return MembersInjectors.injectMembers(
        settingTopNowPresenterMembersInjector,
        new SettingTopNowPresenter<V>(
            dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()));
  }

  /**
   * Only wraps the four arguments in a new factory. No provider is called until get runs.
   */
  public static <V extends ISettingTopNowView> Factory<SettingTopNowPresenter<V>> create(
      MembersInjector<SettingTopNowPresenter<V>> settingTopNowPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new SettingTopNowPresenter_Factory<V>(
        settingTopNowPresenterMembersInjector,
        dataManagerProvider,
        schedulerProvider,
        compositeDisposableProvider);
  }
}
