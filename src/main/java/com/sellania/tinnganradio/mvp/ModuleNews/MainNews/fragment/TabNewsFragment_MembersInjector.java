/*
 * Dagger member injector for TabNewsFragment: it holds a Provider for the tab presenter and, in
 * injectMembers, assigns provider.get() to the fragment's mPresenter field. create is a static
 * factory for the same object. A null fragment is rejected with a NullPointerException before any
 * provider call.
 */
package com.sellania.tinnganradio.mvp.ModuleNews.MainNews.fragment;

import com.sellania.tinnganradio.mvp.ModuleNews.MainNews.presenter.ITabNewsPresenter;
import com.sellania.tinnganradio.mvp.ModuleNews.MainNews.view.ITabNewsView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TabNewsFragment_MembersInjector implements MembersInjector<TabNewsFragment> {
  private final Provider<ITabNewsPresenter<ITabNewsView>> mPresenterProvider;

  public TabNewsFragment_MembersInjector(
      Provider<ITabNewsPresenter<ITabNewsView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TabNewsFragment> create(
      Provider<ITabNewsPresenter<ITabNewsView>> mPresenterProvider) {
    return new TabNewsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TabNewsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() again; whether that yields a new presenter depends on the
    // provider's scope.
    instance.mPresenter = mPresenterProvider.get();
  }
}
