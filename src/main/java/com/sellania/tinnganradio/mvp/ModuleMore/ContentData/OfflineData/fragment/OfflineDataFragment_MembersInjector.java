/*
 * Gives an offline-data fragment its presenter for Dagger. Each injectMembers call takes a fresh
 * value from the provider stored at construction and writes it straight into the fragment's
 * mPresenter field, so any sharing of presenters is decided by that provider.
 */
package com.sellania.tinnganradio.mvp.ModuleMore.ContentData.OfflineData.fragment;

import com.sellania.tinnganradio.mvp.ModuleMore.ContentData.OfflineData.presenter.IOfflineDataPresenter;
import com.sellania.tinnganradio.mvp.ModuleMore.ContentData.OfflineData.view.IOfflineDataView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OfflineDataFragment_MembersInjector implements MembersInjector<OfflineDataFragment> {
  private final Provider<IOfflineDataPresenter<IOfflineDataView>> mPresenterProvider;

  public OfflineDataFragment_MembersInjector(
      Provider<IOfflineDataPresenter<IOfflineDataView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OfflineDataFragment> create(
      Provider<IOfflineDataPresenter<IOfflineDataView>> mPresenterProvider) {
    return new OfflineDataFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OfflineDataFragment instance) {
    // A null fragment fails at once with a NullPointerException, before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
