/*
 * Supplies the IChildNewsPresenter binding by taking a ChildNewsPresenter from presenterProvider
 * and handing it to the module method. The module and the provider are fixed at construction,
 * through create() or the constructor. Every get() repeats the lookup, and no instance is stored
 * in this class.
 */
package com.sellania.tinnganradio.di.module;

import com.sellania.tinnganradio.mvp.ModuleNews.ChildNews.presenter.ChildNewsPresenter;
import com.sellania.tinnganradio.mvp.ModuleNews.ChildNews.presenter.IChildNewsPresenter;
import com.sellania.tinnganradio.mvp.ModuleNews.ChildNews.view.IChildNewsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider of IChildNewsPresenter<IChildNewsView> that goes through ActivityModule.provideChildNewsPresenter.
 */
public final class ActivityModule_ProvideChildNewsPresenterFactory implements Factory<IChildNewsPresenter<IChildNewsView>> {
  private final ActivityModule module;

  /**
   * The concrete presenter comes from here on each get(). Any reuse of an instance depends on this
   * provider and the module.
   */
  private final Provider<ChildNewsPresenter<IChildNewsView>> presenterProvider;

  public ActivityModule_ProvideChildNewsPresenterFactory(
      ActivityModule module, Provider<ChildNewsPresenter<IChildNewsView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public IChildNewsPresenter<IChildNewsView> get() {
    // The module's result is returned as is unless it is null, in which case a
    // NullPointerException with the message below is thrown.
    return Preconditions.checkNotNull(
        module.provideChildNewsPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor, but returns the instance typed as Factory.
   */
  public static Factory<IChildNewsPresenter<IChildNewsView>> create(
      ActivityModule module, Provider<ChildNewsPresenter<IChildNewsView>> presenterProvider) {
    return new ActivityModule_ProvideChildNewsPresenterFactory(module, presenterProvider);
  }
}
