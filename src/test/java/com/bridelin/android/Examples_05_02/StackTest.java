/*
 * Runs Stack under Robolectric by pushing eleven one-tile boards into room for ten and popping
 * them back.
 */
package com.bridelin.android.Examples_05_02;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StackTest
{
	// Only the newest ten boards are kept, each as it was when pushed
	@Test
	public void KeepsTheNewestTen()
	{
		Stack stack = new Stack(10);
		// One array is reused and its slot overwritten before each push, so correct kinds on Pop
		// show that Push copied the tiles.
		PictureClass[] board = new PictureClass[1];
		for(int i=0;i<11;i++)
		{
			board[0] = new PictureClass(10,10,i);
			stack.Push(board);
		}
		// Kinds come back from 10 down to 1; kind 0, pushed first, was dropped.
		for(int i=10;i>0;i--)
		{
			assertEquals(i,stack.Pop()[0].GetName());
		}
		assertNull(stack.Pop());
	}
}
