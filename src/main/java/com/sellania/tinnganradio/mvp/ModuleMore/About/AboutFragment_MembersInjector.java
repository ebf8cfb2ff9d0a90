/*
 * Sets AboutFragment.mPresenter from a presenter provider, calling Provider.get once per
 * injection. The field is package-visible, so this class in the same package can write it
 * directly.
 */
package com.sellania.tinnganradio.mvp.ModuleMore.About;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutFragment_MembersInjector implements MembersInjector<AboutFragment> {
  private final Provider<IAboutPresenter<IAboutView>> mPresenterProvider;

  public AboutFragment_MembersInjector(Provider<IAboutPresenter<IAboutView>> mPresenterProvider) {

    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AboutFragment> create(
      Provider<IAboutPresenter<IAboutView>> mPresenterProvider) {
    return new AboutFragment_MembersInjector(mPresenterProvider);
  }

  @Override public void injectMembers(AboutFragment instance) {
    // A null fragment throws NullPointerException before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
