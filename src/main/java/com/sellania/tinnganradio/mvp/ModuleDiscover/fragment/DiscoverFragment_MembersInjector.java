/*
 * Fills a DiscoverFragment's non-private presenter field from a Provider, taking a new get() value
 * on each injectMembers call; create is a static factory that wraps the constructor.
 */
package com.sellania.tinnganradio.mvp.ModuleDiscover.fragment;

import com.sellania.tinnganradio.mvp.ModuleDiscover.presenter.IDiscoverPresenter;
import com.sellania.tinnganradio.mvp.ModuleDiscover.view.IDiscoverView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiscoverFragment_MembersInjector implements MembersInjector<DiscoverFragment> {
    private final Provider<IDiscoverPresenter<IDiscoverView>> mPresenterProvider;

    public DiscoverFragment_MembersInjector(
            Provider<IDiscoverPresenter<IDiscoverView>> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<DiscoverFragment> create(
            Provider<IDiscoverPresenter<IDiscoverView>> mPresenterProvider) {
        return new DiscoverFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(DiscoverFragment instance) {
        // A null target fails at once with a NullPointerException instead of being skipped.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The field is assigned directly, so mPresenter in DiscoverFragment must not become
            // private.
            instance.mPresenter = mPresenterProvider.get();
        }
    }
}
