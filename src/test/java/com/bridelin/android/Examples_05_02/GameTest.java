/*
 * Drives the real activity under Robolectric and reaches into GameSurfaceView by reflection:
 * mPicture is the 144-cell board it draws and counts, and mIsMoveing, mbStart and mbGameOve tell
 * whether an animation runs. Each test lays a hand-made board with Lay and taps cells or menu
 * items. It waits for the draw thread with WaitIdle, then checks the shown cells, the framed
 * cells, GetNumber or the latest Toast. Board writes and reads hold the SurfaceHolder's lock so
 * they fall between two frames.
 */
package com.bridelin.android.Examples_05_02;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.RectF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The game's jobs, played through MainActivity: taps on the view and the options menu. */
@RunWith(RobolectricTestRunner.class)
public class GameTest
{
	private ActivityController<MainActivity> mController = null;
	private GameSurfaceView mView = null;
	private PictureClass[] mBoard = null;		// the view's own mPicture
	
	@Before
	public void Start() throws Exception
	{
		// setup() runs the activity through create, start, resume and visible; attaching the view
		// makes the shadowed holder fire surfaceCreated.
		mController = Robolectric.buildActivity(MainActivity.class).setup();
		// setContentView made the game view the only child of the content frame.
		mView = (GameSurfaceView)((ViewGroup)mController.get().findViewById(android.R.id.content)).getChildAt(0);
		// The array itself, so replacing its slots changes what the view draws and counts.
		mBoard = ReflectionHelpers.getField(mView,"mPicture");
		WaitIdle();
	}
	
	@After
	public void Stop()
	{
		mController.pause().stop().destroy();
	}
	
	// 开始: the dealt board is shown whole, the flowers once each and every other kind four times
	@Test
	public void StartDealsTheBoard() throws Exception
	{
		CheckDeal();
	}
	
	// 新游戏 deals again with the start animation, but not while a move runs; the old game can't be undone into
	@Test
	public void NewGame() throws Exception
	{
		// 24 and 30 are a kind-20 pair in row 2, and tapping 30 starts their join, so 新游戏 comes
		// while it moves; 132 and 133 are a spare pair.
		Lay(24,20, 30,20, 132,40, 133,40);
		Tap(24);
		Tap(30);
		Menu(MainActivity.MENU_NEW);
		// The deal was refused mid-move; once idle, only the spare pair is left.
		assertFalse(Field("mbStart"));
		WaitIdle();
		assertEquals(Arrays.asList(132,133),Shown());
		
		// With a tile selected but nothing moving, 新游戏 is accepted.
		Tap(132);
		Menu(MainActivity.MENU_NEW);
		assertTrue(Field("mbStart"));
		WaitIdle();
		CheckDeal();
		// miOld is back at -1, the value Lay also sets when it lays a board.
		assertEquals(-1,(int)ReflectionHelpers.<Integer>getField(mView,"miOld"));
		Menu(MainActivity.MENU_BACK);
		assertEquals("没有可以后退的局面",ShadowToast.getTextOfLatestToast());
		CheckDeal();
	}
	
	// 选择: the red frame on the tapped tile, the highlight on the other shown tiles of its kind
	@Test
	public void Select() throws Exception
	{
		// Kind 10 sits at 0, 5 and 30 while 7 holds kind 11; flowers of kinds 0, 3 and 7 sit at
		// 12, 13 and 40.
		Lay(0,10, 5,10, 30,10, 7,11, 12,0, 13,3, 40,7, 132,40, 133,40);
		// A hidden kind-10 tile at 50 must not be highlighted.
		mBoard[50] = new PictureClass(mBoard[50].GetWith(),mBoard[50].GetHigh(),10,false);
		Tap(0);
		assertEquals(Arrays.asList(0),Marked("mIsCurr"));
		// The tapped tile gets only the red frame, not the highlight as well.
		assertEquals(Arrays.asList(5,30),Marked("mIsSelect"));
		
		// A hidden flower at 60 stays unlit, although every kind below 8 matches.
		mBoard[60] = new PictureClass(mBoard[60].GetWith(),mBoard[60].GetHigh(),5,false);
		Tap(12);
		assertEquals(Arrays.asList(12),Marked("mIsCurr"));
		assertEquals(Arrays.asList(13,40),Marked("mIsSelect"));
	}
	
