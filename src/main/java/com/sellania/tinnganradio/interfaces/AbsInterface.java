/*
 * Groups the callback contracts used to report user taps back to a host, each one a nested
 * interface of this otherwise empty abstract class. Depending on the contract, an implementer
 * receives a list position, the tapped model (NewsModel, NewsDetailModel, CategoryModel or
 * BottomSheetModel) or plain strings. Where the receiver needs it, the View that was touched is
 * passed as well.
 */
package com.sellania.tinnganradio.interfaces;

import android.view.View;
import android.widget.FrameLayout;

import com.sellania.tinnganradio.model.BottomSheetModel;
import com.sellania.tinnganradio.model.CategoryModel;
import com.sellania.tinnganradio.model.NewsDetailModel;
import com.sellania.tinnganradio.model.NewsModel;

/**
 * Has no fields or methods of its own, so it is only referenced through the interfaces nested
 * inside it.
 */
public abstract class AbsInterface {
    
    /**
     * Callbacks here are position-based, so the implementer must map pos back to its own data, and
     * pos has to index the same list that the caller displayed.
     */
    public interface OnItemListener {
        
        void onItemClick(int pos, View view);

        void onItemMoreClick(int pos);
    }

    public interface OnHomeNewsItemListener {

        void onItemClick(NewsModel newsModel, View view);

        void onItemVideoClick(NewsModel newsModel, View view);

        void onItemCategoryClick(String id, String name);

        void onItemCategoryHeaderClick(int pos, int position, String title);

        void onItemListenClick(NewsModel newsModel);

        void onItemRadioClick(NewsModel newsModel);

        void onItemEventClick(NewsModel newsModel);

        void onItemHeaderVideoClick();

        void onItemHeaderRadioClick();

        void onItemEventHeaderClick();
    }

    public interface OnClickBottomSheet {

        void onClickSheet(BottomSheetModel model);
    }

    public interface OnItemSettingCategoryListener {

        void onItemAddClick(int pos);

        void onItemRemoveClick(int pos);
    }

    public interface OnNewsHotListener {

        void onClickImageItem(NewsDetailModel newsDetailModel);

        /**
         * Besides the tapped item, passes a FrameLayout and an index, and leaves it to the
         * implementer what to place in that container.
         */
        void onClickVideoItem(NewsDetailModel newsDetailModel, FrameLayout mediaContainer, int index);

        void onClickLinkItem(int type, NewsModel newsModel, View view);

        void onClickListenItem(NewsModel newsModel);

        void onClickRelateItem(NewsModel newsModel, int pos, View view);

        void onClickSourceNewsItem(String title, String text);
    }

    public interface OnNewsListener {

        void onItemClick(int pos, View view);

        void onItemRadioClick(NewsModel newsModel);
    }

    public interface OnTopNowListener {

        void onItemClick(NewsModel newsModel);

        void onItemHeaderClick(int pos);

        void onItemHeaderToNativeClick(int pos);
    }

    public interface OnEventListener {

        void onItemClick(NewsModel newsModel, View view);

        void onItemEventClick(int pos);
    }

    public interface OnRadioItemListener {

        void onItemClick(NewsModel newsModel);

        void onItemHeaderListenClick(int pos);

        void onItemMoreClick(NewsModel newsModel);
    }

    public interface OnSettingTopNowListener {

        void onItemClick(CategoryModel model);

        void onItemFollowClick(CategoryModel model);
    }
}
