/*
 * Produces the news-category settings presenter as its ISettingCategoryNewsPresenter interface.
 * Each get() pulls a SettingCategoryNewsPresenter from presenterProvider and feeds it to
 * ActivityModule.provideSettingCategoryNewsPresenter. It then returns the module's answer after a
 * null check. The factory stores only the two references it got at construction and holds no
 * presenter of its own.
 */
package com.sellania.tinnganradio.di.module;

import com.sellania.tinnganradio.mvp.ModuleNews.SettingCategoryNews.presenter.ISettingCategoryNewsPresenter;
import com.sellania.tinnganradio.mvp.ModuleNews.SettingCategoryNews.presenter.SettingCategoryNewsPresenter;
import com.sellania.tinnganradio.mvp.ModuleNews.SettingCategoryNews.view.ISettingCategoryNewsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider of ISettingCategoryNewsPresenter<ISettingCategoryNewsView> that goes through ActivityModule.provideSettingCategoryNewsPresenter.
 */
public final class ActivityModule_ProvideSettingCategoryNewsPresenterFactory implements Factory<ISettingCategoryNewsPresenter<ISettingCategoryNewsView>> {
  private final ActivityModule module;

  /**
   * Dependency of the module method. Its get() runs once for each call to this factory's get().
   */
  private final Provider<SettingCategoryNewsPresenter<ISettingCategoryNewsView>> presenterProvider;

  public ActivityModule_ProvideSettingCategoryNewsPresenterFactory(
      ActivityModule module, Provider<SettingCategoryNewsPresenter<ISettingCategoryNewsView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  /**
   * The module decides what comes back from the presenter it receives. Only a null result is
   * refused, with a NullPointerException carrying the message below.
   */
  @Override
  public ISettingCategoryNewsPresenter<ISettingCategoryNewsView> get() {
    return Preconditions.checkNotNull(
        module.provideSettingCategoryNewsPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds the factory, keeping no state beyond the two arguments.
   */
  public static Factory<ISettingCategoryNewsPresenter<ISettingCategoryNewsView>> create(
      ActivityModule module, Provider<SettingCategoryNewsPresenter<ISettingCategoryNewsView>> presenterProvider) {
    return new ActivityModule_ProvideSettingCategoryNewsPresenterFactory(module, presenterProvider);
  }
}
