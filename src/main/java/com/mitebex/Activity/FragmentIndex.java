/*
 * Article screen that fetches the article for the current date string on a background NovelThread
 * and shows its title, author and HTML body in a pull-to-refresh scroll view. The thread stores
 * the result in novel and signals the main-thread handler with RESULT_OK or RESULT_FAIL. The
 * handler toasts according to mark, fills the views and ends both refresh indicators. Pull-down,
 * pull-up and the title bar's back button change date through DateTestUtil and start a new fetch.
 * The three share buttons send the title and date through the WeChat SDK to the timeline, a chat
 * or favorites.
 */
package com.mitebex.Activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.mitebex.Entity.Novel;
import com.mitebex.Net.Service;
import com.mitebex.Tools.DateTestUtil;
import com.mitebex.Tools.TitleBar;
import com.mitebex.Tools.Tools;
import com.mitebex.Tools.Util;

import java.text.SimpleDateFormat;
import java.util.Date;

@SuppressLint({ "SimpleDateFormat", "ClickableViewAccessibility", "HandlerLeak", "ValidFragment", "SetJavaScriptEnabled" })
public class FragmentIndex extends FragmentBase implements View.OnTouchListener,PullToRefreshBase.OnRefreshListener<ScrollView> {
	//微信
	private SendMessageToWX.Req req=null;
	// Created anew by each Share call, then used by onClick right after it returns.
	private IWXAPI api;
	//主界面
	private ScrollView scrollView;
	private PullToRefreshScrollView pullToRefreshScrollView;
	//布局
	private TitleBar titleBar;
	private TextView textView_title;
	private TextView textView_content;
	private TextView textView_author;

	private ImageButton button_friends_Circle;
	private ImageButton button_friends;
	private ImageButton button_friends_Collection;
	//加载框
	private TextView textview_load;
	

	// Label format: two-digit month and day, then 24-hour hour and minute.
	private SimpleDateFormat mDateFormat = new SimpleDateFormat("MM-dd HH:mm");
	//数据庫
	private static final int RESULT_OK = 0;
	// The what values NovelThread sends to handler.
	private static final int RESULT_FAIL = 1;
	// Date string passed to Service.ArticleDetail and into the share link. It is written on the UI
	// thread and read by NovelThread.
	private String date = "";	
	// Chooses the toast after a successful load: "" (first load) shows none, "0" follows
	// pull-down, and "1" follows pull-up or back.
	private String mark = "";
	// Used in the share title, and in the title bar once the view is scrolled 200 px down. Empty
	// until the first article loads.
	private String title="";
	// Toast text for a failed WeChat setup. It is replaced by a specific text when the app is
	// missing or does not support the API.
	private String sharetoast = "微信异常";

	private Novel novel;
	
	// Used only by NovelThread.
	private Service service = new Service();

	// The system re-creates the fragment through this after a rotation; it loads today's article.
	public FragmentIndex() {
		this("date");
	}

	public FragmentIndex(String date) {		//构造方法，传入"date"表示取今天的日期
		// For example, FragmentIndex("date") takes DateTestUtil.FormatTime(), and any other string
		// is kept as given.
		if (date.equals("date")) {
			this.date = DateTestUtil.FormatTime();
		}else{
			this.date = date;
		}
	}

	@Override
	public int setContentView() {
		return R.layout.frame_index;
	}

	@Override
	public void initView() {
		// 标题
		TAG = "FragmentIndex";
		// Menu and Back both go through onClick: Menu opens the sliding menu and Back loads
		// another date.
		titleBar = new TitleBar(contentView);
		titleBar.Menu().setOnClickListener(this);
		titleBar.Back().setOnClickListener(this);
		
		//加载页
		textview_load = (TextView) contentView.findViewById(R.id.textview_load);
		pullToRefreshScrollView = (PullToRefreshScrollView) contentView.findViewById(R.id.refresh_scrollview);
		
		// The loading view's background animation runs while the first fetch is pending. updataUI
		// hides the view when an article arrives.
		AnimationDrawable animationDrawable = (AnimationDrawable) textview_load.getBackground();
		animationDrawable.start();
		
		pullToRefreshScrollView.setOnRefreshListener(this);
		
	
		//主界面
		scrollView = pullToRefreshScrollView.getRefreshableView();
		// addView inflates the article row and wires the share buttons. The label is set here and
		// again after each successful load.
		scrollView.addView(addView());
		setLastUpdateTime();
		scrollView.setOnTouchListener(this);
		scrollView.setVerticalScrollBarEnabled(false);
		
		// First fetch. mark is still empty, so a successful first load shows no toast.
		new Thread(new NovelThread()).start();
	}
	