	// A tap in the last column or the last row selects the cell under it
	@Test
	public void TapAtTheEdges() throws Exception
	{
		Lay(11,10, 132,11, 143,12, 0,40, 1,40);
		// Half a pixel inside the right edge still maps to column 11, the last one.
		TapAt(mView.getWidth()-0.5f,1);
		assertEquals(Arrays.asList(11),Marked("mIsCurr"));
		TapAt(1,mView.getHeight()-0.5f);
		assertEquals(Arrays.asList(132),Marked("mIsCurr"));
	}
	
	// 相连: in one row and in one column both tiles slide together and vanish; the count is renewed
	@Test
	public void JoinInALine() throws Exception
	{
		// 24 and 30 share row 2, and 9 and 81 share column 9 six rows apart; the spare pair keeps
		// the game from ending.
		Lay(24,20, 30,20, 9,25, 81,25, 132,40, 133,40);
		// Three pairs can be joined at first, and each join lowers the count by one.
		assertEquals("3",mView.GetNumber());
		Tap(24);
		Tap(30);
		WaitIdle();
		assertEquals(Arrays.asList(9,81,132,133),Shown());
		assertEquals("2",mView.GetNumber());
		// Tapping the lower tile first shows that order within a pair does not matter.
		Tap(81);
		Tap(9);
		WaitIdle();
		assertEquals(Arrays.asList(132,133),Shown());
		assertEquals("1",mView.GetNumber());
	}
	
	// 相连, L: tile one pushes its block three cells left, tile two comes down to meet it
	@Test
	public void JoinAroundACorner() throws Exception
	{
		// 66 is row 5, column 6 and 27 is row 2, column 3; 66 pushes 65 and 64 left to 62 and 61,
		// then 27 slides down column 3 to 63.
		Lay(66,12, 27,12, 65,30, 64,31, 29,13, 132,40, 133,40);
		Tap(66);
		Tap(27);
		WaitIdle();
		assertEquals(Arrays.asList(29,61,62,132,133),Shown());
		assertEquals(30,mBoard[62].GetName());
		assertEquals(31,mBoard[61].GetName());
	}
	
	// 方向键: with both routes free the keys are shown, and each key carries out its own route
	@Test
	public void ChooseARoute() throws Exception
	{
		for(int key=0;key<2;key++)
		{
			// The board is laid afresh on each pass because the first pass changed it.
			Lay(66,12, 27,12, 65,30, 54,31, 132,40, 133,40);
			Tap(66);
			Tap(27);
			// mRecfTows holds the key rects; per the assertion below, index 0 runs the
			// horizontal-first route and index 1 the vertical-first route.
			WaitFor(() -> Field("mIsShowTows"));
			RectF[] keys = ReflectionHelpers.getField(mView,"mRecfTows");
			TapAt(keys[key].centerX(),keys[key].centerY());
			WaitIdle();
			// horizontal first pushes 65 to 62; vertical first pushes 54 to 18
			assertEquals(key==0? Arrays.asList(54,62,132,133):Arrays.asList(18,65,132,133),Shown());
		}
	}
	
