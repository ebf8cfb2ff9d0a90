/*
 * Fills HomeVideoFragment's package-visible mPresenter field from a Provider, as a Dagger
 * MembersInjector. injectMembers rejects a null fragment with NullPointerException.
 */
package com.sellania.tinnganradio.mvp.ModuleVideo.HomeVideoTest.fragment;

import com.sellania.tinnganradio.mvp.ModuleVideo.HomeVideoTest.presenter.IHomeVideoPresenter;
import com.sellania.tinnganradio.mvp.ModuleVideo.HomeVideoTest.view.IHomeVideoView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeVideoFragment_MembersInjector implements MembersInjector<HomeVideoFragment> {
  private final Provider<IHomeVideoPresenter<IHomeVideoView>> mPresenterProvider;

  public HomeVideoFragment_MembersInjector(
      Provider<IHomeVideoPresenter<IHomeVideoView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HomeVideoFragment> create(
      Provider<IHomeVideoPresenter<IHomeVideoView>> mPresenterProvider) {
    return new HomeVideoFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HomeVideoFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Asks the provider on every call, so whether fragments share a presenter depends on how the
    // provider is scoped.
    instance.mPresenter = mPresenterProvider.get();
  }
}
