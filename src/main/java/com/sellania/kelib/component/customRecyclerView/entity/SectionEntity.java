package com.sellania.kelib.component.customRecyclerView.entity;

/**
 * A row of a BaseSectionQuickAdapter: either a section header with its title, or an item
 * carrying its data.
 */
public abstract class SectionEntity<T> {
    public boolean isHeader;
    public T data;
    public String header;

    public SectionEntity(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
        this.data = null;
    }

    public SectionEntity(T data) {
        this.isHeader = false;
        this.header = null;
        this.data = data;
    }

    public boolean isHeader() {
        return isHeader;
    }

    public String getHeader() {
        return header;
    }

    public T getData() {
        return data;
    }
}
