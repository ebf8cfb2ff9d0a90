/*
 * Turns a concrete ChildContentDataPresenter from presenterProvider into the
 * IChildContentDataPresenter binding by passing it through the module method. Build it with
 * create() or the constructor, giving the module and the provider. Nothing is fetched until get()
 * is called, and each get() asks the provider again instead of keeping an earlier result.
 */
package com.sellania.tinnganradio.di.module;

import com.sellania.tinnganradio.mvp.ModuleMore.ContentData.ChildContent.presenter.ChildContentDataPresenter;
import com.sellania.tinnganradio.mvp.ModuleMore.ContentData.ChildContent.presenter.IChildContentDataPresenter;
import com.sellania.tinnganradio.mvp.ModuleMore.ContentData.ChildContent.view.IChildContentDataView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider of IChildContentDataPresenter<IChildContentDataView> that goes through ActivityModule.provideChildContentDataPresenter.
 */
public final class ActivityModule_ProvideChildContentDataPresenterFactory implements Factory<IChildContentDataPresenter<IChildContentDataView>> {
  private final ActivityModule module;

  /**
   * Queried on every get(), so whether the same presenter comes back is decided by this provider
   * and the module, not by this class.
   */
  private final Provider<ChildContentDataPresenter<IChildContentDataView>> presenterProvider;

  public ActivityModule_ProvideChildContentDataPresenterFactory(
      ActivityModule module, Provider<ChildContentDataPresenter<IChildContentDataView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public IChildContentDataPresenter<IChildContentDataView> get() {
    // Fetches the concrete presenter, lets the module return it as the interface type, and throws
    // NullPointerException with the message below if the module returns null.
    return Preconditions.checkNotNull(
        module.provideChildContentDataPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static form of the constructor; the result is typed as Factory, so callers see only get().
   */
  public static Factory<IChildContentDataPresenter<IChildContentDataView>> create(
      ActivityModule module, Provider<ChildContentDataPresenter<IChildContentDataView>> presenterProvider) {
    return new ActivityModule_ProvideChildContentDataPresenterFactory(module, presenterProvider);
  }
}
