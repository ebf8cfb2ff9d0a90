/*
 * Sets MostNewsFragment's presenter field from a Provider of the presenter; create wraps the given
 * provider in a new injector, and each injectMembers call asks that provider once.
 */
package com.sellania.tinnganradio.mvp.ModuleNews.MostNews.fragment;

import com.sellania.tinnganradio.mvp.ModuleNews.MostNews.presenter.IMostNewsPresenter;
import com.sellania.tinnganradio.mvp.ModuleNews.MostNews.view.IMostNewsView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MostNewsFragment_MembersInjector implements MembersInjector<MostNewsFragment> {
  private final Provider<IMostNewsPresenter<IMostNewsView>> mPresenterProvider;

  public MostNewsFragment_MembersInjector(
      Provider<IMostNewsPresenter<IMostNewsView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MostNewsFragment> create(
      Provider<IMostNewsPresenter<IMostNewsView>> mPresenterProvider) {
    return new MostNewsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MostNewsFragment instance) {
    // A null fragment is rejected before the provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection takes a new get() result, so whether fragments share one presenter depends on
    // the provider.
    instance.mPresenter = mPresenterProvider.get();
  }
}
