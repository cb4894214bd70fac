/*
 * Checks sharing today's story to WeChat from ActivityMain, the answer screen WXEntryActivity, and
 * the praise screen's keys. Sharing is tried first with WeChat absent, then with a package and
 * request handler registered in Robolectric's package manager.
 */
package com.mitebex.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.KeyEvent;
import android.widget.TextView;

import com.mitebex.Activity.wxapi.WXEntryActivity;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class ShareTest extends AppTestBase {

	@Test
	public void shareButtonsSendTheStoryToWeChat() throws Exception {
		serve(story(TODAY, "今天"));
		ActivityMain main = startMain("今天");
		// No WeChat package is registered yet, so the friends-circle button only toasts.
		assertEquals("微信未安装", toastAfter(main.findViewById(R.id.button_friends_Circle)::performClick));

		PackageInfo weChat = new PackageInfo();
		weChat.packageName = WXAPIFactory.WECHAT_PACKAGE;
		ResolveInfo entry = new ResolveInfo();
		entry.activityInfo = new ActivityInfo();
		entry.activityInfo.packageName = weChat.packageName;
		entry.activityInfo.name = "Entry";
		shadowOf(main.getPackageManager()).installPackage(weChat);
		// Registers the package and a resolver entry for the SDK's request action, after which
		// sharing goes through without a toast.
		shadowOf(main.getPackageManager()).addResolveInfoForIntent(
				new Intent(WXAPIFactory.ACTION_REQ).setPackage(weChat.packageName), entry);
		int toasts = ShadowToast.shownToastCount();
		// Clearing earlier started intents makes the next read return the share request.
		shadowOf(main).clearNextStartedActivities();
		main.findViewById(R.id.button_friends).performClick();
		assertEquals(toasts, ShadowToast.shownToastCount());
		Intent sent = shadowOf(main).getNextStartedActivity();
		assertEquals(weChat.packageName, sent.getPackage());
		// The friends button sends to a chat session and the collection button to favourites; the
		// extras carry the link, the title with the app's suffix, and a thumbnail.
		assertEquals(SendMessageToWX.Req.WXSceneSession, sent.getIntExtra("scene", -1));
		assertEquals("http://share.example/article.php?datec=" + TODAY, sent.getStringExtra("webpageUrl"));
		assertTrue(sent.getStringExtra("title").startsWith("今天 | 今日一文"));
		byte[] thumb = sent.getByteArrayExtra("thumbData");
		Bitmap bitmap = BitmapFactory.decodeByteArray(thumb, 0, thumb.length);
		// The thumbnail bytes must decode to a 150 by 150 bitmap.
		assertEquals(150, bitmap.getWidth());
		assertEquals(150, bitmap.getHeight());

		main.findViewById(R.id.button_friends_Collection).performClick();
		assertEquals(SendMessageToWX.Req.WXSceneFavorite, shadowOf(main).getNextStartedActivity().getIntExtra("scene", -1));
	}

	@Test
	public void weChatsAnswerToastsAndCloses() {
		Intent answer = new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class);
		WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class,
				new Intent(answer).putExtra("errCode", -2).putExtra("transaction", "1")).setup().get();
		assertEquals("取消发送", ShadowToast.getTextOfLatestToast());
		assertTrue(entry.isFinishing());

		// Any other code, here 7, gives the unknown-error toast; with no errCode, the transaction
		// text is echoed after onReq.
		Robolectric.buildActivity(WXEntryActivity.class, new Intent(answer).putExtra("errCode", 7)).setup();
		assertEquals("未知错误", ShadowToast.getTextOfLatestToast());

		Robolectric.buildActivity(WXEntryActivity.class, new Intent(answer).putExtra("transaction", "42")).setup();
		assertEquals("onReq42", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void praiseScreenClosesOnBackAndKeepsTheMenuKey() {
		ActivityPraise praise = Robolectric.buildActivity(ActivityPraise.class).setup().get();
		assertEquals("谢谢你的打赏", ((TextView) shadowOf(praise).getContentView()).getText().toString());
		// The menu key is consumed without finishing; only back closes the screen.
		assertTrue(praise.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU)));
		assertFalse(praise.isFinishing());
		praise.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(praise.isFinishing());
	}
}
