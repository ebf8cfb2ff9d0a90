/*
 * Sets the fragment's presenter field from a provider, using whatever the provider returns at the
 * moment injectMembers is called.
 */
package com.sellania.tinnganradio.mvp.ModuleNews.DetailNews.MainDetailNews.fragment;

import com.sellania.tinnganradio.mvp.ModuleNews.DetailNews.MainDetailNews.presenter.IMainNewsDetailPresenter;
import com.sellania.tinnganradio.mvp.ModuleNews.DetailNews.MainDetailNews.view.IMainNewsDetailView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainNewsDetailFragment_MembersInjector
        implements MembersInjector<MainNewsDetailFragment> {
  /**
   * Held rather than resolved up front, so each injection calls get() afresh.
   */
  private final Provider<IMainNewsDetailPresenter<IMainNewsDetailView>> mPresenterProvider;

  public MainNewsDetailFragment_MembersInjector(
      Provider<IMainNewsDetailPresenter<IMainNewsDetailView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MainNewsDetailFragment> create(
      Provider<IMainNewsDetailPresenter<IMainNewsDetailView>> mPresenterProvider) {
    return new MainNewsDetailFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MainNewsDetailFragment instance) {
    // Rejects a null fragment with a NullPointerException instead of injecting into nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Writes the field directly, which works because the field has package access and this class
    // shares the fragment's package.
    instance.mPresenter = mPresenterProvider.get();
  }
}
