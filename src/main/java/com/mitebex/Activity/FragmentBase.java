/*
 * Base fragment for the content frame. onCreateView inflates the layout id from setContentView(),
 * casts the host to ActivityMain and then calls initView, so subclasses find their views through
 * contentView there. Because of the cast, a host other than ActivityMain throws
 * ClassCastException.
 */
package com.mitebex.Activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.mitebex.Net.Service;

public class FragmentBase extends Fragment implements View.OnClickListener{
	
	public static String TAG = "";
	
	public int setContentView;
	public View contentView;
	
	public ActivityMain activityMain;
	public Service service;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		setContentView = setContentView();

		contentView = inflater.inflate(setContentView, null);
		
		activityMain = (ActivityMain) getActivity();
		
		initView();
		return contentView;
	}
	
	public int setContentView(){
		return 0;
	}
	
	public void initView(){}
	
	public void ShowMenuLeft(){
		activityMain.ShowMenuLeft();
	}

	@Override
	public void onClick(View v) {}

	
	public boolean onTouch(View v, MotionEvent event) {
		return false;
	}
	

}
