/*
 * Splits a Chapter into Page objects with PageFactory.cutPage and draws one page at a time onto
 * bitmaps supplied by ReadView: first a cached background pageBG, then the page number, then each
 * Line according to its type. init takes margins and sizes from dimension resources and ReadConfig
 * while mWidth and mHeight are still zero. updataScreenSize then sets the real size and builds
 * pageBG, and openBook falls back to the screen size if it runs first. currPageIndex is shared
 * state moved by turnNext, turnPre, setCancelTurn and the settings methods. Settings changes cut
 * the chapter again, clamp the index, redraw into the next-page bitmap and save to ReadConfig.
 */
package com.gw.hmjcplaylet.free.ui.acitivty.read;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.os.BatteryManager;
import android.util.Log;
import android.view.MotionEvent;

import com.gw.hmjcplaylet.free.R;
import com.gw.hmjcplaylet.free.ui.beans.reflexbean.Chapter;
import com.gw.hmjcplaylet.free.utils.AppUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.hgj.jetpackmvvm.ext.util.CommonExtKt;

public class ReadManager {
    /**
     * Refilled in place with clear and addAll, so the list object handed out by getTemPageList
     * stays the same.
     */
    private List<Page> pageList = new ArrayList<>();
    private List<Page> temPageList = new ArrayList<>();
    private Chapter mChapter;
    private int m_backColor = 0xffff9e85; // 背景颜色
    private float mBorderWidth;//边框的宽度
    private float titleSize;//标题文字大小
    private float barMarginBottom;//底部距离
    private float marginLeft;//左边距
    private float marginRight;//右边距
    private float marginBottom;//底部距离
    private float marginTop;//顶部距离
    private float startX;
    private float maxTextWidth;//最大宽度
    private float maxTextHeight;//最大高度
    private Bitmap pageBG;
    private Paint textPaint;
    private Paint titlePain;
    private int mWidth;
    private int mHeight;
    private float lineSpace;
    private int fontSize;
    /**
     * openBook can set this to -1 or to pageList.size() when the requested page is outside the
     * chapter; getCurrPage returns null in both cases.
     */
    public int currPageIndex = 0;//当前页
    private boolean mFlag;    //是否滑动
    /**
     * currPage is the page drawn into ReadView's current bitmap during a turn, and nextPage is the
     * page drawn into its next bitmap.
     */
    private Page currPage;    //当前页
    private Page nextPage;    //下一页
    private boolean isNext;   //是否下一页
    private int mLevel;
    private int textColor;
    private Intent batteryInfoIntent;
    private float mBatteryPercentage;
    private SimpleDateFormat sdf;
    private String mDate;
    private float batteryH;
    private float batteryW;
    private int statusbarHeight;

    ReadView readView;
    private Context mContext;

    public ReadManager(ReadView readView) {
        this.readView = readView;
        mContext = readView.getContext();
        init();

    }

    public int getPageSize() {
        Log.i("wz", "pageSize =" + pageList.size());
        return pageList.size();
    }

    /**
     * 初始化参数（宽、高）
     * width/height 当前可视范围的宽/高,分别减去上下左右边距
     *
     * @param width
     * @param height
     */
    public void updataScreenSize(int width, int height) {
        mWidth = width;
        mHeight = height;
        // Example: width 1080 with left and right margins resolving to 40 px each gives a text
        // width of 1000 px.
        maxTextWidth = mWidth - marginLeft - marginRight;
        maxTextHeight = mHeight - marginTop - marginBottom;
        // pageBG is sized from mWidth and mHeight, so it is rebuilt whenever the screen size
        // changes.
        setReadBg();
    }

