/*
 * Holds one tile's kind, visibility and two selection flags, and draws it scaled into its cell of
 * a 12-column grid. It keeps the cell rectangle it last drew into, and callers read it through
 * GetRect. Hiding a tile keeps its kind, so an emptied cell still has a name but matches nothing.
 */
package com.bridelin.android.Examples_05_02;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

/** 一张麻将牌 */
public class PictureClass
{
	/**
	 * Static and shared by all tiles, so DrawPicture sets its colour on every use instead of each
	 * tile keeping its own.
	 */
	private static Paint mFrame = new Paint();	// 红框与高亮的画笔
	static
	{
		mFrame.setStyle(Paint.Style.STROKE);
		mFrame.setStrokeWidth(3);
	}
	
	private float mWith = 0;				// 格子的宽
	private float mHigh = 0;				// 格子的高
	private int mName = 0;					// 牌的种类 0..41, 隐藏后保留
	private boolean mIsVistable = true;		// 是否显示
	private boolean mIsCurr = false;		// 是否显示红框(当前选择)
	private boolean mIsSelect = false;		// 是否高亮(与当前选择相同)
	private RectF mRect = new RectF();		// 上次绘制的位置
	
	/**
	 * with and high are the cell size, not the bitmap's, because drawBitmap stretches the bitmap
	 * to fill the cell.
	 */
	public PictureClass(float with,float high,int name,boolean visible)
	{
		mWith = with;
		mHigh = high;
		mName = name;
		mIsVistable = visible;
	}
	
	public PictureClass(float with,float high,int name)
	{
		this(with,high,name,true);
	}
	
	public float GetWith()
	{
		return mWith;
	}
	
	public float GetHigh()
	{
		return mHigh;
	}
	
	public int GetName()
	{
		return mName;
	}
	
	public boolean GetIsVistable()
	{
		return mIsVistable;
	}
	
	public void SetIsVistable(boolean visible)
	{
		mIsVistable = visible;
	}
	
	public void SetCurr(boolean curr)
	{
		mIsCurr = curr;
	}
	
	public void SetSelect(boolean select)
	{
		mIsSelect = select;
	}
	
	public RectF GetRect()
	{
		return mRect;
	}
	
	// 显示着并且是同一种牌, 花(0..7)都算同一种
	public boolean IsEqual(int name)
	{
		// IsEqual(3) is true for a shown tile of kind 6 but false for kind 9, and false for any
		// hidden tile.
		return mIsVistable&&(mName==name||(mName<8&&name<8));
	}
	
	// 在第index格绘制, 隐藏的牌不画
	public void DrawPicture(Canvas canvas,Bitmap bitmap,Paint paint,int index)
	{
		// Cell index 26 is column 2, row 2, so the rect spans x from 2*mWith to 3*mWith and y from
		// 2*mHigh to 3*mHigh. This runs before the hidden check, so even hidden tiles get a
		// current rect.
		mRect.set(index%12*mWith,index/12*mHigh,(index%12+1)*mWith,(index/12+1)*mHigh);
		if(!mIsVistable)return;
		canvas.drawBitmap(bitmap,null,mRect,paint);
		if(mIsCurr||mIsSelect)
		{
			// When both flags are set the red frame wins over the yellow one.
			mFrame.setColor(mIsCurr? Color.RED:Color.YELLOW);
			canvas.drawRect(mRect,mFrame);
		}
	}
}
