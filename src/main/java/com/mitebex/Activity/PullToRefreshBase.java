/*
 * Runs the drag gesture: onInterceptTouchEvent decides when a vertical drag belongs to this layout
 * rather than the child, onTouchEvent scrolls the layout and drives the header or footer state,
 * and a release past the loading view's height starts a refresh and calls the listener. The
 * refresh stays shown until the caller ends it with the matching complete method.
 */
package com.mitebex.Activity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.mitebex.Activity.ILoadingLayout.State;

/**
 * Header, refreshable view and footer in one column. The header and footer sit outside the
 * padding; a drag scrolls this layout so that one of them comes into view.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public interface OnRefreshListener<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    /** The layout moves by the drag's distance divided by this. */
    private static final float OFFSET_RADIO = 2.0f;

    private final LoadingLayout mHeaderLayout;
    private final LoadingLayout mFooterLayout;
    protected final T mRefreshableView;
    private OnRefreshListener<T> mRefreshListener;
    private final int mTouchSlop;
    private float mLastMotionY;
    /** The drag in progress pulls the header (true) or the footer (false). */
    private boolean mPullDown;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeaderLayout = new HeaderLoadingLayout(context);
        mFooterLayout = new FooterLoadingLayout(context);
        mRefreshableView = createRefreshableView(context, attrs);
        addView(mHeaderLayout, new LayoutParams(LayoutParams.MATCH_PARENT, mHeaderLayout.getContentSize()));
        // Height 0 with weight 1 gives the child all the space left after the header and footer.
        addView(mRefreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        addView(mFooterLayout, new LayoutParams(LayoutParams.MATCH_PARENT, mFooterLayout.getContentSize()));
        // With a 60 px header, top padding -60 puts it just above the visible top, and scrollY -60
        // shows it fully.
        setPadding(0, -mHeaderLayout.getContentSize(), 0, -mFooterLayout.getContentSize());
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    protected abstract boolean isReadyForPullDown();

    protected abstract boolean isReadyForPullUp();

    public T getRefreshableView() {
        return mRefreshableView;
    }

    public void setOnRefreshListener(OnRefreshListener<T> refreshListener) {
        mRefreshListener = refreshListener;
    }

    public void setLastUpdatedLabel(CharSequence label) {
        mHeaderLayout.setLastUpdatedLabel(label);
    }

    public void onPullDownRefreshComplete() {
        mHeaderLayout.setState(State.RESET);
        // Scrolls back only when the header is showing, so a footer left in view is not moved.
        if (getScrollY() < 0) {
            scrollTo(0, 0);
        }
    }

    public void onPullUpRefreshComplete() {
        mFooterLayout.setState(State.RESET);
        if (getScrollY() > 0) {
            scrollTo(0, 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mLastMotionY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // mLastMotionY changes only on DOWN or an intercept, so deltaY is the whole travel
            // since the finger went down; positive means the finger moved down, toward the header.
            float deltaY = event.getY() - mLastMotionY;
            if (Math.abs(deltaY) > mTouchSlop && (deltaY > 0 ? isReadyForPullDown() : isReadyForPullUp())) {
                mPullDown = deltaY > 0;
                // Returning true hands the rest of the gesture to onTouchEvent; resetting the
                // anchor makes its first move measure from here, and mPullDown stays fixed until
                // the next intercept.
                mLastMotionY = event.getY();
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        LoadingLayout layout = mPullDown ? mHeaderLayout : mFooterLayout;
        switch (event.getAction()) {
        case MotionEvent.ACTION_MOVE:
            // Example: at scroll 0 a finger moving 50 px down gives 0 - 50/2 = -25; a pull-down
            // clamps to at most 0, so reversing past the start stops there instead of showing the
            // footer.
            int scrollY = getScrollY() - (int) ((event.getY() - mLastMotionY) / OFFSET_RADIO);
            mLastMotionY = event.getY();
            scrollTo(0, mPullDown ? Math.min(scrollY, 0) : Math.max(scrollY, 0));
            // At density 1 the loading view is 60 px, so -25 gives PULL_TO_REFRESH and -85
            // RELEASE_TO_REFRESH; during a refresh the layout follows the drag but the state is
            // left alone.
            if (layout.getState() != State.REFRESHING) {
                layout.setState(Math.abs(getScrollY()) > layout.getContentSize()
                        ? State.RELEASE_TO_REFRESH : State.PULL_TO_REFRESH);
            }
            return true;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            if (layout.getState() == State.RELEASE_TO_REFRESH) {
                layout.setState(State.REFRESHING);
                // Snaps so exactly the loading view shows, then notifies once; REFRESHING holds
                // until the matching complete method resets it.
                scrollTo(0, mPullDown ? -layout.getContentSize() : layout.getContentSize());
                if (mRefreshListener != null) {
                    if (mPullDown) {
                        mRefreshListener.onPullDownToRefresh(this);
                    } else {
                        mRefreshListener.onPullUpToRefresh(this);
                    }
                }
            } else if (layout.getState() != State.REFRESHING) {
                layout.setState(State.RESET);
                scrollTo(0, 0);
            }
            return true;
        default:
            return false;
        }
    }
}
