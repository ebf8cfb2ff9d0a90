/*
 * Adapter that renders a list of BottomSheetModel rows. getItemViewType returns 1 for a present
 * item and 0 for a missing one. onCreateViewHolder turns 1 into a BottomSheetHolder on
 * item_bottom_sheet, wired to the click listener, and anything else into a plain BaseHolder on
 * item_empty. Binding touches only BottomSheetHolder rows, and a null list shows no rows.
 */
package com.sellania.tinnganradio.widget.BottomSheet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sellania.kelib.utils.AppLogger;
import com.sellania.tinnganradio.R;
import com.sellania.tinnganradio.base.adapter.BaseAdapter;
import com.sellania.tinnganradio.base.holder.BaseHolder;
import com.sellania.tinnganradio.interfaces.AbsInterface;
import com.sellania.tinnganradio.model.BottomSheetModel;

import java.util.List;

public class BottomSheetAdapter extends BaseAdapter<BaseHolder> {
    List<BottomSheetModel> datas;
    AbsInterface.OnClickBottomSheet listener;
    Context mContext;

    public BottomSheetAdapter(Context context, List<BottomSheetModel> datas, AbsInterface.OnClickBottomSheet listener) {
        super(context);
        this.datas = datas;
        this.listener = listener;
        this.mContext = context;
    }

    @Override
    public int getItemCount() {
        if (datas != null) {
            return datas.size();
        }
        return 0;
    }

    /**
     * Never throws: an out-of-range position, or a null list caught by the general handler, is
     * logged and gives null. For example, position 5 in a three-item list returns null.
     */
    public BottomSheetModel getItem(int position) {
        try {
            return datas.get(position);
        } catch (
                IndexOutOfBoundsException e) {
            AppLogger.e("TAG", e);
        } catch (

                Exception e) {
            AppLogger.e("TAG", e);
        }
        return null;
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1:
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_bottom_sheet, parent, false);
                return new BottomSheetHolder(view, listener);

            default:
                View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_empty, parent, false);
                return new BaseHolder(itemView);
        }
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        // Empty-layout holders have nothing to bind.
        if (holder instanceof BottomSheetHolder) {
            ((BottomSheetHolder) holder).bind(getItem(position));

        }
    }

    @Override
    public int getItemViewType(int position) {
        // A null element in the list becomes type 0, so it renders as an empty row rather than
        // crashing in bind.
        if (getItem(position) == null) {
            return 0;
        }
        return 1;
    }
}