	private View addView() {		
		View view = LinearLayout.inflate(getActivity(),R.layout.view_scroll_row, null);
		
		
		textView_title = (TextView) view.findViewById(R.id.textview_article_title);
		textView_content = (TextView) view.findViewById(R.id.textview_article_content);
		textView_author = (TextView) view.findViewById(R.id.textview_article_author);
		
		button_friends_Circle = (ImageButton) view.findViewById(R.id.button_friends_Circle);
		button_friends = (ImageButton) view.findViewById(R.id.button_friends);
		button_friends_Collection = (ImageButton) view.findViewById(R.id.button_friends_Collection);
		
		button_friends_Circle.setOnClickListener(this);
		button_friends.setOnClickListener(this);
		button_friends_Collection.setOnClickListener(this);
		
		
		return view;
	}
	@Override
	public void onClick(View v) {		
		switch (v.getId()) {
		case R.id.button_friends_Circle:
			// Share() returns a request without a scene; each button sets its own scene before
			// sending.
			req = Share();
			req.scene = SendMessageToWX.Req.WXSceneTimeline;
			api.sendReq(req);
			break;
		case R.id.button_friends:
			req = Share();
			req.scene = SendMessageToWX.Req.WXSceneSession;
			api.sendReq(req);
			break;
		case R.id.button_friends_Collection:
			req = Share();
			req.scene = SendMessageToWX.Req.WXSceneFavorite;
			api.sendReq(req);
			break;
			
		case R.id.button_title_bar_menu:
			ShowMenuLeft();
			break;
		case R.id.button_title_bar_back:
			// Back does the same as pull-up: mark "1" and the date passed through Datetimeyidian.
			mark = "1";
			date = DateTestUtil.Datetimeyidian(date);
			new Thread(new NovelThread()).start();
			break;
		}
	}

	//微信
	public SendMessageToWX.Req Share() {

		try {
			api = WXAPIFactory.createWXAPI(getActivity(), Constants.APP_ID, false);
			api.registerApp(Constants.APP_ID);
			if(!api.isWXAppInstalled()){
				sharetoast = "微信未安装";
				throw new Exception("微信未安装");
			}else if(!api.isWXAppSupportAPI()){
				sharetoast = "微信不支持调用";
				throw new Exception("微信不支持调用");
			}
		} catch (Exception e) {
			Tools.ToastShot(getActivity(),sharetoast);
		}

		WXWebpageObject webpage = new WXWebpageObject();
		webpage.webpageUrl = "http://share.example/article.php?datec="+date;
		WXMediaMessage msg = new WXMediaMessage(webpage);
		// The thumbnail is scaled to 150 × 150 px, and the source bitmap is recycled once the
		// scaled copy exists.
		int THUMB_SIZE = 150;
		Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.send_music_thumb);
		Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
		bmp.recycle();
		msg.thumbData = Util.bmpToByteArray(thumbBmp, true);
		// The article title followed by fixed app text. Before any article loads, title is empty,
		// so the message starts with " | ".
		msg.title = title + " | " + "今日一文" + "  - " + "每天一篇精选优质短篇小小说";
		msg.description = "";	

