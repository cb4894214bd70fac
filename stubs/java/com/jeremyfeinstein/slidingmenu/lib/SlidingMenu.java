package com.jeremyfeinstein.slidingmenu.lib;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for the SlidingMenu library, which no registry here serves: the menu lies behind the
 * content, and showMenu() slides the content aside until only the behind offset of it shows.
 */
public class SlidingMenu extends FrameLayout {

	public static final int TOUCHMODE_MARGIN = 0;

	private final FrameLayout mBehind;
	private final FrameLayout mAbove;
	private int mBehindOffset;

	public SlidingMenu(Context context) {
		super(context);
		mBehind = new FrameLayout(context);
		mAbove = new FrameLayout(context);
		mBehind.setVisibility(View.INVISIBLE);
		addView(mBehind);
		addView(mAbove);
	}

	public void setContent(View view) {
		mAbove.removeAllViews();
		mAbove.addView(view);
	}

	public void setMenu(View view) {
		mBehind.removeAllViews();
		mBehind.addView(view);
	}

	public void setBehindOffsetRes(int resID) {
		mBehindOffset = getResources().getDimensionPixelSize(resID);
	}

	/** This stand-in opens the menu through showMenu() only, whatever the touch mode. */
	public void setTouchModeAbove(int mode) {
	}

	public void showMenu() {
		mBehind.setVisibility(View.VISIBLE);
		mAbove.setTranslationX(getWidth() - mBehindOffset);
	}

	public void showContent() {
		mAbove.setTranslationX(0);
		mBehind.setVisibility(View.INVISIBLE);
	}
}
