/*
 * Checks the start path: the splash screen shows its text, finishes on its own and starts
 * ActivityMain with a fade, and that screen holds the index and menu fragments with only the
 * content frame visible. Also checks that today's story loads again after the activity is
 * recreated.
 */
package com.mitebex.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

public class StartTest extends AppTestBase {

	@Test
	public void splashOpensMainWithStoryAndMenuBehind() throws Exception {
		serve(story(TODAY, "今天的故事"));
		ActivityLoading loading = Robolectric.buildActivity(ActivityLoading.class).setup().get();
		ShadowActivity shadow = shadowOf(loading);
		assertEquals("小小说", ((TextView) shadow.getContentView()).getText().toString());
		// The splash finishes by itself, so the test polls until it does before reading the next
		// intent.
		waitFor(() -> loading.isFinishing());
		Intent next = shadow.getNextStartedActivity();
		assertEquals(ActivityMain.class.getName(), next.getComponent().getClassName());
		assertEquals(android.R.anim.fade_in, shadow.getPendingTransitionEnterAnimationResourceId());

		ActivityMain main = Robolectric.buildActivity(ActivityMain.class, next).setup().get();
		FragmentManager fragments = main.getSupportFragmentManager();
		assertTrue(fragments.findFragmentById(R.id.frame_activity_content) instanceof FragmentIndex);
		assertTrue(fragments.findFragmentById(R.id.frame_activity_right) instanceof FragmentMenu);
		assertTrue(main.findViewById(R.id.frame_activity_content).isShown());
		assertFalse(main.findViewById(R.id.frame_activity_right).isShown());
	}

	@Test
	public void mainComesBackAfterRotation() throws Exception {
		serve(story(TODAY, "今天的故事"));
		ActivityController<ActivityMain> controller = Robolectric.buildActivity(ActivityMain.class).setup();
		// recreate replaces the activity, so controller.get() is read inside the wait to check the
		// new instance.
		controller.recreate();
		waitFor(() -> "今天的故事".equals(text(controller.get(), R.id.textview_article_title)));
	}
}
