package com.gw.hmjcplaylet.free.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

/**
 * TextView that can put a small image after the end of its text.
 */
public class SpanTextView extends AppCompatTextView {
    public SpanTextView(Context context) {
        super(context);
    }

    public SpanTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Appends the drawable, scaled to the text's line height, after the current text.
     */
    public void addImageToLast(@DrawableRes int resId) {
        Drawable drawable = ContextCompat.getDrawable(getContext(), resId);
        if (drawable == null) {
            return;
        }
        int size = getLineHeight();
        drawable.setBounds(0, 0, size, size);
        SpannableString text = new SpannableString(getText() + " ");
        text.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM), text.length() - 1, text.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(text);
    }
}
