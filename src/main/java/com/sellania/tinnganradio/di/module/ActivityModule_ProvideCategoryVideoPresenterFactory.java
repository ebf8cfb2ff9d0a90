/*
 * Exposes ActivityModule.provideCategoryVideoPresenter to the component as a
 * Factory<ICategoryVideoPresenter<ICategoryVideoView>>, built through either create or the public
 * constructor with the same two arguments.
 */
package com.sellania.tinnganradio.di.module;

import com.sellania.tinnganradio.mvp.ModuleVideo.CategoryVideo.CategoryVideoPresenter;
import com.sellania.tinnganradio.mvp.ModuleVideo.CategoryVideo.ICategoryVideoPresenter;
import com.sellania.tinnganradio.mvp.ModuleVideo.CategoryVideo.ICategoryVideoView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideCategoryVideoPresenterFactory
    implements Factory<ICategoryVideoPresenter<ICategoryVideoView>> {
  /**
   * The module whose provideCategoryVideoPresenter is called; that is an instance method, so this
   * object is needed rather than a static call.
   */
  private final ActivityModule module;

  private final Provider<CategoryVideoPresenter<ICategoryVideoView>> presenterProvider;

  public ActivityModule_ProvideCategoryVideoPresenterFactory(
      ActivityModule module,
      Provider<CategoryVideoPresenter<ICategoryVideoView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ICategoryVideoPresenter<ICategoryVideoView> get() {
    // Each call yields whatever the Provider returns, since the module method passes its argument
    // through unchanged; a null there triggers NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideCategoryVideoPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ICategoryVideoPresenter<ICategoryVideoView>> create(
      ActivityModule module,
      Provider<CategoryVideoPresenter<ICategoryVideoView>> presenterProvider) {
    return new ActivityModule_ProvideCategoryVideoPresenterFactory(module, presenterProvider);
  }
}
