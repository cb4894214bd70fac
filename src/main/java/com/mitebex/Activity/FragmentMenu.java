/*
 * Side menu fragment with four entries: jump to today's sentence, jump to a random day, open the
 * app's store page for rating, and show an app wall. initView finds each entry's row, label and
 * divider, then registers the fragment as both touch and click listener on every row. onTouch only
 * recolors the pressed entry and returns false, so the same tap still reaches onClick. onClick
 * performs the entry's action, and the two date entries swap the main content through
 * ActivityMain.switchContent.
 */
package com.mitebex.Activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qq.e.appwall.GdtAppwall;
import com.mitebex.Net.Service;
import com.mitebex.Tools.DateTestUtil;
import com.mitebex.Tools.Tools;

/**
 * 侧边菜单：今日、随机、评分、推荐应用
 */

public class FragmentMenu extends FragmentBase implements View.OnTouchListener{
	/**
	 * Widgets of the four menu entries, grouped by name suffix: each entry has a clickable row, a
	 * label whose color follows the press state, and a divider view.
	 */
	private LinearLayout button_today,button_random,button_sponsor,button_rate;
	private TextView textView_today,textView_random,textview_rate,textview_sponsor;
	private View line_today,line_random,line_rate,line_sponsor;
	private ActivityMain activityMain;
	@Override
	public int setContentView() {
		return R.layout.frame_menu;
	}

	/**
	 * Needs contentView already inflated; each lookup casts directly, so an id absent from the
	 * layout leaves a null field and the listener calls below throw.
	 */
	@Override
	public void initView() {
		
		button_today = (LinearLayout)contentView.findViewById(R.id.button_menu_today);
		button_random = (LinearLayout)contentView.findViewById(R.id.button_menu_random);
		button_sponsor = (LinearLayout)contentView.findViewById(R.id.button_menu_logout_sponsor);
		button_rate = (LinearLayout)contentView.findViewById(R.id.button_menu_logout_p);
		
		textView_today = (TextView)contentView.findViewById(R.id.textview_menu_today);
		textView_random = (TextView)contentView.findViewById(R.id.textview_menu_random);
		textview_rate = (TextView)contentView.findViewById(R.id.textview_menu_logout_p);
		textview_sponsor = (TextView)contentView.findViewById(R.id.textview_menu_logout_sponsor);
		
		line_today = contentView.findViewById(R.id.view_menu_today);
		line_random = contentView.findViewById(R.id.view_menu_random);
		line_rate = contentView.findViewById(R.id.view_menu_logout_p);
		line_sponsor = contentView.findViewById(R.id.view_menu_logout_sponsor);
		
		// The service field is not declared in this class, so it is inherited from FragmentBase.
		service = new Service();
		
		// The host activity must be ActivityMain, otherwise this cast throws ClassCastException.
		activityMain = (ActivityMain)getActivity();
		
		button_rate.setOnClickListener(this);
		button_rate.setOnTouchListener(this);
		button_today.setOnTouchListener(this);
		button_today.setOnClickListener(this);
		button_random.setOnTouchListener(this);
		button_random.setOnClickListener(this);
		button_sponsor.setOnClickListener(this);
		button_sponsor.setOnTouchListener(this);
	}
	
