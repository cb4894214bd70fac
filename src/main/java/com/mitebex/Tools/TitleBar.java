/*
 * Wraps the title text and the back and menu buttons of a title-bar layout, looked up either in a
 * given view or in an activity's content. Back and Menu flip their button between visible and
 * invisible on each call and return the button so callers can attach listeners.
 */
package com.mitebex.Tools;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.mitebex.Activity.R;

public class TitleBar {
	private TextView textView_title;
	private Button button_back;
	private Button button_menu;

	public TitleBar(View contentView) {
		textView_title = (TextView) contentView.findViewById(R.id.textview_title_bar);
		button_back = (Button) contentView.findViewById(R.id.button_title_bar_back);
		button_menu = (Button) contentView.findViewById(R.id.button_title_bar_menu);
	}

	public TitleBar(Activity activity) {
		textView_title = (TextView) activity.findViewById(R.id.textview_title_bar);
		button_back = (Button) activity.findViewById(R.id.button_title_bar_back);
		button_menu = (Button) activity.findViewById(R.id.button_title_bar_menu);
	}

	public void setTitle(String title) {
		textView_title.setText(title);
	}

	public Button Back() {
		// A GONE button counts as not visible here, so it becomes VISIBLE.
		if (button_back.getVisibility() == View.VISIBLE) {
			button_back.setVisibility(View.INVISIBLE);
		} else {
			button_back.setVisibility(View.VISIBLE);
		}
		return button_back;
	}

	public Button Menu() {
		if (button_menu.getVisibility() == View.VISIBLE) {
			button_menu.setVisibility(View.INVISIBLE);
		} else {
			button_menu.setVisibility(View.VISIBLE);
		}
		return button_menu;
	}
}
