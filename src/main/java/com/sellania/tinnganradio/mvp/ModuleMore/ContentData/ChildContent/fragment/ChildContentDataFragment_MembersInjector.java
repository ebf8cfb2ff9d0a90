/*
 * Fills ChildContentDataFragment's @Inject presenter field from a Provider held since
 * construction; create is a factory with the same effect as the constructor. injectMembers rejects
 * a null fragment and then assigns whatever the provider returns, which onCreateView relies on
 * before calling mPresenter.onAttach.
 */
package com.sellania.tinnganradio.mvp.ModuleMore.ContentData.ChildContent.fragment;

import com.sellania.tinnganradio.mvp.ModuleMore.ContentData.ChildContent.presenter.IChildContentDataPresenter;
import com.sellania.tinnganradio.mvp.ModuleMore.ContentData.ChildContent.view.IChildContentDataView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChildContentDataFragment_MembersInjector implements MembersInjector<ChildContentDataFragment> {
  private final Provider<IChildContentDataPresenter<IChildContentDataView>> mPresenterProvider;

  public ChildContentDataFragment_MembersInjector(
      Provider<IChildContentDataPresenter<IChildContentDataView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChildContentDataFragment> create(
      Provider<IChildContentDataPresenter<IChildContentDataView>> mPresenterProvider) {
    return new ChildContentDataFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChildContentDataFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether fragments share one presenter depends on how
    // the provider is scoped.
    instance.mPresenter = mPresenterProvider.get();
  }
}
