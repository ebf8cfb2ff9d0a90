/*
 * Fills SelectTabsActivity's mPresenter from the supplied provider. create wraps the provider, and
 * injectMembers rejects a null activity with NullPointerException and otherwise assigns whatever
 * provider.get() returns at that call. SelectTabsActivity relies on this running through its
 * inject call before onAttach in onCreate.
 */
package com.sellania.tinnganradio.mvp.ManageNews.activity;

import com.sellania.tinnganradio.mvp.ManageNews.presenter.ISelectTabsPresenter;
import com.sellania.tinnganradio.mvp.ManageNews.view.ISelectTabsView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectTabsActivity_MembersInjector implements MembersInjector<SelectTabsActivity> {
  private final Provider<ISelectTabsPresenter<ISelectTabsView>> mPresenterProvider;

  public SelectTabsActivity_MembersInjector(Provider<ISelectTabsPresenter<ISelectTabsView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SelectTabsActivity> create(Provider<ISelectTabsPresenter<ISelectTabsView>> mPresenterProvider) {
    return new SelectTabsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SelectTabsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
