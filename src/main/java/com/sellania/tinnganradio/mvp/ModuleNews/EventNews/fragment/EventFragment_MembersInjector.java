/*
 * Fills EventFragment's mPresenter field by asking the stored provider for an IEventPresenter each
 * time injectMembers runs. The static create method is shorthand for the constructor.
 */
package com.sellania.tinnganradio.mvp.ModuleNews.EventNews.fragment;

import com.sellania.tinnganradio.mvp.ModuleNews.EventNews.presenter.IEventPresenter;
import com.sellania.tinnganradio.mvp.ModuleNews.EventNews.view.IEventView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventFragment_MembersInjector implements MembersInjector<EventFragment> {
  private final Provider<IEventPresenter<IEventView>> mPresenterProvider;

  public EventFragment_MembersInjector(Provider<IEventPresenter<IEventView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EventFragment> create(
      Provider<IEventPresenter<IEventView>> mPresenterProvider) {
    return new EventFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EventFragment instance) {
    // A null fragment is rejected before the provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A fresh get is made on every call, so whether fragments share a presenter depends on the
    // provider.
    instance.mPresenter = mPresenterProvider.get();
  }
}
