/*
 * Holds one page of laid-out lines and its place among the chapter's pages. It also carries flags
 * for pages that show a View or an error View instead of lines.
 */
package com.gw.hmjcplaylet.free.ui.acitivty.read;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 一页信息
 *
 */
public class Page {
    public int index;
    public int pageSize;

    /**
     * 页面是否为View页面
     */
    public boolean isViewPage;
    public View view;
    /**
     * 是否为错误View 页面
     * <p>
     * 该页面严格来说已经不是Viewpage，
     * 该值为了方便加载数据无错而报错的页面
     */
    public boolean isErrorPage;
    private List<Line> lineList = new ArrayList<>();

    public void clear() {
        lineList.clear();
    }

    public List<Line> getLineList() {
        return lineList;
    }

    /**
     * Copies the given lines into this page's own list. A subList view of PageFactory's shared
     * list therefore stays valid after that list is cleared.
     */
    public void setLineList(List<Line> lineList) {
        clear();
        this.lineList.addAll(lineList);
    }

    public void addLine(Line line) {
        this.lineList.add(line);
    }
}
