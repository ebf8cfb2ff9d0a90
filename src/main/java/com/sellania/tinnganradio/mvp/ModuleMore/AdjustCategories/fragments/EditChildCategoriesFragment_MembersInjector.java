/*
 * Dagger members injector for EditChildCategoriesFragment. It holds a provider of the
 * category-edit presenter and assigns its value to the fragment's package-visible mPresenter
 * field. That field must be set before onAttach is called in onCreateView.
 */
package com.sellania.tinnganradio.mvp.ModuleMore.AdjustCategories.fragments;

import com.sellania.tinnganradio.mvp.ModuleNews.EditCategoryNews.presenter.IEditCategoryNewsPresenter;
import com.sellania.tinnganradio.mvp.ModuleNews.EditCategoryNews.view.IEditCategoryNewsView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditChildCategoriesFragment_MembersInjector implements MembersInjector<EditChildCategoriesFragment> {
  private final Provider<IEditCategoryNewsPresenter<IEditCategoryNewsView>> mPresenterProvider;

  public EditChildCategoriesFragment_MembersInjector(
      Provider<IEditCategoryNewsPresenter<IEditCategoryNewsView>> mPresenterProvider) {

    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EditChildCategoriesFragment> create(
      Provider<IEditCategoryNewsPresenter<IEditCategoryNewsView>> mPresenterProvider) {
    return new EditChildCategoriesFragment_MembersInjector(mPresenterProvider);
  }

  @Override public void injectMembers(EditChildCategoriesFragment instance) {
    // A null fragment throws NullPointerException. Otherwise the provider is called once and its
    // result stored, so whether the fragment gets a shared or a new presenter depends on how the
    // provider is scoped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
