/*
 * Sets MusicPlayerFragment's mPresenter from a Dagger Provider of IPlayerPresenter; create only
 * wraps the provider, and injectMembers needs a non-null fragment.
 */
package com.sellania.tinnganradio.mvp.media.music.fragment;

import com.sellania.tinnganradio.mvp.media.music.presenter.IPlayerPresenter;
import com.sellania.tinnganradio.mvp.media.music.view.IPlayerView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MusicPlayerFragment_MembersInjector implements MembersInjector<MusicPlayerFragment> {
  private final Provider<IPlayerPresenter<IPlayerView>> mPresenterProvider;

  public MusicPlayerFragment_MembersInjector(Provider<IPlayerPresenter<IPlayerView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MusicPlayerFragment> create(
      Provider<IPlayerPresenter<IPlayerView>> mPresenterProvider) {
    return new MusicPlayerFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MusicPlayerFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on every call, so whether the fragment gets a shared or a new
    // presenter depends on how that provider is scoped.
    instance.mPresenter = mPresenterProvider.get();
  }
}
