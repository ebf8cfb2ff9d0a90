/*
 * Injects NotiDataFragment's presenter field: injectMembers sets mPresenter to a value taken from
 * the provider, and create() wraps the constructor.
 */
package com.sellania.tinnganradio.mvp.ModuleMore.ContentData.NotiContent.fragment;

import com.sellania.tinnganradio.mvp.ModuleMore.ContentData.NotiContent.presenter.INotiDataPresenter;
import com.sellania.tinnganradio.mvp.ModuleMore.ContentData.NotiContent.view.INotiDataView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotiDataFragment_MembersInjector implements MembersInjector<NotiDataFragment> {
  private final Provider<INotiDataPresenter<INotiDataView>> mPresenterProvider;

  public NotiDataFragment_MembersInjector(
      Provider<INotiDataPresenter<INotiDataView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NotiDataFragment> create(
      Provider<INotiDataPresenter<INotiDataView>> mPresenterProvider) {
    return new NotiDataFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NotiDataFragment instance) {
    // A null fragment fails here at once, instead of at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on every injection, so whether instances are shared depends on its
    // scope.
    instance.mPresenter = mPresenterProvider.get();
  }
}
