package com.sellania.tinnganradio.model;

/**
 * Row of the category settings list: either a section header with its text, or a category.
 */
public class CategorySectionModel {
    private boolean isHeader;
    private String header;
    private CategoryModel categoryModel;

    public CategorySectionModel(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
    }

    public CategorySectionModel(CategoryModel categoryModel) {
        this.categoryModel = categoryModel;
    }

    public boolean isHeader() {
        return isHeader;
    }

    public String getHeader() {
        return header;
    }

    public CategoryModel getCategoryModel() {
        return categoryModel;
    }
}
