/*
 * Receives callbacks from the WeChat SDK: onCreate builds an IWXAPI client, registers the app id
 * and hands the launching intent to handleIntent with this activity as the handler, which then
 * calls onReq or onResp. onResp turns the response's error code into a toast message and closes
 * the activity.
 */
package com.mitebex.Activity.wxapi;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

	// IWXAPI 是第三方app和微信通信的openapi接口
	private IWXAPI api;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
		api.registerApp("YOUR_WX_APP_ID");

		api.handleIntent(getIntent(), this);
	}

	@SuppressLint("ShowToast")
	public void onReq(BaseReq req) {
		Toast.makeText(this, "onReq" + req.transaction, Toast.LENGTH_LONG).show();
		Log.e("D_WXEntryActivity", req.transaction);
	}

	public void onResp(BaseResp resp) {
		Log.e("D_WXEntryActivity", "发送请求给微信返回的结果，信息号:" + resp.transaction);
		String result = "";		
		// Only success, user cancel and auth denied get their own text; every other code falls to
		// the unknown-error message.
		switch (resp.errCode) {	
		case BaseResp.ErrCode.ERR_OK:
			result = "分享成功 ";
			break;
		case BaseResp.ErrCode.ERR_USER_CANCEL:
			result = "取消发送";
			break;
		case BaseResp.ErrCode.ERR_AUTH_DENIED:
			result = "拒绝发送";
			break;
		default:
			result = "未知错误";
			break;
		}
		Toast.makeText(this, result, Toast.LENGTH_SHORT).show();
		// The activity is closed right after the toast, so it does not stay open once the response
		// is handled.
		finish();
	}
}
