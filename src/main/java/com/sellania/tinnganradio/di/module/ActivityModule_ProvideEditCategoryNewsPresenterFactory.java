/*
 * Maps an EditCategoryNewsPresenter obtained from presenterProvider onto the
 * IEditCategoryNewsPresenter binding through the module method. Both the module and the provider
 * are set at construction, by create() or the constructor. On every get() the provider is asked
 * again and the module's return value is passed back, so this class holds no presenter of its own.
 */
package com.sellania.tinnganradio.di.module;

import com.sellania.tinnganradio.mvp.ModuleNews.EditCategoryNews.presenter.EditCategoryNewsPresenter;
import com.sellania.tinnganradio.mvp.ModuleNews.EditCategoryNews.presenter.IEditCategoryNewsPresenter;
import com.sellania.tinnganradio.mvp.ModuleNews.EditCategoryNews.view.IEditCategoryNewsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider of IEditCategoryNewsPresenter<IEditCategoryNewsView> that goes through ActivityModule.provideEditCategoryNewsPresenter.
 */
public final class ActivityModule_ProvideEditCategoryNewsPresenterFactory implements Factory<IEditCategoryNewsPresenter<IEditCategoryNewsView>> {
  private final ActivityModule module;

  /**
   * Consulted on each get(); whether two calls yield the same presenter depends on this provider
   * and on what the module returns.
   */
  private final Provider<EditCategoryNewsPresenter<IEditCategoryNewsView>> presenterProvider;

  public ActivityModule_ProvideEditCategoryNewsPresenterFactory(
      ActivityModule module, Provider<EditCategoryNewsPresenter<IEditCategoryNewsView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public IEditCategoryNewsPresenter<IEditCategoryNewsView> get() {
    // Gets the concrete presenter, lets the module return it as the interface type, and turns a
    // null result into a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideEditCategoryNewsPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static form of the constructor, handing back a Factory-typed instance.
   */
  public static Factory<IEditCategoryNewsPresenter<IEditCategoryNewsView>> create(
      ActivityModule module, Provider<EditCategoryNewsPresenter<IEditCategoryNewsView>> presenterProvider) {
    return new ActivityModule_ProvideEditCategoryNewsPresenterFactory(module, presenterProvider);
  }
}
