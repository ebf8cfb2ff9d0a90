/*
 * Adapts ActivityModule.provideAboutPresenter to Dagger's Factory interface, so the component can
 * obtain an IAboutPresenter<IAboutView> on demand after the held Provider builds the concrete
 * presenter.
 */
package com.sellania.tinnganradio.di.module;

import com.sellania.tinnganradio.mvp.ModuleMore.About.AboutPresenter;
import com.sellania.tinnganradio.mvp.ModuleMore.About.IAboutPresenter;
import com.sellania.tinnganradio.mvp.ModuleMore.About.IAboutView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideAboutPresenterFactory implements Factory<IAboutPresenter<IAboutView>> {
  private final ActivityModule module;

  private final Provider<AboutPresenter<IAboutView>> presenterProvider;

  public ActivityModule_ProvideAboutPresenterFactory(
      ActivityModule module, Provider<AboutPresenter<IAboutView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public IAboutPresenter<IAboutView> get() {
    // Nothing is cached: each call fetches a presenter from the Provider and passes it through the
    // module method. It throws NullPointerException with this message if the result is null.
    return Preconditions.checkNotNull(
        module.provideAboutPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IAboutPresenter<IAboutView>> create(
      ActivityModule module, Provider<AboutPresenter<IAboutView>> presenterProvider) {
    return new ActivityModule_ProvideAboutPresenterFactory(module, presenterProvider);
  }
}
