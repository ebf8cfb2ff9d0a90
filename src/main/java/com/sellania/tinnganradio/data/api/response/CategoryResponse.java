/*
 * Gson wrapper mapping the "data" array to CategoryModel items; the list is preset empty, so a
 * missing key yields an empty list, not null.
 */
package com.sellania.tinnganradio.data.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.sellania.tinnganradio.model.CategoryModel;

import java.util.ArrayList;

public class CategoryResponse extends ErrorResponse {

    @Expose
    @SerializedName("data")
    private ArrayList<CategoryModel> data = new ArrayList<>();

    public ArrayList<CategoryModel> getData() {
        return data;
    }

}
