/*
 * Feeds an ExpandableListView: groupList gives the header text of each group and childList the
 * rows under it, matched by index. getGroupView and getChildView recycle views through a
 * ViewHolder kept in each view's tag and store it in the shared viewHolder field, which
 * showNormalRow then reads, so showNormalRow works only right after getChildView has set that
 * field. lancode picks how child rows look: null shows the guide text alone, "ko" and "en" turn
 * fixed positions into index or note rows, and any other code shows every row with name, guide and
 * image.
 */
package com.lg.apps.lglaundry.zh;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Expandable list of fabric-care groups, and of the plain-text guides of StainGuide and
 * SmartvoiceGuide. childList.get(i) holds the rows of groupList.get(i), so both lists must have
 * the same length and order.
 */
public class FabricBaseExpandableAdapter extends BaseExpandableListAdapter {
	
	private ArrayList<String> groupList			= null;
	/**
	 * Outer index is the group position and inner index the child position; getChildrenCount and
	 * every child getter read childList.get(group).get(child), so a group with no matching inner
	 * list throws IndexOutOfBoundsException.
	 */
	private ArrayList<ArrayList<FabricChildContent>> childList = null;
	private LayoutInflater inflater				= null;
	/**
	 * Holds the holder of whichever view was bound last; every getGroupView and getChildView call
	 * overwrites it.
	 */
	private ViewHolder viewHolder				= null;
	/**
	 * Compared with equals in getChildView; null, from either constructor, selects the plain-text
	 * rows.
	 */
	private String lancode						= null;

    /**
     * One child row; any field may stay null, since the plain-text constructor sets only
     * ChildGuide and a null is then passed to setText or setImageDrawable.
     */
    static class FabricChildContent {
		public String   ChildName;
		public String   ChildGuide;
		public Drawable ChildImage;
        public String Subtitle;
        public String Note;
    }

    /**
     * Group views fill only tv_groupName and child views fill the other five fields, because each
     * kind inflates its own layout.
     */
    class ViewHolder {
		public TextView tv_groupName;
		public TextView tv_childName;
		public TextView tv_childGuide;
		public TextView tv_subtitle;
		public TextView tv_note;
		public ImageView iv_image;
	}

    /**
     * Default Constructor
     * @param c
     * @param groupList
     * @param childList
     * @param lancode
     */
    public FabricBaseExpandableAdapter(Context c, ArrayList<String> groupList,
			ArrayList<ArrayList<FabricChildContent>> childList, String lancode) {
		// Keeps the given lists themselves, not copies, so later changes to them show up in the
		// adapter.
		inflater            = LayoutInflater.from(c);
		this.groupList      = groupList;
		this.childList      = childList;
		this.lancode		= lancode;
	}

    /**
     * Plain-text children, as StainGuide and SmartvoiceGuide give them: each string becomes the
     * guide text of its row, and rows show only that text (lancode stays null).
     */
    public FabricBaseExpandableAdapter(Context c, ArrayList<String> groupList,
			ArrayList<ArrayList<String>> childTextList) {
		inflater            = LayoutInflater.from(c);
		this.groupList      = groupList;
		// Wraps each string in a FabricChildContent with only ChildGuide set; for example
		// [["a","b"],["c"]] gives a first group of two rows and a second of one. lancode is not
		// assigned here, so getChildView takes the plain-text branch.
		this.childList      = new ArrayList<ArrayList<FabricChildContent>>();
		for (ArrayList<String> texts : childTextList) {
			ArrayList<FabricChildContent> rows = new ArrayList<FabricChildContent>();
			for (String text : texts) {
				FabricChildContent row = new FabricChildContent();
				row.ChildGuide = text;
				rows.add(row);
			}
			this.childList.add(rows);
		}
	}

	@Override
	public String getGroup(int groupPosition) {
		return groupList.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return groupList.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		// Ids are the positions themselves; with hasStableIds returning true they stay correct
		// only while groups and rows keep their order.
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		View v = convertView;
		// A null convertView means nothing to recycle: inflate the group layout and cache its
		// TextView in the tag; otherwise reuse the cached holder.
		if(v == null){
			viewHolder = new ViewHolder();
			v = inflater.inflate(R.layout.fabric_symbols_menu, parent, false);
			viewHolder.tv_groupName = (TextView) v.findViewById(R.id.Message00);
			v.setTag(viewHolder);
		}else{
			viewHolder = (ViewHolder)v.getTag();
		}
		
		// Set on every call, since a recycled view may still carry the arrow of the other state.
		if(isExpanded){
			((ImageView)v.findViewById(R.id.groupindicator)).setBackgroundResource(R.drawable.list_arrow_up);
		}else{
			((ImageView)v.findViewById(R.id.groupindicator)).setBackgroundResource(R.drawable.list_arrow_dn);
		}
		
		viewHolder.tv_groupName.setText(getGroup(groupPosition));
		
		return v;
	}

