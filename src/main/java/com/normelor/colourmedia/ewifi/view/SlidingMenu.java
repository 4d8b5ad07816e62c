/*
 * FrameLayout with three children: two panes at the bottom and the center view on top. At most one
 * pane is open, held in openPane. showPane is the single place that applies a state: it sets pane
 * visibility and shifts the center by openPane times slideDistance. Button toggles, replaced
 * children, size changes and horizontal swipes all go through showPane. Swipes are detected in
 * onInterceptTouchEvent and onTouchEvent through trackSwipe, which turns a gesture into at most
 * one slide. setSlideMode decides whether a swipe may open a pane, not whether it may close one.
 */
package com.normelor.colourmedia.ewifi.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Holds a left and a right pane under a center view. Opening a pane moves the center view aside
 * until only a margin of it is left on screen; closing moves it back.
 */
public class SlidingMenu extends FrameLayout {

	/**
	 * These values double as translation signs: LEFT shifts the center view right by
	 * slideDistance, RIGHT shifts it left, and NONE leaves it at 0.
	 */
	private static final int LEFT = 1;
	private static final int NONE = 0;
	private static final int RIGHT = -1;

	/** Width of the center view left on screen while a pane is open, in dp. */
	private static final int CENTER_MARGIN_DP = 60;

	private View leftView;
	private View rightView;
	private View centerView;

	private boolean leftSlideEnabled;
	private boolean rightSlideEnabled;
	/** LEFT, RIGHT or NONE: the pane that is open now. */
	private int openPane = NONE;

	/**
	 * Scaled touch slop; a horizontal move shorter than this is not a swipe.
	 */
	private final int touchSlop;
	private float downX;
	private float downY;
	/** Set once the current gesture has opened or closed a pane. */
	private boolean swiped;

	public SlidingMenu(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setLeftView(View view) {
		// The new pane inherits the visibility of the old one, so replacing an open pane keeps it
		// open.
		leftView = replacePane(leftView, view, openPane == LEFT);
	}

	public void setRightView(View view) {
		rightView = replacePane(rightView, view, openPane == RIGHT);
	}

	/**
	 * The center view is added last, so it lies on top of both panes.
	 */
	public void setCenterView(View view) {
		if (centerView != null) {
			removeView(centerView);
		}
		centerView = view;
		// Added without an index, so it goes to the top of the stack, above both panes.
		addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		// Reapplies the current state, so a new center view takes the offset of an already open
		// pane.
		showPane(openPane);
	}

	/**
	 * Says which pane a horizontal swipe may open. Closing an open pane by swiping is always
	 * allowed.
	 */
	public void setSlideMode(boolean left, boolean right) {
		leftSlideEnabled = left;
		rightSlideEnabled = right;
	}

	/**
	 * Opens the left pane, or closes it when it is open.
	 */
	public void showLeftView() {
		showPane(openPane == LEFT ? NONE : LEFT);
	}

	/**
	 * Opens the right pane, or closes it when it is open.
	 */
	public void showRightView() {
		showPane(openPane == RIGHT ? NONE : RIGHT);
	}

	/**
	 * Panes go under everything added so far, and stay hidden until they are opened.
	 */
	private View replacePane(View oldView, View newView, boolean shown) {
		if (oldView != null) {
			removeView(oldView);
		}
		newView.setVisibility(shown ? View.VISIBLE : View.INVISIBLE);
		// Index 0 puts the pane below all existing children, the center view included.
		addView(newView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		return newView;
	}

	private void showPane(int pane) {
		openPane = pane;
		if (leftView != null) {
			leftView.setVisibility(pane == LEFT ? View.VISIBLE : View.INVISIBLE);
		}
		if (rightView != null) {
			rightView.setVisibility(pane == RIGHT ? View.VISIBLE : View.INVISIBLE);
		}
		if (centerView != null) {
			// Example: a 1080 px wide view at density 3 has a 180 px margin, so opening the left
			// pane sets translationX to 900 and opening the right pane sets it to -900.
			centerView.setTranslationX(pane * slideDistance());
		}
	}

	/**
	 * Before the first layout the width is still 0, so the screen width stands in for it.
	 */
	private float slideDistance() {
		int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
		float margin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, CENTER_MARGIN_DP,
				getResources().getDisplayMetrics());
		// Clamped at 0 for a view narrower than the margin, so the center view never shifts the
		// wrong way.
		return Math.max(width - margin, 0);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// 尺寸变化后重新定位中间视图
		showPane(openPane);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Once a swipe has moved a pane, the rest of the gesture is kept from the children.
		return trackSwipe(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		trackSwipe(ev);
		// Always claiming the event keeps the ACTION_MOVE events of a gesture that began on an
		// empty spot coming here.
		return true;
	}

	/**
	 * Returns true once the current gesture has opened or closed a pane. A gesture moves at most
	 * one pane.
	 */
	private boolean trackSwipe(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getX();
			downY = ev.getY();
			// A new gesture clears swiped, so every gesture may move one pane.
			swiped = false;
			break;
		case MotionEvent.ACTION_MOVE:
			if (!swiped) {
				float dx = ev.getX() - downX;
				// The move must pass the slop and be more horizontal than vertical: dx=200, dy=0
				// is a swipe, dx=20, dy=50 is not.
				if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
					// A refused slide leaves swiped false, so later moves in the same gesture
					// retry it and children keep receiving events.
					swiped = slide(dx > 0);
				}
			}
			break;
		default:
			break;
		}
		return swiped;
	}

	/**
	 * A swipe to the right opens the left pane or closes the right one; a swipe to the left opens
	 * the right pane or closes the left one. Returns whether a pane moved.
	 */
	private boolean slide(boolean toRight) {
		// A swipe toward the middle of the screen closes the open pane whether or not sliding is
		// enabled for that side.
		if (openPane == (toRight ? RIGHT : LEFT)) {
			showPane(NONE);
			return true;
		}
		// Opening needs both panes closed, so a single swipe never switches directly from one pane
		// to the other.
		if (openPane == NONE && (toRight ? leftSlideEnabled : rightSlideEnabled)) {
			showPane(toRight ? LEFT : RIGHT);
			return true;
		}
		return false;
	}
}
