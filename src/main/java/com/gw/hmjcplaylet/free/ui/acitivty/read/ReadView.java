/*
 * A full-screen reader view that turns pages by tap or drag and draws the turn with a pluggable
 * animation. Touch events go first to the TouchListener, then to the GestureDetector, which calls
 * back into onSingleTapUp and onScroll. Those choose a direction, ask the listener whether the
 * target page may be shown, move ReadManager to it, and arm the AnimationProvider. On finger-up
 * the provider starts the Scroller, and computeScroll feeds scroller positions back until the end
 * point, when ReadManager.turnFinish runs. Two offscreen page bitmaps sized to the view are shared
 * by the provider and ReadManager.
 */
package com.gw.hmjcplaylet.free.ui.acitivty.read;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.Scroller;

@SuppressWarnings("deprecation")
public class ReadView extends FrameLayout implements GestureDetector.OnGestureListener{
	/**
	 * isMoving is true from a drag's first handled onScroll until ACTION_UP. isRunning stays true
	 * until the scroller reaches its end or is aborted, and onDraw uses it to pick drawMove over
	 * drawStatic.
	 */
	public Boolean isMoving = false;
	private Boolean isRunning = false;
	/**
	 * Set during a drag when the finger moves back against the chosen direction. It is handed to
	 * the provider on ACTION_UP and then cleared.
	 */
	private boolean cancleTurn;
	boolean isMove = false;
	private boolean isNext;

	private GestureDetector gestureDetector;
	private Scroller mScroller; //要使用这个类，必须重写onTouchEvent方法和computeScroll方法，不同于持续点击，滑屏会持续滚动
	private AnimationProvider mAnimationProvider; //会随着用户手指一起变化

	private float DownX, DownY, moveX, moveY; //时刻更新	//每次点击时更新，时机在OnTouchEvent,Down事件

	private int mScreenWidth = 0;// The Width of View		
	private int mScreenHeight = 0;// The Height of View

	private int mBgColor = 0xFFFFFFFF;// the color of background        
	private Bitmap currPageBmp, nextPageBmp; // bitmap of current page, next page
	public int PRE = 10000;
	public int NEXT = -1;
	private ReadManager readManager;

	public ReadView(Context context) {
		super(context);
		init(context);
	}

	public ReadView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public ReadView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	/**
	 * ReadView calls touchPage with every event and stops if it returns true. pageUp and pageDown
	 * get the target index and can veto a turn by returning false. showPageAtIndex follows a
	 * completed index change, and pageCenter handles taps in the middle third.
	 */
	public interface TouchListener {
		void pageCenter();

		boolean pageDown(int current);

		boolean pageUp(int current);

		void showPageAtIndex(int index);

		boolean touchPage(MotionEvent motionEvent);
	}

	public Bitmap getCurrPageBmp() {
		return currPageBmp;
	}

	public Bitmap getNextPageBmp() {
		return nextPageBmp;
	}

	public ReadManager getReadManager() {
		return readManager;
	}

	/**
	 * Reports a page turn in progress while either a finger drag or the follow-up scroller
	 * animation is active.
	 */
	public boolean isRunning() {
		return isMoving || isRunning;
	}

	/**
	 * The bitmaps and the animation provider are rebuilt on every size change, and in this order,
	 * because the provider is constructed with the current bitmaps and dimensions. The provider is
	 * first created here.
	 */
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		mScreenWidth = w;
		mScreenHeight = h;

		changeSize();		
		EnumReadEffect efect = ReadConfig.getPageEffect();

