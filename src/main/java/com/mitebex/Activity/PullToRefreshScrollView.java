/*
 * Wraps a plain ScrollView and reports pull readiness from its scroll position: the top for the
 * header, the bottom for the footer.
 */
package com.mitebex.Activity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

public class PullToRefreshScrollView extends PullToRefreshBase<ScrollView> {

    public PullToRefreshScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ScrollView createRefreshableView(Context context, AttributeSet attrs) {
        return new ScrollView(context);
    }

    @Override
    protected boolean isReadyForPullDown() {
        return mRefreshableView.getScrollY() == 0;
    }

    @Override
    protected boolean isReadyForPullUp() {
        View child = mRefreshableView.getChildAt(0);
        // Example: a 1000 px child in an 800 px view is ready once scrollY reaches 200; no child,
        // or one shorter than the view, is always ready.
        return child == null || mRefreshableView.getScrollY() >= child.getHeight() - mRefreshableView.getHeight();
    }
}
