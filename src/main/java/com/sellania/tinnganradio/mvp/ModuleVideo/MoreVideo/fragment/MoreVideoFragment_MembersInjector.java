/*
 * Dagger members injector that fills the presenter field of a MoreVideoFragment from a provider.
 * create wraps the provider, and each injectMembers call asks it for a value and assigns that
 * value to mPresenter.
 */
package com.sellania.tinnganradio.mvp.ModuleVideo.MoreVideo.fragment;

import com.sellania.tinnganradio.mvp.ModuleVideo.MoreVideo.presenter.IMoreVideoPresenter;
import com.sellania.tinnganradio.mvp.ModuleVideo.MoreVideo.view.IMoreVideoView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoreVideoFragment_MembersInjector implements MembersInjector<MoreVideoFragment> {
  private final Provider<IMoreVideoPresenter<IMoreVideoView>> mPresenterProvider;

  public MoreVideoFragment_MembersInjector(
      Provider<IMoreVideoPresenter<IMoreVideoView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MoreVideoFragment> create(
      Provider<IMoreVideoPresenter<IMoreVideoView>> mPresenterProvider) {
    return new MoreVideoFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MoreVideoFragment instance) {
    // A null fragment is rejected before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
