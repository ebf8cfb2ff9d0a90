/*
 * Fills the fragment's presenter field from a provider. create wraps the provider in a new
 * injector, and injectMembers asks the provider for an instance on each call.
 */
package com.sellania.tinnganradio.mvp.ModuleNews.SettingCategoryNews.fragment;

import com.sellania.tinnganradio.mvp.ModuleNews.SettingCategoryNews.presenter.ISettingCategoryNewsPresenter;
import com.sellania.tinnganradio.mvp.ModuleNews.SettingCategoryNews.view.ISettingCategoryNewsView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingCategoryNewsFragment_MembersInjector implements MembersInjector<SettingCategoryNewsFragment> {
    private final Provider<ISettingCategoryNewsPresenter<ISettingCategoryNewsView>> mPresenterProvider;

    public SettingCategoryNewsFragment_MembersInjector(Provider<ISettingCategoryNewsPresenter<ISettingCategoryNewsView>> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<SettingCategoryNewsFragment> create(Provider<ISettingCategoryNewsPresenter<ISettingCategoryNewsView>> mPresenterProvider) {
        return new SettingCategoryNewsFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(SettingCategoryNewsFragment instance) {
        // A null fragment is rejected with a NullPointerException rather than skipped.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The field has package access, so this direct write works only from the fragment's
            // package.
            instance.mPresenter = this.mPresenterProvider.get();
        }
    }
}
