/*
 * Checks loading and paging stories in ActivityMain against served lines of tab-separated day, id,
 * title, author and HTML body: the first load, the title bar on scroll, failure handling, pulling
 * between days, and the article list from Service.
 */
package com.mitebex.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

import com.mitebex.Entity.Articleinfo;
import com.mitebex.Net.Service;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StoryTest extends AppTestBase {

	@Test
	public void todaysStoryShowsAndTitleBarTakesItOnScroll() throws Exception {
		StringBuilder content = new StringBuilder();
		for (int i = 0; i < 100; i++) {
			content.append("<p>第").append(i).append("段</p>");
		}
		// A hundred paragraphs make the body long enough for the scroll view to reach 200 px.
		serve(TODAY + "\t7\t灯\t赵一\t" + content);
		ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
		waitFor(() -> "灯".equals(text(main, R.id.textview_article_title)));
		assertEquals("赵一", text(main, R.id.textview_article_author));
		assertTrue(text(main, R.id.textview_article_content).contains("第99段"));
		assertEquals(View.GONE, main.findViewById(R.id.textview_load).getVisibility());

		ScrollView scrollView = ((PullToRefreshScrollView) main.findViewById(R.id.refresh_scrollview)).getRefreshableView();
		// A move follows each scroll so the app reacts; 199 leaves the bar empty and 200 fills it,
		// so the threshold sits at 200 px.
		scrollView.scrollTo(0, 199);
		touch(scrollView, MotionEvent.ACTION_MOVE, 0);
		assertEquals("", text(main, R.id.textview_title_bar));
		scrollView.scrollTo(0, 200);
		touch(scrollView, MotionEvent.ACTION_MOVE, 0);
		assertEquals("灯", text(main, R.id.textview_title_bar));
	}

	@Test
	public void failedLoadToastsAndKeepsTheLoadingView() throws Exception {
		// Only yesterday is served, so the first load of today fails with a toast, while the back
		// button reaches yesterday.
		serve(story(YESTERDAY, "昨天"));
		ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
		waitFor(() -> "加载失败,请重试！".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
		View back = main.findViewById(R.id.button_title_bar_back);
		assertEquals("前一天", toastAfter(back::performClick));
		assertEquals("昨天", text(main, R.id.textview_article_title));

		// With the server stopped the next load fails, and the loading text shows in place of the
		// scroll view.
		stopServer();
		assertEquals("加载失败,请重试！", toastAfter(back::performClick));
		assertEquals(View.VISIBLE, main.findViewById(R.id.textview_load).getVisibility());
		assertEquals(View.GONE, main.findViewById(R.id.refresh_scrollview).getVisibility());
	}

	@Test
	public void pullsPageThroughTheDaysUpToToday() throws Exception {
		serve(story(TODAY, "今天"), story(YESTERDAY, "昨天"));
		ActivityMain main = startMain("今天");
		View pull = main.findViewById(R.id.refresh_scrollview);
		// The last-updated label must end in month-day hour:minute.
		assertTrue(text(main, R.id.pull_to_refresh_header_time).matches(".*\\d\\d-\\d\\d \\d\\d:\\d\\d"));

		// A negative distance moves the finger up, pulling the footer for the earlier day; a
		// positive one pulls the header for the later day, and at today it only gives the no-more
		// toast.
		assertEquals("前一天", toastAfter(() -> drag(pull, -400)));
		assertEquals("昨天", text(main, R.id.textview_article_title));
		assertEquals("后一天", toastAfter(() -> drag(pull, 400)));
		assertEquals("今天", text(main, R.id.textview_article_title));
		assertEquals("没有了", toastAfter(() -> drag(pull, 400)));
		assertEquals("前一天", toastAfter(() -> drag(pull, -400)));
		assertEquals("昨天", text(main, R.id.textview_article_title));
	}

	private static void drag(View view, int distance) {
		touch(view, MotionEvent.ACTION_DOWN, 300);
		// The first quarter crosses the touch slop and is taken by the intercept, so onTouchEvent
		// scrolls by the remaining three quarters halved: 300 px gives 150, past the loading view
		// at density 1.
		touch(view, MotionEvent.ACTION_MOVE, 300 + distance / 4);
		touch(view, MotionEvent.ACTION_MOVE, 300 + distance);
		touch(view, MotionEvent.ACTION_UP, 300 + distance);
	}

	@Test
	public void articleListHasTheNewestTen() throws Exception {
		List<String> lines = new ArrayList<>();
		for (int day = 10; day <= 21; day++) {
			lines.add(story("2026-11-" + day, "第" + day + "天"));
		}
		serve(lines.toArray(new String[0]));
		// Twelve days are served and the list holds the newest ten, newest first, from day 21 down
		// to day 12.
		List<Articleinfo> list = new Service().articleinfo();
		assertEquals(10, list.size());
		assertEquals("2026-11-21", list.get(0).getDateline());
		assertEquals("第21天", list.get(0).getTitle());
		assertEquals("作者", list.get(0).getAuthor());
		assertEquals("2026-11-12", list.get(9).getDateline());
	}
}
