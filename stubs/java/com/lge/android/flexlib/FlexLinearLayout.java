package com.lge.android.flexlib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Stand-in for the vendor layout library's LinearLayout, with the constructor that layout
 * inflation uses.
 */
public class FlexLinearLayout extends LinearLayout {

	public FlexLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
