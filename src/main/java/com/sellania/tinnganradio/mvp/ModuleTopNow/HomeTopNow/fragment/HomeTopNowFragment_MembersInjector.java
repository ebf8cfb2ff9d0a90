/*
 * A Dagger members injector for HomeTopNowFragment. create wraps a presenter Provider, and
 * injectMembers assigns a value from it to the fragment's mPresenter field. A null fragment is
 * rejected with a NullPointerException.
 */
package com.sellania.tinnganradio.mvp.ModuleTopNow.HomeTopNow.fragment;

import com.sellania.tinnganradio.mvp.ModuleTopNow.HomeTopNow.presenter.IHomeTopNowPresenter;
import com.sellania.tinnganradio.mvp.ModuleTopNow.HomeTopNow.view.IHomeTopNowView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeTopNowFragment_MembersInjector implements MembersInjector<HomeTopNowFragment> {
    private final Provider<IHomeTopNowPresenter<IHomeTopNowView>> mPresenterProvider;

    public HomeTopNowFragment_MembersInjector(Provider<IHomeTopNowPresenter<IHomeTopNowView>> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<HomeTopNowFragment> create(Provider<IHomeTopNowPresenter<IHomeTopNowView>> mPresenterProvider) {
        return new HomeTopNowFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(HomeTopNowFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // get() is called on each injection. The field is package-private, so this class in
            // the same package can set it directly.
            instance.mPresenter = mPresenterProvider.get();
        }
    }
}
