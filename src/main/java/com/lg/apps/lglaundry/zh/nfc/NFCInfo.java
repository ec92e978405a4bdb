/*
 * Holds NFC antenna placement values, set one at a time through setters, and turns them into the
 * screen point where the guide should appear. The constructor measures the display size once:
 * through getRealSize on API 14 and up, or through DisplayMetrics below that. getScaleX and
 * getScaleY then scale the stored reader offsets against the stored hardware sizes by that width
 * and height. Every string field starts as "0", which both scale methods treat as missing and
 * answer with the screen centre. The context passed in must be an Activity, because the
 * constructor casts it.
 */
package com.lg.apps.lglaundry.zh.nfc;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.lg.apps.lglaundry.zh.DebugLog;

import java.lang.reflect.InvocationTargetException;

public class NFCInfo{
	/**
	 * Display size in pixels, fixed by the constructor and used by both scale methods.
	 */
	private int width = 0;
	private int height = 0;
	private Context mContext;
	
	private String valueOfReturnCode = "0";
	private String valueOfReturnMsg = "0";
	private String valueOfModelName = "0";
	private String valueOfnfcReaderX = "0";	//scale X
	private String valueOfnfcReaderY = "0";
	private String valueOfHarewareX = "0";	//실제 안테나 width
	private String valueOfHarewareY = "0";
	private String valueOfRemarks = "0";
	
	private String RETURN_CODE_OK = "0000";
	
	public NFCInfo(Context context){
		mContext = context;
		Activity activity = (Activity)context;
		
		DisplayMetrics displaymetrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
			
		//android버전 4.0이상부터는 window의 실제사이즈를 알려주는 메서드를 제공한다.
		if(Build.VERSION.SDK_INT >= 14){	//ICE_CREAM_SANDWICH
		    // Use a newer API to get size
			Display display = ((WindowManager)activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

			Point real_size = new Point();
			// getRealSize is looked up by reflection and, on success, fills real_size with the
			// display size without subtracting window decorations; if any listed exception is
			// thrown, width and height stay 0.
			try {
				//리플렉션을 이용하여 실제사이즈를 얻어온다(getRealSize)
				Display.class.getMethod("getRealSize", Point.class).invoke(display, real_size);
				width = real_size.x;
				DebugLog.i("NFC","Device width by 14 : " + width);
				height = real_size.y;
				DebugLog.i("NFC","Device height by 14 : " + height);
				
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (SecurityException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
			}
		}
		else{
			width = displaymetrics.widthPixels;
			DebugLog.i("NFC","Device width : " + width);
			height = displaymetrics.heightPixels;
			DebugLog.i("NFC","Device height : " + height);
		}
	}
	

	/**
	 * Looks up the platform dimen resource "status_bar_height" and returns 0 when the platform
	 * does not define it.
	 */
	private int getStatusBarHeight() { 
	      int result = 0;
	      int resourceId = mContext.getResources().getIdentifier("status_bar_height", "dimen", "android");
	      if (resourceId > 0) {
	          result = mContext.getResources().getDimensionPixelSize(resourceId);
	      } 
	      
	      DebugLog.i("NFC","StatusBarHeight : " + result);
	      return result;
	    }
	
	/**
	 * True only after setReturnCode stores exactly "0000"; the initial "0" gives false.
	 */
	public boolean isDatabase(){
		return valueOfReturnCode.equals(RETURN_CODE_OK);
	}
	
	public void setReturnCode(String x){
		valueOfReturnCode = x;
	}
	public void setReturnMsg(String x){
		valueOfReturnMsg = x;
	}
	public void setModelName(String x){
		valueOfModelName = x;
	}
	public void setNFCReaderX(String x){
		valueOfnfcReaderX = x;
	}
	public void setNFCReaderY(String x){
		valueOfnfcReaderY = x;
	}
	public void setHarewareX(String x){
		valueOfHarewareX = x;
	}
	public void setHarewareY(String x){
		valueOfHarewareY = x;
	}
	public void setRemarks(String x){
		valueOfRemarks = x;
	}
	
	public String getReturnCode(){
		return valueOfReturnCode;
	}
	public String getReturnMsg(){
		return valueOfReturnMsg;
	}
	public String getModelName(){
		return valueOfModelName;
	}
	public String getNFCReaderX(){
		return valueOfnfcReaderX;
	}
	public String getNFCReaderY(){
		return valueOfnfcReaderY;
	}
	public String getHardwareX(){
		return valueOfHarewareX;
	}
	public String getHardwareY(){
		return valueOfHarewareY;
	}
	public String getRemarks(){
		return valueOfRemarks;
	}
	
	/**
	 * Both strings go through Double.parseDouble, so a null or non-numeric value throws. With
	 * width 1080, reader X "30" and hardware X "60" the result is (int)(1080 * 0.5) = 540. If
	 * either value is 0 it falls back to width/2, which is also 540 here.
	 */
	public int getScaleX(){
		double nfc_x = Double.parseDouble(valueOfnfcReaderX);
		DebugLog.d("NFCInfo", "nfc_x : " + nfc_x);
		double hw_x = Double.parseDouble(valueOfHarewareX);
		DebugLog.d("NFCInfo", "hw_x : " + hw_x);
		
		int scale_x = 0;
		if(nfc_x == 0 || hw_x == 0)
			scale_x = width/2;
		else{
			scale_x = (int)(width * (nfc_x / hw_x));
			DebugLog.i("NFC","scale_x : " + scale_x);
		}
		DebugLog.d("NFCInfo", "deviceWidth : " + width);
		DebugLog.d("NFCInfo", "Scale_X : " + scale_x);
		
		return scale_x;
	}
	
	/**
	 * Applies the same scaling as getScaleX to the height, then subtracts the status bar height
	 * because the height covers the full screen. Height 1920, reader Y "40", hardware Y "80" and a
	 * 72 px bar give 960 - 72 = 888. A zero input gives height/2 = 960 with no bar subtracted.
	 */
	public int getScaleY(){
		double nfc_y = Double.parseDouble(valueOfnfcReaderY);
		DebugLog.d("NFCInfo", "nfc_y : " + nfc_y);
		double hw_y = Double.parseDouble(valueOfHarewareY);
		DebugLog.d("NFCInfo", "hw_y : " + hw_y);
		
		int scale_y = 0;
		if(nfc_y == 0 || hw_y == 0)
			scale_y = height/2;
		else{
			//전체사이즈를 읽어 오기 때문에 notification bar height을 뺀다.
			scale_y = (int)(height * (nfc_y / hw_y))-getStatusBarHeight();
			DebugLog.i("NFC","scale_y : " + scale_y);
		}
		DebugLog.d("NFCInfo", "deviceHeight : " + height);
		DebugLog.d("NFCInfo", "Scale_Y : " +scale_y);
		
		return scale_y;
	}
}
