/*
 * Shows the given text as a short-duration toast in one static call.
 */
package com.mitebex.Tools;

import android.content.Context;
import android.widget.Toast;

public class Tools {

	public static void ToastShot(Context context, String text) {//短提示
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}
}
