/*
 * Binds news items into list rows whose content depends on the category the adapter was built for,
 * and places two banner ad slots at fixed positions. getItemViewType gives positions 3 and 9 their
 * own view types, and onCreateDefViewHolder inserts a banner layout into those rows. convert asks
 * the matching AdsHelper to show an ad there, then fills the title, image, listen button, source
 * label and date. Taps on a row and on the listen button go to the OnNewsListener given at
 * construction. setText adds a type-icon marker to titles shown in a TextViewWithImages.
 */
package com.sellania.tinnganradio.mvp.ModuleNews.ChildNews.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welromex.adslib.AdsHelper;
import com.sellania.kelib.caches.image.ImageLoader;
import com.sellania.kelib.component.CustomImageRatio;
import com.sellania.kelib.component.TextViewWithImages;
import com.sellania.kelib.component.customRecyclerView.BaseQuickAdapter;
import com.sellania.kelib.component.customRecyclerView.BaseViewHolder;
import com.sellania.kelib.utils.AppLogger;
import com.sellania.tinnganradio.R;
import com.sellania.tinnganradio.interfaces.AbsInterface;
import com.sellania.tinnganradio.model.NewsModel;

import java.util.List;

public class ChildNewsAdapter extends BaseQuickAdapter<NewsModel,BaseViewHolder> {
    private Context context;
    /**
     * Selects the binding branch in convert: 7 and 3 each have their own branch, and any other
     * value takes the default branch with the listen button. Only 0 shows dates.
     */
    private int categoryId = -1;
    /**
     * Both helpers are optional and are set after construction; if one is still null when its row
     * binds, that row shows no ad.
     */
    private AdsHelper adsHelper1;
    private AdsHelper adsHelper2;
    /**
     * Hold the banner view most recently inflated for a 1000 or 1001 row; each new holder of that
     * type replaces the reference.
     */
    private View adsFirebase1;
    private View adsFirebase2;

    private AbsInterface.OnNewsListener listener;

    public void setAdsHelper1(AdsHelper adsHelper1) {
        this.adsHelper1 = adsHelper1;
    }

    public void setAdsHelper2(AdsHelper adsHelper2) {
        this.adsHelper2 = adsHelper2;
    }

    public ChildNewsAdapter(Context context,int layoutResId,List<NewsModel> data,int categoryId,AbsInterface.OnNewsListener listener) {
        super(layoutResId, data);
        this.context = context;
        this.categoryId = categoryId;
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 3 and 9 get types 1000 and 1001, so their holders are created apart from
        // ordinary rows and are recycled only among rows of the same type. Every other position
        // keeps the base type.
        if(position ==3)
            return 1000;
        else if(position==9)
            return 1001;
        return super.getItemViewType(position);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = super.onCreateDefViewHolder(parent,viewType);
        try{
            // Ad rows get a banner layout inserted at the top
            if(viewType==1000){
                if(holder!=null && holder.itemView!=null) {

                    if (holder.itemView instanceof ViewGroup) {
                        // The banner is inflated without a parent and added at child index 0, so
                        // it comes before the row's own views.
                        adsFirebase1 = LayoutInflater.from(context).inflate(R.layout.holder_ads_banner, null, false);
                        ((ViewGroup) holder.itemView).addView(adsFirebase1,0);
                    }
                }
            }
            else if(viewType==1001){
                if(holder!=null && holder.itemView!=null)  {
                    adsFirebase2 = LayoutInflater.from(context).inflate(R.layout.holder_ads_banner, null,false);
                    ((ViewGroup) holder.itemView).addView(adsFirebase2,0);
                }
            }
        }catch (Exception e){
        }
        return holder;
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsModel item) {

        if(item!=null) {
            try {
                // The holder's adapter position, not the item, decides whether an ad is shown,
                // matching the types from getItemViewType. R.id.layout_ads is looked up in the row
                // and cast to a ViewGroup for the ad.
                int pos = helper.getAdapterPosition();
                if(pos==3){
                    if(adsHelper1!=null)adsHelper1.showAd((ViewGroup)helper.getView(R.id.layout_ads));
                }else if(pos==9){
                    if(adsHelper2!=null)adsHelper2.showAd((ViewGroup)helper.getView(R.id.layout_ads));
                }

                // Category 7 sets the title as plain text with no type icon and sizes the image by
                // position.
                if(categoryId==7){
                    if(helper.getView(R.id.tvTitle)!=null){
                        helper.setText(R.id.tvTitle,item.getTitle());
                        if(checkMarkRead(item.getID())){
                            TextView view = helper.getView(R.id.tvTitle);
                            view.setTextColor(view.getTextColors().withAlpha(120));
                        }
                    }

                    if(helper.getView(R.id.imvImage)!=null){
                        CustomImageRatio customImageRatio = helper.getView(R.id.imvImage);
                        // Example: row 0 gets ratio 9/16 (0.5625), row 1 gets 3/4 (0.75), and
                        // every later row gets 9/16 again. The image then loads through
                        // setImageDetail instead of setImage.
                        if(helper.getAdapterPosition()==0) customImageRatio.setRatio(9f/16f);
                        else if(helper.getAdapterPosition()==1) customImageRatio.setRatio(3f/4f);
                        else customImageRatio.setRatio(9f/16f);
                        ImageLoader.setImageDetail(context,item.getImage169(),(ImageView)helper.getView(R.id.imvImage));
                    }
                }else if(categoryId==3){
                    if(helper.getView(R.id.tvTitle)!=null){
                        setText(helper.getView(R.id.tvTitle),item.getTitle(),item.getTypeIcon());
                        if(checkMarkRead(item.getID())){
                            TextView view = helper.getView(R.id.tvTitle);
                            view.setTextColor(view.getTextColors().withAlpha(120));
                        }
                    }

                    if(helper.getView(R.id.imvImage)!=null){
                        ImageLoader.setImage(context,item.getImage169(),(ImageView)helper.getView(R.id.imvImage));
                    }
                }
                else {
                    if (helper.getView(R.id.tvTitle) != null) {
                        setText(helper.getView(R.id.tvTitle),item.getTitle(),item.getTypeIcon());
                        if(checkMarkRead(item.getID())){
                            TextView view = helper.getView(R.id.tvTitle);
                            view.setTextColor(view.getTextColors().withAlpha(120));
                        }
                    }

                    if(helper.getView(R.id.imvImage)!=null){
                        ImageLoader.setImage(context,item.getImage169(),(ImageView)helper.getView(R.id.imvImage));
                    }

                    // Only items with isNghe equal to 1 show the listen button, labelled with the
                    // listen string, a dash and the duration. Any other value hides the button, so
                    // a recycled row does not keep the button from an earlier item.
                    if(item.getIsNghe() == 1){
                        helper.getView(R.id.btnListen).setVisibility(View.VISIBLE);
                        helper.setText(R.id.btnListen,context.getString(R.string.listen)+" - "+item.getDuration());
                        helper.getView(R.id.btnListen).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if(listener!=null){
                                    listener.onItemRadioClick(item);
                                }
                            }
                        });
                    }else {
                        helper.getView(R.id.btnListen).setVisibility(View.GONE);
                    }
                }

