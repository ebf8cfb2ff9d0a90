/*
 * Fills the presenter field of a NewsDetailFragment from a provider. The constructor or create
 * keeps the provider, and each injectMembers call asks it for a presenter and assigns it.
 */
package com.sellania.tinnganradio.mvp.ModuleNews.DetailNews.ChildDetailNews.fragment;

import com.sellania.tinnganradio.mvp.ModuleNews.DetailNews.ChildDetailNews.presenter.INewsDetailPresenter;
import com.sellania.tinnganradio.mvp.ModuleNews.DetailNews.ChildDetailNews.view.INewsDetailView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsDetailFragment_MembersInjector implements MembersInjector<NewsDetailFragment> {
  private final Provider<INewsDetailPresenter<INewsDetailView>> mPresenterProvider;

  public NewsDetailFragment_MembersInjector(
      Provider<INewsDetailPresenter<INewsDetailView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NewsDetailFragment> create(
      Provider<INewsDetailPresenter<INewsDetailView>> mPresenterProvider) {
    return new NewsDetailFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NewsDetailFragment instance) {
    // A null fragment fails here with a message, before the assignment below is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is called on every injection, so whether fragments share a presenter depends on
    // what it returns.
    instance.mPresenter = mPresenterProvider.get();
  }
}
