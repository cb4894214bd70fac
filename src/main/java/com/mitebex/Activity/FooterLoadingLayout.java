/*
 * Footer for pull-up loading that inflates pull_to_load_footer and shows the arrow, progress bar
 * and hint text that fit each LoadingLayout state. init looks up the views, builds two half-turn
 * arrow animations and enters RESET. Each call to onStateChanged hides all three views and then
 * defers to LoadingLayout, and the per-state hooks turn on only what their state needs. The arrow
 * flips up on release-to-refresh and is swapped for the spinner while loading.
 */
package com.mitebex.Activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

//底部

@SuppressLint("InflateParams")
public class FooterLoadingLayout extends LoadingLayout {

    /** Animation for restoring the arrow */
    private Animation mRotateDownAnim;
    /** Animation for releasing */
    private Animation mRotateUpAnim;
    /** Rotation animation duration */
    private static final int ROTATE_ANIM_DURATION = 150;

    /** Progress bar for loading more */
    private ProgressBar mProgressBar;
    /** Hint view for notifying user */
    private TextView mHintView;
    
    /** 向上箭头* */
    private ImageView img_pull_to_refresh_header_arrow_up;//对应加载的布局pull_to_load_footer.xml的id

    // ------------------------------------------------//
    public FooterLoadingLayout(Context context) {
        super(context);
        init(context);

    }

    public FooterLoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
    	img_pull_to_refresh_header_arrow_up = (ImageView) findViewById(R.id.img_pull_to_refresh_header_arrow_up);
        mProgressBar = (ProgressBar) findViewById(R.id.pull_to_load_footer_progressbar);
        mHintView = (TextView) findViewById(R.id.pull_to_load_footer_hint_textview);

        img_pull_to_refresh_header_arrow_up.setVisibility(View.GONE);

        //这里开始箭头的动画实现
        final float pivotValue = 0.5f;//
        final float toDegree = -180f;
        // Both animations pivot at the arrow's centre (0.5 of its own width and height): up turns
        // it from 0 to -180 degrees, and down turns it back from -180 to 0.
        mRotateUpAnim = new RotateAnimation(0.0f, toDegree,
                Animation.RELATIVE_TO_SELF, pivotValue, Animation.RELATIVE_TO_SELF,
                pivotValue);
        mRotateUpAnim.setDuration(ROTATE_ANIM_DURATION);
        // setFillAfter keeps the arrow at its end angle after the 150 ms run instead of snapping
        // back.
        mRotateUpAnim.setFillAfter(true);
        mRotateDownAnim = new RotateAnimation(toDegree, 0.0f,
                Animation.RELATIVE_TO_SELF, pivotValue, Animation.RELATIVE_TO_SELF,
                pivotValue);
        mRotateDownAnim.setDuration(ROTATE_ANIM_DURATION);
        mRotateDownAnim.setFillAfter(true);

        // Set default state
        setState(State.RESET);
    }
    
    @Override
    protected View createLoadingView(Context context, AttributeSet attrs) {
        // Inflated with no parent, so layout attributes on the XML root are not applied.
        return LayoutInflater.from(context).inflate(R.layout.pull_to_load_footer, null);
    }

    @Override
    public void setLastUpdatedLabel(CharSequence label) {
        // 加载底部不显示上次刷新时间
    }

    @Override
    public int getContentSize() {
        // Footer height in pixels is 60 dp times density, so 60 × 2.0 gives 120 px, and the int
        // cast drops the fraction (60 × 1.33 = 79.8 gives 79).
        return (int) (getResources().getDisplayMetrics().density * 60);
    }

    @Override
    protected void onStateChanged(State curState, State oldState) {
    	// Running the down animation on each change turns a flipped arrow back. INVISIBLE, unlike
    	// GONE, keeps the arrow's space in the layout.
    	img_pull_to_refresh_header_arrow_up.startAnimation(mRotateDownAnim);
        img_pull_to_refresh_header_arrow_up.setVisibility(View.INVISIBLE);
        mProgressBar.setVisibility(View.GONE);
        mHintView.setVisibility(View.INVISIBLE);
        super.onStateChanged(curState, oldState);
    }

    @Override
    protected void onReset() {
    	img_pull_to_refresh_header_arrow_up.clearAnimation();
        // Sets the loading text without making the hint visible.
        mHintView.setText(R.string.pull_to_refresh_header_hint_loading);
    }

    @Override
    protected void onPullToRefresh() {
    	img_pull_to_refresh_header_arrow_up.setVisibility(View.VISIBLE);
    	mHintView.setVisibility(View.VISIBLE);
    	mHintView.setText(R.string.pull_to_refresh_header_hint_normal2);
    }

    @Override
    protected void onReleaseToRefresh() {
    	// The arrow turns up to -180 degrees and stays there through setFillAfter.
    	img_pull_to_refresh_header_arrow_up.startAnimation(mRotateUpAnim);
    	mHintView.setVisibility(View.VISIBLE);
        mHintView.setText(R.string.pull_to_refresh_header_hint_ready);
    }

    @Override
    protected void onRefreshing() {
    	// Clearing the animation and hiding the arrow leaves only the spinner and the loading hint
    	// on screen.
    	img_pull_to_refresh_header_arrow_up.clearAnimation();
    	img_pull_to_refresh_header_arrow_up.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.VISIBLE);
        mHintView.setVisibility(View.VISIBLE);
        mHintView.setText(R.string.pull_to_refresh_header_hint_loading);
    }

    @Override
    protected void onNoMoreData() {
        // Only the hint is changed; the spinner is left as it was.
        mHintView.setVisibility(View.VISIBLE);
        mHintView.setText(R.string.pushmsg_center_no_more_msg);
    }

}
