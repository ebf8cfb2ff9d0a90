/*
 * Ad row holder whose constructor hands a null item view to BaseViewHolder.
 */
package com.sellania.tinnganradio.fcm.ads;

import com.sellania.kelib.component.customRecyclerView.BaseViewHolder;

public class AdsHolder extends BaseViewHolder {

    protected AdsHolder() {
        super(null);
    }
}
