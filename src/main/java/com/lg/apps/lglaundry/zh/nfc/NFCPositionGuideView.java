/*
 * Draws an overlay marking where the NFC antenna sits: crossing guide lines, a spot image and a
 * labelled popup, all placed around one centre point. initView reads that point from the "NFCInfo"
 * SharedPreferences and, when either coordinate is missing, takes the screen centre from a fresh
 * NFCInfo. onLayout then corrects the stored Y for the view's own offset below the status bar and
 * rebuilds the images through initView. changeSpotImg cycles the spot through three frames, and
 * all bitmaps are recycled when the view leaves the window.
 */
package com.lg.apps.lglaundry.zh.nfc;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.lg.apps.lglaundry.zh.DebugLog;
import com.lg.apps.lglaundry.zh.R;
import com.lg.apps.lglaundry.zh.Util;
import com.lge.android.flexlib.FlexView;

public class NFCPositionGuideView extends FlexView {
	Display mDisplay;
	
	/**
	 * Canvas from the latest onDraw, kept for spotAnimation to draw on.
	 */
	private Canvas mCanvas;
	private Bitmap[] image_spot_array;
	private Bitmap image_h_line,image_spot,image_w_line,image_popup;
	private Rect src_image_h_line,dst_image_h_line,src_image_spot,dst_image_spot,src_image_w_line,dst_image_w_line,src_image_popup,dst_image_popup;
	private Point center_point,point_text;
	private Paint Textpaint;
	private Context mContext;
	private SharedPreferences pref;
	/**
	 * Half of DisplayMetrics.heightPixels; onLayout uses it as the base Y when no network is
	 * active.
	 */
	private int mDisplayHalfHeight;
	public void setDisplayInfo(Context con){
		mDisplay = ((WindowManager) con.getSystemService(Context.WINDOW_SERVICE))
				.getDefaultDisplay();
		
		DisplayMetrics displaymetrics = new DisplayMetrics();
		mDisplay.getMetrics(displaymetrics);
		int display_height = displaymetrics.heightPixels;
		
		mDisplayHalfHeight = display_height / 2;
		
	}
	public NFCPositionGuideView(Context context, AttributeSet att){
		super(context, att);
		setDisplayInfo(context);
		initView(context);
	}
	
	public NFCPositionGuideView(Context context){
		super(context);
		setDisplayInfo(context);
		initView(context);
	}
	
