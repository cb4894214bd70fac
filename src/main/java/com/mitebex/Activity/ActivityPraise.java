/*
 * Screen that only shows the activity_praise layout.
 */
package com.mitebex.Activity;

public class ActivityPraise extends ActivityBase{//打赏
	@Override
	public Integer setContent() {
		return R.layout.activity_praise;
	}
	@Override
	public void initView() {
		
	}

	

}
