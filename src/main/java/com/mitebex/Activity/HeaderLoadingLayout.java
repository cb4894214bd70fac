/*
 * Pull-down header view: it inflates its layout through the base class, looks up the arrow,
 * spinner, hint and time views, and repaints them whenever LoadingLayout reports a new state. Each
 * change first restores the resting look (arrow unrotated, spinner hidden, normal hint), and then
 * the per-state hook alters only what that state needs.
 */
package com.mitebex.Activity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

//顶部：箭头、提示和上次更新时间

public class HeaderLoadingLayout extends LoadingLayout {

    private ImageView mArrowImageView;
    private ProgressBar mProgressBar;
    private TextView mHintTextView;
    private TextView mHeaderTimeView;

    public HeaderLoadingLayout(Context context) {
        super(context);
        mArrowImageView = (ImageView) findViewById(R.id.pull_to_refresh_header_arrow);
        mProgressBar = (ProgressBar) findViewById(R.id.pull_to_refresh_header_progressbar);
        mHintTextView = (TextView) findViewById(R.id.pull_to_refresh_header_hint_textview);
        mHeaderTimeView = (TextView) findViewById(R.id.pull_to_refresh_header_time);
        // Must come after the lookups, since onStateChanged uses these fields; the base state
        // starts at NONE, so moving to RESET always fires and replaces the inflated layout's
        // defaults.
        setState(State.RESET);
    }

    @Override
    protected View createLoadingView(Context context, AttributeSet attrs) {
        return LayoutInflater.from(context).inflate(R.layout.pull_to_refresh_header, null);
    }

    @Override
    public void setLastUpdatedLabel(CharSequence label) {
        // The label is appended to a fixed prefix resource; a null label would show as the text
        // null.
        mHeaderTimeView.setText(getResources().getString(R.string.pull_to_refresh_header_last_time) + label);
    }

    @Override
    public int getContentSize() {
        // As tall as the footer: 60 dp.
        return (int) (getResources().getDisplayMetrics().density * 60);
    }

    @Override
    protected void onStateChanged(State curState, State oldState) {
        mArrowImageView.setVisibility(View.VISIBLE);
        // Undoes the 180 degree turn that onReleaseToRefresh applies, so leaving that state puts
        // the arrow back.
        mArrowImageView.setRotation(0);
        mProgressBar.setVisibility(View.GONE);
        mHintTextView.setText(R.string.pull_to_refresh_header_hint_normal);
        super.onStateChanged(curState, oldState);
    }

    @Override
    protected void onReleaseToRefresh() {
        mArrowImageView.setRotation(180);
        mHintTextView.setText(R.string.pull_to_refresh_header_hint_ready);
    }

    @Override
    protected void onRefreshing() {
        mArrowImageView.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.VISIBLE);
        mHintTextView.setText(R.string.pull_to_refresh_header_hint_loading);
    }
}