		SendMessageToWX.Req req = new SendMessageToWX.Req();
		// The current time in milliseconds serves as this request's transaction id.
		req.transaction = String.valueOf(System.currentTimeMillis());
		req.message = msg;
		return req;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {		
		if (event.getAction() ==MotionEvent.ACTION_MOVE
				||event.getAction() ==MotionEvent.ACTION_DOWN
				||event.getAction() ==MotionEvent.ACTION_UP) {
			// For example, scrollY 250 shows the article title and 150 clears it. Returning false
			// still lets the scroll view handle the touch.
			if (v.getScrollY() >= 200) {
				titleBar.setTitle(title);
			}else{
				titleBar.setTitle("");
			}
			
		}
		return false;
	}

	class NovelThread extends Thread {
		public void run() {
			try {
				// Runs off the UI thread. updataUI reads novel on the main thread after RESULT_OK
				// arrives.
				novel = service.ArticleDetail(date);
			} catch (Exception e) {
				// A failed fetch is a failure, not the article shown before it.
				novel = null;
				e.printStackTrace();
			}
			if (novel != null) {
				handler.sendEmptyMessage(RESULT_OK);
			} else {
				handler.sendEmptyMessage(RESULT_FAIL);
			}
		}
	}

	// A Handler built without a Looper binds to the thread that creates it. ActivityMain.onCreate
	// creates this fragment on the main thread, so handleMessage can update views.
	private Handler handler = new Handler() {

		public void handleMessage(Message msg) {
			switch (msg.what) {
			case RESULT_OK:
				if (mark.equals("0")) {
					Tools.ToastShot(getActivity(), "后一天");
				}else if (mark.equals("1")){
					Tools.ToastShot(getActivity(), "前一天");
				}
				
				updataUI();
				titleBar.setTitle("");
				// Jumps back to the top so a new article starts at its first line, which matches
				// the title bar cleared just above.
				scrollView.scrollTo(0, 0);
				scrollView.scrollBy(0, 0);
				setLastUpdateTime();
				break;
			case RESULT_FAIL:
				// A date of exactly "tomorrow" gets a different toast, and date is reset through
				// FormatTime. Other failures show the retry toast and, if an article was showing,
				// switch back to the loading view.
				if (!date.equals("tomorrow")) {
					Tools.ToastShot(getActivity(), "加载失败,请重试！");
					if (textview_load.getVisibility() == View.GONE) {
						pullToRefreshScrollView.setVisibility(View.GONE);
						textview_load.setVisibility(View.VISIBLE);
					}
				}else{
					Tools.ToastShot(getActivity(), "没有了");
					date = DateTestUtil.FormatTime();
				}
				
				break;
			}
			// Both indicators are ended after either result, because the fetch may have started
			// from either pull or from the back button.
			pullToRefreshScrollView.onPullUpRefreshComplete();
	        pullToRefreshScrollView.onPullDownRefreshComplete();
		}
	};

	// Called only from the RESULT_OK branch. It swaps the loading view for the article view and
	// copies the title, author and body from novel.
	private void updataUI() {
		pullToRefreshScrollView.setVisibility(View.VISIBLE);
		textview_load.setVisibility(View.GONE);
		
		
		title = novel.getTitle();
		textView_title.setText(title);
		textView_author.setText(novel.getAuthor());
		
		// Html.fromHtml handles the "<br/>" tags.
		textView_content.setText(Html.fromHtml(novel.getContent()));
		
	}
	
	private void setLastUpdateTime() {
        pullToRefreshScrollView.setLastUpdatedLabel(formatDateTime(System.currentTimeMillis()));
    }
	private String formatDateTime(long time) {
		// A time of 0 gives an empty label; any other time goes through mDateFormat.
		return (0 == time) ? "" : mDateFormat.format(new Date(time));
    }

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
		// Pull-down passes date through Datetimeyidianjia, and mark "0" picks its toast.
		mark = "0";
		date = DateTestUtil.Datetimeyidianjia(date);
		new Thread(new NovelThread()).start();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
		// Pull-up matches the title bar's back button: mark "1" and Datetimeyidian.
		mark = "1";
		date = DateTestUtil.Datetimeyidian(date);
		new Thread(new NovelThread()).start();
	}
}
