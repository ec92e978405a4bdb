/*
 * Backs a two-level expandable list of laundry course categories and their courses. Rows come from
 * the parallel groupList and childList supplied by the caller, where childList.get(g) holds the
 * children of group g. Group rows show the category name and an up or down arrow for the expanded
 * state. Child rows are either a plain course name or, in the last group only, a header row whose
 * positions checkSubtitlePos derives from the per-category course counts that ModelManager reports
 * for modelName. Both kinds of row reuse recycled views through a ViewHolder stored as the view's
 * tag.
 */
package com.lg.apps.lglaundry.zh.nfc;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lg.apps.lglaundry.zh.R;
import com.lg.apps.lglaundry.zh.nfc.one_touch.ModelManager;

import java.util.ArrayList;

public class OneTouchExpandableAdapter extends BaseExpandableListAdapter {

    private ArrayList<NFCOneTouchActivity.categoryDatas> groupList = null;
    private ArrayList<ArrayList<NFCOneTouchActivity.tempCoursedatas>> childList = null;
    private LayoutInflater inflater = null;
    /**
     * Shared holder slot that every getGroupView and getChildView call reassigns; it refers to the
     * current row's views only during that call.
     */
    private ViewHolder viewHolder = null;
    private ModelManager modelManager;
    private String modelName;

    public OneTouchExpandableAdapter(Context c, ArrayList<NFCOneTouchActivity.categoryDatas> groupList, ArrayList<ArrayList<NFCOneTouchActivity.tempCoursedatas>> childList, ModelManager modelManager, String modelName) {
        super();
        this.inflater = LayoutInflater.from(c);
        this.groupList = groupList;
        this.childList = childList;
        this.modelManager = modelManager;
        this.modelName = modelName;
    }

    @Override
    public NFCOneTouchActivity.categoryDatas getGroup(int groupPosition) {
        return groupList.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groupList.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        View v = convertView;

        if (v == null) {
            viewHolder = new ViewHolder();

            v = inflater.inflate(R.layout.nfc_onetouch_laundry_menu, parent, false);
            viewHolder.tv_groupName = (TextView) v.findViewById(R.id.groupName);
            v.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) v.getTag();
        }
        // The arrow is set on every call, so a recycled group view always shows the state of the
        // group it now displays.
        if (isExpanded) {
            ((ImageView) v.findViewById(R.id.groupindicator)).setBackgroundResource(R.drawable.list_arrow_up);
        } else {
            ((ImageView) v.findViewById(R.id.groupindicator)).setBackgroundResource(R.drawable.list_arrow_dn);
        }

        viewHolder.tv_groupName.setText(getGroup(groupPosition).getcategoryName());

        return v;
    }

    @Override
    public NFCOneTouchActivity.tempCoursedatas getChild(int groupPosition, int childPosition) {
        return childList.get(groupPosition).get(childPosition);
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return childList.get(groupPosition).size();
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View v = convertView;

        if (null == v) {
            viewHolder = new ViewHolder();

            v = inflater.inflate(R.layout.nfc_onetouch_laundry_menu_child, null);
            viewHolder.tv_childName = (TextView) v.findViewById(R.id.childName);
            viewHolder.tv_subTitle = (TextView) v.findViewById(R.id.onetouch_subtitle);
            v.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) v.getTag();
        }

        // Header and course rows share one layout, so each branch sets both visibilities, the
        // background and both texts; a view recycled from the other kind of row would otherwise
        // keep its old look and text.
        if (checkSubtitlePos(groupPosition, childPosition)) {
            v.findViewById(R.id.childName).setVisibility(View.GONE);
            v.findViewById(R.id.onetouch_subtitle).setVisibility(View.VISIBLE);
            v.setBackgroundResource(R.drawable.index_bg);
            // Header rows are made clickable so the row view takes the touch itself, while course
            // rows stay non-clickable and leave clicks to the list.
            v.setClickable(true);
            viewHolder.tv_childName.setText(null);
            viewHolder.tv_subTitle.setText(getChild(groupPosition, childPosition).getOneTouchListItemName());
        } else {
            v.findViewById(R.id.childName).setVisibility(View.VISIBLE);
            v.findViewById(R.id.onetouch_subtitle).setVisibility(View.GONE);
            v.setBackgroundResource(R.drawable.list_2depth_bg);
            v.setClickable(false);
            viewHolder.tv_childName.setText(getChild(groupPosition, childPosition).getOneTouchListItemName());
            viewHolder.tv_subTitle.setText(null);
        }

        return v;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Returns true when the child sits at a category header inside the last group. Example: with
     * 3, 2 and 4 courses per category, index = {0, 4, 7}, so children 0, 4 and 7 of group 2 are
     * headers and children 1-3, 5-6 and 8-11 are courses.
     */
    public boolean checkSubtitlePos(int groupPos, int childPos) {
        boolean result = false;
        int groupCount = modelManager.getCategoryCount(modelName);
        int[] index = new int[groupCount];
        for (int g = 0; g < groupCount; g++) {
            index[g] = 0;
        }
        // Each category takes its header plus its courses, so a header's position is the previous
        // header's position plus that category's course count plus one.
        for (int c = 1; c < groupCount; c++) {
            index[c] = index[c - 1] + modelManager.getCourseCountInCategory(modelName, c - 1) + 1;
        }
        // Only the group at position categoryCount - 1 carries headers; with no categories the
        // array is empty, no position can match, and the result is false.
        if (groupPos == groupCount - 1) {
            for (int i = 0; i < groupCount; i++) {
                if (childPos == index[i]) {
                    result = true;
                    return true;
                } else {
                    result = false;
                }
            }
        } else {
            result = false;
        }
        return result;
    }

    class ViewHolder {
        public TextView tv_groupName;
        public TextView tv_childName;
        public TextView tv_subTitle;
    }
}
