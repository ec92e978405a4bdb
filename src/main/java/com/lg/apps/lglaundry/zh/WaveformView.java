/*
 * Draws a vertical bar histogram of an int sample buffer, centred on the view's middle line.
 * setData stores the array reference and clearCanvas drops it. onDraw computes the plot area and
 * calls drawHistogramFromByteData, then invalidates itself, so the view keeps redrawing with
 * whatever buffer is current.
 */
package com.lg.apps.lglaundry.zh;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class WaveformView extends View {
	private final int               MARGIN             = 3;
	private final int               MARGIN_HEGIHT      = 7;
	private final int               HISTOGRAM_WIDTH    = 1;
	
	private final int               MAX_VALUE          = 16384;

	private int[]                   grpBuffer;
	private int                     bufferSize = 0;
	
    public WaveformView(Context context) {
        super(context);
    }

    public WaveformView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public void clearCanvas() {
        grpBuffer = null;
        bufferSize = 0;
        invalidate();
    }

    public void setData(int[] audiodata) {
        grpBuffer = audiodata;
        bufferSize = audiodata.length;
    }
    
    /**
     * Each x from 4 up to plotWidth reads buffer index idx*250/plotWidth, so the buffer needs at
     * least 250 entries. For example, plotWidth 500 and idx 100 read index 50. A sample of 8192
     * with plotHeight 100 gives 8192*100/16384/2+1 = 26, above 100/4 = 25, so it gets the first
     * colour.
     */
    public void drawHistogramFromByteData(Canvas canvas, int plotWidth,int plotHeight, int plotStartHeight, Paint paint) {
    	float sampleY;
    	
        if(plotWidth == 0) {
            plotWidth = 1;
        }
        
        if (grpBuffer != null){
        	for (int idx=4; idx < plotWidth; idx++) {
                // half of the scaled sample height, computed in integer arithmetic
                sampleY = grpBuffer[idx*250/plotWidth]*plotHeight/MAX_VALUE/2+1;
                if (sampleY > (plotHeight/4)) {
        			paint.setColor(Color.parseColor("#2c9d00"));
    			} else {
        			paint.setColor(Color.parseColor("#e03028"));
    			}
                canvas.drawLine(idx, plotStartHeight - sampleY, idx, plotStartHeight + sampleY, paint);
            }
        }
    }
    
    @Override 
    protected void onDraw(Canvas canvas) {
    	super.onDraw(canvas);
    	final int height = getHeight();
        final int width = getWidth();
        final int plotStartHeight = height/2;
        // With a 320 px wide, 100 px high view: plotWidth = (320-9)/1 = 311, plotHeight = 100-14 =
        // 86, and bars are centred at y 50.
        final int plotWidth = (width-(MARGIN*3))/HISTOGRAM_WIDTH;
        final int plotHeight = height - (MARGIN_HEGIHT*2);
        Paint paint = new Paint();
        
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth((float)1.0);
    	paint.setColor(Color.rgb(241, 45, 45));

    	drawHistogramFromByteData(canvas, plotWidth, plotHeight, plotStartHeight, paint);
    	// Requesting another draw from inside onDraw makes the view repaint every frame, so new
    	// data from setData shows without a separate invalidate.
    	invalidate();

    }
}
