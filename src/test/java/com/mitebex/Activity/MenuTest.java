/*
 * Checks the right-hand menu of ActivityMain against a served story file: opening it, pressed-row
 * colours, and what each row does, namely today's story, a random day, rating and the sponsor
 * dialog. Every test starts through openMenu, which waits for today's story before touching the
 * menu.
 */
package com.mitebex.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

public class MenuTest extends AppTestBase {

	/**
	 * startMain waits for the title 今天, so each caller must serve a story for today with that
	 * title.
	 */
	private ActivityMain openMenu(String... lines) throws Exception {
		serve(lines);
		ActivityMain main = startMain("今天");
		main.findViewById(R.id.button_title_bar_menu).performClick();
		assertTrue(main.findViewById(R.id.frame_activity_right).isShown());
		return main;
	}

	private static Fragment content(ActivityMain main) {
		return main.getSupportFragmentManager().findFragmentById(R.id.frame_activity_content);
	}

	@Test
	public void menuButtonOpensTheMenuAndPressedRowsChangeColour() throws Exception {
		ActivityMain main = openMenu(story(TODAY, "今天"));
		View row = main.findViewById(R.id.button_menu_random);
		TextView text = (TextView) main.findViewById(R.id.textview_menu_random);
		// Down and up go straight to the row, checking that the text colour flips and the icon
		// ends on its released drawable.
		touch(row, MotionEvent.ACTION_DOWN, 5);
		assertEquals(main.getResources().getColor(R.color.right_menu_text_down), text.getCurrentTextColor());
		touch(row, MotionEvent.ACTION_UP, 5);
		assertEquals(main.getResources().getColor(R.color.right_menu_text_up), text.getCurrentTextColor());
		assertEquals(R.drawable.icon_menu_ling_u, shadowOf(main.findViewById(R.id.view_menu_random).getBackground()).getCreatedFromResId());
	}

	@Test
	public void todaySwitchesToTodaysStoryAndClosesTheMenu() throws Exception {
		ActivityMain main = openMenu(story(TODAY, "今天"));
		Fragment before = content(main);
		main.findViewById(R.id.button_menu_today).performClick();
		// Advances the main looper 50 ms so work the click posted runs before the fragment and
		// menu checks.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		// A different fragment instance shows that the click replaced the content rather than
		// reusing it.
		assertNotSame(before, content(main));
		assertFalse(main.findViewById(R.id.frame_activity_right).isShown());
		waitFor(() -> "今天".equals(text(main, R.id.textview_article_title)));
	}

	@Test
	public void randomShowsTheStoryOfADaySince2014() throws Exception {
		List<String> lines = new ArrayList<>();
		// One story per day up to today; the days compare correctly as strings because they are
		// zero-padded year-month-day, and only today's title is not a day, so a changed title must
		// be an earlier day.
		for (LocalDate day = LocalDate.of(2014, 1, 1); day.toString().compareTo(TODAY) <= 0; day = day.plusDays(1)) {
			lines.add(story(day.toString(), day.toString().equals(TODAY) ? "今天" : day.toString()));
		}
		ActivityMain main = openMenu(lines.toArray(new String[0]));
		main.findViewById(R.id.button_menu_random).performClick();
		waitFor(() -> !"今天".equals(text(main, R.id.textview_article_title)));
		String day = text(main, R.id.textview_article_title);
		assertTrue(day, day.compareTo("2014-01-01") >= 0 && day.compareTo(TODAY) < 0);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		assertFalse(main.findViewById(R.id.frame_activity_right).isShown());
	}

	@Test
	public void rateOpensTheMarketOrToastsWhenNoneTakesIt() throws Exception {
		ActivityMain main = openMenu(story(TODAY, "今天"));
		View rate = main.findViewById(R.id.button_menu_logout_p);
		rate.performClick();
		Intent market = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://details?id=com.mitebex.Activity", market.getDataString());

		// With activity checking on, Robolectric's startActivity fails when no activity resolves
		// the intent, and the app answers with a toast.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		assertEquals("没有发现有关评论的应用管理软件", toastAfter(rate::performClick));
	}

	@Test
	public void sponsorShowsTheAppWallSlidingDown() throws Exception {
		ActivityMain main = openMenu(story(TODAY, "今天"));
		main.findViewById(R.id.button_menu_logout_sponsor).performClick();
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		ShadowActivity shadow = shadowOf(main);
		// The dialog opens with the slide-down enter and exit animations.
		assertEquals(R.anim.slid_down_in, shadow.getPendingTransitionEnterAnimationResourceId());
		assertEquals(R.anim.slid_down_out, shadow.getPendingTransitionExitAnimationResourceId());
	}
}
