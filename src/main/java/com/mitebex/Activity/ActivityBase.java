/*
 * Base activity that sets the layout id returned by setContent and then calls initView, so
 * subclasses override those two instead of onCreate. The menu key goes to KeyMenu and the back key
 * to KeyBack.
 */
package com.mitebex.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.mitebex.Tools.TitleBar;
import com.mitebex.Tools.Tools;

public class ActivityBase extends Activity implements View.OnClickListener  {	//基类

	public static String TAG = "";
	public TitleBar titleBar;
	public Tools tools;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(setContent());
		initView();
	}
	
	public Integer setContent(){
		return 0;
	}
	
	public void initView(){}

	@Override
	public void onClick(View v) {}
	

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_MENU:
			KeyMenu();
			break;
		case KeyEvent.KEYCODE_BACK:
			KeyBack();
			break;
		default:
			return super.onKeyDown(keyCode, event);
		}

		// Menu and back are consumed; other keys, such as volume, get the default handling.
		return true;
	}

	/**
	 * Subclasses override this to take over the back key; the default closes the activity.
	 */
	public void KeyBack() {//返回键
		
		
		finish();
	}

	public void KeyMenu() {//menu键
		
	}
}
