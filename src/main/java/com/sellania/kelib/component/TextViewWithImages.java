/*
 * When the flag is on, text passed to setText is rewritten so that each tag is covered by an
 * ImageSpan over the same characters. The flag only affects later setText calls; text already
 * shown is left as it is.
 */
package com.sellania.kelib.component;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * TextView that, with setHaveIcon(true), shows each "[img src=NAME/]" in its text as the drawable
 * named NAME, at the height of the text. Unknown names are left out.
 */
public class TextViewWithImages extends TextView {

    /**
     * Names are limited to letters, digits and underscores, and the tag must end with "/]".
     */
    private static final Pattern IMAGE_TAG = Pattern.compile("\\[img src=([a-zA-Z0-9_]+)/\\]");

    private boolean haveIcon;

    public TextViewWithImages(Context context) {
        super(context);
    }

    public TextViewWithImages(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHaveIcon(boolean haveIcon) {
        this.haveIcon = haveIcon;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (haveIcon && text != null) {
            // Forced to SPANNABLE because the result carries spans.
            super.setText(withImages(text), BufferType.SPANNABLE);
        } else {
            super.setText(text, type);
        }
    }

    private Spannable withImages(CharSequence text) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        Matcher matcher = IMAGE_TAG.matcher(text);
        // Counts the characters deleted so far. The matcher reports offsets in the original text,
        // so they are shifted back by this count: after one deleted 16-character tag, a match at
        // 30 maps to 14.
        int removed = 0;
        while (matcher.find()) {
            int start = matcher.start() - removed;
            int end = matcher.end() - removed;
            int id = getResources().getIdentifier(matcher.group(1), "drawable", getContext().getPackageName());
            Drawable drawable = id == 0 ? null : getContext().getDrawable(id);
            if (drawable == null) {
                builder.delete(start, end);
                removed += end - start;
                continue;
            }
            int size = Math.round(getTextSize());
            // The width keeps the drawable's aspect ratio at text height: 40 px text and a 60x30
            // drawable give 80x40. An unknown intrinsic height gives a square.
            int width = drawable.getIntrinsicHeight() > 0
                    ? size * drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight() : size;
            drawable.setBounds(0, 0, width > 0 ? width : size, size);
            // The tag's characters stay in the buffer, and the span draws the image in their
            // place.
            builder.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), start, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }
}
