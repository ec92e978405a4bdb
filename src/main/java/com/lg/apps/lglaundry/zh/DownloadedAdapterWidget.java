/*
 * Same adapter, but each row shows only the course name. getView sets no checkbox, tag or click
 * listener, so taps on these rows leave mIsCheck alone. The selection flags stay as the
 * constructors or the bulk methods leave them.
 */
package com.lg.apps.lglaundry.zh;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class DownloadedAdapterWidget extends DownloadedAdapter {

	public DownloadedAdapterWidget(Context context, int layout) {
		super(context, layout);

	}

	public DownloadedAdapterWidget(Context context, int layout, ArrayList<DownloadedCourse> downloadedCourses, LinearLayout view) {
		super(context, layout,downloadedCourses, view);

	}

	public DownloadedAdapterWidget(Context context, int layout, int wedeget) {
		super(context, layout, wedeget);

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = mInflater.inflate(_layout, parent, false);
		}

		TextView msg =  (TextView) convertView.findViewById(R.id.downloadedMessage);
		msg.setText(this.mDownloadedCourse.get(position).getCourseName());

		return convertView;
	}

}