	// 不能相连: the second tile is selected instead and the reason is shown
	@Test
	public void BlockedPairsSayWhy() throws Exception
	{
		// 14 and 20 in row 1 need the cells between them, and 17 holds a kind-13 tile in the way.
		Lay(14,12, 20,12, 17,13, 132,40, 133,40);
		Tap(14);
		Tap(20);
		assertEquals("西风向右移动，需要5个空当,但是只有2个空当，但是被红中挡住了，移动不过去.",ShadowToast.getTextOfLatestToast());
		// A failed join makes the second tapped tile the current one.
		assertEquals(Arrays.asList(20),Marked("mIsCurr"));
		
		// The same block in column 4: the path from 76 up to 4 crosses 40.
		Lay(4,12, 76,12, 40,13, 132,40, 133,40);
		Tap(76);
		Tap(4);
		assertEquals("西风向上移动，需要5个空当,但是只有2个空当，但是被红中挡住了，移动不过去.",ShadowToast.getTextOfLatestToast());
		
		// Both corner routes are blocked, at 63 and 42, so the message joins both reasons.
		Lay(66,12, 27,12, 63,13, 42,13, 132,40, 133,40);
		Tap(66);
		Tap(27);
		assertEquals("西风向左移动，需要3个空当,但是只有2个空当，被红中挡住了，移动不过去.,或者西风向上移动，需要3个空当,但是只有1个空当，被红中挡住了，移动不过去.",ShadowToast.getTextOfLatestToast());
		
		// Both first legs are free, but each second leg meets 39 or 28.
		Lay(66,12, 27,12, 39,13, 28,13, 132,40, 133,40);
		Tap(66);
		Tap(27);
		assertEquals("西风向左移动后，还有一个西风向下移动被红中挡住了,或者西风向上移动后，还有一个西风向右移动被红中挡住了",ShadowToast.getTextOfLatestToast());
	}
	
	// An emptied cell keeps its kind but joins nothing; when the last pair goes the end animation clears the board
	@Test
	public void EmptiedCellsAndGameOver() throws Exception
	{
		// Joining 70 and 71 leaves emptied cells that still hold kind 15; tapping 45 and then 70
		// must start no move.
		Lay(45,15, 70,15, 71,15, 132,40, 133,40);
		Tap(70);
		Tap(71);
		WaitIdle();
		Tap(45);
		Tap(70);
		assertFalse(Field("mIsMoveing"));
		assertEquals("1",mView.GetNumber());
		
		// Joining the last pair ends the game, and WaitIdle waits out mbGameOve.
		Tap(132);
		Tap(133);
		WaitIdle();
		assertEquals(Arrays.asList(),Shown());
	}
	
	// 提示 shows how many pairs can be joined; the flowers count as one kind
	@Test
	public void Hint() throws Exception
	{
		// The flowers at 0 and 1 count as one pair, 14 and 20 are blocked by 17, and the spare
		// pair can join, which makes 2.
		Lay(0,0, 1,5, 14,12, 20,12, 17,13, 132,40, 133,40);
		Menu(MainActivity.MENU_NUMBER);
		assertEquals("可以消除的牌对: 2",ShadowToast.getTextOfLatestToast());
	}
	
	// 后退 gives back the board before a join and 前进 the one after it; with nothing left, a Toast says so
	@Test
	public void UndoAndRedo() throws Exception
	{
		Lay(24,20, 30,20, 132,40, 133,40);
		Menu(MainActivity.MENU_BACK);
		assertEquals("没有可以后退的局面",ShadowToast.getTextOfLatestToast());
		assertEquals(Arrays.asList(24,30,132,133),Shown());
		Tap(24);
		Tap(30);
		WaitIdle();
		Tap(132);
		// 132 is selected and then 后退 restores the board from before the join, with its count of
		// 2.
		Menu(MainActivity.MENU_BACK);
		assertEquals(Arrays.asList(24,30,132,133),Shown());
		assertEquals(20,mBoard[30].GetName());
		assertEquals("2",mView.GetNumber());
		Tap(133);	// a selection made before 后退 is dropped with its board
		assertEquals(Arrays.asList(133),Marked("mIsCurr"));
		// 前进 returns to the board after the join, and a second 前进 finds nothing left.
		Menu(MainActivity.MENU_TOWS);
		assertEquals(Arrays.asList(132,133),Shown());
		Menu(MainActivity.MENU_TOWS);
		assertEquals("没有可以前进的局面",ShadowToast.getTextOfLatestToast());
	}
	