		setPageAnimation(efect);
	}

	private void init(Context context) {

		gestureDetector = new GestureDetector(getContext(), this);
		mScroller = new Scroller(context, new LinearInterpolator()); //线性样式
		readManager = new ReadManager(this);
		
		this.setBackgroundColor(mBgColor);
	}

	private void changeSize() {
		currPageBmp = Bitmap.createBitmap(mScreenWidth, mScreenHeight, Bitmap.Config.ARGB_8888);
		nextPageBmp = Bitmap.createBitmap(mScreenWidth, mScreenHeight, Bitmap.Config.ARGB_8888);
		readManager.updataScreenSize(mScreenWidth, mScreenHeight);

	}

	/**
	 * EFFECT0 and any unlisted effect both give the slide animation. The new provider takes the
	 * bitmaps as they are at call time.
	 */
	public void setPageAnimation(EnumReadEffect efect) {
		switch (efect) {
		case EFFECT0:
			mAnimationProvider = new SlideAnimation(currPageBmp, nextPageBmp, mScreenWidth, mScreenHeight);
			break;
		case EFFECT1:
			mAnimationProvider = new SimulationAnimation(currPageBmp, nextPageBmp, mScreenWidth, mScreenHeight);
			break;
		case EFFECT2:
			mAnimationProvider = new CoverAnimation(currPageBmp, nextPageBmp, mScreenWidth, mScreenHeight);
			break;
		default:
			mAnimationProvider = new SlideAnimation(currPageBmp, nextPageBmp, mScreenWidth, mScreenHeight);
			break;
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawColor(0); 

		if (isRunning) {
			mAnimationProvider.drawMove(canvas);
		} else {
			mAnimationProvider.drawStatic(canvas);
		}
	}

	/**
	 * The listener sees the event first; if it returns true, nothing else runs, not even the
	 * touch-point update or the gesture detector.
	 */
	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if(touchListener.touchPage(event)){
			return true;
		}
		float x = event.getX(); //当前时刻的位置
		float y = event.getY();

		mAnimationProvider.setTouchPoint(x, y);
	
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN: //按下
			DownX = event.getX(); //点击的位置
			DownY = event.getY(); 
			// Zeroed moveX and moveY mark the next onScroll as the first of this gesture, where
			// the turn direction is chosen.
			moveX = 0;
			moveY = 0; //设置moveX, movieY为0，使得在OnScroll中，可以判断是否移动

			mAnimationProvider.setStartPoint(DownX, DownY);
			// A new touch cuts short any running turn, jumping it to its final frame.
			abortAnimation();

			break;
		case MotionEvent.ACTION_UP: //抬起

			if (isMoving) {		//isMoving是在OnScroll方法中设置为true

				isMoving = false;

				/*
				 * 抬起时候会调用mAnimationProvider.setCancel(cancleTurn);
				 * mAnimationProvider.startAnimation(mScroller)。需要一个过渡动画
				 */
				mAnimationProvider.setCancel(cancleTurn);
				mAnimationProvider.startAnimation(mScroller);

				postInvalidate();

			}

			// ReadManager is only told about a cancelled turn; a completed drag is finished later
			// in computeScroll via turnFinish.
			if (cancleTurn) {
				readManager.setCancelTurn();
			}
			cancleTurn = false;

			break;
		}
		// The returned value matters on ACTION_DOWN: onDown returns true, so this view keeps
		// getting the rest of the gesture.
		return gestureDetector.onTouchEvent(event); //这里的gestureDetector就是new GestureDetector(getContext(), this)
	}

	/**
	 * Runs on each redraw while the scroller is active. When the current position equals the final
	 * one, the turn is committed in ReadManager and drawing switches back to the static page.
	 */
	@Override
	public void computeScroll() {
		if (mScroller.computeScrollOffset()) {
			float x = mScroller.getCurrX();
			float y = mScroller.getCurrY();

			if (mScroller.getFinalX() == x && mScroller.getFinalY() == y) {

				readManager.turnFinish();
				isRunning = false; //是否还在动画里
			}
			mAnimationProvider.setTouchPoint(x, y);
			postInvalidate();
		}
		super.computeScroll();
	}

	/**
	 * Does nothing when no scroller animation is running; otherwise it leaves the provider at the
	 * animation's end point and clears isRunning.
	 */
	public void abortAnimation() {
		if (!mScroller.isFinished()) {
			
			//获得到屏幕重新绘制得X，Y坐标
			mScroller.abortAnimation();
			mAnimationProvider.setTouchPoint(mScroller.getFinalX(), mScroller.getFinalY());
			isRunning = false;
			postInvalidate();
		}
	}

	/**
	 * Must return true or the detector would not report later scroll and tap events for this
	 * gesture.
	 */
	@Override
	public boolean onDown(MotionEvent e) {
		return true;
	}

	@Override
	public void onShowPress(MotionEvent e) {

	}
	private int getCurrentIndex(){
		int index = readManager.currPageIndex;
		return index;
	}

	/**
	 * The tap is split into thirds by DownX using integer division. For a width of 1080, x < 360
	 * goes back, x > 720 goes forward, and anything from 360 to 720 calls pageCenter.
	 */
	@Override 
	public boolean onSingleTapUp(MotionEvent e) {
		readManager.getCurrPage();

		if (DownX < mScreenWidth / 3) {
			if(!readManager.getshifouhuadong()){
				return false;
			}
			int index = getCurrentIndex();
			// A veto by the listener still returns true, so the tap counts as handled but no page
			// changes.
			if(!touchListener.pageUp(index-1)){
				return true;
			}
			readManager.turnPre();
			touchListener.showPageAtIndex(getCurrentIndex());
			mAnimationProvider.setDirection(AnimationProvider.Direction.pre);
			isRunning = true;
			mAnimationProvider.startAnimation(mScroller);
			invalidate();
		} else if (DownX > mScreenWidth * 2 / 3) {
			if(!readManager.getshifouhuadong()){
				return false;
			}
			int index = getCurrentIndex();
			if(!touchListener.pageDown(index+1)){
				return true;
			}

			readManager.turnNext();
			touchListener.showPageAtIndex(getCurrentIndex());
			mAnimationProvider.setDirection(AnimationProvider.Direction.next);
			isRunning = true;
			mAnimationProvider.startAnimation(mScroller);
			invalidate();

		} else {
			touchListener.pageCenter();
		}
		return true;
	}

	/**
	 * Only the first scroll of a gesture picks the direction and moves ReadManager; later scrolls
	 * just track the finger and update cancleTurn.
	 */
	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		float x = e2.getX(); //x,y为当前微动的坐标
		float y = e2.getY();
		int index = getCurrentIndex();
		if (moveX == 0 && moveY == 0) {

			// A finger left of the down point means next. For example, with DownX 600 and x 580,
			// isNext is true.
			isNext = x < DownX;
			if (isNext) {
				// Both early returns happen before moveX and moveY are updated, so the next scroll
				// is again treated as the first.
				if(!readManager.getshifouhuadong()){
					return false;
				}
				if(!touchListener.pageDown(index+1)){
					return true;
				}
				readManager.turnNext();
				touchListener.showPageAtIndex(getCurrentIndex());
				Log.d("ReadView", "onScroll--next" );
				mAnimationProvider.setDirection(AnimationProvider.Direction.next);
			} else {
				// Like the next branch, this path checks getshifouhuadong first.
				if(!readManager.getshifouhuadong()){
					return false;
				}
				if(!touchListener.pageUp(index-1)){
					return true;
				}
				readManager.turnPre();
				touchListener.showPageAtIndex(getCurrentIndex());
				Log.d("ReadView", "onScroll--pre" );
				mAnimationProvider.setDirection(AnimationProvider.Direction.pre);
			}

		} else {
			// Example: while turning next, a move from moveX 500 to x 520 sets cancleTurn true.
			// Moving on to 510 sets it back to false, because each scroll judges only the latest
			// step.
			if (isNext) {
					cancleTurn = x > moveX ? true : false;
			} else {
					cancleTurn = x < moveX ? true : false;
			}
		}
		// Storing the latest position both ends the first-scroll state and gives the next step
		// something to compare against.
		moveX = x;
		moveY = y;

		isRunning = true;
		isMoving = true;
		Log.i("wz", "postInvalidate");
		postInvalidate(); //触发 computeScroll()方法。

		return true;
	}

	TouchListener touchListener;

	public void setTouchListener(TouchListener touchListener) {
		this.touchListener = touchListener;
	}

	@Override
	public void onLongPress(MotionEvent e) {

	}

	/**
	 * Flings start nothing here; the release animation is started in onTouchEvent on ACTION_UP.
	 */
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		return true;
	}

}
