/*
 * Builds MoreVideoPresenter instances for dependency injection. Each get call pulls a value from
 * every provider and passes them to the constructor. It then runs the members injector on the new
 * object before returning it. create is a static shortcut for the constructor.
 */
package com.sellania.tinnganradio.mvp.ModuleVideo.MoreVideo.presenter;

import com.sellania.kelib.utils.rx.SchedulerProvider;
import com.sellania.tinnganradio.data.DataManager;
import com.sellania.tinnganradio.mvp.ModuleVideo.MoreVideo.view.IMoreVideoView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class MoreVideoPresenter_Factory<V extends IMoreVideoView>
    implements Factory<MoreVideoPresenter<V>> {
  /**
   * Applies member injection to each presenter after construction; the constructor arguments come
   * from the three providers below.
   */
  private final MembersInjector<MoreVideoPresenter<V>> moreVideoPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public MoreVideoPresenter_Factory(
      MembersInjector<MoreVideoPresenter<V>> moreVideoPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.moreVideoPresenterMembersInjector = moreVideoPresenterMembersInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public MoreVideoPresenter<V> get() {
    // The providers are asked on every call, so whether DataManager, SchedulerProvider and
    // CompositeDisposable instances are shared depends on what each provider returns.
    return MembersInjectors.injectMembers(
        moreVideoPresenterMembersInjector,
        new MoreVideoPresenter<V>(
            dataManagerProvider.get(),
            schedulerProvider.get(),
            compositeDisposableProvider.get()));
  }

  public static <V extends IMoreVideoView> Factory<MoreVideoPresenter<V>> create(
      MembersInjector<MoreVideoPresenter<V>> moreVideoPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new MoreVideoPresenter_Factory<V>(
        moreVideoPresenterMembersInjector,
        dataManagerProvider,
        schedulerProvider,
        compositeDisposableProvider);
  }
}
