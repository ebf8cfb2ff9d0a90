/*
 * Builds AboutPresenter instances for dependency injection. Each get() takes the data manager,
 * scheduler provider and composite disposable from their providers, constructs a new presenter
 * with them, and then runs the members injector on it. create() is a static shortcut to the
 * constructor.
 */
package com.sellania.tinnganradio.mvp.ModuleMore.About;

import com.sellania.kelib.utils.rx.SchedulerProvider;
import com.sellania.tinnganradio.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class AboutPresenter_Factory<V extends IAboutView> implements Factory<AboutPresenter<V>> {
  /**
   * Fills the presenter's injected fields and methods after construction; the constructor
   * arguments come from the three providers below.
   */
  private final MembersInjector<AboutPresenter<V>> aboutPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public AboutPresenter_Factory(
      MembersInjector<AboutPresenter<V>> aboutPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.aboutPresenterMembersInjector = aboutPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public AboutPresenter<V> get() {
    // The presenter is constructed first and its members are injected second, so injected members
    // are set on a fully built presenter. injectMembers returns that same instance, and each call
    // yields a new presenter.
    return MembersInjectors.injectMembers(
        aboutPresenterMembersInjector,
        new AboutPresenter<V>(
            dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()));
  }

  public static <V extends IAboutView> Factory<AboutPresenter<V>> create(
      MembersInjector<AboutPresenter<V>> aboutPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new AboutPresenter_Factory<V>(
        aboutPresenterMembersInjector,
        dataManagerProvider,
        schedulerProvider,
        compositeDisposableProvider);
  }
}
