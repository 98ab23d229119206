/*
 * Splits a chapter into pages for the reader. cutPage clears the shared static lists and queues
 * the chapter title and a short spacer line. Each newline-separated paragraph then goes to
 * cutLine, which wraps it by measured glyph width into Line objects appended to the static
 * lineList. breakPage groups those lines into pages by summed line height. Each call reuses the
 * same static lists, so a list returned earlier is cleared and refilled by the next call.
 */
package com.gw.hmjcplaylet.free.ui.acitivty.read;

import android.graphics.Paint;
import android.text.TextUtils;

import com.gw.hmjcplaylet.free.MyApplication;
import com.gw.hmjcplaylet.free.R;
import com.gw.hmjcplaylet.free.ui.beans.reflexbean.Chapter;
import com.gw.hmjcplaylet.free.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 页面工厂
 *
 */
public class PageFactory {

    private static List<Page> pageList = new ArrayList<>();
    private static List<Line> lineList = new ArrayList<>();

    private Chapter chapter;
    /**
     * One-char scratch buffer for getTextWidths, shared by all calls.
     */
    static char[] cWord = new char[1];

    /**
     * 获取分行信息
     *
     * @return 分行信息列表
     */
    public static List<Line> getLineList() {
        return lineList;
    }

    /**
     * 章节分页
     * <p>
     * 有可能是初始化分页，
     * 也可能是中途章节改变分页
     */
    public static List<Page> cutPage(Chapter chapter, float viewWidth, float viewHeight, float lineSpace, Paint p) {
        float y = 0.0F;
        //清理数据
        pageList.clear();
        lineList.clear();

        // Every text line takes font size plus spacing. With text size 40 and spacing 10, a line
        // is 50 tall.
        float lineHeight = p.getTextSize() + lineSpace;
        //缓存标题
        Line titleLine = new Line();
        titleLine.content = chapter.getCur_chapter().getChapter_name();
        titleLine.lineType = Line.TEXT;
        titleLine.lineHeight = lineHeight;
        lineList.add(titleLine);
        // Spacer after the title with empty content and no added spacing, so it is only textSize
        // tall.
        Line lastLine = new Line();
        lastLine.lineType = Line.TEXT;
        lastLine.lineHeight = p.getTextSize();

        lineList.add(lastLine);

        String content = AppUtils.INSTANCE.ToDBC(chapter.getCur_chapter().getContent());
        // Blank paragraphs yield no lines, because cutLine returns at once for empty text.
        String[] paragraphs = content.split("\n");
        for (int i = 0; i < paragraphs.length; i++) {
            String text = paragraphs[i];
            // cutPage is false, so the height limit in cutLine is never applied here and the whole
            // chapter is laid out.
            y = cutLine(text, viewWidth, lineSpace, p, y, viewHeight, false);
        }

        return breakPage(viewHeight);
    }

