package com.tencent.mm.sdk.openapi;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

/**
 * Stand-in for the WeChat SDK: requests go to the WeChat app, package com.tencent.mm, as an
 * Intent with the request in its extras; WeChat's answers come back as an Intent the same way.
 */
public class WXAPIFactory {

	public static final String WECHAT_PACKAGE = "com.tencent.mm";
	public static final String ACTION_REQ = "com.tencent.mm.sdk.REQ";

	public static IWXAPI createWXAPI(final Context context, String appId, boolean checkSignature) {
		return new IWXAPI() {
			private String mAppId = appId;

			public boolean registerApp(String appId) {
				mAppId = appId;
				return true;
			}

			public boolean isWXAppInstalled() {
				try {
					context.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
					return true;
				} catch (PackageManager.NameNotFoundException e) {
					return false;
				}
			}

			/** WeChat supports the API when it has an activity that takes the request. */
			public boolean isWXAppSupportAPI() {
				return context.getPackageManager().resolveActivity(request(), 0) != null;
			}

			public boolean sendReq(BaseReq req) {
				Bundle extras = new Bundle();
				extras.putString("appId", mAppId);
				req.toBundle(extras);
				try {
					context.startActivity(request().putExtras(extras).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
					return true;
				} catch (ActivityNotFoundException e) {
					return false;
				}
			}

			public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
				if (intent.hasExtra("errCode")) {
					BaseResp resp = new BaseResp();
					resp.errCode = intent.getIntExtra("errCode", 0);
					resp.transaction = intent.getStringExtra("transaction");
					handler.onResp(resp);
					return true;
				}
				if (intent.hasExtra("transaction")) {
					BaseReq req = new BaseReq();
					req.transaction = intent.getStringExtra("transaction");
					handler.onReq(req);
					return true;
				}
				return false;
			}

			private Intent request() {
				return new Intent(ACTION_REQ).setPackage(WECHAT_PACKAGE);
			}
		};
	}
}
