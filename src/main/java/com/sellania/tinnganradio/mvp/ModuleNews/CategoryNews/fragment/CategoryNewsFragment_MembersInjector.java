/*
 * Gives a category-news fragment its presenter for Dagger. Each injectMembers call takes one value
 * from the stored provider and assigns it to the fragment's mPresenter field, so a new get is made
 * on every call.
 */
package com.sellania.tinnganradio.mvp.ModuleNews.CategoryNews.fragment;

import com.sellania.tinnganradio.mvp.ModuleNews.CategoryNews.presenter.ICategoryNewsPresenter;
import com.sellania.tinnganradio.mvp.ModuleNews.CategoryNews.view.ICategoryNewsView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CategoryNewsFragment_MembersInjector implements MembersInjector<CategoryNewsFragment> {
  private final Provider<ICategoryNewsPresenter<ICategoryNewsView>> mPresenterProvider;

  public CategoryNewsFragment_MembersInjector(
      Provider<ICategoryNewsPresenter<ICategoryNewsView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CategoryNewsFragment> create(
      Provider<ICategoryNewsPresenter<ICategoryNewsView>> mPresenterProvider) {
    return new CategoryNewsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CategoryNewsFragment instance) {
    // A null target is rejected with a NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
