/*
 * Main screen built on SlidingMenu. The content frame holds the current fragment, starting with
 * FragmentIndex for today's date, and the behind frame holds FragmentMenu. Fragments call
 * switchContent to replace the content and close the menu, or ShowMenuLeft to open it.
 */
package com.mitebex.Activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity;

public class ActivityMain extends SlidingFragmentActivity {	


	private View contentView;
	private SlidingMenu mSlidingMenu;
	
	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) { //加载
		super.onCreate(savedInstanceState);
		contentView = LinearLayout.inflate(ActivityMain.this, R.layout.frame_content, null);
		setContentView(contentView);

		setBehindContentView(R.layout.frame_right);//左边菜单
		mSlidingMenu = getSlidingMenu();
		mSlidingMenu.setBehindOffsetRes(R.dimen.slidingmenu_offset);
		// TOUCHMODE_MARGIN lets the menu be dragged open only from the screen edge, so swipes
		// inside the content fragment stay with it.
		mSlidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_MARGIN);
		getSupportFragmentManager().beginTransaction().replace(R.id.frame_activity_right, new FragmentMenu()).commit();
		getSupportFragmentManager().beginTransaction().replace(R.id.frame_activity_content, new FragmentIndex("date")).commit();
	}

	public void switchContent(final Fragment fragment) {//左边菜单切换事件
		getSupportFragmentManager().beginTransaction().replace(R.id.frame_activity_content, fragment).commit();
	
		// commit() is asynchronous, so the replacement is only scheduled by this point; the menu
		// closes 50 ms later.
		new Handler().postDelayed(new Runnable() {//延迟收起菜单，显示内容
			public void run() {
				getSlidingMenu().showContent();
			}
		}, 50);
	}

	public void ShowMenuLeft() {
		mSlidingMenu.showMenu();
	}

}
