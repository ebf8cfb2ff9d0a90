/*
 * Gives out the ISourceTopNowPresenter binding. It asks presenterProvider for a
 * SourceTopNowPresenter and lets ActivityModule.provideSourceTopNowPresenter turn it into the
 * interface type. A null from the module is rejected with NullPointerException, and neither step
 * is cached.
 */
package com.sellania.tinnganradio.di.module;

import com.sellania.tinnganradio.mvp.ModuleTopNow.CategoryTopNow.presenter.ISourceTopNowPresenter;
import com.sellania.tinnganradio.mvp.ModuleTopNow.CategoryTopNow.presenter.SourceTopNowPresenter;
import com.sellania.tinnganradio.mvp.ModuleTopNow.CategoryTopNow.view.ISourceTopNowView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider of ISourceTopNowPresenter<ISourceTopNowView> that goes through ActivityModule.provideSourceTopNowPresenter.
 */
public final class ActivityModule_ProvideSourceTopNowPresenterFactory implements Factory<ISourceTopNowPresenter<ISourceTopNowView>> {
  private final ActivityModule module;

  /**
   * Provides the concrete presenter. It is asked inside get(), so its own lifetime rules decide
   * whether calls share one presenter.
   */
  private final Provider<SourceTopNowPresenter<ISourceTopNowView>> presenterProvider;

  public ActivityModule_ProvideSourceTopNowPresenterFactory(
      ActivityModule module, Provider<SourceTopNowPresenter<ISourceTopNowView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Argument first, module second. Each call repeats both.
   */
  @Override
  public ISourceTopNowPresenter<ISourceTopNowView> get() {
    return Preconditions.checkNotNull(
        module.provideSourceTopNowPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static factory method with the same effect as the constructor.
   */
  public static Factory<ISourceTopNowPresenter<ISourceTopNowView>> create(
      ActivityModule module, Provider<SourceTopNowPresenter<ISourceTopNowView>> presenterProvider) {
    return new ActivityModule_ProvideSourceTopNowPresenterFactory(module, presenterProvider);
  }
}
