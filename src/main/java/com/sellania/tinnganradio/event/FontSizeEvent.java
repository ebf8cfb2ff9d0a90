package com.sellania.tinnganradio.event;

/**
 * Font size of the article text: -1 smaller, 0 normal, 1 larger.
 */
public class FontSizeEvent {
    private int fontSize;

    public FontSizeEvent(int fontSize) {
        this.fontSize = fontSize;
    }

    public int getFontSize() {
        return fontSize;
    }
}
