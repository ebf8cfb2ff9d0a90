/*
 * Sets the fragment's mPresenter field from a Dagger Provider. create wraps the provider, and
 * injectMembers rejects a null fragment with a NullPointerException, then assigns provider.get().
 */
package com.sellania.tinnganradio.mvp.ManageNews.fragment;

import com.sellania.tinnganradio.mvp.ManageNews.presenter.ISelectTabsPresenter;
import com.sellania.tinnganradio.mvp.ManageNews.view.ISelectTabsView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectTabsFragment_MembersInjector implements MembersInjector<SelectTabsFragment> {
  private final Provider<ISelectTabsPresenter<ISelectTabsView>> mPresenterProvider;

  public SelectTabsFragment_MembersInjector(
      Provider<ISelectTabsPresenter<ISelectTabsView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SelectTabsFragment> create(
      Provider<ISelectTabsPresenter<ISelectTabsView>> mPresenterProvider) {
    return new SelectTabsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SelectTabsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get runs on every injection, and whether it returns a new or a shared presenter depends on
    // the provider's binding.
    instance.mPresenter = mPresenterProvider.get();
  }
}
