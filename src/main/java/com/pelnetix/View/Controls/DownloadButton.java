/*
 * Draws a circular download control on its own canvas. onSizeChanged stores the bounds, and each
 * setter stores its flag or progress and invalidates the view to redraw it. onDraw always draws a
 * blue outer ring. When neither the download nor the pressed flag is set, it adds an inner
 * progress arc and a filled centre square. Download adds a down arrow, and pressed lays a
 * translucent white disc over everything.
 */
package com.pelnetix.View.Controls;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class DownloadButton extends View
{
	/**
	 * Set only in onSizeChanged, and onDraw uses it without a check, so drawing must follow
	 * layout.
	 */
	private RectF mBounds = null;
	private Paint mPaint = null;
	
	/**
	 * A fraction of a full turn: 0.5 sweeps 180 degrees and 1 sweeps the whole circle.
	 */
	private float mProgress = 0.0f;
	private boolean mDownloadState = false;
	private boolean mPressedState = false;
			
	public DownloadButton(Context context)
	{
		super(context);		
	}
	
	public DownloadButton(Context context, AttributeSet attr)
	{
		super(context, attr);		
	}
	
	public boolean getDownloadState()
	{
		return this.mDownloadState;
	}
	
	public void setDownloadState(boolean state)
	{
		this.mDownloadState = state;
		
		this.invalidate();
	}
	
	public boolean getPressedState()
	{
		return this.mPressedState;
	}
	
	public void setPressedState(boolean state)
	{
		this.mPressedState = state;
		
		this.invalidate();
	}
	
	
	public float getProgress()
	{
		return this.mProgress;
	}
		
	public void setProgress(float progress)
	{
		this.mProgress = progress;
		
		this.invalidate();
	}
	
	
	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
			
		// The Paint is created once and reused, and each shape resets its style, colour and width
		// before drawing.
		if (this.mPaint == null)
		{
			this.mPaint = new Paint();
			this.mPaint.setAntiAlias(true);
			this.mPaint.setColor(Color.RED);
			this.mPaint.setStyle(Paint.Style.STROKE);
			this.mPaint.setStrokeWidth(1);
		}
		
		
		int cwBlue = Color.argb(255, 25, 126, 193);
		int pressedColor = Color.argb(160, 255, 255, 255);
		boolean showInnerCircle = (this.mDownloadState || this.mPressedState) == false;
						
		
		//*** Draw circles
		
		float circleOffset = 4;
		
		// A 4-pixel inset keeps half of the 8-pixel stroke, which is centred on the oval edge,
		// inside the view.
		RectF circleRect = new RectF(circleOffset, 
				circleOffset, 
				this.mBounds.width() - circleOffset, 
				this.mBounds.height() - circleOffset);
		
		this.mPaint.setStyle(Paint.Style.STROKE);
		this.mPaint.setColor(cwBlue);
		this.mPaint.setStrokeWidth(8);
		
		canvas.drawOval(circleRect, this.mPaint);
		
		if (showInnerCircle)
		{
			// The inner ring's total inset is 10.5 pixels.
			circleOffset += 6.5f;

			circleRect = new RectF(circleOffset, 
					circleOffset, 
					this.mBounds.width() - circleOffset, 
					this.mBounds.height() - circleOffset);

			this.mPaint.setStyle(Paint.Style.STROKE);
			this.mPaint.setColor(cwBlue);
			this.mPaint.setStrokeWidth(4);

			float sa = 360.0f * this.mProgress;
			
			// Angle 270 is twelve o'clock on the canvas and the arc sweeps clockwise, so progress
			// 0.25 ends at three o'clock.
			canvas.drawArc(circleRect, 270, sa, false, this.mPaint);
			
			// The square spans 31.25% to 68.75% of each side, rounded to the nearest pixel by
			// floor(x + 0.5), so a 96-pixel view gets 30 to 66.
			RectF square = new RectF((float)Math.floor(this.mBounds.width()  * 0.3125f + 0.5f),
					(float)Math.floor(this.mBounds.height() * 0.3125f + 0.5f),
					(float)Math.floor(this.mBounds.width()  * 0.6875f + 0.5f),
 					(float)Math.floor(this.mBounds.height() * 0.6875f + 0.5f));

			this.mPaint.setStyle(Paint.Style.FILL);
			
			canvas.drawRect(square, this.mPaint);
		}
		
		if (this.mDownloadState)
		{							
			// The arrow shaft runs to 48% of the height and the triangle starts at 45.652%, so the
			// two overlap with no gap, and both keep the blue paint set for the ring.
			RectF square = new RectF(this.mBounds.width() * 0.36957f, 
					this.mBounds.height() * 0.26087f, 
					this.mBounds.width() * 0.63043f,
					this.mBounds.height() * 0.48f);
			
			this.mPaint.setStyle(Paint.Style.FILL);
			
			canvas.drawRect(square, this.mPaint);
			
			
			Path tri = new Path();

			tri.moveTo(this.mBounds.width() * 0.23913f, this.mBounds.height() * 0.45652f);
			tri.lineTo(this.mBounds.width() * 0.76087f, this.mBounds.height() * 0.45652f);
			tri.lineTo(this.mBounds.width() * 0.5f, this.mBounds.height() * 0.78261f);

			canvas.drawPath(tri, this.mPaint);
			
		}	
		
		if (this.mPressedState)
		{								
			this.mPaint.setColor(pressedColor);
			this.mPaint.setStyle(Paint.Style.FILL);
			
			// The radius is half the width, so the disc exactly covers a square view.
			canvas.drawCircle(this.mBounds.width() / 2, this.mBounds.height() / 2, this.mBounds.width() / 2, this.mPaint);
		}	
	}
	
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh)
	{
		this.mBounds = new RectF(0, 0, w, h);
	}
}
