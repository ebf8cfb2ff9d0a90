/*
 * Replaces a TextView's default link opening. On finger-up it finds the URLSpan under the touch
 * and passes that span's URL to onLinkClick, while every other touch action goes to
 * LinkMovementMethod.
 */
package com.sellania.tinnganradio.interfaces;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

public abstract class TextViewLinkHandler extends LinkMovementMethod{

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();

        if (action == MotionEvent.ACTION_UP) {
            try {
                int x = (int) event.getX();
                int y = (int) event.getY();

                // Turns view coordinates into layout coordinates: for example, x=120 with 16px of
                // left padding and a scrollX of 40 gives 144.
                x -= widget.getTotalPaddingLeft();
                y -= widget.getTotalPaddingTop();

                x += widget.getScrollX();
                y += widget.getScrollY();

                Layout layout = widget.getLayout();
                int line = layout.getLineForVertical(y);
                int off = layout.getOffsetForHorizontal(line, x);

                URLSpan[] link = buffer.getSpans(off, off, URLSpan.class);
                if (link.length != 0) {
                    onLinkClick(link[0].getURL());
                }
            } catch (IndexOutOfBoundsException e) {
                return true;
            }

            // Every finger-up is consumed, even when it misses a link or the index error was
            // caught, so the superclass never handles it.
            return true;
        }

        return super.onTouchEvent(widget, buffer, event);
    }

    public abstract void onLinkClick(String URL);

}
