/*
 * Supplies the fragment's presenter. injectMembers rejects a null fragment and assigns mPresenter
 * from the provider on every call. Whether that call returns a new presenter or a shared one
 * depends on the provider it was given.
 */
package com.sellania.tinnganradio.mvp.ModuleRadio.StoryDetailRadio.fragment;

import com.sellania.tinnganradio.mvp.ModuleRadio.StoryDetailRadio.presenter.IStoryDetailRadioPresenter;
import com.sellania.tinnganradio.mvp.ModuleRadio.StoryDetailRadio.view.IStoryDetailRadioView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoryDetailRadioFragment_MembersInjector implements MembersInjector<StoryDetailRadioFragment> {
  private final Provider<IStoryDetailRadioPresenter<IStoryDetailRadioView>> mPresenterProvider;

  public StoryDetailRadioFragment_MembersInjector(Provider<IStoryDetailRadioPresenter<IStoryDetailRadioView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StoryDetailRadioFragment> create(Provider<IStoryDetailRadioPresenter<IStoryDetailRadioView>> mPresenterProvider) {
    return new StoryDetailRadioFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StoryDetailRadioFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is set directly, so it must stay non-private in the fragment.
    instance.mPresenter = mPresenterProvider.get();
  }
}
