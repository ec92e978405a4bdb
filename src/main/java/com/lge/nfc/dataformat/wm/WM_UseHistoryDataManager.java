/*
 * Parses a block of raw use-history bytes into fixed-size records, reorders them so the most
 * recent one ends up last, drops blank records, and counts how often each course was used. The
 * constructor must run these steps in that order: slicing, then sortByRecent, then building the
 * course-count map, so the counts and the recent and favorite lookups all see the same filtered
 * list. Record size and parser are chosen by the model name held in NFCRepository, which also
 * supplies the record count and the last-used position. Two comparators define grouping: one by
 * effective course only, one by every setting plus bits and reserve bytes of the raw record.
 */
package com.lge.nfc.dataformat.wm;

import com.lg.apps.lglaundry.zh.DebugLog;
import com.lg.apps.lglaundry.zh.nfc.Common;
import com.lge.nfc.util.Helper;
import com.lge.nfc.util.NFCRepository;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class WM_UseHistoryDataManager {

	/**
	 * Records in the order left by sortByRecent; the last element is treated as the most recent
	 * use.
	 */
	private ArrayList<WM_UseHistoryData> ListOfhistory = new ArrayList<WM_UseHistoryData>();
	
	/**
	 * Usage count per CourseCompare group, so records that compare equal share one entry; built
	 * once in the constructor and not rebuilt if the list changes later.
	 */
	private TreeMap<WM_UseHistoryData, Integer> mapCourseCnt;

	/**
	 * 
	 * @param rowData : Will be parsed as list by single unit.
	 */
	public WM_UseHistoryDataManager(byte[] rowData) {

		int history_size = Common.getUsehistoryDataSizeFromModel(NFCRepository.m_modelName.trim());

		for(int i=0; i<NFCRepository.used_history_cnt; i++)
		{
			// Record i spans bytes [i*size, (i+1)*size): with size 8 and three records the slices
			// are 0-8, 8-16 and 16-24; copyOfRange pads with zeros when rowData ends inside a
			// slice and throws when a slice starts past its end.
			byte[] item = Arrays.copyOfRange(rowData, i*history_size, (i+1)*history_size);				
			DebugLog.i("WM_UseHistoryData", "UseHistoryData : " + Helper.datashow(item));
			ListOfhistory.add(Common.getWmUseHistoryDataFromModel(NFCRepository.m_modelName.trim(), item));
		}
		
		// Must run before getMapCourseCnt so that blank records are not counted.
		sortByRecent();
		
		mapCourseCnt = getMapCourseCnt();
	}	
	
	public int getUsedHistoryLastIdx()
	{
		// Returns the number of records left after blank ones were removed, not the position of
		// the last one.
		return ListOfhistory.size();
	}

	public List<WM_UseHistoryData> getUsedHistoryList()
	{
		// Returns the internal list itself, so edits by a caller change what getRecentCourse later
		// sees.
		return ListOfhistory;
	}
	
	/**
	 * 
	 * @return Recent used course. Only the most recent one.
	 */
	public WM_UseHistoryData getRecentCourse(){

		// After sortByRecent the last element is the most recent; on an empty list get(-1) throws
		// IndexOutOfBoundsException.
		return ListOfhistory.get(ListOfhistory.size()-1);
	}
	/**
	 * 
	 * @return Favorite course. Only the most favorite one.
	 */
	public WM_UseHistoryData getFavoriteCourse() {
		
		// Finds the highest count, then getKeyByValue returns the first key in CourseCompare order
		// holding it, so ties go to the lower-sorting group; with an empty map nMax stays 0,
		// nothing matches and null is returned.
		int nMax = 0;

		Set<?> set = mapCourseCnt.entrySet();

		Iterator<?> iterator = set.iterator();

		while (iterator.hasNext()) {
			Map.Entry me = (Map.Entry) iterator.next();
			if(nMax < (Integer)me.getValue())
			{
				nMax = (Integer) me.getValue();
			}
		}
		
		System.out.println("max value : " + nMax);
		
		WM_UseHistoryData favorite = getKeyByValue(mapCourseCnt, nMax);
		
		return favorite;
	}

	public Map<WM_UseHistoryData, Integer> getEachCourseUsageCnt(){

		return mapCourseCnt;
	}
	/**
	 * @param courseIdx : course whose history entries are counted.
	 * @return usage count of each distinct setting used with the given course
	 */
	public TreeMap<WM_UseHistoryData, Integer> getMapSpecificCourse(int courseIdx){

		// This local map shadows the field, which stays untouched; with FullCompare only records
		// equal in every compared setting share a count, so two course-5 runs differing only in
		// spin option give two entries of 1.
		TreeMap<WM_UseHistoryData, Integer> mapCourseCnt = new TreeMap<WM_UseHistoryData, Integer>(new FullCompare());

		for (WM_UseHistoryData elementOfList : ListOfhistory) {
			if(courseIdx == elementOfList.getCourseIdx()){
				Integer val = mapCourseCnt.get(elementOfList);
				if (val == null) {
					mapCourseCnt.put(elementOfList, 1);
				} else {
					mapCourseCnt.put(elementOfList, val + 1);
				}
			}
		}

		return mapCourseCnt;
	}
	
	private void sortByRecent()
	{
		int history_size = Common.getUsehistoryDataSizeFromModel(NFCRepository.m_modelName.trim());
		// zeroIndex stays valid as the last position because each rotation step removes one entry
		// and adds one back.
		int zeroIndex = ListOfhistory.size() - 1;
		int LastIndex = NFCRepository.used_last_cnt;
		
		DebugLog.i("WM_UseHistoryDataManager", "LastIndex : " + LastIndex);
		DebugLog.i("WM_UseHistoryDataManager", "ListOfhistory.size() : " + ListOfhistory.size());
		
		for(int i = 0; i<ListOfhistory.size(); i++){
			DebugLog.i("WM_UseHistoryDataManager", "1 ListOfhistory CourseIdx : " + ListOfhistory.get(i).getCourseIdx());
		}
		
		// Rotates only when used_last_cnt L is between 1 and size-1, moving the last size-L
		// entries to the front one by one so the entry at index L-1 ends last. Example: size 5 and
		// L 2 turn [a,b,c,d,e] into [e,a,b,c,d], [d,e,a,b,c], then [c,d,e,a,b], leaving b last.
		if(LastIndex > 0 && LastIndex < ListOfhistory.size()){
			LastIndex = LastIndex - 1;
			for(int i = ListOfhistory.size() - 1; i > LastIndex; i--){
				DebugLog.i("WM_UseHistoryDataManager", "List idx : " + i);
				WM_UseHistoryData temp = ListOfhistory.get(zeroIndex);
				ListOfhistory.remove(zeroIndex);
				ListOfhistory.add(0, temp);
			}
			for(int i = 0; i<ListOfhistory.size(); i++){
				DebugLog.i("WM_UseHistoryDataManager", "2 List CourseIdx : " + ListOfhistory.get(i).getCourseIdx());
			}
		}

		// Removing 0x00000... type item
		for(int i = ListOfhistory.size() - 1 ; i >= 0; i--){
			if(Arrays.equals(ListOfhistory.get(i).getusedHistoryData(), new byte[history_size])){
				DebugLog.i("WM_UseHistoryDataManager", "3 List remove idx : " + i);
				ListOfhistory.remove(i);
			}
		}
		for(int i = 0; i<ListOfhistory.size(); i++){
			DebugLog.i("WM_UseHistoryDataManager", "4 List CourseIdx : " + ListOfhistory.get(i).getCourseIdx());
		}
	}
	
	/**
	 * TreeMap.put on an existing key replaces only the value, so each key stays the first record
	 * of its group in list order.
	 */
	private TreeMap<WM_UseHistoryData, Integer> getMapCourseCnt(){
		
		TreeMap<WM_UseHistoryData, Integer> mapCourseCnt = new TreeMap<WM_UseHistoryData, Integer>(new CourseCompare());
		
		for (WM_UseHistoryData elementOfList : ListOfhistory) {
			
			Integer val = mapCourseCnt.get(elementOfList);
			
			if (val == null) {
				mapCourseCnt.put(elementOfList, 1);
			} else {
				mapCourseCnt.put(elementOfList, val + 1);
			}
		}
		
		return mapCourseCnt;
	}
	
	private <T, E> T getKeyByValue(Map<T, E> map, E value) {
		
		for (Map.Entry<T, E> entry : map.entrySet()) {
			if (value.equals(entry.getValue())) {
				return entry.getKey();
			}
		}
		return null;
	}

	private class CourseCompare implements java.util.Comparator<WM_UseHistoryData> {

		public int compare(WM_UseHistoryData arg0, WM_UseHistoryData arg1) {

			int result;
			int arg0courseIdx = arg0.getCourseIdx();
			int arg1courseIdx = arg1.getCourseIdx();

			DebugLog.i("WM_UserHistoryDataManager", "WMC_ before arg0courseidx : " + arg0courseIdx + "  arg1courseIdx : " + arg1courseIdx);

			// When the product of the two downloaded course indexes is 0 and their sum is not, the
			// side whose downloaded index is 0 sorts first whatever its course index; e.g. course
			// 3 with download 0 against course 1 with download 5 returns -1.
			if(arg0.getDownloadCourseIdx() * arg1.getDownloadCourseIdx() == 0 && arg0.getDownloadCourseIdx() + arg1.getDownloadCourseIdx() != 0){
				result = arg0.getDownloadCourseIdx() == 0 ? -1 : 1;
				return result;
			} else {
				// Otherwise each side is compared by its downloaded index when non-zero, else by
				// its course index, so two records with download 0 and course 3 compare equal and
				// share one count.
				arg0courseIdx = arg0.getDownloadCourseIdx() == 0 ? arg0courseIdx : arg0.getDownloadCourseIdx();
				arg1courseIdx = arg1.getDownloadCourseIdx() == 0 ? arg1courseIdx : arg1.getDownloadCourseIdx();

				DebugLog.i("WM_UserHistoryDataManager", "WMC_ after arg0courseidx : " + arg0courseIdx + "  arg1courseIdx : " + arg1courseIdx);

				result = arg0courseIdx < arg1courseIdx ? -1
						: arg0courseIdx > arg1courseIdx ? 1 : 0;
			}

			return result;

		}
	}
	
	
	private class FullCompare implements java.util.Comparator<WM_UseHistoryData> {

		/**
		 * Compares field by field (course, wash, spin, water temperature, rinse, drying, then
		 * raw-record bits, then reserve bytes), and the first field that differs decides.
		 */
		public int compare(WM_UseHistoryData arg0, WM_UseHistoryData arg1) {
			
			int result;
			
			result = arg0.getCourseIdx() < arg1.getCourseIdx() ? -1
					: arg0.getCourseIdx() > arg1.getCourseIdx() ? 1 : 0;
			
			if(result == 0){

				result = arg0.getWashingOptionIdx() < arg1.getWashingOptionIdx() ? -1
						: arg0.getWashingOptionIdx() > arg1.getWashingOptionIdx() ? 1 : 0;

				if(result == 0){

					result = arg0.getSpinOptionIdx() < arg1.getSpinOptionIdx() ? -1
							: arg0.getSpinOptionIdx() > arg1.getSpinOptionIdx() ? 1 : 0;

					if(result == 0){

						result = arg0.getTemperatureOfWaterIdx() < arg1.getTemperatureOfWaterIdx() ? -1
								: arg0.getTemperatureOfWaterIdx() > arg1.getTemperatureOfWaterIdx() ? 1 : 0;

						if(result == 0){

							result = arg0.getRinsingOptionIdx() < arg1.getRinsingOptionIdx() ? -1
									: arg0.getRinsingOptionIdx() > arg1.getRinsingOptionIdx() ? 1 : 0;

							if(result == 0){

								result = arg0.getdryingOptionIdx() < arg1.getdryingOptionIdx() ? -1
										: arg0.getdryingOptionIdx() > arg1.getdryingOptionIdx() ? 1 : 0;

								if(result == 0){

									byte[] rowdata0 = arg0.getusedHistoryData();
									byte[] rowdata1 = arg1.getusedHistoryData();

									byte steam0, steam1;
									// Byte 4 of the raw record is compared by bit 0x20 and then by
									// bit 0x40; each record must be at least 7 bytes long or
									// indexing throws.
									steam0 = (byte) (rowdata0[4] & 0x20);
									steam1 = (byte) (rowdata1[4] & 0x20);
									result = (steam0 < steam1) ? -1
											: (steam0 > steam1) ? 1 : 0;

									if(result == 0){

										byte wrinkle0, wrinkle1;
										wrinkle0 = (byte) (rowdata0[4] & 0x40);
										wrinkle1 = (byte) (rowdata1[4] & 0x40);
										result = (wrinkle0 < wrinkle1) ? -1
												: (wrinkle0 > wrinkle1) ? 1 : 0;


										if(result == 0){

											int Reserve0, Reserve1;
											// Weights byte 5 by 60 and adds byte 6, so 1 and 30
											// give 90; Java bytes are signed, so stored values of
											// 0x80 and above count as negative.
											Reserve0 = rowdata0[5] * 60 + rowdata0[6];
											Reserve1 = rowdata1[5] * 60 + rowdata1[6];
											result = (Reserve0 < Reserve1) ? -1
													: (Reserve0 > Reserve1) ? 1 : 0;
										}
									}
								}
							}
						}
					}
				}
			}

			return result;
		}
	}
}
