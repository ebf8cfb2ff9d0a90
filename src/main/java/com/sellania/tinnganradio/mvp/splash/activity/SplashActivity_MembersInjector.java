/*
 * Fills the activity's mPresenter field from a Provider; create is a static factory for the same
 * injector.
 */
package com.sellania.tinnganradio.mvp.splash.activity;

import com.sellania.tinnganradio.mvp.splash.presenter.ISplashPresenter;
import com.sellania.tinnganradio.mvp.splash.view.ISplashView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<ISplashPresenter<ISplashView>> mPresenterProvider;

  public SplashActivity_MembersInjector(Provider<ISplashPresenter<ISplashView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SplashActivity> create(Provider<ISplashPresenter<ISplashView>> mPresenterProvider) {
    return new SplashActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A null instance is rejected above. Each call asks the provider again, so whether the
    // presenter is shared depends on the provider's scope.
    instance.mPresenter = mPresenterProvider.get();
  }
}
