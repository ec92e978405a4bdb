package com.lge.android.flexlib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the vendor layout library's View, with the constructors that its subclasses and
 * layout inflation use.
 */
public class FlexView extends View {

	public FlexView(Context context) {
		super(context);
	}

	public FlexView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
