/*
 * Implements Dagger's MembersInjector for TabVideoFragment: it keeps a Provider for the presenter
 * and, on injection, writes the provided value into the fragment's mPresenter field.
 */
package com.sellania.tinnganradio.mvp.ModuleVideo.MainVideo.fragment;

import com.sellania.tinnganradio.mvp.ModuleVideo.MainVideo.presenter.ITabVideoPresenter;
import com.sellania.tinnganradio.mvp.ModuleVideo.MainVideo.view.ITabVideoView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TabVideoFragment_MembersInjector implements MembersInjector<TabVideoFragment> {
  /**
   * Source of the presenter; each injection takes a value from it.
   */
  private final Provider<ITabVideoPresenter<ITabVideoView>> mPresenterProvider;

  public TabVideoFragment_MembersInjector(
      Provider<ITabVideoPresenter<ITabVideoView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TabVideoFragment> create(
      Provider<ITabVideoPresenter<ITabVideoView>> mPresenterProvider) {
    return new TabVideoFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TabVideoFragment instance) {
    // A null target fails immediately with a NullPointerException and a clear message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is package-visible, so it can be assigned directly from this class in the same
    // package.
    instance.mPresenter = mPresenterProvider.get();
  }
}
