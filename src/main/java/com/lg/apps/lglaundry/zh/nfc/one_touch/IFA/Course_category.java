/*
 * Groups one category's courses in an ordered list under a category name. Each argument-taking
 * overload builds a new Course_base, routes its boolean flags through the bit setters of one model
 * family, and appends the result. The overloads that take a Course_base append the caller's object
 * as it is. Lookups go either by list position or by the course number stored in each entry.
 */
package com.lg.apps.lglaundry.zh.nfc.one_touch.IFA;

import java.util.ArrayList;

public class Course_category {

	// Category 정보
	private String mCategory;

	// return Array 정보
	private ArrayList<Course_base> mCourse = new ArrayList<Course_base>();
	

	// FL24 options
	public void setCourse(String baseCourseName, String oneToucthName, String script, int courseIndex, int reserveHour, int reserveMin, int wash, int rinse, int spin, int temp, int dry, boolean FreshCare,
						  boolean CreaseCare, boolean SteamSoftner, boolean RinsePlus, boolean MedicRinse, boolean TurboWash, boolean PreWash, boolean Steam,  boolean RinseHold, boolean soak) {
		
		// FL24 layout: Steam and soak go through the sign-extended bit-7 setters, so WmOption1 and
		// WmOption3 turn negative when those flags are true. Buzzer and OneTouch stay 0.
		Course_base tempCourse = new Course_base();
		tempCourse.setCourseName(baseCourseName);
		tempCourse.setOneTouchListItemName(oneToucthName);
		tempCourse.setScript(script);
		tempCourse.setCourse(courseIndex);
		
		tempCourse.setReserveHour(reserveHour);
		tempCourse.setReserveMin(reserveMin);
		
		//wash
		tempCourse.setWash(wash);
		//rinse
		tempCourse.setRinse(rinse);
		tempCourse.setSpin(spin);
		tempCourse.setWaterTemp(temp);
		//Dry
		tempCourse.setDry(dry);
		

		// These ten flags occupy distinct bits (bits 0 to 7 of WmOption1, bit 4 of WmOption2, bits
		// 7 and up of WmOption3), and clearing bit 7 keeps bits 0 to 6, so the call order does not
		// change the result.
		tempCourse.setFreshCareForFL24(FreshCare);
		tempCourse.setCreaseCareForFL24(CreaseCare);
		tempCourse.setSteamSoftnerForFL24(SteamSoftner);
		tempCourse.setRinsePlusForFL24(RinsePlus);
		tempCourse.setMedicRinseForFL24(MedicRinse);
		tempCourse.setTurboShotForFL24(TurboWash);
		tempCourse.setPrewashForFL24(PreWash);
		tempCourse.setSteamForFL24(Steam);
		tempCourse.setRinseHoldForFL24(RinseHold);
		tempCourse.setSoakForFL24(soak);
		
		mCourse.add(tempCourse);

	}
	
	//All electronic
	public void setCourse(String baseCourseName,
			String oneToucthName,
			String script,
			int courseIndex,
			int wash,
			int dry,
			int reserveHour,
			int reserveMin,
			int rinse,
			int spin,
			int temp,
			boolean steam,
			boolean wrinkle){
			
			// Electronic layout: wrinkle sets bits 7 and up of WmOption2 and steam sets bit 2 of
			// WmOption1. The parameter order differs from the FL24 overload, with wash and dry
			// placed before the reservation time.
			Course_base tempCourse = new Course_base();
			tempCourse.setCourseName(baseCourseName);
			tempCourse.setOneTouchListItemName(oneToucthName);
			tempCourse.setScript(script);
			tempCourse.setCourse(courseIndex);
			//wash option
			tempCourse.setWash(wash);
			// Dry option
			tempCourse.setDry(dry);
			//Reserve
			tempCourse.setReserveHour(reserveHour);
			tempCourse.setReserveMin(reserveMin);
			
			tempCourse.setRinse(rinse);
			tempCourse.setSpin(spin);
			tempCourse.setWaterTemp(temp);
			tempCourse.setWrinkle(wrinkle);
			tempCourse.setSteam(steam);
			
			mCourse.add(tempCourse);

	}
            
	public void setCourse(String baseCourseName, String oneToucthName, String script, int courseIndex, int wash, int dry, int reserveHour, int reserveMin,
			int rinse, int spin, int temp, boolean steam, boolean wrinkle, boolean turbo, int wmoption3) {
		// Same as the overload above, plus turbo on bit 2 of WmOption2; wmoption3 is stored whole,
		// replacing WmOption3 instead of setting single bits.
		Course_base tempCourse = new Course_base();
		tempCourse.setCourseName(baseCourseName);
		tempCourse.setOneTouchListItemName(oneToucthName);
		tempCourse.setScript(script);
		tempCourse.setCourse(courseIndex);
		tempCourse.setWash(wash);
		tempCourse.setDry(dry);
		tempCourse.setReserveHour(reserveHour);
		tempCourse.setReserveMin(reserveMin);
		tempCourse.setRinse(rinse);
		tempCourse.setSpin(spin);
		tempCourse.setWaterTemp(temp);
		
		tempCourse.setWrinkle(wrinkle);
		tempCourse.setSteam(steam);
		tempCourse.setTurboShot(turbo);
		tempCourse.setWmOption3(wmoption3);
		
		mCourse.add(tempCourse);

	}
	