    private void init() {
        // Added to marginTop below, so body text begins under the stored status bar height.
        statusbarHeight = ConfigService.getIntValue("key_status_bar_height");
        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        // Passing a null receiver returns the last sticky battery broadcast without subscribing,
        // so this intent is a snapshot taken once.
        batteryInfoIntent = mContext.getApplicationContext().registerReceiver(null, intentFilter);
        sdf = new SimpleDateFormat("HH:mm");
        // Formatted once here; updateTime replaces it when the minute changes.
        mDate = sdf.format(new Date());
        //电池尺寸与底部距离
        batteryH = mContext.getResources().getDimension(R.dimen.x16);
        batteryW = mContext.getResources().getDimension(R.dimen.x40);
        barMarginBottom = mContext.getResources().getDimension(R.dimen.x20);
        mBorderWidth = mContext.getResources().getDimension(R.dimen.x12);
        titleSize = mContext.getResources().getDimension(R.dimen.x24);
        marginLeft = mContext.getResources().getDimension(R.dimen.x40);
        marginRight = mContext.getResources().getDimension(R.dimen.x40);
        marginTop = mContext.getResources().getDimension(R.dimen.x60) + statusbarHeight;
        marginBottom = mContext.getResources().getDimension(R.dimen.x80);
        // The stored font size is in dp and is converted to pixels for the Paint.
        fontSize = AppUtils.INSTANCE.dip2px(mContext, ReadConfig.getFontSize());
        // Example: 48 px text with a rate of 0.5 gives (48 - 10) * 0.5 = 19 px of line space.
        lineSpace = (fontSize - 10) * ReadConfig.getLineSpace().getRate();
        textColor = mContext.getResources().getColor(ReadConfig.getPageTheme().getTextColor());
        // mWidth and mHeight are still 0 at this point, so both values are negative until
        // updataScreenSize runs.
        maxTextWidth = mWidth - marginLeft - marginRight;
        maxTextHeight = mHeight - marginTop - marginBottom;
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setTextSize(fontSize);
        textPaint.setColor(textColor);
        textPaint.setSubpixelText(true);
        titlePain = new Paint(Paint.ANTI_ALIAS_FLAG);
        titlePain.setColor(textColor);
        titlePain.setSubpixelText(true);
        titlePain.setTextSize(titleSize);
        titlePain.setStrokeWidth(2);
    }

    public void setReadBg() {
        // The old background bitmap is recycled to free its pixel memory before it is replaced.
        if (pageBG != null) pageBG.recycle();
        // RGB_565 has no alpha channel, which suits a fully opaque page background.
        pageBG = Bitmap.createBitmap(mWidth,mHeight, Bitmap.Config.RGB_565);
        Canvas bgCanvas = new Canvas(pageBG);
        // Night mode replaces the theme's colors and also recolors both paints, so the next
        // drawPage uses the new text color.
        if (ReadConfig.getNightModel()) {
            textColor = mContext.getResources().getColor(R.color.white);
            textPaint.setColor(textColor);
            titlePain.setColor(textColor);
            bgCanvas.drawColor(mContext.getResources().getColor(R.color.color_heibj));
        } else {
            EnumReadTheme readTheme = ReadConfig.getPageTheme();
            textColor = mContext.getResources().getColor(readTheme.getTextColor());
            textPaint.setColor(textColor);
            titlePain.setColor(textColor);
            // An image is checked before a color, so a theme that sets both gets its image.
            if (readTheme.getBgImage() != 0) {
                // The decoded resource replaces the blank bitmap created above and keeps its own
                // decoded size, since drawPage draws it at 0,0 without scaling.
                pageBG = BitmapFactory.decodeResource(mContext.getResources(), readTheme.getBgImage());
            } else if (readTheme.getBgColor() != 0) {
                bgCanvas.drawColor(mContext.getResources().getColor(readTheme.getBgColor()));
            }
        }
    }

