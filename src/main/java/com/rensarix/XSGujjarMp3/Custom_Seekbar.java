/*
 * A SeekBar shown vertically by running the base bar with width and height swapped and turning its
 * drawing a quarter turn. onMeasure and onSizeChanged hand the base class swapped sizes, onDraw
 * rotates the canvas, and onTouchEvent computes progress from the touch's vertical position
 * itself. The single stored listener is called only from this class's onTouchEvent and
 * setProgress.
 */
package com.rensarix.XSGujjarMp3;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

public class Custom_Seekbar extends SeekBar {

	
	/**
	 * Last unswapped size given to onSizeChanged; setProgress replays these values after changing
	 * the progress.
	 */
	protected int width;
	protected int height;
	protected int oldWidth;
	protected int oldHeight;

	protected OnSeekBarChangeListener changeListener;		

	public Custom_Seekbar(Context context)
	{
		super(context);		
	}

	public Custom_Seekbar(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}

	public Custom_Seekbar(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	@Override
	protected synchronized void onSizeChanged(int w, int h, int oldw, int oldh)
	{
		// Height is passed as width, so the base bar lays its track out along the view's tall
		// side.
		super.onSizeChanged(h, w, oldh, oldw);	
		this.width = w;
		this.height = h;
		this.oldWidth = oldw;
		this.oldHeight = oldh;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		super.onMeasure(heightMeasureSpec, widthMeasureSpec);
		// The base class measured a horizontal bar in swapped specs, so its result is swapped back
		// for this view.
		setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
	}

	protected void onDraw(Canvas c)
	{
		// A -90 degree turn plus a shift left by the height maps the track's start to the bottom
		// edge and its end to the top.
		c.rotate(-90);
		c.translate(-getHeight(), 0);		
		super.onDraw(c);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		if(!isEnabled())
		{
			return false;	
		}	
		switch(event.getAction())
		{
		case MotionEvent.ACTION_DOWN:	
			setSelected(true);
			setPressed(true);
			if(this.changeListener != null)
				this.changeListener.onStartTrackingTouch(this);			
			break;
		case MotionEvent.ACTION_UP: 
			setSelected(false);
			setPressed(false);		
			if(this.changeListener != null)
				this.changeListener.onStopTrackingTouch(this);
			break;   
		case MotionEvent.ACTION_MOVE:
			// The top edge gives max and the bottom gives 0, and a finger beyond them gives the same.
			// With max 100, height 400 and y 100, progress is 100 - 25 = 75.
			int progress = Math.max(0, Math.min(getMax(), getMax() - (int) (getMax() * event.getY() / getHeight())));
			super.setProgress(progress);									
			// Replays the current size so the base bar positions its thumb again for the new
			// progress.
			onSizeChanged(getWidth(), getHeight(), 0, 0);
			if(this.changeListener != null)
				this.changeListener.onProgressChanged(this, progress, true);
			break;
		}	
		return true;
	}

	@Override
	public synchronized void setOnSeekBarChangeListener(OnSeekBarChangeListener onSeekBarChangeListener)
	{
		// Not passed to super, so the base class's own change events never reach this listener.
		this.changeListener = onSeekBarChangeListener;
	}

	@Override
	public synchronized void setProgress(int progress)
	{
		// Negative values are clamped to 0 for the bar, but the listener below still gets the
		// value as passed, with fromUser false.
		if(progress >= 0){
			super.setProgress(progress);
		}
		else{
			super.setProgress(0);
		}
		onSizeChanged(width, height, oldWidth, oldHeight);
		if(changeListener != null)
		{
			changeListener.onProgressChanged(this, progress, false);
		}
	}

}
