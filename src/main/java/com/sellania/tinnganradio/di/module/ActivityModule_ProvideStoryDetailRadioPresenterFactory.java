/*
 * Supplies IStoryDetailRadioPresenter for the radio story detail screen. Control goes from get()
 * to presenterProvider for a StoryDetailRadioPresenter, then into
 * ActivityModule.provideStoryDetailRadioPresenter, then through a null check. The factory holds
 * only the module and the provider and stores no presenter between calls.
 */
package com.sellania.tinnganradio.di.module;

import com.sellania.tinnganradio.mvp.ModuleRadio.StoryDetailRadio.presenter.IStoryDetailRadioPresenter;
import com.sellania.tinnganradio.mvp.ModuleRadio.StoryDetailRadio.presenter.StoryDetailRadioPresenter;
import com.sellania.tinnganradio.mvp.ModuleRadio.StoryDetailRadio.view.IStoryDetailRadioView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider of IStoryDetailRadioPresenter<IStoryDetailRadioView> that goes through ActivityModule.provideStoryDetailRadioPresenter.
 */
public final class ActivityModule_ProvideStoryDetailRadioPresenterFactory implements Factory<IStoryDetailRadioPresenter<IStoryDetailRadioView>> {
  private final ActivityModule module;

  /**
   * Asked for a fresh value on each get(). Whether that value is new or shared depends on how this
   * provider was built.
   */
  private final Provider<StoryDetailRadioPresenter<IStoryDetailRadioView>> presenterProvider;

  public ActivityModule_ProvideStoryDetailRadioPresenterFactory(
      ActivityModule module, Provider<StoryDetailRadioPresenter<IStoryDetailRadioView>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Fails with NullPointerException when the module returns null. Errors from the provider
   * propagate before the module is invoked.
   */
  @Override
  public IStoryDetailRadioPresenter<IStoryDetailRadioView> get() {
    return Preconditions.checkNotNull(
        module.provideStoryDetailRadioPresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static builder taking the same two dependencies as the constructor.
   */
  public static Factory<IStoryDetailRadioPresenter<IStoryDetailRadioView>> create(
      ActivityModule module, Provider<StoryDetailRadioPresenter<IStoryDetailRadioView>> presenterProvider) {
    return new ActivityModule_ProvideStoryDetailRadioPresenterFactory(module, presenterProvider);
  }
}
