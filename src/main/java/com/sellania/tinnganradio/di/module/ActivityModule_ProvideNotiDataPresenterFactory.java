/*
 * Turns a NotiDataPresenter from presenterProvider into the INotiDataPresenter binding by passing
 * it through the module method. The module and the provider are fixed at creation through create()
 * or the constructor. Every get() asks the provider again and returns what the module yields, and
 * this class stores no presenter.
 */
package com.sellania.tinnganradio.di.module;

import com.sellania.tinnganradio.mvp.ModuleMore.ContentData.NotiContent.presenter.INotiDataPresenter;
import com.sellania.tinnganradio.mvp.ModuleMore.ContentData.NotiContent.presenter.NotiDataPresenter;
import com.sellania.tinnganradio.mvp.ModuleMore.ContentData.NotiContent.view.INotiDataView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider of INotiDataPresenter<INotiDataView> that goes through ActivityModule.provideNotiDataPresenter.
 */
public final class ActivityModule_ProvideNotiDataPresenterFactory implements Factory<INotiDataPresenter<INotiDataView>> {
  private final ActivityModule module;

  /**
   * Called once per get(); whether the same presenter comes back depends on this provider and the
   * module.
   */
  private final Provider<NotiDataPresenter<INotiDataView>> presenterProvider;

  public ActivityModule_ProvideNotiDataPresenterFactory(
      ActivityModule module, Provider<NotiDataPresenter<INotiDataView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public INotiDataPresenter<INotiDataView> get() {
    // The concrete presenter is fetched first and then handed to the module. A null from the
    // module throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideNotiDataPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static form of the constructor, returning the instance typed as Factory.
   */
  public static Factory<INotiDataPresenter<INotiDataView>> create(
      ActivityModule module, Provider<NotiDataPresenter<INotiDataView>> presenterProvider) {
    return new ActivityModule_ProvideNotiDataPresenterFactory(module, presenterProvider);
  }
}
