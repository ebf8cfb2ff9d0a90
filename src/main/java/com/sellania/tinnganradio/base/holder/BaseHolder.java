/*
 * View holder base that binds its subclasses' ButterKnife fields to the item view during
 * construction, so they are ready once super returns.
 */
package com.sellania.tinnganradio.base.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.sellania.kelib.component.customRecyclerView.BaseViewHolder;

public class BaseHolder extends BaseViewHolder {

    public BaseHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
