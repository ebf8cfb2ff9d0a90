/*
 * Fills the fragment's presenter field from a Provider. injectMembers throws NullPointerException
 * for a null fragment, and it calls get() every time it runs.
 */
package com.sellania.tinnganradio.mvp.ModuleRadio.HomeRadio.fragment;

import com.sellania.tinnganradio.mvp.ModuleRadio.HomeRadio.presenter.IHomeRadioPresenter;
import com.sellania.tinnganradio.mvp.ModuleRadio.HomeRadio.view.IHomeRadioView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeRadioFragment_MembersInjector implements MembersInjector<HomeRadioFragment> {
  private final Provider<IHomeRadioPresenter<IHomeRadioView>> mPresenterProvider;

  public HomeRadioFragment_MembersInjector(
      Provider<IHomeRadioPresenter<IHomeRadioView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HomeRadioFragment> create(
      Provider<IHomeRadioPresenter<IHomeRadioView>> mPresenterProvider) {
    return new HomeRadioFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HomeRadioFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether fragments share a presenter instance depends on what the provider returns.
    instance.mPresenter = mPresenterProvider.get();
  }
}
