/*
 * Dagger members injector for SearchFragment: it fills the fragment's mPresenter field from a
 * provider of ISearchPresenter<ISearchView>, asking the provider anew on every injectMembers call.
 */
package com.sellania.tinnganradio.mvp.ModuleSearch.fragment;

import com.sellania.tinnganradio.mvp.ModuleSearch.presenter.ISearchPresenter;
import com.sellania.tinnganradio.mvp.ModuleSearch.view.ISearchView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchFragment_MembersInjector implements MembersInjector<SearchFragment> {
  private final Provider<ISearchPresenter<ISearchView>> mPresenterProvider;

  public SearchFragment_MembersInjector(Provider<ISearchPresenter<ISearchView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SearchFragment> create(
      Provider<ISearchPresenter<ISearchView>> mPresenterProvider) {
    return new SearchFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SearchFragment instance) {
    // Null is rejected with an explicit message before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Direct field assignment, so mPresenter must stay visible to this package.
    instance.mPresenter = mPresenterProvider.get();
  }
}
