/*
 * Splits rows into two kinds by the SectionEntity.isHeader flag. Headers get the
 * SECTION_HEADER_VIEW type, inflate mSectionHeadResId and are bound through convertHead; all other
 * rows follow the base adapter's path.
 */
package com.sellania.kelib.component.customRecyclerView;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.sellania.kelib.component.customRecyclerView.entity.SectionEntity;

import java.util.List;

/**
 * A BaseQuickAdapter whose header rows (SectionEntity.isHeader) use their own layout and are
 * bound through convertHead; item rows go through convert as usual.
 */
public abstract class BaseSectionQuickAdapter<T extends SectionEntity, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    protected static final int SECTION_HEADER_VIEW = 0x00000444;

    protected int mSectionHeadResId;

    public BaseSectionQuickAdapter(@LayoutRes int layoutResId, @LayoutRes int sectionHeadResId, List<T> data) {
        super(layoutResId, data);
        this.mSectionHeadResId = sectionHeadResId;
    }

    protected abstract void convertHead(K helper, T item);

    @Override
    protected int getDefItemViewType(int position) {
        // Called only for data positions, since the base getItemViewType handles the empty and
        // load-more rows first. A null item counts as an ordinary row.
        T item = mData.get(position);
        return item != null && item.isHeader ? SECTION_HEADER_VIEW : super.getDefItemViewType(position);
    }

    @Override
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        if (viewType == SECTION_HEADER_VIEW) {
            return createBaseViewHolder(mLayoutInflater.inflate(mSectionHeadResId, parent, false));
        }
        return super.onCreateDefViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        if (holder.getItemViewType() == SECTION_HEADER_VIEW) {
            // Header binding skips the base method, so the paging check it would make is done
            // here. Otherwise a list ending in a header would never ask for more.
            autoLoadMore(position);
            convertHead(holder, getItem(position));
        } else {
            super.onBindViewHolder(holder, position);
        }
    }
}
