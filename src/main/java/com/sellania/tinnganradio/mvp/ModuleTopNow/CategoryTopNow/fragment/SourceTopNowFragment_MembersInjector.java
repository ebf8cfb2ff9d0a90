/*
 * Sets the presenter field of a SourceTopNowFragment from a Provider each time injectMembers runs;
 * create wraps a provider in a new injector.
 */
package com.sellania.tinnganradio.mvp.ModuleTopNow.CategoryTopNow.fragment;

import com.sellania.tinnganradio.mvp.ModuleTopNow.CategoryTopNow.presenter.ISourceTopNowPresenter;
import com.sellania.tinnganradio.mvp.ModuleTopNow.CategoryTopNow.view.ISourceTopNowView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SourceTopNowFragment_MembersInjector implements MembersInjector<SourceTopNowFragment> {
    /**
     * Queried once per injectMembers call, so each injection takes whatever the provider returns
     * at that moment.
     */
    private final Provider<ISourceTopNowPresenter<ISourceTopNowView>> mPresenterProvider;

    public SourceTopNowFragment_MembersInjector(Provider<ISourceTopNowPresenter<ISourceTopNowView>> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<SourceTopNowFragment> create(Provider<ISourceTopNowPresenter<ISourceTopNowView>> mPresenterProvider) {
        return new SourceTopNowFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(SourceTopNowFragment instance) {
        // A null fragment fails at once with a NullPointerException instead of reaching the field
        // assignment.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.mPresenter = mPresenterProvider.get();
        }
    }
}
