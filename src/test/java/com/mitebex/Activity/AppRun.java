package com.mitebex.Activity;

import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * The app's start in Robolectric (not part of the test run): ActivityLoading, then ActivityMain
 * with the article server stand-in serving stubs/articles.txt, or the file -Darticles names.
 * Prints what the screens show.
 */
public class AppRun extends AppTestBase {

	@Test
	public void run() throws Exception {
		// Each line of the file is served as one story.
		serve(Files.readAllLines(Paths.get(System.getProperty("articles", "stubs/articles.txt"))).toArray(new String[0]));
		ActivityLoading loading = Robolectric.buildActivity(ActivityLoading.class).setup().get();
		System.out.println("Splash: " + ((TextView) shadowOf(loading).getContentView()).getText());
		// The splash finishes itself once it has started ActivityMain.
		waitFor(loading::isFinishing);
		// Built from the intent the splash started, as on a device.
		ActivityMain main = Robolectric.buildActivity(ActivityMain.class, shadowOf(loading).getNextStartedActivity()).setup().get();
		// Either a toast, meaning the load failed, or a title ends the wait.
		waitFor(() -> ShadowToast.shownToastCount() > 0 || text(main, R.id.textview_article_title).length() > 0);
		System.out.println("Today " + TODAY + ": " + (ShadowToast.shownToastCount() > 0 ? "toast " + ShadowToast.getTextOfLatestToast()
				: text(main, R.id.textview_article_title) + " / " + text(main, R.id.textview_article_author)
						+ "\n" + text(main, R.id.textview_article_content)));
	}
}
