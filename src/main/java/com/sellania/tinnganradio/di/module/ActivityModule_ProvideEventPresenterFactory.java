/*
 * Exposes an EventPresenter from presenterProvider as the IEventPresenter binding by passing it
 * through the module method. create() and the constructor both take the module and the provider.
 * Every get() fetches a presenter again and returns what the module gives back.
 */
package com.sellania.tinnganradio.di.module;

import com.sellania.tinnganradio.mvp.ModuleNews.EventNews.presenter.EventPresenter;
import com.sellania.tinnganradio.mvp.ModuleNews.EventNews.presenter.IEventPresenter;
import com.sellania.tinnganradio.mvp.ModuleNews.EventNews.view.IEventView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider of IEventPresenter<IEventView> that goes through ActivityModule.provideEventPresenter.
 */
public final class ActivityModule_ProvideEventPresenterFactory implements Factory<IEventPresenter<IEventView>> {
  private final ActivityModule module;

  /**
   * Asked for the concrete presenter on each get(); this factory stores none.
   */
  private final Provider<EventPresenter<IEventView>> presenterProvider;

  public ActivityModule_ProvideEventPresenterFactory(
      ActivityModule module, Provider<EventPresenter<IEventView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public IEventPresenter<IEventView> get() {
    // Returns the module's result; if that is null, a NullPointerException with the message below
    // is thrown instead.
    return Preconditions.checkNotNull(
        module.provideEventPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor; the result is typed as Factory.
   */
  public static Factory<IEventPresenter<IEventView>> create(
      ActivityModule module, Provider<EventPresenter<IEventView>> presenterProvider) {
    return new ActivityModule_ProvideEventPresenterFactory(module, presenterProvider);
  }
}
