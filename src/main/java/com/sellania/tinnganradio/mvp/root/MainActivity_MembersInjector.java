/*
 * Dagger members injector for MainActivity: create wraps a presenter provider, and injectMembers
 * throws on a null activity before it assigns mPresenter.
 */
package com.sellania.tinnganradio.mvp.root;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Members injector for MainActivity. Each injectMembers call takes a value from the provider.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<IMainPresenter<IMainView>> mPresenterProvider;

  public MainActivity_MembersInjector(Provider<IMainPresenter<IMainView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<IMainPresenter<IMainView>> mPresenterProvider) {
    return new MainActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether successive activities share one presenter depends on the provider's scope, not on
    // this class.
    instance.mPresenter = mPresenterProvider.get();
  }
}
