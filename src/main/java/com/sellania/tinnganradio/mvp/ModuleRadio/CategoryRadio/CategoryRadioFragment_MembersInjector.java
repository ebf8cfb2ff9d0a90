/*
 * Injects the fragment's presenter field from a provider, with one provider call per injection.
 */
package com.sellania.tinnganradio.mvp.ModuleRadio.CategoryRadio;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CategoryRadioFragment_MembersInjector
    implements MembersInjector<CategoryRadioFragment> {
  private final Provider<ICategoryRadioPresenter<ICategoryRadioView>> mPresenterProvider;

  public CategoryRadioFragment_MembersInjector(
      Provider<ICategoryRadioPresenter<ICategoryRadioView>> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CategoryRadioFragment> create(
      Provider<ICategoryRadioPresenter<ICategoryRadioView>> mPresenterProvider) {
    return new CategoryRadioFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CategoryRadioFragment instance) {
    // A null target is rejected with a NullPointerException instead of being skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Writes the package-visible field directly, which is why mPresenter in the fragment cannot be
    // private.
    instance.mPresenter = mPresenterProvider.get();
  }
}
