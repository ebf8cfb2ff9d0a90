/*
 * Minimal view contract: presenters report errors by passing a string resource id.
 */
package com.sellania.tinnganradio.base;

import androidx.annotation.StringRes;

public interface MvpView {

    void onError(@StringRes int resId);
}