	@Override
	public void onClick(View view){
		switch(view.getId()){
		
			case R.id.button_menu_today:	//跳转到当日的句子
				activityMain.switchContent(new FragmentIndex("date"));
				break;
			case R.id.button_menu_random:	//随机跳转到某一天
				// Picks a random date between the fixed start 2014-1-1 and the string returned by
				// DateTestUtil.FormatTime(), and shows that day instead of today.
				activityMain.switchContent(new FragmentIndex(DateTestUtil.randomDate("2014-1-1",DateTestUtil.FormatTime())));
				break;
			case R.id.button_menu_logout_p:	//跳转到app所在市场
				try {
				    // The market scheme is only handled when an app store is installed; without
				    // one startActivity throws, and the catch logs it and shows a toast instead of
				    // crashing.
				    Uri uri = Uri.parse("market://details?id=" + "com.mitebex.Activity");
				    Intent it = new Intent(Intent.ACTION_VIEW, uri);
				    // NEW_TASK opens the store as its own task rather than on top of this app's
				    // back stack.
				    it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				    startActivity(it);
				} catch (Exception e) {
					e.printStackTrace();
					Tools.ToastShot(getActivity(), "没有发现有关评论的应用管理软件");
				}
				break;
			case R.id.button_menu_logout_sponsor:
				/**
				 * 显示广点通的应用墙
				 */
				GdtAppwall gdtAppwall = new GdtAppwall(
						getActivity(),
						"YOUR_GDT_APP_ID",
						"YOUR_GDT_POS_ID",
						false
						);
				gdtAppwall.doShowAppWall();
				// overridePendingTransition applies to the activity transition just requested, so
				// it stays right after doShowAppWall to give that change a slide-down animation.
				getActivity().overridePendingTransition(R.anim.slid_down_in,R.anim.slid_down_out);
				break;
		}
	}
	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouch(View view, MotionEvent motionEvent) {
		// The press color goes on at ACTION_DOWN. At ACTION_UP, or at ACTION_CANCEL when the finger
		// slides away, the text color resets and the divider drawable is set.
		switch(view.getId()){
		
			case R.id.button_menu_today:
				if(motionEvent.getAction()==MotionEvent.ACTION_DOWN){
					textView_today.setTextColor(getResources().getColor(R.color.right_menu_text_down));
				}else if(motionEvent.getAction()==MotionEvent.ACTION_UP || motionEvent.getAction()==MotionEvent.ACTION_CANCEL){
					textView_today.setTextColor(getResources().getColor(R.color.right_menu_text_up));
					// Only the release path sets the divider drawable; the press path changes the
					// text color alone.
					line_today.setBackgroundResource(R.drawable.icon_menu_ling_u);
				}
				break;
			case R.id.button_menu_random:
				if(motionEvent.getAction()==MotionEvent.ACTION_DOWN){
					textView_random.setTextColor(getResources().getColor(R.color.right_menu_text_down));
				}else if(motionEvent.getAction()==MotionEvent.ACTION_UP || motionEvent.getAction()==MotionEvent.ACTION_CANCEL){
					textView_random.setTextColor(getResources().getColor(R.color.right_menu_text_up));
					line_random.setBackgroundResource(R.drawable.icon_menu_ling_u);
				}
				break;
			case R.id.button_menu_logout_p:
				if(motionEvent.getAction()==MotionEvent.ACTION_DOWN){
					textview_rate.setTextColor(getResources().getColor(R.color.right_menu_text_down));
				}else if(motionEvent.getAction()==MotionEvent.ACTION_UP || motionEvent.getAction()==MotionEvent.ACTION_CANCEL){
					textview_rate.setTextColor(getResources().getColor(R.color.right_menu_text_up));
					line_rate.setBackgroundResource(R.drawable.icon_menu_ling_u);
				}
				break;
			case R.id.button_menu_logout_sponsor:
				if(motionEvent.getAction()==MotionEvent.ACTION_DOWN){
					textview_sponsor.setTextColor(getResources().getColor(R.color.right_menu_text_down));
				}else if(motionEvent.getAction()==MotionEvent.ACTION_UP || motionEvent.getAction()==MotionEvent.ACTION_CANCEL){
					textview_sponsor.setTextColor(getResources().getColor(R.color.right_menu_text_up));
					line_sponsor.setBackgroundResource(R.drawable.icon_menu_ling_u);
				}
				break;
		}
		// Returning false leaves the event unconsumed, so the row's own handling continues and
		// onClick still fires on release.
		return false;
	}


}
