/*
 * Assigns the presenter field of a SettingTopNowFragment from its provider. injectMembers rejects
 * a null fragment and then sets mPresenter. It has to run before the fragment uses its presenter,
 * which is why the fragment injects before calling onAttach. Whether fragments share one presenter
 * depends on the provider's binding.
 */
package com.sellania.tinnganradio.mvp.ModuleTopNow.SettingTopNow.fragment;

import com.sellania.tinnganradio.mvp.ModuleTopNow.SettingTopNow.presenter.ISettingTopNowPresenter;
import com.sellania.tinnganradio.mvp.ModuleTopNow.SettingTopNow.view.ISettingTopNowView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingTopNowFragment_MembersInjector
    implements MembersInjector<SettingTopNowFragment> {
  private final Provider<ISettingTopNowPresenter<ISettingTopNowView>> mPresenterProvider;

  public SettingTopNowFragment_MembersInjector(
      Provider<ISettingTopNowPresenter<ISettingTopNowView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SettingTopNowFragment> create(
      Provider<ISettingTopNowPresenter<ISettingTopNowView>> mPresenterProvider) {
    return new SettingTopNowFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SettingTopNowFragment instance) {
    if (instance == null) {
      // A null fragment fails at once instead of failing later on the field assignment.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call pulls a value from the provider, so repeated injection may replace the presenter.
    instance.mPresenter = mPresenterProvider.get();
  }
}