    public static float cutLine(String text, float viewWidth, float lineSpace, Paint p, float y, float viewHeight, boolean cutPage) {
        if (text == null || text.length() == 0) {
            return y;
        }
        // Indents each paragraph with two full-width spaces unless it already starts with one.
        if (!text.startsWith("　")) {
            text = "　　" + text;
        }

        p.measureText("　");
        StringBuffer sb = new StringBuffer();
        float lineHeight = p.getTextSize() + lineSpace;
        List<Line> cuttingLineList = new ArrayList<>();
        float textWidth = 0;
        float[] w1 = new float[1];
        for (int index = 0; index < text.length(); index++) {
            String lineText = "";

            char word = text.charAt(index);
            float zll = 0f;
            // Characters that CharUtil.isSleft accepts are counted one full text size wide without
            // measuring.
            if (CharUtil.isSleft(word)) {
                zll = p.getTextSize();
            } else {

                cWord[0] = word;
                try {
                    // If measuring throws, w1 keeps the width of the previous character.
                    p.getTextWidths(cWord, 0, 1, w1);
                } catch (Exception e) {
                }
                zll = w1[0];
            }
            textWidth += zll;

            boolean isSright = CharUtil.isSright(word);

            // The buffer must be non-empty, so a single character wider than the view still gets a
            // line of its own.
            if (textWidth > viewWidth && sb.length() > 0) {
                // A character accepted by CharUtil.isSright is kept at the end of the full line
                // rather than starting the next one.
                if (isSright) {
                    sb.append(word);
                    lineText = sb.toString();
                    sb.setLength(0);
                    textWidth = 0;
                } else if (sb.lastIndexOf(" ") <= 0) {
                    // No space to break at (Chinese text has none): the buffer is the line, and the
                    // overflowing character is read again to begin the next one.
                    lineText = sb.toString();
                    sb.setLength(0);
                    textWidth = 0;
                    index--;
                } else {
                    // Breaks at the last space in the buffer and re-reads what followed it. For
                    // example, at text "ab cde" with 'e' overflowing at index 5: the line is "ab",
                    // word2 " cd" has length 3, and index rewinds to 2. The next line starts after
                    // the space and goes on with "cde".
                    String word2 = sb.toString().substring(sb.toString().lastIndexOf(" "), sb.toString().length());
                    int length = word2.length();
                    lineText = sb.toString().substring(0, sb.toString().lastIndexOf(" "));
                    sb.setLength(0);
                    textWidth = 0;
                    index = index - length;
                }
            } else {
                // The final character closes the paragraph's last line even when the width is not
                // reached.
                if (index == text.length() - 1) {
                    sb.append(word);
                    lineText = sb.toString();
                } else {
                    sb.append(word);
                }
            }
            if (!TextUtils.isEmpty(lineText)) {
                y += lineHeight;
                // With cutPage set, stops once the next line would pass the view height less the
                // x500 dimension. Lines made so far are kept, the rest of the text is dropped, and
                // the returned y leaves out the line that did not fit.
                if (cutPage && y + lineHeight > viewHeight - MyApplication.instance.getResources().getDimension(R.dimen.x500)) {
                    lineList.addAll(cuttingLineList);
                    return y - lineHeight;
                }

                //绘制Line到数据
                Line line = new Line();

                line.content = lineText;
                line.lineType = Line.TEXT;
                line.lineHeight = lineHeight;
                cuttingLineList.add(line);
            }

        }

        lineList.addAll(cuttingLineList);
        return y;
    }

    /**
     * Maps full-width forms to half-width. The ideographic space 12288 becomes an ASCII space, and
     * 65281..65374 shift down by 65248. For example, full-width A (65313) becomes 65, 'A'. A null
     * input throws.
     */
    public static String ToDBC(String input) {
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == 12288) {
                c[i] = (char) 32;
                continue;
            }
            if (c[i] > 65280 && c[i] < 65375) {
                c[i] = (char) (c[i] - 65248);
            }
        }
        return new String(c);
    }


    /**
     * 分割页面
     * <p>
     * 规则:页面高度为行高总和
     *
     * @return
     */
    private static List<Page> breakPage(float pageHeight) {
        float height = 0;
        int start = 0;

        for (int index = 0; index < lineList.size(); index++) {
            float lineHeight = lineList.get(index).lineHeight;
            // A line taller than the page is counted as exactly one page high, so it still fits
            // alone on a page.
            if (lineHeight > pageHeight) {
                lineHeight = pageHeight;
            }
            height += lineHeight;
            if (height > pageHeight) {
                Page page = new Page();
                page.setLineList(lineList.subList(start, index));
                pageList.add(page);

                //当前页面被占用，将剩余的继续往下分。
                start = index;
                height = lineHeight;
            }

            //最后一行，将剩余的行作为最后一页
            if (index + 1 == lineList.size()) {

                Page page = new Page();
                page.setLineList(lineList.subList(start, lineList.size()));
                pageList.add(page);
            }
        }

        int pageSize = pageList.size();

        // Numbering runs only after all pages exist, so every page knows the final count.
        for (int i = 0; i < pageSize; i++) {
            Page page = pageList.get(i);
            page.index = i;
            page.pageSize = pageSize;
        }
        return pageList;
    }

}
