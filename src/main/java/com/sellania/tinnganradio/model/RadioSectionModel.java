/*
 * Section-list entry that is either a header with a title and an isMore flag, or an item holding
 * one NewsModel; item entries leave isMore false.
 */
package com.sellania.tinnganradio.model;

import com.sellania.kelib.component.customRecyclerView.entity.SectionEntity;

public class RadioSectionModel extends SectionEntity<NewsModel> {
    private boolean isMore;

    public RadioSectionModel(boolean isHeader, String header, boolean isMore) {
        super(isHeader, header);
        this.isMore = isMore;
    }

    public RadioSectionModel(NewsModel video) {
        super(video);
    }

    public boolean isMore() {
        return isMore;
    }

    public void setMore(boolean more) {
        isMore = more;
    }
}
