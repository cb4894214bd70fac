package com.tencent.mm.sdk.modelbase;

import android.os.Bundle;

/** Stand-in for the WeChat SDK: a request between this app and WeChat. */
public class BaseReq {

	public String transaction;

	/** Writes the request into the extras of the Intent that carries it. */
	public void toBundle(Bundle bundle) {
		bundle.putString("transaction", transaction);
	}
}
