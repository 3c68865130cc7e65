/*
 * Bounded undo history of boards. Push stores a copy of the tiles and drops the oldest board once
 * there are more than mSize. Pop hands back the newest.
 */
package com.bridelin.android.Examples_05_02;

import java.util.ArrayList;

/** 局面栈, 用于后退和前进 */
public class Stack
{
	private ArrayList <PictureClass[]> mBoards = new ArrayList<PictureClass[]>();	// 最新的局面在最后
	private int mSize = 0;			// 最多保存的局面数
	
	public Stack(int size)
	{
		mSize = size;
	}
	
	// 保存局面的副本, 满了就丢掉最旧的
	public void Push(PictureClass[] board)
	{
		PictureClass[] copy = new PictureClass[board.length];
		for(int i=0;i<board.length;i++)
		{
			// Only size, kind and visibility are copied, so copies start with no frame or
			// highlight and an empty rect.
			copy[i] = new PictureClass(board[i].GetWith(),board[i].GetHigh()
					,board[i].GetName(),board[i].GetIsVistable());
		}
		mBoards.add(copy);
		if(mBoards.size()>mSize)mBoards.remove(0);
	}
	
	// 取出最新的局面, 空时返回null
	public PictureClass[] Pop()
	{
		return mBoards.isEmpty()? null:mBoards.remove(mBoards.size()-1);
	}
	
	public void Clear()
	{
		mBoards.clear();
	}
}