                // The source name takes precedence over the category name, and either is
                // upper-cased. If both are empty, no text is set here.
                if(helper.getView(R.id.tvCategory)!=null){
                    if(!TextUtils.isEmpty(item.getSourceName())){
                        helper.setText(R.id.tvCategory,item.getSourceName().toUpperCase());
                    }else if(!TextUtils.isEmpty(item.getCategory())){
                        helper.setText(R.id.tvCategory,item.getCategory().toUpperCase());
                    }
                }

                // Any category other than 0 hides both tvDate and the dot.
                if(categoryId!=0){
                    if(helper.getView(R.id.tvDate)!=null){
                        helper.setVisible(R.id.tvDate,false);
                    }
                    if(helper.getView(R.id.imvDot)!=null){
                        helper.setVisible(R.id.imvDot,false);
                    }
                }else{
                    // For category 0 the date text is parsed as HTML, and the dot appears only
                    // together with a non-empty date. Both are hidden when the date is empty.
                    if(helper.getView(R.id.tvDate)!=null && !TextUtils.isEmpty(item.getDatePub())){
                        helper.setText(R.id.tvDate,Html.fromHtml(item.getDatePub()));
                        helper.setVisible(R.id.tvDate,true);
                        if(helper.getView(R.id.imvDot)!=null){
                            helper.setVisible(R.id.imvDot,true);
                        }
                    }else{
                        if(helper.getView(R.id.tvDate)!=null){
                            helper.setVisible(R.id.tvDate,false);
                        }
                        if(helper.getView(R.id.imvDot)!=null){
                            helper.setVisible(R.id.imvDot,false);
                        }
                    }
                }

                // The listener is set again on each bind and reads the position at click time, so
                // it reports the row's current position rather than the one at bind.
                if(helper.itemView!=null){
                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(listener!=null){
                                listener.onItemClick(helper.getAdapterPosition(),v);
                            }

                            if(checkMarkRead(item.getID())){
                                TextView view = helper.getView(R.id.tvTitle);
                                view.setTextColor(view.getTextColors().withAlpha(120));
                            }
                        }
                    });
                }
            } catch (Exception e) {
                // A failure while binding is logged, and the row keeps whatever was filled before
                // the failure.
                AppLogger.e(TAG, e);
            }
        }
    }

    /**
     * For type icons 1, 2 and 4, appends an image marker and turns on setHaveIcon; other values
     * show the bare text with setHaveIcon(false). Example: content "Storm" with typeIcon 2 becomes
     * "Storm [img src=ic_type_video/]". A view of any other type is not changed.
     */
    public void setText(View textView, String content, int typeIcon){
        if(textView==null) return;
        try{
            if(textView instanceof TextViewWithImages) {

                TextViewWithImages tvTitle = (TextViewWithImages)textView;
                if (typeIcon == 1) {
                    tvTitle.setHaveIcon(true);
                    tvTitle.setText(content + " [img src=ic_type_image/]");
                } else if (typeIcon == 2) {
                    tvTitle.setHaveIcon(true);
                    tvTitle.setText(content + " [img src=ic_type_video/]");
                }else if(typeIcon==4){
                    tvTitle.setHaveIcon(true);
                    tvTitle.setText(content + " [img src=ic_live/]");
                } else {
                    tvTitle.setHaveIcon(false);
                    tvTitle.setText(content);
                }
                tvTitle.setSelected(true);
            }
        }catch (Exception e){
            AppLogger.e(TAG,e);
            // If setting the icon title throws, a TextView falls back to the plain content text.
            if(textView instanceof TextView){
                TextView tv = (TextView)textView;
                tv.setSelected(true);
                tv.setText(content);
            }
        }
    }

    public boolean checkMarkRead(int id){
        return false;
    }
}
