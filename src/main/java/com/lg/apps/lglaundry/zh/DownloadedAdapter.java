/*
 * Backs a list of downloaded courses where each row shows a course name and a checkbox used to
 * pick courses for deletion. mIsCheck holds one flag per position, parallel to mDownloadedCourse.
 * Tapping a row flips its box and writes the flag. controlSelectChBtnPanel then works out whether
 * any row is checked (panel shown) and whether all are, and calls the listener given to
 * setClickCheckBoxEvent. getDeleteTargetCourse turns the checked positions into course indexes.
 */
package com.lg.apps.lglaundry.zh;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class DownloadedAdapter extends BaseAdapter {
	protected ArrayList<DownloadedCourse> mDownloadedCourse; // 메모리에 올린 코스 이름 관련 객체 추가
	protected LayoutInflater mInflater;

	protected OnEventListener checkBoxEventListenal; //체크박스 관련 리스너
	protected int _layout; //xml 레이아웃

	/**
	 * getView reads this by position, so it has to be rebuilt to the new size whenever the course
	 * list changes; every way of setting courses refills it with false.
	 */
	protected ArrayList<Boolean> mIsCheck= new ArrayList<Boolean>(); //체크박스 상태값

	protected boolean isCheckBtnSelectPanelShow = false; //선택삭제 영역 보여줄지 여부
	protected boolean isCheckBtnAllSelect = false; //선택 결과가 모두 선택이면 true, 일부 or all 둘다 아니면 false 처리

	interface OnEventListener {
		public void onClickCheckBox();
	}

	   /* 특정 이벤트가 발생했을 시 호출하기 위해 사용*/
    public void setClickCheckBoxEvent(OnEventListener checkBoxEventListenal)
    {
        this.checkBoxEventListenal = checkBoxEventListenal;
    }
	/*
	 * 생성자
	 */
	public  DownloadedAdapter(Context context, int layout) {
		mInflater = LayoutInflater.from(context);
		set_layout(layout);
	}

	 /*
	  * 체크박스 상태를 wedget 개수만큼 false로 초기화하는 생성자
	  */
	public  DownloadedAdapter(Context context, int layout, int wedget) {
		mInflater = LayoutInflater.from(context);
		set_layout(layout);

		mIsCheck.clear();
		for(int i=0; i< wedget; i++){
			mIsCheck.add(i, (Boolean) false);
		}

		isCheckBtnSelectPanelShow = false;
		isCheckBtnAllSelect = false;

	}

	public  DownloadedAdapter(Context context, int layout, ArrayList<DownloadedCourse> downloadedCourses, LinearLayout view) {
		mInflater = LayoutInflater.from(context);
		set_layout(layout);
		// Keeps the caller's list object itself, but mIsCheck is sized only now from its current
		// length.
		mDownloadedCourse = downloadedCourses;

		mIsCheck.clear();
		for(int i=0; i< downloadedCourses.size(); i++){
			mIsCheck.add(i, (Boolean) false);
		}

		isCheckBtnSelectPanelShow = false; // 초기에는 선택삭제 영역이 안보이는 상태임
		isCheckBtnAllSelect = false;

	}

	/* 다운로드 코스 업데이트 해주는 함수*/
	public void setDownloadedCourses(ArrayList<DownloadedCourse> downloadedCourses) {
		// Any earlier selection is lost: every flag goes back to false and the panel is hidden.
		// Rows are redrawn only when notifyDataSetChanged is called.
		mDownloadedCourse = downloadedCourses;
		mIsCheck.clear();
		for(int i=0; i< mDownloadedCourse.size(); i++){
			mIsCheck.add(i, (Boolean) false);
		}

		isCheckBtnSelectPanelShow = false;
		isCheckBtnAllSelect = false;
	}

	/* 체크리스트 초기화 시켜주는 함수*/
	public void initCheckData() {
		if(mIsCheck != null){
			for(int i=0; i< mIsCheck.size(); i++)
				mIsCheck.set(i, false);
		}

		isCheckBtnSelectPanelShow = false;
		isCheckBtnAllSelect = false;
	}

	/* 전체 선택 함수*/
	public void allCheckData() {

		if(mIsCheck != null){
			for(int i=0; i< mIsCheck.size(); i++)
				mIsCheck.set(i, true);
		}

		// Sets both flags directly without calling the checkbox listener.
		isCheckBtnSelectPanelShow = true;
		isCheckBtnAllSelect = true;
	}

	@Override
	public int getCount() {
		return mDownloadedCourse.size();
	}

	@Override
	public Object getItem(int position) {
		return this.mDownloadedCourse.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row may still carry another position's text, checkbox state and tag, so all
		// of them are set again below.
		if (convertView == null) {
			convertView = mInflater.inflate(_layout, parent, false);
		}

		TextView msg =  (TextView) convertView.findViewById(R.id.downloadedMessage);
		msg.setText(this.mDownloadedCourse.get(position).getCourseName());

		CheckBox checkBtn = (CheckBox)convertView.findViewById(R.id.checkDownloadedCourse);

		if ( mIsCheck.get(position) == true) {
			checkBtn.setChecked(true);
		} else {
			checkBtn.setChecked(false);
		}

		// The tag carries the row's current position so the click listener can find which mIsCheck
		// entry to write.
		convertView.setTag(position);
		// A long press goes to the list's item long-click listener.
		convertView.setLongClickable(true);

		// item 클릭시 동작
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				CheckBox checkBox  = (CheckBox) v.findViewById(R.id.checkDownloadedCourse);

				if (checkBox.isChecked() ) {
					checkBox.setChecked(false);
				} else {
					checkBox.setChecked(true);
				}

				// The flag is read from the box after it flips: an unchecked row at position 2
				// becomes checked and mIsCheck[2] becomes true.
				mIsCheck.set(Integer.parseInt(v.getTag().toString()), checkBox.isChecked() );
				controlSelectChBtnPanel();
			}
		});

		return convertView;
	}

	/*  체크박스 선택 삭제영역 나타내도록 한다. 및
	 * 모든 아이템 선택되었는지도 판단한다.
	 */
	public void controlSelectChBtnPanel() {

		isCheckBtnSelectPanelShow = false;

		for(int i=0; i< mIsCheck.size(); i++)
		{
			if( mIsCheck.get(i) == true) {
				isCheckBtnSelectPanelShow = true;
				break;
			}
		}
		setChekBtnAllSelectFlag();

		checkBoxEventListenal.onClickCheckBox();

	}

	public void setChekBtnAllSelectFlag()
	{

		// Starts true and drops to false at the first unchecked entry; with no entries it stays
		// true.
		isCheckBtnAllSelect = true;
		for(int i=0; i< mIsCheck.size(); i++)
		{
			if( mIsCheck.get(i) == false) {
				isCheckBtnAllSelect = false;
				break;
			}
		}
	}

	public boolean isCheckBtnAllSelect()
	{
		return isCheckBtnAllSelect;
	}
	/*
	 * 체크된 타겟 리턴해주는 함수
	 */
	public ArrayList<Integer> getDeleteTargetCourse()
	{
		// Collects DownloadedCourse.getIndex values, not list positions: checked positions 0 and 2
		// holding indexes 5 and 7 give [5, 7].
		ArrayList<Integer> deleteCourse  = new ArrayList<Integer>();
		//삭제할 인덱스 번호를 저장한다.
		for(int i=0; i<mIsCheck.size();i++) {
			if (mIsCheck.get(i) == true) {
				deleteCourse.add(mDownloadedCourse.get(i).getIndex());
			}
		}

		return deleteCourse;

	}

	public boolean isVisibleCheckBtnSelectPanel() {
		return isCheckBtnSelectPanelShow;
	}

	public int get_layout() {
		return _layout;
	}

	public void set_layout(int _layout) {
		this._layout = _layout;
	}

	public boolean ishaveCoursedownload(){
		// True once any course list has been set, even an empty one.
		if(mDownloadedCourse != null) {
			return true;
		} else {
			return false;
		}
	}
}
