/*
 * Holds one laid-out row of a page: its text, image or view, a type code, its size and position,
 * and a top margin.
 */
package com.gw.hmjcplaylet.free.ui.acitivty.read;

import android.graphics.Bitmap;
import android.view.View;

/**
 * 一行的相关信息
 */
public class Line {

    public String content = "";
    public int bgColor;
    public static final int TEXT = 1;
    public static final int IMAGE = 2;
    public static final int VIEW = 3;
    public static final int ERROR_VIEW = 4;

    public int lineType;
    public float lineHeight;
    public float lineWidth;
    public float x;
    public float y;
    public float lineMarginTop;
    public View view;
    public Bitmap image;

    /**
     * 一行的文字长度
     */
    public int getLength(){
        // Counts the chars of content. Content starts as an empty string, so this is 0 until text
        // is set.
        return content.length();
    }
}
