/*
 * Checks the day-stepping helpers in DateTestUtil and the pull-to-refresh gesture on a bare
 * PullToRefreshScrollView, tracing hint text, scroll position and listener calls.
 */
package com.mitebex.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.mitebex.Tools.DateTestUtil;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class RulesTest extends AppTestBase {

	@Test
	public void datesTurnTomorrowOutsideTheirRange() {
		// Stepping back gives the previous day and stepping forward the next, each returning
		// tomorrow at the end of its range.
		assertEquals("2014-01-01", DateTestUtil.Datetimeyidian("2014-01-02"));
		assertEquals("tomorrow", DateTestUtil.Datetimeyidian("2014-01-01"));
		assertEquals(TODAY, DateTestUtil.Datetimeyidianjia(YESTERDAY));
		assertEquals("tomorrow", DateTestUtil.Datetimeyidianjia(TODAY));
		// Twenty samples check that randomDate stays at or after the start and before the end; an
		// empty range returns an empty string.
		for (int i = 0; i < 20; i++) {
			String day = DateTestUtil.randomDate("2014-01-01", "2014-01-04");
			assertTrue(day, day.compareTo("2014-01-01") >= 0 && day.compareTo("2014-01-04") < 0);
		}
		assertEquals("", DateTestUtil.randomDate(TODAY, TODAY));
	}

	@Test
	public void headerRefreshesOnlyWhenReleasedPastItsSize() {
		PullToRefreshScrollView pull = new PullToRefreshScrollView(RuntimeEnvironment.getApplication(), null);
		pull.getRefreshableView().addView(new TextView(pull.getContext()));
		// Measuring and laying out gives the scroll view and its child real heights, which
		// isReadyForPullUp reads.
		pull.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		pull.layout(0, 0, 480, 800);
		List<String> calls = new ArrayList<>();
		pull.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
			public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
				calls.add("down");
			}

			public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
				calls.add("up");
			}
		});
		TextView hint = (TextView) pull.findViewById(R.id.pull_to_refresh_header_hint_textview);
		touch(pull, MotionEvent.ACTION_DOWN, 100);
		// This move crosses the touch slop and is intercepted; from 130 to 180 the layout scrolls
		// 50/2 = 25 px, inside the header at density 1, so the hint keeps the pull text.
		touch(pull, MotionEvent.ACTION_MOVE, 130);
		touch(pull, MotionEvent.ACTION_MOVE, 180);
		assertEquals("下拉看后一天", hint.getText().toString());
		touch(pull, MotionEvent.ACTION_UP, 180);
		assertEquals(0, pull.getScrollY());
		assertTrue(calls.isEmpty());

		touch(pull, MotionEvent.ACTION_DOWN, 100);
		touch(pull, MotionEvent.ACTION_MOVE, 130);
		// Moving 170 px scrolls 85, past the 60 px header at density 1, so releasing starts a
		// refresh and calls onPullDownToRefresh once.
		touch(pull, MotionEvent.ACTION_MOVE, 300);
		assertEquals("松开加载", hint.getText().toString());
		touch(pull, MotionEvent.ACTION_UP, 300);
		assertEquals("正在加载…", hint.getText().toString());
		assertEquals(List.of("down"), calls);
		assertTrue(pull.getScrollY() < 0);
		pull.onPullDownRefreshComplete();
		assertEquals(0, pull.getScrollY());
		assertEquals("下拉看后一天", hint.getText().toString());
	}
}
