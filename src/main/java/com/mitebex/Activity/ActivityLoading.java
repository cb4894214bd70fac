/*
 * Splash screen that shows the startxxshuo layout, then after 500 ms starts ActivityMain, finishes
 * itself and fades between the two.
 */
package com.mitebex.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.Timer;
import java.util.TimerTask;

public class ActivityLoading extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.startxxshuo);
		initView();
	}

	@SuppressWarnings("resource")
	private void initView() {
		new Timer().schedule(new TimerTask() {
			public void run() {
				// Timer tasks run on a background thread, so the switch to ActivityMain is posted
				// back to the UI thread.
				runOnUiThread(new Runnable() {
					public void run() {
						startActivity(new Intent(ActivityLoading.this,ActivityMain.class));
						ActivityLoading.this.finish();
						ActivityLoading.this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
					}
				});
			}
		}, 500);
	}

}
