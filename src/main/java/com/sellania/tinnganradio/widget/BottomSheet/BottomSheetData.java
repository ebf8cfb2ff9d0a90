/*
 * Builds the option lists for the "more" bottom sheets of news, radio, video and queue-list items.
 * Each entry pairs a numeric action id with an icon and a label resource, and carries the same
 * NewsModel, so a click handler receives both the action and its target. Entries appear in
 * insertion order. Within these lists an id keeps its icon: 2 is always ic_favorite_black, 3
 * ic_share_black and 1 ic_bookmark.
 */
package com.sellania.tinnganradio.widget.BottomSheet;

import com.sellania.tinnganradio.R;
import com.sellania.tinnganradio.model.BottomSheetModel;
import com.sellania.tinnganradio.model.NewsModel;

import java.util.ArrayList;
import java.util.List;

public class BottomSheetData {
    /**
     * Six fixed entries. The font-size entry is the only one built with the segment flag set,
     * which makes its row show the size selector.
     */
    public static List<BottomSheetModel> getPopupMoreNews(NewsModel newsModel) {
        List<BottomSheetModel> data = new ArrayList<>();
        data.add(new BottomSheetModel(10, R.drawable.ic_font_size_normal, R.string.font_size, true).setNewsModel(newsModel));
        data.add(new BottomSheetModel(3, R.drawable.ic_share_black, R.string.share).setNewsModel(newsModel));
        data.add(new BottomSheetModel(1, R.drawable.ic_bookmark, R.string.bookmark_news).setNewsModel(newsModel));
        data.add(new BottomSheetModel(2, R.drawable.ic_favorite_black, R.string.add_favorite).setNewsModel(newsModel));
        data.add(new BottomSheetModel(9, R.drawable.ic_download, R.string.download_read_offline).setNewsModel(newsModel));
        data.add(new BottomSheetModel(4, R.drawable.ic_copy_link, R.string.copy_link).setNewsModel(newsModel));

        return data;
    }

    /**
     * getIsRead is dereferenced, so a non-null model is required. An item with getIsRead() == 1
     * gets four entries, with id 8 inserted before share; any other value gives three.
     */
    public static List<BottomSheetModel> getPopupMoreRadio(NewsModel newsModel) {
        List<BottomSheetModel> data = new ArrayList<>();
        data.add(new BottomSheetModel(2, R.drawable.ic_favorite_black, R.string.add_favorite).setNewsModel(newsModel));
        data.add(new BottomSheetModel(6, R.drawable.ic_add_to_queue, R.string.add_to_queue_list).setNewsModel(newsModel));
        if(newsModel.getIsRead()== 1) {
            data.add(new BottomSheetModel(8, R.drawable.ic_read_news, R.string.read_news).setNewsModel(newsModel));
        }
        data.add(new BottomSheetModel(3, R.drawable.ic_share_black, R.string.share).setNewsModel(newsModel));

        return data;
    }

    /**
     * Three fixed entries; only the bookmark label differs from the news menu.
     */
    public static List<BottomSheetModel> getPopupMoreVideo(NewsModel newsModel) {
        List<BottomSheetModel> data = new ArrayList<>();
        data.add(new BottomSheetModel(2, R.drawable.ic_favorite_black, R.string.add_favorite).setNewsModel(newsModel));
        data.add(new BottomSheetModel(1, R.drawable.ic_bookmark, R.string.bookmark_video).setNewsModel(newsModel));
        data.add(new BottomSheetModel(3, R.drawable.ic_share_black, R.string.share).setNewsModel(newsModel));

        return data;
    }

    /**
     * Same shape as the radio menu, but id 7 (remove from queue) takes the place of id 6 (add to
     * queue). Read news again appears only when getIsRead() == 1.
     */
    public static List<BottomSheetModel> getPopupMoreQueueList(NewsModel newsModel) {
        List<BottomSheetModel> data = new ArrayList<>();
        data.add(new BottomSheetModel(2, R.drawable.ic_favorite_black, R.string.add_favorite).setNewsModel(newsModel));
        data.add(new BottomSheetModel(7, R.drawable.ic_delete, R.string.delete_to_queue_list).setNewsModel(newsModel));
        if(newsModel.getIsRead() ==1){
            data.add(new BottomSheetModel(8, R.drawable.ic_read_news, R.string.read_news).setNewsModel(newsModel));
        }
        data.add(new BottomSheetModel(3, R.drawable.ic_share_black, R.string.share).setNewsModel(newsModel));

        return data;
    }
}