	public String getChildName(int groupPosition, int childPosition) {
		return childList.get(groupPosition).get(childPosition).ChildName;
	}
	public String getChildGuide(int groupPosition, int childPosition) {
		return childList.get(groupPosition).get(childPosition).ChildGuide;
	}
	public Drawable getChildImage(int groupPosition, int childPosition) {
		return childList.get(groupPosition).get(childPosition).ChildImage;
	}
	public String getSubtitle(int groupPosition, int childPosition) {
		return childList.get(groupPosition).get(childPosition).Subtitle;
	}
	public String getNote(int groupPosition, int childPosition) {
		return childList.get(groupPosition).get(childPosition).Note;
	}

    @Override
	public int getChildrenCount(int groupPosition) {
		return childList.get(groupPosition).size();    
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return null;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		View v = convertView;        
		if(v == null){
			viewHolder = new ViewHolder();
			// Same recycling as getGroupView, but all five child views are cached so each branch
			// below can set them.
			v = inflater.inflate(R.layout.fabric_symbols_menu_child, null);
			viewHolder.tv_childName =  (TextView) v.findViewById(R.id.Message01);
			viewHolder.tv_childGuide = (TextView) v.findViewById(R.id.Message02);
			viewHolder.iv_image      = (ImageView)v.findViewById(R.id.ImageView);
			viewHolder.tv_subtitle	 = (TextView) v.findViewById(R.id.fabric_subtitle);
			viewHolder.tv_note	     = (TextView) v.findViewById(R.id.fabric_note);
			v.setTag(viewHolder);
		}else{
			viewHolder = (ViewHolder)v.getTag();
		}	
		
		// Each branch sets the visibility and content of all five views and the background,
		// because a recycled row may still show the layout of another branch.
		if(lancode == null){
			// plain-text rows: the guide text only
			v.findViewById(R.id.Message01).setVisibility(View.GONE);
			v.findViewById(R.id.Message02).setVisibility(View.VISIBLE);
			v.findViewById(R.id.ImageView).setVisibility(View.GONE);
			v.findViewById(R.id.fabric_subtitle).setVisibility(View.GONE);
			v.findViewById(R.id.fabric_note).setVisibility(View.GONE);
			v.setBackgroundResource(R.drawable.list_2depth_bg);
			viewHolder.tv_childName.  setText(null);
			viewHolder.tv_childGuide. setText(getChildGuide(groupPosition, childPosition));
			viewHolder.iv_image.      setImageDrawable(null);
			viewHolder.tv_subtitle.   setText(null);
			viewHolder.tv_note.		  setText(null);
		} else if(lancode.equals("ko")){
			//한국어인 경우
			if(groupPosition == 6 &&
					(	childPosition == 0  ||
						childPosition == 8  ||
						childPosition == 12 ||
						childPosition == 15 ||
						childPosition == 20 ||
						childPosition == 27 )){
				//Index 부분
				v.findViewById(R.id.Message01).setVisibility(View.GONE);
				// Index row: only the subtitle is visible, on index_bg; in "ko" mode this holds
				// for group 6 at children 0, 8, 12, 15, 20 and 27, and every other row goes to
				// showNormalRow.
				v.findViewById(R.id.Message02).setVisibility(View.GONE);
				v.findViewById(R.id.ImageView).setVisibility(View.GONE);
				v.findViewById(R.id.fabric_subtitle).setVisibility(View.VISIBLE);
				v.findViewById(R.id.fabric_note).setVisibility(View.GONE);
				v.setBackgroundResource(R.drawable.index_bg);
				viewHolder.tv_childName.  setText(null);
				viewHolder.tv_childGuide. setText(null);
				viewHolder.iv_image.      setImageDrawable(null);
				viewHolder.tv_subtitle.   setText(getSubtitle(groupPosition, childPosition));
				viewHolder.tv_note.		  setText(null);
			} else {
				//아닌 부분
				showNormalRow(v, groupPosition, childPosition);
			}
		} else if(lancode.equals("en")){
			//영문인 경우
			if(groupPosition == 6 &&
					(	childPosition == 0  ||
						childPosition == 13 ||
						childPosition == 23 ||
						childPosition == 25 ||
						childPosition == 40 ||
						childPosition == 45 )){
				//Index 부분
				v.findViewById(R.id.Message01).setVisibility(View.GONE);
				// The "en" index positions in group 6 (0, 13, 23, 25, 40, 45) differ from the "ko"
				// ones, so a row's look depends on both its position and lancode.
				v.findViewById(R.id.Message02).setVisibility(View.GONE);
				v.findViewById(R.id.ImageView).setVisibility(View.GONE);
				v.findViewById(R.id.fabric_subtitle).setVisibility(View.VISIBLE);
				v.findViewById(R.id.fabric_note).setVisibility(View.GONE);
				v.setBackgroundResource(R.drawable.index_bg);
				viewHolder.tv_childName.  setText(null);
				viewHolder.tv_childGuide. setText(null);
				viewHolder.iv_image.      setImageDrawable(null);
				viewHolder.tv_subtitle.   setText(getSubtitle(groupPosition, childPosition));
				viewHolder.tv_note.		  setText(null);
			} else if( 	(groupPosition == 0 && childPosition == 7) ||
						(groupPosition == 6 && childPosition == 8) ||
						(groupPosition == 3 && childPosition == 5) ||
						(groupPosition == 6 && childPosition == 31)||
						(groupPosition == 4 && childPosition ==0) ||
						(groupPosition == 6 && childPosition == 41) ||
						(groupPosition == 5 && childPosition == 0) ||
						(groupPosition == 6 && childPosition == 46) ||
						(groupPosition == 5 && childPosition == 5) ||
						(groupPosition == 6 && childPosition == 51)
					) {
				//유의 사항 부분들
				v.findViewById(R.id.Message01).setVisibility(View.GONE);
				// Note row: only fabric_note is visible, with text from getNote. For example group
				// 6 child 31 is a note row in "en" but a normal row in "ko".
				v.findViewById(R.id.Message02).setVisibility(View.GONE);
				v.findViewById(R.id.ImageView).setVisibility(View.GONE);
				v.findViewById(R.id.fabric_subtitle).setVisibility(View.GONE);
				v.findViewById(R.id.fabric_note).setVisibility(View.VISIBLE);
				v.setBackgroundResource(R.drawable.list_2depth_bg);
				viewHolder.tv_childName.  setText(null);
				viewHolder.tv_childGuide. setText(null);
				viewHolder.iv_image.      setImageDrawable(null);
				viewHolder.tv_subtitle.   setText(null);
				viewHolder.tv_note.		  setText(getNote(groupPosition, childPosition));
			} else {
				//Index, 유의 사항 부분이 아닌 부분
				showNormalRow(v, groupPosition, childPosition);
			}
		} else {
			// other languages: no index or note positions, every row is a normal row
			showNormalRow(v, groupPosition, childPosition);
		}
		return v;
	}

	/** A row that is neither an index nor a note: name, guide and image. */
	private void showNormalRow(View v, int groupPosition, int childPosition) {
		// Relies on viewHolder already holding this row's holder, as getChildView sets it just
		// before calling; subtitle and note are hidden and cleared so a recycled index or note row
		// loses its old text.
		v.findViewById(R.id.Message01).setVisibility(View.VISIBLE);
		v.findViewById(R.id.Message02).setVisibility(View.VISIBLE);
		v.findViewById(R.id.ImageView).setVisibility(View.VISIBLE);
		v.findViewById(R.id.fabric_subtitle).setVisibility(View.GONE);
		v.findViewById(R.id.fabric_note).setVisibility(View.GONE);
		v.setBackgroundResource(R.drawable.list_2depth_bg);
		viewHolder.tv_childName.  setText(getChildName (groupPosition, childPosition));
		viewHolder.tv_childGuide. setText(getChildGuide(groupPosition, childPosition));
		viewHolder.iv_image.      setImageDrawable(getChildImage(groupPosition, childPosition));
		viewHolder.tv_subtitle.   setText(null);
		viewHolder.tv_note.		  setText(null);
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Every child row, index and note rows included, reports as selectable.
		return true;
	}
}
