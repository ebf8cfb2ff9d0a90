/*
 * Sets the presenter field of an EventDetailFragment from a provider, so the fragment receives its
 * presenter after it is created rather than through a constructor.
 */
package com.sellania.tinnganradio.mvp.ModuleNews.EventDetailNews.fragment;

import com.sellania.tinnganradio.mvp.ModuleNews.EventDetailNews.presenter.IEventDetailPresenter;
import com.sellania.tinnganradio.mvp.ModuleNews.EventDetailNews.view.IEventDetailView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventDetailFragment_MembersInjector implements MembersInjector<EventDetailFragment> {
  private final Provider<IEventDetailPresenter<IEventDetailView>> mPresenterProvider;

  public EventDetailFragment_MembersInjector(Provider<IEventDetailPresenter<IEventDetailView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EventDetailFragment> create(
      Provider<IEventDetailPresenter<IEventDetailView>> mPresenterProvider) {
    return new EventDetailFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EventDetailFragment instance) {
    // A null fragment fails at once with this message instead of at the field assignment below.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on every injection; whether two fragments share a presenter
    // depends on what it returns.
    instance.mPresenter = mPresenterProvider.get();
  }
}
