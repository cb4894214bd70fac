package com.mitebex.Activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.mitebex.Tools.DateTestUtil;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import articleserver.ArticleServer;

/** Runs the app against the article server stand-in, serving the lines that a test gives it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

	protected static final String TODAY = DateTestUtil.FormatTime();
	/**
	 * The day before TODAY, in the same yyyy-MM-dd form.
	 */
	protected static final String YESTERDAY = DateTestUtil.Datetimeyidian(TODAY);

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private ArticleServer server;

	protected static String story(String dateline, String title) {
		// One tab-separated record: dateline, id, title, author, HTML content. For example,
		// "2014-01-01\t1\tT\t作者\t<p>T</p>".
		return dateline + "\t1\t" + title + "\t作者\t<p>" + title + "</p>";
	}

	protected void serve(String... lines) throws Exception {
		File data = folder.newFile();
		Files.write(data.toPath(), Arrays.asList(lines), StandardCharsets.UTF_8);
		// Port 0 lets the server pick a free port. The address must be set before any activity
		// starts loading.
		server = new ArticleServer(0, data.toPath());
		Constants.ARTICLE_SERVER = "http://127.0.0.1:" + server.getPort() + "/";
	}

	@After
	public void stopServer() {
		// Null when the test never called serve.
		if (server != null) {
			server.stop();
		}
	}

	/** Lets the app's threads and main looper run until done holds, five seconds at most. */
	protected static void waitFor(BooleanSupplier done) throws InterruptedException {
		// 100 turns of 50 ms. Each turn idles the main looper so that results posted from worker
		// threads land.
		for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(done.getAsBoolean());
	}

	/** Runs action and returns the text of the toast that follows it. */
	protected static String toastAfter(Runnable action) throws InterruptedException {
		// Counted first so that a toast from before the action does not count.
		int shown = ShadowToast.shownToastCount();
		action.run();
		waitFor(() -> ShadowToast.shownToastCount() > shown);
		return ShadowToast.getTextOfLatestToast();
	}

	/** ActivityMain with today's story (when the server has one) shown. */
	protected ActivityMain startMain(String title) throws InterruptedException {
		ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
		waitFor(() -> title.equals(text(main, R.id.textview_article_title)));
		return main;
	}

	protected static String text(android.app.Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	protected static void touch(View view, int action, float y) {
		// Time 0, x 10, no meta state; only y and the action matter here.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10, y, 0));
	}
}
