/*
 * Robolectric shadow for SurfaceView whose lockCanvas always returns one Canvas and never null,
 * while a real holder returns null before its surface exists.
 */
package com.bridelin.android.stubs;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowView;

/**
 * Stand-in for the device's drawing surface, which Robolectric does not have: the holder creates
 * the surface when the view is attached to the window and destroys it when it is detached, and
 * lockCanvas() hands out a Canvas on a bitmap of the view's size.
 */
@Implements(SurfaceView.class)
public class DeviceSurface extends ShadowView
{
	private final Holder mHolder = new Holder();
	
	@Implementation
	protected SurfaceHolder getHolder()
	{
		return mHolder;
	}
	
	@Implementation
	protected void onAttachedToWindow()
	{
		for(SurfaceHolder.Callback callback : mHolder.getCallbacks())callback.surfaceCreated(mHolder);
	}
	
	@Implementation
	protected void onDetachedFromWindow()
	{
		for(SurfaceHolder.Callback callback : mHolder.getCallbacks())callback.surfaceDestroyed(mHolder);
	}
	
	private class Holder extends ShadowSurfaceView.FakeSurfaceHolder
	{
		private Canvas mCanvas = null;	// one buffer for every frame, as a device's surface keeps
		
		@Override
		public Canvas lockCanvas()
		{
			if(mCanvas==null)mCanvas = new Canvas(Bitmap.createBitmap(realView.getWidth(),realView.getHeight(),Bitmap.Config.ARGB_8888));
			return mCanvas;
		}
	}
}
