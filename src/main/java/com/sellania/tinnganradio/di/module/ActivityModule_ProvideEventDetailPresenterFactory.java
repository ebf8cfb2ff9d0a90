/*
 * Supplies the IEventDetailPresenter binding by feeding an EventDetailPresenter from
 * presenterProvider into the module method. The module and the provider are fixed when the factory
 * is built through create() or the constructor. Each get() repeats both steps, and no result is
 * cached in this class.
 */
package com.sellania.tinnganradio.di.module;

import com.sellania.tinnganradio.mvp.ModuleNews.EventDetailNews.presenter.EventDetailPresenter;
import com.sellania.tinnganradio.mvp.ModuleNews.EventDetailNews.presenter.IEventDetailPresenter;
import com.sellania.tinnganradio.mvp.ModuleNews.EventDetailNews.view.IEventDetailView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider of IEventDetailPresenter<IEventDetailView> that goes through ActivityModule.provideEventDetailPresenter.
 */
public final class ActivityModule_ProvideEventDetailPresenterFactory implements Factory<IEventDetailPresenter<IEventDetailView>> {
  private final ActivityModule module;

  /**
   * The concrete presenter is drawn from here on every get(); reuse of that presenter depends on
   * this provider.
   */
  private final Provider<EventDetailPresenter<IEventDetailView>> presenterProvider;

  public ActivityModule_ProvideEventDetailPresenterFactory(
      ActivityModule module, Provider<EventDetailPresenter<IEventDetailView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public IEventDetailPresenter<IEventDetailView> get() {
    // The provider is called first, then the module. A null from the module throws
    // NullPointerException with the message below, so callers never receive null.
    return Preconditions.checkNotNull(
        module.provideEventDetailPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Behaves like the constructor but returns the instance typed as Factory.
   */
  public static Factory<IEventDetailPresenter<IEventDetailView>> create(
      ActivityModule module, Provider<EventDetailPresenter<IEventDetailView>> presenterProvider) {
    return new ActivityModule_ProvideEventDetailPresenterFactory(module, presenterProvider);
  }
}