	private void initView(Context context){
		
		setBackgroundResource(R.drawable.tag_on_ani_04);
		mContext = context;
		pref = context.getSharedPreferences("NFCInfo",0);
		// Selects which of the two sets of spot frames is loaded below.
		boolean isDatabase = pref.getBoolean("isDatabase", false);
		
		int param_x = pref.getInt("SCALE_X", 0);
		DebugLog.i("NFCPositionGuideView","param_x : "+param_x);
		int param_y = pref.getInt("SCALE_Y", 0);
		DebugLog.i("NFCPositionGuideView","param_y : "+param_y);
		
		try{
			//server에서 정보를 정상적으로 가져오지 못했을 경우에만 해당 클래스로 정보를 읽어오는 부분
			if(param_x == 0 || param_y == 0){
				// A fresh NFCInfo has every value at "0", so both getters fall back to the screen
				// centre, for example (540, 960) on a 1080 x 1920 display.
				NFCInfo nfcInfo = new NFCInfo(context);
				param_x = nfcInfo.getScaleX();
				param_y = nfcInfo.getScaleY();
			}
			
			center_point = new Point(param_x, param_y);
			
			NFCGuideImageInfo CenterImageInfo0,CenterImageInfo1,CenterImageInfo2;
			if(isDatabase){
				CenterImageInfo0 = new NFCGuideImageInfo(mContext, R.drawable.tag_on_ani_spot_01, center_point);
				CenterImageInfo1 = new NFCGuideImageInfo(mContext, R.drawable.tag_on_ani_spot_02, center_point);
				CenterImageInfo2 = new NFCGuideImageInfo(mContext, R.drawable.tag_on_ani_spot_03, center_point);
			}else{
				CenterImageInfo0 = new NFCGuideImageInfo(mContext, R.drawable.tag_on_ani_spot_l_01, center_point);
				CenterImageInfo1 = new NFCGuideImageInfo(mContext, R.drawable.tag_on_ani_spot_l_02, center_point);
				CenterImageInfo2 = new NFCGuideImageInfo(mContext, R.drawable.tag_on_ani_spot_l_03, center_point);
			}
			
			image_spot_array = new Bitmap[3];
			image_spot_array[0] = CenterImageInfo0.getImage();
			image_spot_array[1] = CenterImageInfo1.getImage();
			image_spot_array[2] = CenterImageInfo2.getImage();
			
			// The spot starts on frame 0, and frame 0's source and destination rectangles serve
			// all three frames, so every frame is drawn at the same place and size.
			image_spot = CenterImageInfo0.getImage();
			src_image_spot = CenterImageInfo0.getImagesrc();
			dst_image_spot = CenterImageInfo0.getImageDst();
			
			Textpaint = new Paint();
			Textpaint.setTextSize(((float)DipToPixel(20)));
			Textpaint.setColor(Color.WHITE);
			
			// Centres the label horizontally on the point and places it above the spot. With
			// density 2, text size 40 px, spot width 200 and centre Y 960, Y = 960 - 100 - 99 + 40
			// = 801.
			point_text = new Point(center_point.x - (int)Textpaint.measureText(mContext.getString(R.string.txt_NFC_antenna_range))/2, center_point.y-image_spot.getWidth()/2-DipToPixel(49.5f)
					+ (int)Textpaint.getTextSize());
			
			NFCGuideImageInfo height_imageInfo = new NFCGuideImageInfo(mContext, R.drawable.tag_on_ani_h_line, center_point);
			image_h_line = height_imageInfo.getImage();
			src_image_h_line = height_imageInfo.getImagesrc();
			dst_image_h_line = height_imageInfo.getImageDst();
			
			NFCGuideImageInfo width_imageInfo= new NFCGuideImageInfo(mContext, R.drawable.tag_on_ani_w_line, center_point);
			image_w_line = width_imageInfo.getImage();
			src_image_w_line = width_imageInfo.getImagesrc();
			dst_image_w_line = width_imageInfo.getImageDst();
			
			// The popup background is sized to the label width plus 14 dp by getTextSize plus 7
			// dp, and anchored at the label point.
			NFCGuideImageInfo popup_imageInfo = new NFCGuideImageInfo(mContext, R.drawable.tag_on_ani_popup, 
					(int)Textpaint.measureText(mContext.getString(R.string.txt_NFC_antenna_range))+DipToPixel(14),
					getTextSize()+DipToPixel(7), point_text);
			image_popup = popup_imageInfo.getImage();
			src_image_popup = popup_imageInfo.getImagesrc();
			dst_image_popup = popup_imageInfo.getImageDst();
		}catch(Exception e){
			DebugLog.e("NFCPositionGuideView","initView error : "+e.toString());
			((Activity)mContext).finish();
		}
	}
	
	private int getTextSize(){
		Textpaint.measureText(mContext.getString(R.string.txt_NFC_antenna_range));
		
		// ascent is negative and descent positive, so subtracting their sum adds the difference.
		// With size 40, ascent -37 and descent 10 this returns 40 + 27 = 67.
		int x = ((int)Textpaint.getTextSize())-((int)(Textpaint.ascent()+Textpaint.descent()));
		return x;
	}
	
	private int DipToPixel(float dip){
		float scale = mContext.getResources().getDisplayMetrics().density;
		// The cast truncates toward zero: 49.5 dp at density 1.5 gives 74 px.
		int pixel = (int) (dip * scale);
		return pixel;
	}
	
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		DebugLog.i("NFCPositionGuideView","onLayout()");
		
		/* editor */
		
		SharedPreferences.Editor editor = pref.edit();
		
		int[] location = new int[2];
		this.getLocationOnScreen(location);
		
		DebugLog.i("NFCPositionGuideView","locationX : "+location[0]);
		DebugLog.i("NFCPositionGuideView","locationY : "+location[1]);
		
