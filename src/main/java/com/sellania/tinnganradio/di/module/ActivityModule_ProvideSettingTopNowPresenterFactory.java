/*
 * Resolves ISettingTopNowPresenter by running ActivityModule.provideSettingTopNowPresenter on a
 * SettingTopNowPresenter fetched from presenterProvider. Both the fetch and the module call happen
 * again on each get(), and a null from the module ends in NullPointerException.
 */
package com.sellania.tinnganradio.di.module;

import com.sellania.tinnganradio.mvp.ModuleTopNow.SettingTopNow.presenter.ISettingTopNowPresenter;
import com.sellania.tinnganradio.mvp.ModuleTopNow.SettingTopNow.presenter.SettingTopNowPresenter;
import com.sellania.tinnganradio.mvp.ModuleTopNow.SettingTopNow.view.ISettingTopNowView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider of ISettingTopNowPresenter<ISettingTopNowView> that goes through ActivityModule.provideSettingTopNowPresenter.
 */
public final class ActivityModule_ProvideSettingTopNowPresenterFactory implements Factory<ISettingTopNowPresenter<ISettingTopNowView>> {
  /**
   * Module whose provider method is invoked, held for the factory's lifetime.
   */
  private final ActivityModule module;

  /**
   * Queried before the module call, so a failure inside it surfaces before the module runs.
   */
  private final Provider<SettingTopNowPresenter<ISettingTopNowView>> presenterProvider;

  public ActivityModule_ProvideSettingTopNowPresenterFactory(
      ActivityModule module, Provider<SettingTopNowPresenter<ISettingTopNowView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  /**
   * No instance is cached here, so two calls may return different objects, depending on the
   * provider and the module.
   */
  @Override
  public ISettingTopNowPresenter<ISettingTopNowView> get() {
    return Preconditions.checkNotNull(
        module.provideSettingTopNowPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Convenience entry equal to new with the same module and provider.
   */
  public static Factory<ISettingTopNowPresenter<ISettingTopNowView>> create(
      ActivityModule module, Provider<SettingTopNowPresenter<ISettingTopNowView>> presenterProvider) {
    return new ActivityModule_ProvideSettingTopNowPresenterFactory(module, presenterProvider);
  }
}
