package com.lge.android.flexlib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Stand-in for the vendor layout library's TextView, with the constructor that layout inflation
 * uses.
 */
public class FlexTextView extends TextView {

	public FlexTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
