package com.sellania.tinnganradio.mvp.ModuleNews.ChildNews.fragment;

import com.sellania.tinnganradio.mvp.ModuleNews.ChildNews.presenter.IChildNewsPresenter;
import com.sellania.tinnganradio.mvp.ModuleNews.ChildNews.view.IChildNewsView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChildNewsFragment_MembersInjector implements MembersInjector<ChildNewsFragment> {
  private final Provider<IChildNewsPresenter<IChildNewsView>> mPresenterProvider;

  public ChildNewsFragment_MembersInjector(
      Provider<IChildNewsPresenter<IChildNewsView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChildNewsFragment> create(
      Provider<IChildNewsPresenter<IChildNewsView>> mPresenterProvider) {
    return new ChildNewsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChildNewsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