    /**
     *打开书籍，根据当前章节分页，并绘制指定页
     * chapter    章节
     * pageIndex  要显示的页
     */
    public void openBook(Chapter chapter,int pageIndex,String mark) {

        this.mChapter = chapter;
        // If the view size is not known yet, the screen size minus 60 px is used for the text
        // area.
        if (maxTextWidth < 0) maxTextWidth = CommonExtKt.getScreenWidth(mContext)-60;
        if (maxTextHeight < 0) maxTextHeight = CommonExtKt.getScreenHeight(mContext)-60;
        List<Page> bookPages = PageFactory.cutPage(mChapter,maxTextWidth, maxTextHeight, lineSpace, textPaint);
        pageList.clear();
        pageList.addAll(bookPages);
        // Out-of-range requests draw nothing. For example, with 10 pages, pageIndex 12 sets
        // currPageIndex to 10 and pageIndex -3 sets it to -1.
        if (pageIndex < 0){
            currPageIndex = -1;
        }else if (pageIndex > pageList.size()-1 ){
            currPageIndex = pageList.size();
        }else {
            currPageIndex= pageIndex;
            // The requested page becomes nextPage, so the following turn moves it into currPage.
            nextPage=pageList.get(pageIndex);
            if (readView.getNextPageBmp() != null) {
                drawPage(readView.getNextPageBmp(), nextPage);
            } else {
                drawPage(Bitmap.createBitmap((int) maxTextWidth - 60, (int) maxTextHeight-60, Bitmap.Config.ARGB_8888), nextPage);
            }
            readView.postInvalidate();
        }
    }



    public void shifouhuadong(boolean mFlag) {
        this.mFlag = mFlag;
    }

    public boolean getshifouhuadong() {
        return mFlag;
    }

    public List<Line> getLineList() {
        // Returns PageFactory's static list rather than lines taken from pageList.
        return PageFactory.getLineList();
    }

    public Page getCurrPage() {
        // Only indexes 0 to size - 1 return a page; the -1 and size values set by openBook return
        // null.
        if (currPageIndex >= 0 && currPageIndex <= pageList.size() - 1) {
            return pageList.get(currPageIndex);
        } else {
            return null;
        }
    }

    /**
     * 计算每行开始绘制的横向偏移量
     */
    private void measureStartWidth() {
        // Example: a 1000 px text width and a 48 px ideographic space leave a remainder of 40 px,
        // so startX = marginLeft + 13.3, shifting text right by a third of that remainder.
        float mSize = textPaint.measureText("\u3000");
        float lastWordWidth = maxTextWidth % mSize;
        startX = marginLeft + lastWordWidth / 3;
    }

    /**
     * 绘制页面
     * currPage ：需要绘制的页
     *
     * @param bitmap
     */
    public void drawPage(Bitmap bitmap, final Page currPage) {
        // A null page leaves the bitmap untouched.
        if (currPage == null) return;
        measureStartWidth();//计算开始的偏移量
        if (bitmap == null)
            bitmap = Bitmap.createBitmap((int) maxTextWidth - 60, (int) maxTextHeight - 60, Bitmap.Config.RGB_565);
        Canvas bitmapCanvas = new Canvas(bitmap);
        // The canvas is cleared first so pixels from the previous page do not remain where pageBG
        // does not cover.
        bitmapCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        if (pageBG == null){
            pageBG = Bitmap.createBitmap((int) maxTextWidth - 60, (int) maxTextHeight - 60, Bitmap.Config.RGB_565);
        }
        // The background is painted before the text because later draws cover earlier ones.
        bitmapCanvas.drawBitmap(pageBG, 0, 0, null);
        drawChapterText(currPage, bitmapCanvas);


    }

