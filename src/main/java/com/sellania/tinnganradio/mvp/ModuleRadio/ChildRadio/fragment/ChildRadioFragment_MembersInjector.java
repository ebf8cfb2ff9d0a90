/*
 * Sets the presenter field of a ChildRadioFragment from a provider, as a Dagger MembersInjector.
 * create and the constructor only store the provider, and each injectMembers call takes one value
 * from it.
 */
package com.sellania.tinnganradio.mvp.ModuleRadio.ChildRadio.fragment;

import com.sellania.tinnganradio.mvp.ModuleRadio.ChildRadio.presenter.IChildRadioPresenter;
import com.sellania.tinnganradio.mvp.ModuleRadio.ChildRadio.view.IChildRadioView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChildRadioFragment_MembersInjector
        implements MembersInjector<ChildRadioFragment> {
    private final Provider<IChildRadioPresenter<IChildRadioView>> mPresenterProvider;

    public ChildRadioFragment_MembersInjector(
            Provider<IChildRadioPresenter<IChildRadioView>> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<ChildRadioFragment> create(
            Provider<IChildRadioPresenter<IChildRadioView>> mPresenterProvider) {
        return new ChildRadioFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(ChildRadioFragment instance) {
        // A null target throws at once instead of failing on the field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Whether repeated calls give the same presenter depends on the provider's scope.
        instance.mPresenter = mPresenterProvider.get();
    }
}