	/**
	 * onetouch_idx comes before the booleans; Java tells this overload from the one above by
	 * whether the argument after temp is an int or a boolean, so argument order decides which bit
	 * layout is used.
	 */
	public void setCourse(String baseCourseName, String oneToucthName, String script, int courseIndex, int wash, int dry, int reserveHour, int reserveMin,
			int rinse, int spin, int temp, int onetouch_idx, boolean steam, boolean wrinkle, boolean turbo) {

		Course_base tempCourse = new Course_base();
		tempCourse.setCourseName(baseCourseName);
		tempCourse.setOneTouchListItemName(oneToucthName);
		tempCourse.setScript(script);
		tempCourse.setCourse(courseIndex);
		tempCourse.setWash(wash);
		tempCourse.setDry(dry);
		tempCourse.setReserveHour(reserveHour);
		tempCourse.setReserveMin(reserveMin);
		tempCourse.setRinse(rinse);
		tempCourse.setSpin(spin);
		tempCourse.setWaterTemp(temp);
		
		// Here wrinkle goes to the crease-care bit 1 of WmOption2, not to bit 7 as in the two
		// overloads above, so isWrinkle stays false for courses added this way.
		tempCourse.setCreaseCare(wrinkle);
		tempCourse.setSteam(steam);
		tempCourse.setTurboShot(turbo);
		tempCourse.setOnetouch(onetouch_idx);
		
		mCourse.add(tempCourse);

	}
	
	/**
	 * The object is stored without copying; later changes to it show up in this category, and
	 * adding one instance twice puts it in the list twice.
	 */
	public void setCourse(Course_base courseData){
		
		mCourse.add(courseData);
		
	}
    
  public void setCourse_Sapience_Best(String baseCourseName,
                                      String oneToucthName,
                                      String script,
                                      int courseIndex,
                                      int wash,
                                      int spin,
                                      int wTemp,
                                      int rinse,
                                      int wLevel,
                                      int wFlow,
                                      int soak,
                                      boolean autoDetect,
                                      boolean heater){

		// For Sapience Best courses, reservation time and dry stay 0. autoDetect goes to bit 6 of
		// WmOption1 and heater to bit 2 of WmOption2, the bits isPrewashForFL24 and isTurboShot
		// also read.
		Course_base tempCourse = new Course_base();
		tempCourse.setCourseName(baseCourseName);
		tempCourse.setOneTouchListItemName(oneToucthName);
		tempCourse.setScript(script);
		tempCourse.setCourse(courseIndex);
		//wash option
		tempCourse.setWash(wash);
		
		tempCourse.setSpin(spin);
		tempCourse.setWaterTemp(wTemp);
		tempCourse.setRinse(rinse);
        
		tempCourse.setWLevel(wLevel);
		tempCourse.setWFlow(wFlow);
		tempCourse.setSoak(soak);
        
		tempCourse.setAutoDetectTL(autoDetect);
		tempCourse.setHeaterTL(heater);
        
		mCourse.add(tempCourse);

	}
	
	public void setCourse_Sapience_Best(Course_base courseData){
		
		mCourse.add(courseData);		
	}
    
    public void setCourse_Sapience_21_HD(String baseCourseName,
            String oneToucthName,
            String script,
            int courseIndex,
            int wash,
            int spin,
            int wTemp,
            int rinse,
            int wLevel,
            int wFlow,
            int soak,
            boolean bSteam){

    	// Like Sapience Best, but steam is set on bit 2 of WmOption1 instead of the auto-detect
    	// and heater bits.
    	Course_base tempCourse = new Course_base();
    	tempCourse.setCourseName(baseCourseName);
    	tempCourse.setOneTouchListItemName(oneToucthName);
    	tempCourse.setScript(script);
    	tempCourse.setCourse(courseIndex);
    	//wash option
    	tempCourse.setWash(wash);

    	tempCourse.setSpin(spin);
    	tempCourse.setWaterTemp(wTemp);
    	tempCourse.setRinse(rinse);

    	tempCourse.setWLevel(wLevel);
    	tempCourse.setWFlow(wFlow); 	
    	tempCourse.setSoak(soak);
     	tempCourse.setSteam(bSteam);

    	mCourse.add(tempCourse);

    }

    public void setCourse_Sapience_21_HD(Course_base courseData){
    	
    	mCourse.add(courseData);		
    }
    
	public ArrayList<Course_base> getOneTouchCourse(){
		return mCourse;
	}
	
	public Course_base getOneTouchCourseFromIndex(int index){
		// index must lie between 0 and size minus 1; otherwise ArrayList throws
		// IndexOutOfBoundsException.
		return mCourse.get(index);
	}
	
	public Course_base getOneTouchCourseFromCourseIndex(int course) {

		// Linear scan returning the first entry whose course number matches; with two entries
		// numbered 3, the one added first wins, and no match returns null.
		for (int i = 0; i < mCourse.size(); i++) {
			if (mCourse.get(i).getCourse() == course) {
				return mCourse.get(i);
			}
		}

		return null;
	}
	
	public int getOnetouchCourseLength(){
		return mCourse.size();
	}
	
	public String getCategory(){
		return mCategory;
	}
	
	public void setCategory(String category){
		mCategory = category;
	}
}