    /**
     *
     * 绘制当前章节的内容
     */
    private void drawChapterText(Page currPage, Canvas canvas) {
        mChapter.getCur_chapter().getChapter_name();

        //绘制页码
        String pageNumStr = (currPage.index + 1) + " / " + currPage.pageSize ;
        float totalPageWidth = titlePain.measureText(pageNumStr);
        canvas.drawText(pageNumStr, mWidth - marginRight - totalPageWidth, mHeight-barMarginBottom, titlePain);

        //逐行绘制正文
        float y = marginTop;
        List<Line> lines = currPage.getLineList();
        for (int i = 0; i < lines.size(); i++) {
            Line line = lines.get(i);
            int lineType = line.lineType;
            float lineHeight = line.lineHeight;
            switch (lineType) {
                //1，文字；2，广告图，3，HTML图片,4广告View
                case 1:
                    float wordSize  = textPaint.getTextSize();
                    // Estimates the width as one text size per character plus one, and drawRect
                    // below uses it as the absolute right edge of the highlight.
                    float wordWidth = (line.getLength()+1) * wordSize;
                    y += lineHeight;
                    // The first line of page index 0 is drawn 5 px larger and fake-bold, then the
                    // size and boldness are restored so later lines use fontSize.
                    if(currPage.index == 0&&i==0){
                        textPaint.setTextSize(textPaint.getTextSize() + 5);
                        textPaint.setFakeBoldText(true);
                        canvas.drawText(line.content, startX, y, textPaint);
                        textPaint.setTextSize(fontSize);
                        textPaint.setFakeBoldText(false);
                    }else{
                        textPaint.setTextSize(fontSize);
                        textPaint.setFakeBoldText(false);
                        canvas.drawText(line.content, startX, y, textPaint);
                    }
                    // Stores the baseline position that was actually used back onto the Line.
                    line.x = startX;
                    line.y = y;
                    if(line.bgColor!=0){
                        Paint pp = new Paint();
                        pp.setStyle(Paint.Style.FILL );
                        pp.setColor(line.bgColor);
                        pp.setAlpha(150); //透明度
                        // The highlight reaches from one font size above the baseline to a quarter
                        // of a font size below it, at alpha 150 of 255.
                        canvas.drawRect(startX, y - fontSize, wordWidth,y+fontSize/4, pp);
                    }

                    break;
                case 2:
                    Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(),R.color.white);
                    y += lineSpace;
                    // The decoded bitmap is null-checked, and y moves on by lineSpace, lineHeight
                    // and one text size whether or not anything was drawn.
                    if (bitmap != null) canvas.drawBitmap(bitmap, startX, y, null);
                    y += lineHeight + textPaint.getTextSize();
                    break;
                case 3:
                case 4:
                    y += lineSpace;
                    // The Line's view is rendered at the text-area width and the line's height. It
                    // is drawn lineMarginTop below y, but y then advances only by lineSpace plus
                    // lineHeight.
                    Bitmap bitmap1 = BitmapUtil.loadBitmapFromView(line.view, (int) (mWidth - marginLeft - marginRight) , (int) line.lineHeight);
                    canvas.drawBitmap(bitmap1, startX, y + line.lineMarginTop, null);
                    line.x = startX;
                    line.y = y + line.lineMarginTop;
                    y += line.lineHeight;
                    break;
            }
        }
    }


    /**
     * 绘制电池
     *
     * @param canvas
     */
    private void drawBattery(Canvas canvas) {
        mLevel = batteryInfoIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
        int scale = batteryInfoIntent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        // Example: level 45 with scale 100 gives 0.45.
        mBatteryPercentage = ((float) mLevel) / ((float) scale);
        titlePain.setStyle(Paint.Style.STROKE);
        RectF rectF = new RectF();
        rectF.set(startX, (mHeight - barMarginBottom - batteryH),  startX + batteryW,mHeight - barMarginBottom);
        canvas.drawRect(rectF, titlePain);
        titlePain.setStyle(Paint.Style.FILL);
        RectF rectF1 = new RectF();
        // The terminal is a nub on the left side of the body, a tenth of the body width wide,
        // inset a quarter of the height from both the top and the bottom.
        rectF1.set(rectF.left - (batteryW / 10), rectF.top + (batteryH / 4), rectF.left, rectF.bottom - (batteryH / 4));
        canvas.drawRect(rectF1, titlePain);
        float pencent = titlePain.getStrokeWidth();
        // Example: a 40 px body with a 2 px stroke leaves 36 px inside, and a 0.45 charge fills
        // 16.2 px of it.
        float curWidth = mBatteryPercentage * (rectF.right - rectF.left - pencent * 2);
        RectF rectF2 = new RectF();
        rectF2.set(rectF.left + pencent, rectF.top + pencent, rectF.left + pencent + curWidth, rectF.bottom - pencent);
        canvas.drawRect(rectF2, titlePain);
        //绘制时间
        canvas.drawText(mDate, rectF.right+mBorderWidth, mHeight - barMarginBottom, titlePain);
    }

    /**
     * 刷新页面(下一页)
     */
    public void turnNext() {
        // A chapter with no pages makes this a no-op.
        if (pageList == null || pageList.size() == 0) return;
        isNext = true;
        // The pending page is drawn into the current bitmap before the index moves.
        currPage = nextPage;
        drawPage(readView.getCurrPageBmp(), currPage);
        // Going past the last page wraps to page 0. Example: with 5 pages at index 4, the
        // increment gives 5 > 4, so nextPage becomes page 0.
        if (++currPageIndex > pageList.size() - 1 || currPageIndex == -1) {
            nextPage = pageList.get(0);
            currPageIndex = 0;
        } else {
            nextPage = pageList.get(currPageIndex);
        }
        drawPage(readView.getNextPageBmp(), nextPage);
    }

    /**
     * 刷新页（上一页）
     */
    public void turnPre() {
        if (pageList == null || pageList.size() == 0) return;
        isNext = false;
        currPage = nextPage;
        drawPage(readView.getCurrPageBmp(), currPage);
        // Going before the first page clamps to page 0 rather than wrapping.
        if (--currPageIndex < 0) {
            nextPage = pageList.get(0);
            currPageIndex = 0;
        } else {
            nextPage = pageList.get(currPageIndex);
        }
        drawPage(readView.getNextPageBmp(), nextPage);
    }

    public void turnFinish() {//动画完成
    }

    public List<Page> getTemPageList() {
        // Returns pageList itself, so changes made through either reference affect the other.
        temPageList = pageList;
        return temPageList;
    }

    public void setCancelTurn() {//取消动画处理
        // Undoes the index step of the last turn, using isNext to choose the direction. nextPage
        // is reset to currPage, so the page that was turned away from is pending again.
        if (isNext) {
            currPageIndex = currPageIndex - 1;
        } else {
            currPageIndex = currPageIndex + 1;
        }
        nextPage = currPage;

    }

    //检测当前触摸行数据
    public void TouchLongPress(MotionEvent event) {
        // currPageIndex must be a valid index here, or get throws.
        List<Line> lines = pageList.get(currPageIndex).getLineList();
        float x = event.getX();
        float y = event.getY();
        // Starting at marginTop, adds each line's height and marks the first line whose running
        // bottom passes the touch y.
        float currentHeight= marginTop;
        for (int i = 0; i < lines.size(); i++) {
            Line line = lines.get(i);
            currentHeight += line.lineHeight;
            if (currentHeight > y) {
                // The color stays on the Line, and drawChapterText paints a highlight for any text
                // line whose bgColor is non-zero.
                line.bgColor = -16711681;
                break;
            }
        }
        drawPage(readView.getNextPageBmp(),pageList.get(currPageIndex));
        // invalidate rather than postInvalidate, so this must run on the UI thread.
        readView.invalidate();
    }

    interface ChapterListener {
        Chapter loadPreChapter();
        Chapter loadNextChapter();
        boolean hasNext();
        boolean hasPre();

    }

    public void setFontSize(int fontSize) {
        // The argument is in dp and the field holds pixels; the dp argument is what gets saved
        // below, so getFontSize returns the same dp value.
        this.fontSize = AppUtils.INSTANCE.dip2px(mContext, fontSize);

        textPaint.setTextSize(this.fontSize);
        lineSpace = (this.fontSize - 10) * ReadConfig.getLineSpace().getRate();
        List<Page> bookPages = PageFactory.cutPage(mChapter, maxTextWidth, maxTextHeight, lineSpace, textPaint);
        pageList.clear();
        pageList.addAll(bookPages);
        // Clamps the old index into the new page count. Example: on index 9, a new cut of 7 pages
        // gives index 6. The cut is expected to produce at least one page.
        if (currPageIndex > bookPages.size() - 1) {
            currPageIndex = bookPages.size() - 1;
        } else if (currPageIndex < 0) {
            currPageIndex = 0;
        }
        drawPage(readView.getNextPageBmp(), bookPages.get(currPageIndex));
        readView.postInvalidate();
        ReadConfig.saveFontSize(fontSize);
    }

    public void setLineSpace(EnumReadLineSpace lineSpace) {
        // Example: 48 px text with a rate of 0.5 gives 24 px here.
        this.lineSpace = fontSize * lineSpace.getRate();
        List<Page> bookPages = PageFactory.cutPage(mChapter, maxTextWidth, maxTextHeight, this.lineSpace, textPaint);
        pageList.clear();
        pageList.addAll(bookPages);
        if (currPageIndex > bookPages.size() - 1) {
            currPageIndex = bookPages.size() - 1;
        } else if (currPageIndex < 0) {
            currPageIndex = 0;
        }
        drawPage(readView.getNextPageBmp(), bookPages.get(currPageIndex));
        readView.postInvalidate();
        ReadConfig.saveLineSpace(lineSpace);
    }

    public void setPageEffect(EnumReadEffect readEffect) {
        // Only the turn animation changes, so the pages are not cut again.
        readView.setPageAnimation(readEffect);
        ReadConfig.savePageEffect(readEffect);
    }

    public void changePageTheme() {
        // Clamps the index before setReadBg rebuilds the background and text colors; the redraw is
        // skipped when there are no pages.
        if (currPageIndex > pageList.size() - 1) {
            currPageIndex = pageList.size() - 1;
        } else if (currPageIndex < 0) {
            currPageIndex = 0;
        }
        setReadBg();
        if (pageList.size() > 0) drawPage(readView.getNextPageBmp(), pageList.get(currPageIndex));
        readView.postInvalidate();
    }

    public void updateBattery(int mLevel) {
        // Redraws only when the level differs from the stored one and no page animation is running
        // in readView.
        if (pageList.size() > 0 && !readView.isRunning() && this.mLevel != mLevel) {
            this.mLevel = mLevel;
            // Uses >=, so an index already on the last page stays where it is.
            if (currPageIndex >= pageList.size() - 1) {
                currPageIndex = pageList.size() - 1;
            } else if (currPageIndex < 0) {
                currPageIndex = 0;
            }
            drawPage(readView.getNextPageBmp(), pageList.get(currPageIndex));
            readView.postInvalidate();
        }
    }

    public void updateTime() {
        if (pageList.size() > 0 && !readView.isRunning()) {
            String timeStr = sdf.format(new Date());
            // Redraws only when the formatted minute changes, for example from 10:41 to 10:42.
            if (!timeStr.equals(mDate)) {
                mDate = timeStr;
                if (currPageIndex >= pageList.size() - 1) {
                    currPageIndex = pageList.size() - 1;
                } else if (currPageIndex < 0) {
                    currPageIndex = 0;
                }
                drawPage(readView.getNextPageBmp(), pageList.get(currPageIndex));
                readView.postInvalidate();
            }
        }
    }
    /**
     * 更新当前页
     * index 进入
     */
    public void updataCurrPageIndex(int index) {
        // Stored as given, with no clamping; getCurrPage returns null if the value is out of
        // range.
        currPageIndex = index;
    }

    /**
     * 更新封面显示
     */
    public void updataCoverPage() {
        // Redraws only when page 0 is shown and that page is marked isViewPage.
        if (pageList != null && pageList.size() > 0 && currPageIndex == 0) {
            Page page = pageList.get(0);
            if (page != null) {
                if (page.isViewPage) {//是封面
                    drawPage(readView.getNextPageBmp(),pageList.get(currPageIndex));
                    readView.postInvalidate();

                }
            }
        }
    }

}
