package com.sellania.tinnganradio.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The image URLs of an article, handed to the slide show in an Intent.
 */
public class ListImageModel implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<String> listImage = new ArrayList<>();

    public List<String> getListImage() {
        return listImage;
    }
}
