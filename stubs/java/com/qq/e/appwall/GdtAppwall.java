package com.qq.e.appwall;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Stand-in for the ad service's app wall: no network and no ads, only a dialog that says where
 * the wall would be.
 */
public class GdtAppwall {

	private final Activity mActivity;
	private final String mPosId;

	public GdtAppwall(Activity activity, String appId, String posId, boolean testAd) {
		mActivity = activity;
		mPosId = posId;
	}

	public void doShowAppWall() {
		new AlertDialog.Builder(mActivity).setTitle("App wall").setMessage("Ad stand-in: " + mPosId).show();
	}
}
