/*
 * Binds one bottom-sheet row. The title comes from a string resource when one is set, otherwise
 * from plain text, and the icon is set from its resource. A font-size segmented control is shown
 * only for models flagged to have one. Tapping the row passes the currently bound item to the
 * listener. Changing the segment posts a FontSizeEvent on the default EventBus instead of calling
 * the listener. The radio buttons are preselected from the app's current font size.
 */
package com.sellania.tinnganradio.widget.BottomSheet;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.sellania.tinnganradio.MvpApp;
import com.sellania.tinnganradio.R;
import com.sellania.tinnganradio.base.holder.BaseHolder;
import com.sellania.tinnganradio.event.FontSizeEvent;
import com.sellania.tinnganradio.interfaces.AbsInterface;
import com.sellania.tinnganradio.model.BottomSheetModel;

import info.hoang8f.android.segmented.SegmentedGroup;

import org.greenrobot.eventbus.EventBus;

public class BottomSheetHolder extends BaseHolder {
    AbsInterface.OnClickBottomSheet mListener;
    TextView tvTitle;
    ImageView icon;
    /**
     * Replaced on every bind. The click listener reads it when the click happens, so a recycled
     * row reports its latest item.
     */
    BottomSheetModel item;
    SegmentedGroup segmentedGroup;
    RadioButton rbSmall;
    RadioButton rbNormal;
    RadioButton rbLarge;
    public BottomSheetHolder(View itemView, AbsInterface.OnClickBottomSheet listener) {
        super(itemView);
        this.mListener = listener;
        tvTitle = itemView.findViewById(R.id.tvTitle);
        icon =  itemView.findViewById(R.id.icon);
        segmentedGroup = itemView.findViewById(R.id.segmentedGroup);
        rbSmall = itemView.findViewById(R.id.rbSmall);
        rbNormal= itemView.findViewById(R.id.rbNormal);
        rbLarge= itemView.findViewById(R.id.rbLarge);
        // Registered once per holder, not per bind; a null listener makes taps do nothing.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onClickSheet(item);
                }
            }
        });
    }

    public void bind(BottomSheetModel item) {
        this.item = item;
        // Resource ids are positive, so 0 or below means the model carries a plain-text title
        // instead.
        if (item.getResTitle() > 0) {
            tvTitle.setText(item.getResTitle());
        } else {
            tvTitle.setText(item.getTitle());
        }
        icon.setImageResource(item.getResIcon());

        // Font size: -1 small, 0 normal, 1 large
        int fontSize = MvpApp.getInstance().getFontSize();
        // A value outside -1..1 checks no button here, so a recycled row keeps whatever selection
        // it showed before.
        if(fontSize == -1){
            rbSmall.setChecked(true);
        }else if(fontSize == 0){
            rbNormal.setChecked(true);
        }else if(fontSize == 1){
            rbLarge.setChecked(true);
        }

        if (item.isHaveSegment()) {
            segmentedGroup.setVisibility(View.VISIBLE);
            // Each checked change maps the button id to -1, 0 or 1 and posts it for any
            // FontSizeEvent subscriber. An unrecognised id posts nothing.
            segmentedGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    if(checkedId ==  R.id.rbSmall){
                        EventBus.getDefault().post(new FontSizeEvent(-1));
                    }else if(checkedId ==  R.id.rbNormal){
                        EventBus.getDefault().post(new FontSizeEvent(0));
                    }else if(checkedId ==  R.id.rbLarge){
                        EventBus.getDefault().post(new FontSizeEvent(1));
                    }
                }
            });
        }else{
            // Rows without the flag hide the control completely, so it takes no layout space.
            segmentedGroup.setVisibility(View.GONE);
        }
    }
}
