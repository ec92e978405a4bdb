/*
 * Holds a guide bitmap together with the source and destination rectangles used to draw it onto a
 * canvas around a given point. One constructor decodes a drawable resource and centers it on the
 * point. The other renders a nine-patch resource into a bitmap of the requested size and places
 * its top-left corner to the left of and above the point, by a 7 dip indicator width and a 20 dip
 * text size. Callers read the image and both rectangles through the getters after construction.
 */
package com.lg.apps.lglaundry.zh.nfc;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.NinePatchDrawable;

public class NFCGuideImageInfo {

	private Bitmap GuideImage;
	private Rect imageSrc;
	private Rect imageDst;
	
	public NFCGuideImageInfo(Context context, int mresID, Point center_point){
		Resources image_res	= context.getResources();
		
		GuideImage	= BitmapFactory.decodeResource(image_res, mresID);
		Point image_point	= new Point(GuideImage.getWidth(), GuideImage.getHeight());
		
		// The source rectangle always covers the whole bitmap.
		imageSrc	= new Rect(0, 0, image_point.x, image_point.y);
		imageDst = getDstRect(center_point, image_point.x, image_point.y	);
	}
	
	public NFCGuideImageInfo(Context context, int mresID, int MatchparentW,  int MatchparentH, Point center_point){
		String ninePatchText	= "NFC \ufffd\ufffd\ufffd\u05f3\ufffd \ufffd\ufffd\ufffd\ufffd";
		Paint paint	= new Paint();
		// The 20 dip text size later sets the vertical offset in getDstRectNinePatch.
		paint.setTextSize(DipToPixel(context, 20));
		paint.setColor(Color.WHITE);
		
		paint.measureText(ninePatchText);
		
		
		GuideImage = CreateBitmapFromNinePatchDrawable(context, mresID, MatchparentW, MatchparentH);
		Point image_point	= new Point(GuideImage.getWidth(), GuideImage.getHeight());
		
		imageSrc	= new Rect(0, 0, image_point.x, image_point.y);
		imageDst = getDstRectNinePatch(center_point, image_point, DipToPixel(context, 7), (int) paint.getTextSize());
	}
	
	public Bitmap getImage(){
		return GuideImage;
	}
	
	public Rect getImagesrc(){
		return imageSrc;
	}
	
	public Rect getImageDst(){
		return imageDst;
	}
	
	/**
	 * Uses integer halves: a width of 101 centered at x 200 gives left 150 and right 250, so an
	 * odd size loses one pixel.
	 */
	private Rect getDstRect(Point center_point, int x, int y){
		return new Rect(center_point.x - x/2, center_point.y - y/2,
						center_point.x + x/2, center_point.y + y/2);
	}
	
	/**
	 * For a center of (300,400), an image of 200x80, an indicator width of 14 and a text size of
	 * 40, the result is (286,360,486,440).
	 */
	private Rect getDstRectNinePatch(Point center_point, Point margin_point, int indicator_width, int textPaint){
		return new Rect(center_point.x - indicator_width, center_point.y - textPaint,
				center_point.x + margin_point.x - indicator_width, center_point.y + margin_point.y - textPaint);
	}
	
	private Bitmap CreateBitmapFromNinePatchDrawable(Context context, int mresId, int width, int height ){
		Bitmap backMap	= BitmapFactory.decodeResource(context.getResources(), mresId);
		
		byte[] chunk	= backMap.getNinePatchChunk();
		// The chunk holds the nine-patch stretch data compiled into the resource; the empty Rect
		// supplies zero padding.
		NinePatchDrawable np_drawable = new NinePatchDrawable(backMap, chunk, new Rect(), null);
		
		// Stretches the nine-patch to the requested width and height before it is drawn into a new
		// ARGB_8888 bitmap of that same size.
		np_drawable.setBounds(0, 0, width, height);
		
		Bitmap output_bitmap = Bitmap.createBitmap(width, height,
											Bitmap.Config.ARGB_8888);
		
		Canvas canvas = new Canvas(output_bitmap);
		np_drawable.draw(canvas);
		
		return output_bitmap;
	}
	
	private int DipToPixel(Context context, float DipScale){
		float scale	= context.getResources().getDisplayMetrics().density;
		// Truncates toward zero: at density 1.5, 7 dip gives 10.5, so 10 px; at density 2.0, 20
		// dip gives 40 px.
		int pixel	= (int)((DipScale)*scale);
		
		return pixel;
	}
}
