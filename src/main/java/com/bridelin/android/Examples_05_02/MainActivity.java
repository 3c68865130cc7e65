/*
 * Hosts the game view as the whole screen and turns input into calls on it. A press that GetSelect
 * answers with -1 shows GetMessage as a Toast. The four option items start a game, step back or
 * forward through boards, or show the pair count.
 */
package com.bridelin.android.Examples_05_02;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

public class MainActivity extends Activity
{
	static final int MENU_NEW = 1;		// 新游戏
	static final int MENU_BACK = 2;		// 后退
	static final int MENU_TOWS = 3;		// 前进
	static final int MENU_NUMBER = 4;	// 提示
	
	private GameSurfaceView mGameView = null;	// 游戏画面
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		mGameView = new GameSurfaceView(this);
		setContentView(mGameView);
		// 点击选牌, 不能相连时显示原因
		mGameView.setOnTouchListener(new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View v,MotionEvent event)
			{
				// Only a press reaches GetSelect, through && short-circuiting. A Toast appears
				// only when GetSelect returns -1 and GetMessage is neither null nor empty.
				if(event.getAction()==MotionEvent.ACTION_DOWN
						&&mGameView.GetSelect(event.getX(),event.getY())==-1
						&&!TextUtils.isEmpty(mGameView.GetMessage()))
				{
					ShowMessage(mGameView.GetMessage());
				}
				// Returning true consumes every event, so the view's own onTouchEvent is never
				// called.
				return true;
			}
		});
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		menu.add(0,MENU_NEW,0,"新游戏");
		menu.add(0,MENU_BACK,0,"后退");
		menu.add(0,MENU_TOWS,0,"前进");
		menu.add(0,MENU_NUMBER,0,"提示");
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// Ids match the constants used in onCreateOptionsMenu, and any other id falls through
		// doing nothing.
		switch(item.getItemId())
		{
		case MENU_NEW:
			mGameView.StartGame();
			break;
		case MENU_BACK:
			// MoveBack and MoveTows return false when there is no board to go to, and only then is
			// the Toast shown.
			if(!mGameView.MoveBack())ShowMessage("没有可以后退的局面");
			break;
		case MENU_TOWS:
			if(!mGameView.MoveTows())ShowMessage("没有可以前进的局面");
			break;
		case MENU_NUMBER:
			ShowMessage("可以消除的牌对: "+mGameView.GetNumber());
			break;
		}
		return true;
	}
	
	private void ShowMessage(String text)
	{
		Toast.makeText(this,text,Toast.LENGTH_SHORT).show();
	}
}