	private void CheckDeal()
	{
		// There are 42 kinds: kinds 0 to 7 once each make 8 tiles, and 34 kinds four times each
		// make 136, so 144 cells in all.
		int[] count = new int[42];
		for(PictureClass picture : mBoard)
		{
			assertTrue(picture.GetIsVistable());
			count[picture.GetName()]++;
		}
		for(int i=0;i<42;i++)
		{
			assertEquals(i<8? 1:4,count[i]);
		}
	}
	
	// Empties the board but for the given cells, each followed by its kind, and counts the pairs anew
	private void Lay(int... cells) throws Exception
	{
		// The lock keeps the draw thread from drawing a half-laid board.
		synchronized(mView.getHolder())
		{
			for(int i=0;i<144;i++)
			{
				// New objects, so no frame or highlight from the old board survives in a hidden
				// cell.
				mBoard[i] = new PictureClass(mBoard[i].GetWith(),mBoard[i].GetHigh(),mBoard[i].GetName(),false);
			}
			for(int i=0;i<cells.length;i+=2)
			{
				mBoard[cells[i]] = new PictureClass(mBoard[0].GetWith(),mBoard[0].GetHigh(),cells[i+1]);
			}
			// miOld is reset and the private Find runs, so GetNumber fits the laid board.
			ReflectionHelpers.setField(mView,"miOld",-1);
			ReflectionHelpers.callInstanceMethod(mView,"Find");
		}
		// Cell 143 is the last one drawn, and its new object has an empty rect until DrawPicture
		// runs.
		WaitFor(() -> !mBoard[143].GetRect().isEmpty());	// drawn once
	}
	
	private void Tap(int cell)
	{
		// Taps the centre of the cell: cell 26 lies at (2.5 × width, 2.5 × height).
		TapAt((cell%12+0.5f)*mBoard[0].GetWith(),(cell/12+0.5f)*mBoard[0].GetHigh());
	}
	
	private void TapAt(float x,float y)
	{
		long now = SystemClock.uptimeMillis();
		// dispatchTouchEvent passes it to MainActivity's listener like a real press; no ACTION_UP
		// follows, and the listener ignores ACTION_UP anyway.
		mView.dispatchTouchEvent(MotionEvent.obtain(now,now,MotionEvent.ACTION_DOWN,x,y,0));
	}
	
	private void Menu(int id)
	{
		// Robolectric sends the click through onOptionsItemSelected.
		shadowOf(mController.get()).clickMenuItem(id);
	}
	
	private boolean Field(String name)
	{
		return ReflectionHelpers.<Boolean>getField(mView,name);
	}
	
	private List<Integer> Shown()
	{
		List<Integer> cells = new ArrayList<Integer>();
		for(int i=0;i<144;i++)
		{
			if(mBoard[i].GetIsVistable())cells.add(i);
		}
		return cells;
	}
	
	// The cells whose tile has the flag (mIsCurr: red frame, mIsSelect: highlight) set
	private List<Integer> Marked(String flag)
	{
		List<Integer> cells = new ArrayList<Integer>();
		for(int i=0;i<144;i++)
		{
			if(ReflectionHelpers.<Boolean>getField(mBoard[i],flag))cells.add(i);
		}
		return cells;
	}
	
	// Waits for the draw thread; the condition is read while the thread is between two frames
	private void WaitFor(BooleanSupplier condition) throws Exception
	{
		// The loop polls every 10 ms for at most ten seconds, then fails.
		long end = System.currentTimeMillis()+10000;
		while(true)
		{
			synchronized(mView.getHolder())
			{
				if(condition.getAsBoolean())return;
			}
			assertTrue("timed out",System.currentTimeMillis()<end);
			Thread.sleep(10);
		}
	}
	
	private void WaitIdle() throws Exception
	{
		// Idle means no join move, no start animation and no end animation is running.
		WaitFor(() -> !Field("mIsMoveing")&&!Field("mbStart")&&!Field("mbGameOve"));
	}
}