		// The correction runs only while getInfoFlag is not yet stored as true.
		boolean isUsedGetInfo = pref.getBoolean("getInfoFlag", false);
		if(!isUsedGetInfo){
			// When the view's top sits exactly at the status bar's bottom, the stored Y already
			// fits the view, so no correction is made.
			if((location[1]-getStatusBarHeight()) == 0){
				DebugLog.i("NFCPositionGuideView","OK");
			}else{
				DebugLog.i("NFCPositionGuideView","Not OK");
				int scale_y = 0;
				if(Util.isActiveNetwork(mContext)){//Server정보를 읽는 경우
					int ScaleY = pref.getInt("SCALE_Y", 0);
					
					// Shifts the stored Y up by the view's offset below the status bar: stored
					// 900, location 200 and a 72 px bar give 900 - 128 = 772.
					scale_y = ScaleY-(location[1]-getStatusBarHeight());
				}else{	
					//guide view의 기준이 되는 half height는 전체사이즈에서 statusBar가 빠진 상태의 half height이기 때문에
					//viewAbsolute coord Y은 0이 되어야 하지만 0이 아닌 경우에는 statusBar height만큼 기준점을 잡아준다.
					scale_y = mDisplayHalfHeight-(location[1]-getStatusBarHeight()); //Statusbar 높이 빼준다.
				}
				editor.putInt("SCALE_Y", scale_y);
				editor.commit();
							
				// Rebuilds every image around the corrected point, so the next draw uses it.
				initView(mContext);
			}
			//server 정보를 읽는 경우에만 flag를 true로 변경
			if(Util.isActiveNetwork(mContext)){
				editor.putBoolean("getInfoFlag", true);
				editor.commit();
			}
		}
	}
	
	private int getStatusBarHeight() { 
	      int result = 0;
	      int resourceId = mContext.getResources().getIdentifier("status_bar_height", "dimen", "android");
	      if (resourceId > 0) {
	          result = mContext.getResources().getDimensionPixelSize(resourceId);
	      } 
	      
	      DebugLog.i("NFCPositionGuideView","StatusBarHeight : " + result);
	      return result;
	    }
	
	protected void onDraw(Canvas canvas){
		super.onDraw(canvas);
		mCanvas = canvas;
		DebugLog.i("NFCPositionGuideView","onDraw()");
		
		// Drawn back to front: the lines, the spot, the popup, then the label text on top of the
		// popup.
		canvas.drawBitmap(image_h_line, src_image_h_line, dst_image_h_line, null);
		canvas.drawBitmap(image_w_line, src_image_w_line, dst_image_w_line, null);
		canvas.drawBitmap(image_spot, src_image_spot, dst_image_spot, null);
		canvas.drawBitmap(image_popup, src_image_popup, dst_image_popup, null);
		
		canvas.drawText(mContext.getString(R.string.txt_NFC_antenna_range), point_text.x, point_text.y, Textpaint);
	}
	
	int spotImgIndex = 0;
	public void changeSpotImg(){
		// The index runs 0,1,2 before resetting. Frames therefore show as 0,1,2,0,1,2,...
		image_spot = image_spot_array[spotImgIndex%3];
		if(spotImgIndex>=2) spotImgIndex = 0;
		else spotImgIndex++;
		// invalidate schedules onDraw, which draws whichever frame image_spot now holds.
		invalidate();
	}
	
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		DebugLog.i("NFCPositionGuideView","onDetachedFromWindow()");
		/* clear */
		
		try{
			// image_spot is one of these array bitmaps, so it is recycled here too; the view must
			// not be drawn again after it detaches.
			if(image_spot_array[0]!=null) image_spot_array[0].recycle();
			if(image_spot_array[1]!=null) image_spot_array[1].recycle();
			if(image_spot_array[2]!=null) image_spot_array[2].recycle();
			if(image_spot!=null) image_spot.recycle();
			if(image_h_line!=null) image_h_line.recycle();
			if(image_w_line!=null) image_w_line.recycle();
			if(image_popup!=null) image_popup.recycle();
		}catch(Exception e){
			DebugLog.e("NFCPositionGuideView","onDetachedFromWindow() exception : "+e.toString());
			((Activity)mContext).finish();
		}
	}
	
	/**
	 * Draws spot frames straight onto the canvas kept from the last onDraw, in a loop that ends
	 * only when an exception is thrown.
	 */
	public class spotAnimation extends Thread{
		public void run(){
			int i = 0;
			try{
				while(true){
					mCanvas.drawBitmap(image_spot_array[i%4], src_image_spot, dst_image_spot, null);
					i++;
				}
			}catch(Exception e){
				e.printStackTrace();
			}
		}
	}
}
