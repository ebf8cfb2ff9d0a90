/*
 * Provides ITabNewsPresenter for the news tab. It passes a TabNewsPresenter obtained from
 * presenterProvider to ActivityModule.provideTabNewsPresenter and returns the module's result once
 * it has passed a null check. Both lookups run again on each call.
 */
package com.sellania.tinnganradio.di.module;

import com.sellania.tinnganradio.mvp.ModuleNews.MainNews.presenter.ITabNewsPresenter;
import com.sellania.tinnganradio.mvp.ModuleNews.MainNews.presenter.TabNewsPresenter;
import com.sellania.tinnganradio.mvp.ModuleNews.MainNews.view.ITabNewsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider of ITabNewsPresenter<ITabNewsView> that goes through ActivityModule.provideTabNewsPresenter.
 */
public final class ActivityModule_ProvideTabNewsPresenterFactory implements Factory<ITabNewsPresenter<ITabNewsView>> {
  private final ActivityModule module;

  /**
   * Concrete presenter source, read only inside get().
   */
  private final Provider<TabNewsPresenter<ITabNewsView>> presenterProvider;

  public ActivityModule_ProvideTabNewsPresenterFactory(
      ActivityModule module, Provider<TabNewsPresenter<ITabNewsView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  /**
   * The order is fixed: provider, then module, then null check. A null result raises
   * NullPointerException with the message below.
   */
  @Override
  public ITabNewsPresenter<ITabNewsView> get() {
    return Preconditions.checkNotNull(
        module.provideTabNewsPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor, exposed as a Factory.
   */
  public static Factory<ITabNewsPresenter<ITabNewsView>> create(
      ActivityModule module, Provider<TabNewsPresenter<ITabNewsView>> presenterProvider) {
    return new ActivityModule_ProvideTabNewsPresenterFactory(module, presenterProvider);
  }
}
