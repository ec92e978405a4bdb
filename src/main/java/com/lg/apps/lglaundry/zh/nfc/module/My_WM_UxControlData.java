/*
 * Fills the inherited UX control fields from a Course_base (course, dry level, the three option
 * values, rinse, reserve time, spin, wash, water temperature and one-touch), then returns the
 * encoded control bytes.
 */
package com.lg.apps.lglaundry.zh.nfc.module;

import com.lg.apps.lglaundry.zh.nfc.one_touch.IFA.Course_base;
import com.lge.nfc.dataformat.wm.WM_UxControlData;

public class My_WM_UxControlData extends WM_UxControlData 
{
	@Override
	public byte[] getUXControlDataFromCourseBase(Course_base course)
	{
		setCourseIdx(course.getCourse());					//	코스
		setDryLevelIdx(course.getDry());					//	건조
		setOption1(course.getWmOption1());					//  옵션 1
		setOption2(course.getWmOption2());					//  옵션 2
		setOption3(course.getWmOption3());					//  옵션 3
		setRinseOptionIdx(course.getRinse());				//	코스 린스
		setRservedHour(course.getReserveHour());			//	예약시간 (H)
		setRservedMin(course.getReserveMin());				//	예약시간 (M)
		setSpinOptionIdx(course.getSpin());					//	코스 탈수
		setWashOptionIdx(course.getWash());					//	코스 세탁
		setWaterTempIdx(course.getWaterTemp());				//	코스 온도
		setOneTouchIdx(course.getOneTouch());
		
		// Called only after every setter above, so the returned bytes are built from this course's
		// values.
		byte[] sendData = getUxControlData(); 
		return sendData;
	}
	

}
