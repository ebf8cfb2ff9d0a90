/*
 * Sets TabRadioFragment's presenter field from a provider when injection runs; a null target
 * throws NullPointerException instead of being skipped. Each injectMembers call reads the provider
 * again.
 */
package com.sellania.tinnganradio.mvp.ModuleRadio.MainRadio.fragment;

import com.sellania.tinnganradio.mvp.ModuleRadio.MainRadio.presenter.ITabRadioPresenter;
import com.sellania.tinnganradio.mvp.ModuleRadio.MainRadio.view.ITabRadioView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TabRadioFragment_MembersInjector
        implements MembersInjector<TabRadioFragment> {
    private final Provider<ITabRadioPresenter<ITabRadioView>> mPresenterProvider;

    public TabRadioFragment_MembersInjector(
        Provider<ITabRadioPresenter<ITabRadioView>> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<TabRadioFragment> create(
            Provider<ITabRadioPresenter<ITabRadioView>> mPresenterProvider) {
        return new TabRadioFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(TabRadioFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // mPresenter has package access, which lets this class in the same package assign it
        // directly.
        instance.mPresenter = mPresenterProvider.get();
    }
}
