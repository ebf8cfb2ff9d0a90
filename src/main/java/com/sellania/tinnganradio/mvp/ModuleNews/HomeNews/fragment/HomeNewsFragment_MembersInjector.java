/*
 * Injects the presenter into a HomeNewsFragment. The Provider given at construction is asked for a
 * presenter each time injectMembers runs. The result is written directly into the fragment's
 * mPresenter field, so that field must be reachable from this package.
 */
package com.sellania.tinnganradio.mvp.ModuleNews.HomeNews.fragment;

import com.sellania.tinnganradio.mvp.ModuleNews.HomeNews.presenter.IHomeNewsPresenter;
import com.sellania.tinnganradio.mvp.ModuleNews.HomeNews.view.IHomeNewsView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeNewsFragment_MembersInjector implements MembersInjector<HomeNewsFragment> {
    private final Provider<IHomeNewsPresenter<IHomeNewsView>> mPresenterProvider;

    public HomeNewsFragment_MembersInjector(
            Provider<IHomeNewsPresenter<IHomeNewsView>> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<HomeNewsFragment> create(
            Provider<IHomeNewsPresenter<IHomeNewsView>> mPresenterProvider) {
        return new HomeNewsFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(HomeNewsFragment instance) {
        // A null fragment is rejected with a NullPointerException before the provider is asked for
        // anything.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.mPresenter = mPresenterProvider.get();
        }
    }
}
