/*
 * Runs a 12-by-12 tile-matching board on a SurfaceView, where cell index = row * 12 + column.
 * StartGame deals 144 tiles of 42 kinds to shuffled cells. A first tap selects a tile, and a
 * second tap on a tile of the same kind asks GetStep whether the two can be slid together along
 * rows and columns. A found Step is kept in mStepMove and played one cell per frame by Moveing on
 * a background thread that redraws about every 100 ms; the pair is then hidden and Find recounts
 * joinable pairs into mArr. mIsMoveing gates input through the start animation, each move and the
 * end animation, and boards pushed on mBack and mTTs let MoveBack and MoveTows step through
 * earlier positions.
 */
package com.bridelin.android.Examples_05_02;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.Random;

public class GameSurfaceView extends SurfaceView implements SurfaceHolder.Callback,Runnable
{
	/**
	 * Each entry is "j-i" for a pair of cell indexes i<j that GetStep can join; its size is what
	 * GetNumber reports.
	 */
	private ArrayList <String> mArr = null; 	// 可消除的牌对
	/**
	 * Cell indexes currently highlighted as the same kind as the selected tile, kept so ClearSame
	 * can undo exactly those highlights.
	 */
	private ArrayList <Integer> mSame = null; // 与当前选择相同的牌
	
	private Matrix mMatrix = new Matrix(); 		// 图形变换矩阵  
	private Bitmap mBackImage = null;		// 背景位图  
	private RectF mBackRec = null;				// 背景区域
	private boolean mbGameStop = false;	// 是否停止绘图
	private boolean mbLoop = false; 			// 绘图线程是否运行 
	/**
	 * Also true through the start and end animations; while it is set GetSelect ignores tile taps
	 * and StartGame does nothing.
	 */
	private boolean mIsMoveing = false; 		// 判断是否在移动中 
	/**
	 * Holds the step being played or waiting for an arrow choice; GetSelect replaces it with each
	 * GetStep result and Moveing advances it.
	 */
	private Step mStepMove = null; 		// 移动部分
	/**
	 * Frame counter for the blinking direction arrows; DrawTows bumps it each frame and wraps it
	 * back to 0 after it passes 100.
	 */
	private int mIndexoftows = 0;
	
	private SurfaceHolder mSurfaceHolder = null; // 用于控制SurfaceView
	/**
	 * Counts active frames in Moveing so that one frame in four can be skipped; wrapped at 100.
	 */
	private int miTime = 0;				// 记录次数
	/**
	 * -1 means nothing is selected; otherwise the cell index of the first tap.
	 */
	private int miOld = -1;				// 上次选择的方块
	private boolean mIsShowTows = false; 		// 是否显示方向键
	private Paint mPaint = null;		// 画笔
	private PictureClass[] mPicture = null; 	// 图片
	private Bitmap[] mTowsBitmap = null;	// 方向键的位图 
	/**
	 * Slot 0 is the horizontal arrow box and slot 1 the vertical one; GetStep places them next to
	 * the first tile and GetSelect hit-tests them.
	 */
	private RectF[] mRecfTows = null; 		//方向按键的绘图位置
	/**
	 * Indexed by tile kind, the value GetName returns, so each of the 42 kinds has its own bitmap.
	 */
	private Bitmap[] mPicGame = null; 		// 麻将图片
	private Stack mBack = null;				// 向前栈   
	private Stack mTTs = null;				// 向后栈 
	private int mGameover = 0; 			// 结束动画的进度
	private int mStart = 0; 				// 开始动画的进度
	private boolean mbGameOve = false; 		// 是否播放结束动画
	private boolean mbStart = false; 		// 是否开始动画
	
	public GameSurfaceView(Context context)
	{
		super(context);
		// init has to run first: StartGame fills mPicture and clears mBack and mTTs, which init
		// creates.
		init();
		StartGame();
		mSurfaceHolder = getHolder();
		// The drawing thread is started from surfaceCreated, so registering this callback is what
		// makes Draw run at all.
		mSurfaceHolder.addCallback(this);
		setFocusable(true);		
	}
	
	private void init()
	{
		mPaint = new Paint(); 			// 画笔
		mPaint.setColor(Color.BLUE);
		
		// 12 columns by 12 rows; StartGame fills every slot.
		mPicture = new PictureClass[144]; 	// 图片
		mBack = new Stack(10); 			// 向前移动栈
		mTTs = new Stack(10); 			// 向后移动栈
		mStepMove = new Step(); 		// 下一步的指示
		mRecfTows = new RectF[2]; 
		
		// Order matters: 0 up, 1 down, 2 left, 3 right, as DrawTows indexes them.
		mTowsBitmap = new Bitmap[4]; 
		// The background covers the whole screen; StartGame sizes each cell as the screen divided
		// by 12 too, so the board fills the same area.
		mBackRec = new RectF(0, 0, getResources().getDisplayMetrics().widthPixels
				, getResources().getDisplayMetrics().heightPixels);
		
		// 加载图片
		mPicGame = new Bitmap[42];
		
		// 读取按键图片 
		mTowsBitmap[0] = ((BitmapDrawable)getResources()
				.getDrawable(R.drawable.up)).getBitmap();
		mTowsBitmap[1] = ((BitmapDrawable)getResources()
				.getDrawable(R.drawable.down)).getBitmap();
		mTowsBitmap[2] = ((BitmapDrawable)getResources()
				.getDrawable(R.drawable.left)).getBitmap();
		mTowsBitmap[3] = ((BitmapDrawable)getResources()
				.getDrawable(R.drawable.right)).getBitmap();
		
		int ii=0; 
		// Loads the consecutive drawable ids g_a1 to g_e9. The range must hold at most 42 ids to
		// fit mPicGame.
		for(int i=R.drawable.g_a1;i<=R.drawable.g_e9;i++)
		{
			mPicGame[ii++] = ((BitmapDrawable)getResources().getDrawable(i)).getBitmap();
		}
		mSame = new ArrayList<Integer>();		
		mArr = new ArrayList<String>();
	}
	

	/**
	 *  获得随机数组
	 */
	private int[] GetRandArray(int lenth)
	{
		// Besides returning the shuffled order, this sets mBackImage to one of four backgrounds
		// chosen by the same generator.
		int[] buff = new int[lenth]; 
		// Seeded from the clock, so each call gives a different deal.
		Random random = new Random(System.currentTimeMillis()); 
		
		// 随机选择背景图片
		switch(random.nextInt(4))
		{
		case 0:
			mBackImage = ((BitmapDrawable)getResources()
					.getDrawable(R.drawable.back1)).getBitmap();
			break;
		case 1:
			mBackImage = ((BitmapDrawable)getResources()
					.getDrawable(R.drawable.back2)).getBitmap();
			break;
		case 2:
			mBackImage = ((BitmapDrawable)getResources()
					.getDrawable(R.drawable.back3)).getBitmap();
			break;
		case 3:
			mBackImage = ((BitmapDrawable)getResources()
					.getDrawable(R.drawable.back4)).getBitmap();
			break;
			
		default:
			break;
		}
		
		// 初始化
		for(int i=0;i<lenth;i++)
		{
			buff[i] = i;
		}
		
		// 随机
		for(int i=lenth-1;i>=0;i--)
		{
			// The swap target is drawn from 0..143, so lenth must be at least 144; a swap of two
			// entries keeps the array a permutation of 0..lenth-1.
			int pos = random.nextInt(144); 
			int tmp = buff[i];
			buff[i] = buff[pos];
			buff[pos] = tmp;
		}
		return buff; 
	}
	
	// 获得Picture 的名字
	private String GetNameOfPicture(int index)
	{
		String[] str = { "花","北风","白皮","东风","南风","西风","红中","发财",
				"一条","二条","三条","四条","五条","六条","七条","八条","九条",
				"一筒","二筒","三筒","四筒","五筒","六筒","七筒","八筒","九筒",
				"一万","两万","三万","四万","五万","六万","七万","八万","九万"};

		int i = mPicture[index].GetName(); 
		int k;
		// Kinds 0..7 all print as the first label; a kind k above 7 maps to entry k-7, so kind 8
		// gives entry 1 and kind 41 gives entry 34, the last of the 35.
		k = i>7? i-7:0; 
		return k< str.length? str[k]:str[0];		
	}
	
	/** 开始游戏  */
	public void StartGame()
	{
		if(!mIsMoveing)
		{
			// A cell is a twelfth of the screen in each direction, so the 12x12 board fills it.
			float imgwith = getResources().getDisplayMetrics().widthPixels/12.0f;
			float imghigh = getResources().getDisplayMetrics().heightPixels/12.0f;
			int[] array = GetRandArray(144);
			// Kinds 0..7 get one tile each and kinds 8..41 four each: 8 + 34*4 = 144, one per
			// cell, and array maps the running count ii to a shuffled cell.
			for(int i=0,ii=0;i<42;i++)
			{
				if(i<8)
				{
					// The last argument is the visibility flag that MoveBack also passes; tiles
					// start hidden, and GameStarting reveals them.
					mPicture[array[ii++]] = new PictureClass(imgwith,imghigh,i,false);
					continue;
				}
				for(int j=0;j<4;j++)
				{
					mPicture[array[ii++]] = new PictureClass(imgwith,imghigh,i,false);
				}
			}

			mStart = 0;
			mbStart = true; 			// 开始游戏或新游戏
			mbGameOve = false; 		// 是否结束
			mGameover = 0; 			// 结束动画进度清零
			mBack.Clear(); 			// 旧局的局面不能再后退或前进
			mTTs.Clear(); 
			miOld = -1; 			// 旧局的选择作废
			// Blocks taps until GameStarting finishes and calls Find.
			mIsMoveing = true;
		}
	}
	
	/**  获得结果组的个数 */
	public String GetNumber()
	{
		// While anything moves, mArr is out of date, so "0" is reported instead.
		if((mArr!=null)&&(!mIsMoveing))
		{
			return String.valueOf(mArr.size());
		}
		else
		{
			return "0"; 
		}
	}
	
	// 获得当前选择的项目
	public int GetSelect(float x,float y)
	{
		// Before the board is filled there is no tile size to map the touch with.
		if(mPicture[0]==null) return -1; 
		// Touch to cell: column = x / tile width, row = y / tile height; with 90-by-90-pixel
		// tiles, x=200, y=100 gives column 2, row 1, cell 14.
		int currname = (int)(x/mPicture[0].GetWith()) 
				+ ((int)(y/mPicture[0].GetHigh()))*12;

		// Arrow taps are handled first: choosing one sets Find to 0 and the method, so Moveing
		// plays that route. mIsMoveing is still true at this point, so the call then returns -1.
		if(mIsShowTows) // 显示方向键的动画
		{
			if(mRecfTows[0].contains(x, y)) // 水平方向键
			{
				mStepMove.method = 1;
				mStepMove.Find = 0; 
				mIsShowTows = false;
			}
			if(mRecfTows[1].contains(x, y)) // 垂直方向键
			{
				mIsShowTows = false;
				mStepMove.Find = 0;
				mStepMove.method = 2;
			}
		}
		
		if(!mIsMoveing)
		{
			// 原先有选择
			if(miOld!=-1)
			{
				// mStepMove is replaced even when the pair fails, and Message then explains why.
				mStepMove = GetStep(miOld, currname); 
				if(mStepMove.Find!=-1)
				{
					// The board is saved for MoveBack before the move changes it; a new move drops
					// the redo history in mTTs.
					mBack.Push(mPicture);// 把目前的局面push到Back栈 
					mTTs.Clear(); 		// 清空T-T动作 
					mIsMoveing = true;
					ClearSame();
					miOld = -1; 
					// 0 means the move starts at once; 1 means the arrows will be shown so the
					// user can choose.
					return mStepMove.Find; 
				}
				mPicture[miOld].SetCurr(false); // 不显红框
			}
			// A failed second tap becomes the new first selection.
			mPicture[currname].SetCurr(true); 
			ClearSame(); 
			FindSame(currname); 
			miOld = currname; 
			// After a failed pair GetStep has left Find at -1.
			return mStepMove.Find; 
		}
		return -1;		
	}
	
	private void ClearSame()
	{
		// Undoes the highlights set by FindSame; it has to run before mSame is refilled.
		for(int i=0;i<mSame.size();i++)
		{
			mPicture[mSame.get(i)].SetSelect(false); // 消除相同的高亮
		}
		mSame.clear(); // 清空相同
	}
	
	private void FindSame(int Name)
	{
		// Scans every cell and compares kinds with IsEqual, so same-kind tiles anywhere on the
		// board light up.
		for(int i=0;i<144;i++)
		{
			if(i==Name)continue; 
			if(!mPicture[i].IsEqual(mPicture[Name].GetName())) 
				continue; 
			//相同的话,加入mSame,并告诉mPicture,是相同的 
			mSame.add(i);  		//加入列表 
			mPicture[i].SetSelect(true);//告诉mPicture是相同的 
		}
	}

	private void XLMove(int start,int end)
	{
		// Shifts a row segment one cell left: each cell from start-1 up to end-1 is rebuilt from
		// its right neighbour's size and kind. Working from the front means each cell is copied
		// before it is overwritten. Moveing passes the front of the pushed run as start and the
		// moving tile as end; start 5, end 7 copies 5 to 4, 6 to 5 and 7 to 6, and Moveing then
		// hides 7.
		int x = start%12;		
		if(x==0) return; 	// 不能向越过边界移动
		for(int i=start-1;i<end;i++)
		{
			mPicture[i] = new PictureClass(mPicture[i+1].GetWith()
					,mPicture[i+1].GetHigh(),mPicture[i+1].GetName()); 		
		}
	}

	private void XRMove(int start,int end)
	{
		// Mirror of XLMove for rightward pushes, where start is the rightmost tile of the run:
		// cells start+1 down to end+1 take their left neighbour, again front first.
		int x = start%12; 
		if(x==11)return; 	// 不能向越过边界移动 
		for(int i=start+1;i>end;i--)
		{
			mPicture[i] = new PictureClass(mPicture[i-1].GetWith()
					,mPicture[i-1].GetHigh(),mPicture[i-1].GetName()); 		
		}
	}
	
	private void YUMove(int start,int end)
	{
		// Column form of XLMove: a step of 12 is one row, and cells from start-12 up to end-12
		// take the tile one row below them.
		int y = start/12;		
		if(y==0) return; 	// 不能向越过边界移动
		for(int i=start-12;i<end;i += 12)
		{
			mPicture[i] = new PictureClass(mPicture[i+12].GetWith()
					,mPicture[i+12].GetHigh(),mPicture[i+12].GetName()); 		
		}
	}
	
	private void YDMove(int start,int end)
	{
		// Column form of XRMove, walking up from start+12 so each cell is read before it is
		// overwritten.
		int y = start / 12; 
		if(y==11)return; 	// 不能向越过边界移动 
		for(int i=start+12;i>end;i-=12)
		{
			mPicture[i] = new PictureClass(mPicture[i-12].GetWith()
					,mPicture[i-12].GetHigh(),mPicture[i-12].GetName()); 		
		}
	}
	
	private Rect FindYHaveTmp(int one,int two,boolean find)
	{
		// Packs three results in a Rect. top is the last cell of the run of visible tiles directly
		// beyond one, or one itself if there is none. left counts the empty cells after that run.
		// right is the first visible cell after the gap, or 0 if the edge is reached. With find
		// true the run is skipped and counting starts at once. Example: one = 27 moving down with
		// 39 visible, 51 and 63 empty and 75 visible gives top 39, left 2, right 75.
		Rect point = new Rect(0,one,0,0);
		int y1 = one / 12;
		int y2 = two / 12;
		int x1 = one % 12;
		
		// When both cells are in the same row, no branch runs and the Rect comes back as left 0,
		// top one.
		if(y1 < y2) // 向下找
		{
			for(int i = one+12;i<144;i+=12)
			{
				if(find==false)
				{
					if(mPicture[i].GetIsVistable())
					{
						point.top=i;
					}
					else
					{
						find=true; 
						point.left++;
					}
				}
				else
				{
					if(mPicture[i].GetIsVistable())
					{
						point.right=i;
						break;
					}
					else
					{
						find=true;
						point.left++;
					}
				}
			}
		}
		else if(y1 > y2) // 向上找
		{
			// i >= x1 stops at row 0 of this column.
			for(int i = one-12;i>=x1;i-=12)
			{
				if(find==false)
				{
					if(mPicture[i].GetIsVistable())
					{
						point.top=i;
					}
					else
					{
						find=true; 
						point.left++;
					}
				}
				else
				{
					if(mPicture[i].GetIsVistable())
					{
						point.right=i;
						break;
					}
					else
					{
						find=true;
						point.left++;
					}
				}
			}
		}		
		return point;
	}
	
	private Rect FindXHaveTmp(int one, int two,boolean find)
	{
		// Row form of FindYHaveTmp with the same Rect encoding; one+12-x1 is the first cell of the
		// next row, and one-x1 is the first cell of this row, so the scan never wraps.
		Rect point = new Rect(0,one,0,0);
		int x1 = one % 12;
		int x2 = two % 12;
		
		if(x1 < x2) // 向右找
		{
			for(int i=one+1;i<one + 12 - x1;i++)
			{
				if(find==false)
				{
					if(mPicture[i].GetIsVistable())
					{
						point.top=i;
					}
					else
					{
						find=true; 
						point.left++;
					}
				}
				else
				{
					if(mPicture[i].GetIsVistable())
					{
						point.right=i;
						break;
					}
					else
					{
						find=true;
						point.left++;
					}
				}
			}
		}
		else if(x1 > x2) // 向左找
		{
			for(int i=one-1;i>=one-x1;i--)
			{
				if(find==false)
				{
					if(mPicture[i].GetIsVistable())
					{
						point.top=i;
					}
					else
					{
						find=true; 
						point.left++;
					}
				}
				else
				{
					if(mPicture[i].GetIsVistable())
					{
						point.right=i;
						break;
					}
					else
					{
						find=true;
						point.left++;
					}
				}
			}
		}		
		return point;
	}
	
	// 取得出错信息
	public String GetMessage()
	{
		return Message; 
	}
	
	/**
	 * Reset and then filled by each GetStep call with why a pair cannot be joined; Find's scan
	 * over all pairs also overwrites it.
	 */
	private String Message;
	private enum TOWS
	{
		/**
		 * UNKONW is left in the direction fields of a route that a step does not use.
		 */
		UNKONW,UP,DOWN,LEFT,RIGHT
	}
	// 判断两个牌是否相通 
	private Step GetStep(int one,int two)
	{
		// 找出方案(最多两可能)
		Step step = new Step();
		// The returned Step's Find is the number of routes found minus one: -1 none, 0 one, 1 two.
		// Only pairs of the same kind whose second tile is visible are tried. Besides the result,
		// it writes Message and, for the turning routes, the arrow boxes in mRecfTows.
		Message = ""; 
		if(mPicture[one].IsEqual(mPicture[two].GetName())&&mPicture[two].GetIsVistable())
		{
			// Cell to column and row, e.g. cell 29 is column 5, row 2.
			int x1 = one%12,y1 = one/12,x2 = two%12,y2 = two/12; 
			int xabs = Math.abs(x1-x2),yabs = Math.abs(y1-y2);
			step.one = one; 		// 该牌的序号 
			step.two = two; 
			RectF rect = mPicture[one].GetRect(); 
			Rect lenth_1;	//Top为起点，Left为空点，Right为障碍点
			// Same row: every cell between the two has to be empty, and both tiles then slide
			// toward each other until they meet.
			if(y1==y2 && x1!=x2) // 同一水平线上(只要求X方向)
			{
				lenth_1 = FindXHaveTmp(one,two,true);
				if(lenth_1.left==(xabs-1)) 	// 有xabs-1个空点->成功
				{
					step.Find = step.Find + 1; // 找到了一个解 
					step.method = 1;
					if(x1>x2) 
					{
						step.tows_one = TOWS.LEFT; // 走的方向 
						// The first tile covers the larger half of the gap: x1=6, x2=2 leaves a
						// gap of 3, so one moves 2 left to column 4 and two moves 1 right to
						// column 3, side by side.
						step.lenth_one = xabs-1 - (xabs-1)/2; 
						// Equal to one, so only the tile itself is pushed.
						step.lenth_one_ref = one; 
						step.tows_two = TOWS.RIGHT; 
						step.lenth_two =(xabs-1)/2;
					}
					else if(x1<x2)
					{
						step.tows_one = TOWS.RIGHT;
						step.lenth_one = xabs-1 - (xabs-1)/2;
						step.lenth_one_ref = one; 
						step.tows_two = TOWS.LEFT; 
						step.lenth_two = (xabs-1)/2; 
					}
				}
				else if(x1>x2) // 无法向左移动
				{
					// lenth_1.right names the tile that ends the gap.
					Message = GetNameOfPicture(one)+"向左移动，需要"+String.valueOf(xabs-1)+
							"个空当,但是只有"+String.valueOf(lenth_1.left)
							+"个空当，但是被"+GetNameOfPicture(lenth_1.right)+"挡住了，移动不过去.";
				}
				else if(x1<x2) // 无法向右移动 
				{
					Message = GetNameOfPicture(one)+"向右移动，需要"+String.valueOf(xabs-1)+
							"个空当,但是只有"+String.valueOf(lenth_1.left)
							+"个空当，但是被"+GetNameOfPicture(lenth_1.right)+"挡住了，移动不过去.";
				}
			}
			else if(x1==x2 && y1!=y2) // 同一垂直线上(只要求Y方向)
			{
				lenth_1 = FindYHaveTmp(one,two,true);
				// Column form of the same-row case, filling the _sec fields with method 2.
				if(lenth_1.left==(yabs-1)) 	// 有yabs-1个空点->成功 
				{
					step.Find = step.Find + 1;
					step.method = 2; 
					if(y1>y2)
					{
						step.tows_one_sec = TOWS.UP; 
						step.lenth_one_sec = yabs-1 - (yabs-1)/2; 
						step.lenth_one_sec_ref = one; 
						step.tows_two_sec = TOWS.DOWN; 
						step.lenth_two_sec = (yabs-1)/2; 
					}
					else if(y1<y2)
					{
						step.tows_one_sec = TOWS.DOWN; 
						step.lenth_one_sec = yabs-1 - (yabs-1)/2; 
						step.lenth_one_sec_ref = one; 
						step.tows_two_sec = TOWS.UP; 
						step.lenth_two_sec = (yabs-1)/2; 
					}
				}
				else if(y1>y2) // 无法向上移动 
				{
					Message = GetNameOfPicture(one)+"向上移动，需要"+String.valueOf(yabs-1)+
							"个空当,但是只有"+String.valueOf(lenth_1.left)
							+"个空当，但是被"+GetNameOfPicture(lenth_1.right)+"挡住了，移动不过去.";
				}
				else if(y1<y2) // 无法向下移动 
				{
					Message = GetNameOfPicture(one)+"向下移动，需要"+String.valueOf(yabs-1)+
							"个空当,但是只有"+String.valueOf(lenth_1.left)
							+"个空当，但是被"+GetNameOfPicture(lenth_1.right)+"挡住了，移动不过去.";
				}
			}				
			else if(y1!=y2 && x1!=x2) // 没有在同一水平线上也不在同一垂直线上
			{
				// Different row and column: the first tile pushes the run of tiles beside it, so
				// find is false, that run is skipped, and then empty cells are counted; xabs of
				// them let it reach two's column.
				lenth_1=FindXHaveTmp(one,two,false);
				if(lenth_1.left>=xabs) 	// 空点足够，进入第二步 
				{
					// 检查目标列上Y方向是否有足够的空点
					Rect lenth_2 = FindYHaveTmp(one+x2-x1,two,true);
					// From the landing cell, in one's row and two's column, all yabs-1 cells up to
					// two have to be empty so two can slide next to it.
					if(lenth_2.left>=(yabs-1))
					{
						step.Find = step.Find + 1; // 找到了一个解
						step.method = 1; 		// 先水平移动
						if(x1>x2) // 向左移动 
						{
							step.tows_one = TOWS.LEFT; // 走的方向 
							step.lenth_one = xabs; 
							// The push starts from the far end of the run found by FindXHaveTmp.
							step.lenth_one_ref = lenth_1.top;
							// The arrow box sits beside the tile, rect.height() wide and
							// rect.width() tall, centred on the tile's middle.
							mRecfTows[0]=new RectF(rect.left-rect.height(),rect.top+(rect.height()-
									rect.width())/2,rect.left,rect.bottom-(rect.height()-rect.width())/2);
						}
						else if(x1<x2) // 向右移动
						{
							step.tows_one = TOWS.RIGHT; 
							step.lenth_one = xabs; 
							step.lenth_one_ref = lenth_1.top;
							mRecfTows[0]=new RectF(rect.right,rect.top+(rect.height()-rect.width())/2,
									rect.right+rect.height(),rect.bottom-(rect.height()-rect.width())/2);
						}
						// Two moves back toward one's row and stops one cell short, yabs-1 cells.
						if(y1>y2) 
						{
							step.tows_two = TOWS.DOWN; 
							step.lenth_two = yabs-1; 							
						} 
						else if(y1<y2) 
						{
							step.tows_two = TOWS.UP; 
							step.lenth_two = yabs-1; 
						}
					}
					else  
					{
						// The horizontal leg fits but the vertical one is blocked; the text names
						// the blocking tile.
						if(x1>x2)
						{
							if(y1>y2) 
							{
								Message = GetNameOfPicture(one)+"向左移动后，还有一个"+GetNameOfPicture(one)+
										"向下移动被"+GetNameOfPicture(lenth_2.right)+"挡住了"; 
							}
							else
							{
								Message = GetNameOfPicture(one)+"向左移动后，还有一个"+GetNameOfPicture(one)+
										"向上移动被"+GetNameOfPicture(lenth_2.right)+"挡住了"; 
							}
						}
						else if(x1<x2)
						{
							if(y1>y2) 
							{
								Message = GetNameOfPicture(one)+"向右移动后，还有一个"+GetNameOfPicture(one)+
										"向下移动被"+GetNameOfPicture(lenth_2.right)+"挡住了"; 
							}
							else
							{
								Message = GetNameOfPicture(one)+"向右移动后，还有一个"+GetNameOfPicture(one)+
										"向上移动被"+GetNameOfPicture(lenth_2.right)+"挡住了"; 
							}
						}
					}					
				}
				else if(x1>x2) // 无法到达，向左移动
				{
					Message =GetNameOfPicture(lenth_1.top)+"向左移动，需要"+String.valueOf(xabs)+
							"个空当,但是只有"+String.valueOf(lenth_1.left)
							+"个空当，被"+GetNameOfPicture(lenth_1.right)+"挡住了，移动不过去.";
				}
				else if(x1<x2) // 无法到达，向右移动
				{
					Message =GetNameOfPicture(lenth_1.top)+"向右移动，需要"+String.valueOf(xabs)+
						"个空当,但是只有"+String.valueOf(lenth_1.left)
						+"个空当，被"+GetNameOfPicture(lenth_1.right)+"挡住了，移动不过去.";
				}
				// 再尝试先沿Y方向移动
				lenth_1 = FindYHaveTmp(one,two,false);
				if(lenth_1.left >= yabs) // 成功，找到的可移动的空格足够多(不足时，还有其他移动的可能)
				{	// 检查目标行上X方向是否有足够的空点
					// (y2-y1)*12+one is the cell in one's column and two's row, where the first
					// tile lands.
					Rect lenth_2 = FindXHaveTmp((y2-y1)*12+one,two,true);
					if(lenth_2.left>=(xabs-1))
					{
						step.Find = step.Find + 1; // 找到第二个解
						step.method = 2;  // 先垂直移动
						if(y1>y2)
						{
							step.tows_one_sec = TOWS.UP; 
							step.lenth_one_sec = yabs; 
							step.lenth_one_sec_ref = lenth_1.top;
							// The vertical arrow box is the tile's own size, just above it; for a
							// downward push it sits just below.
							mRecfTows[1]=new RectF(rect.left,rect.top-rect.height(),rect.right,rect.top);
						}
						else if(y1<y2)
						{
							step.tows_one_sec = TOWS.DOWN; 
							step.lenth_one_sec = yabs; 
							step.lenth_one_sec_ref = lenth_1.top;
							mRecfTows[1]=new RectF(rect.left,rect.bottom,rect.right,rect.bottom+rect.height());
						}
						if(x1>x2) 
						{
							step.tows_two_sec = TOWS.RIGHT; 
							step.lenth_two_sec = xabs-1; 							
						} 
						else if(x1<x2) 
						{
							step.tows_two_sec = TOWS.LEFT; 
							step.lenth_two_sec = xabs-1; 
						}
					}
					else 
					{
						if(y1>y2)
						{
							if(x1<x2)
							{
								// Appended after a separator to the first route's text, so Message
								// can hold both reasons.
								Message +=",或者"+GetNameOfPicture(one)
								+"向上移动后，还有一个"+GetNameOfPicture(one)+
								"向左移动被"+GetNameOfPicture(lenth_2.right)+"挡住了"; 
							}
							else
							{
								Message +=",或者"+GetNameOfPicture(one)
								+"向上移动后，还有一个"+GetNameOfPicture(one)+
								"向右移动被"+GetNameOfPicture(lenth_2.right)+"挡住了";
							}
						}
						else
						{
							if(x1<x2)
							{
								Message +=",或者"+GetNameOfPicture(one)
								+"向下移动后，还有一个"+GetNameOfPicture(one)+
								"向左移动被"+GetNameOfPicture(lenth_2.right)+"挡住了";
							}
							else
							{
								Message +=",或者"+GetNameOfPicture(one)
								+"向下移动后，还有一个"+GetNameOfPicture(one)+
								"向右移动被"+GetNameOfPicture(lenth_2.right)+"挡住了";
							}
						}
					}
				}
				else if(y1>y2) // 无法到达一，向上移动
				{	
					Message +=",或者"+GetNameOfPicture(lenth_1.top)+"向上移动，需要"+String.valueOf(yabs)+
					"个空当,但是只有"+String.valueOf(lenth_1.left)
					+"个空当，被"+GetNameOfPicture(lenth_1.right)+"挡住了，移动不过去.";
				}
				else if(y1<y2) // 无法到达一，向下移动
				{	
					Message +=",或者"+GetNameOfPicture(lenth_1.top)+"向下移动，需要"+String.valueOf(yabs)+
					"个空当,但是只有"+String.valueOf(lenth_1.left)
					+"个空当，被"+GetNameOfPicture(lenth_1.right)+"挡住了，移动不过去.";
				}				
			}
		}
		return step;
	}
	
	public boolean MoveTows()
	{
		// Redo: the board taken from mTTs replaces the current one, which goes on mBack so
		// MoveBack can return to it; a null from Pop means nothing is left and the call returns
		// false.
		PictureClass[] tmp = mTTs.Pop();
		if(tmp!=null)
		{
			mBack.Push(mPicture); 
			miOld = -1; 			// 选择属于换掉的局面
			for(int i=0;i<144;i++)
			{
				// Each tile is rebuilt with the saved size, kind and visibility, and the selection
				// is dropped because it belonged to the old board.
				mPicture[i] = new PictureClass(tmp[i].GetWith(),tmp[i].GetHigh()
						,tmp[i].GetName(),tmp[i].GetIsVistable());
			}
			// Recounts pairs for the restored board, which may also start the end animation.
			Find();
			return true; 
		}	
		return false; 
	}
	
	public boolean MoveBack()
	{
		// Undo: the mirror of MoveTows, taking from mBack and saving the current board on mTTs.
		PictureClass[] tmp = mBack.Pop();
		if(tmp!=null)
		{
			mTTs.Push(mPicture); 
			miOld = -1; 			// 选择属于换掉的局面
			for(int i=0;i<144;i++)
			{
				mPicture[i] = new PictureClass(tmp[i].GetWith(),tmp[i].GetHigh()
						,tmp[i].GetName(),tmp[i].GetIsVistable());
			}
			Find();
			return true; 
		}	
		return false; 
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height)
	{	
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder)
	{
		mbLoop = true;
		// Each time the surface is created a new render thread starts; it ends once
		// surfaceDestroyed clears mbLoop.
		new Thread(this).start();
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder)
	{
		mbLoop = false; 
	}

	@Override
	public void run()
	{
		while(mbLoop)
		{
			try 
			{
				// Sleeping before each frame gives about ten frames a second, which sets the pace
				// of every animation; any exception from sleeping or drawing is dropped and the
				// loop carries on.
				Thread.sleep(100);
				synchronized(mSurfaceHolder) 
				{
					Draw();
				}
			}
			catch (Exception err) 
			{				
			}
		}	
	}
	
	// 寻找目前的图版是否能够继续下去  
	private void Find()
	{
		// Calls GetStep on each of the 144*143/2 = 10296 pairs, so it runs only after the board
		// changes; each call also rewrites Message and may reposition mRecfTows.
		mArr.clear(); 
		for(int i=0;i<144;i++)
		{
			for(int j=i+1;j<144;j++)
			{
				Step st = GetStep(i,j); 
				if(st.Find!=-1)
				{
					// Stored as "j-i"; checking both orders keeps a pair from being listed twice.
					String str = (String.valueOf(j)+"-"+String.valueOf(i));
					String str2 = (String.valueOf(i)+"-"+String.valueOf(j));
					if(!mArr.contains(str)&&!mArr.contains(str2))
					{
						mArr.add(str); 
					}
				}
			}
		}
		// No joinable pair left: the end animation starts from its first column.
		if(mArr.size()==0) 
		{
			mbGameOve = true; 
			mGameover = 0; 
		}
	}
	
	// 游戏开始动画
	private void GameStarting(Canvas canvas)
	{
		if(mbStart)
		{
			canvas.drawBitmap(mBackImage, null, mBackRec, mPaint); 
			for(int i=0;i<mPicture.length;i++)
			{
				if(mPicture[i]==null)
				{
					// The board is not filled yet, so the frame is drawn no further and mStart
					// does not advance.
					return; 
				}
				// Snake order: on frame n, column n of even rows and column 11-n of odd rows
				// become visible, so row 0 fills left to right and row 1 right to left.
				if((i%12==mStart&&i/12%2==0)||(i%12==11-mStart&&i/12%2==1))
				{
					mPicture[i].SetIsVistable(true); 
				}
				mPicture[i].DrawPicture(canvas,mPicGame[mPicture[i].GetName()],mPaint,i); 
			}
			// mStart runs 0..12; the frame at 12 reveals nothing and ends the animation, 13 frames
			// in all, after which input opens and Find counts the pairs.
			if(mStart<12)
			{
				mStart = mStart+1; 
			}
			else 
			{
				mIsMoveing = false; 
				mbStart = false;
				mStart = 0; 
				Find(); 
			}
		}
	}
	
	// 游戏结束动画 
	private void GameOvering(Canvas canvas)
	{
		if(mbGameOve)
		{
			// Set again on every frame so taps are ignored while tiles disappear.
			mIsMoveing = true; 
			canvas.drawBitmap(mBackImage, null, mBackRec, mPaint); 
			for(int i=0;i<mPicture.length;i++)
			{
				if(mPicture[i]==null)
				{
					return; 
				}
				// Same snake order as GameStarting, hiding tiles instead of revealing them.
				if((i%12==mGameover&&i/12%2==0)||(i%12==11-mGameover&&i/12%2==1))
				{
					mPicture[i].SetIsVistable(false);  
				}
				mPicture[i].DrawPicture(canvas,mPicGame[mPicture[i].GetName()],mPaint,i); 
			}
			if(mGameover<12)
			{
				mGameover = mGameover+1; 
			}
			else
			{
				// When the sweep is done, the tiles stay hidden and input opens again.
				mIsMoveing = false; 
				mbGameOve = false; 
				mGameover = 0; 				
			}
		}		
	}
	
	// 处理移动的动画 
	private void Moveing()
	{
		// Acts only while a move is pending, and skips the first of every four active frames to
		// slow the slide; || stops before miTime++ when nothing moves, so the counter only
		// advances while moving.
		if(!mIsMoveing||miTime++%4==0)return; //每4次跳过一次
		// 100 is a multiple of 4, so wrapping here keeps the skip pattern unbroken.
		if(miTime==100)miTime = 0; 
		// 自动的X水平的移动 
		if(mStepMove.Find==0) //Find是解法的数量减一
		{
			if(mStepMove.method == 1) // 解法之一，先水平移动
			{
				// Both distances are spent and the tiles sit side by side, so both are hidden, the
				// step is cleared and input reopens. This check comes before the slide, so removal
				// happens one active frame after the last slide, and an adjacent pair is removed
				// on the first active frame.
				if(mStepMove.lenth_two==0&&mStepMove.lenth_one==0)
				{
					mPicture[mStepMove.one].SetIsVistable(false); 
					mPicture[mStepMove.two].SetIsVistable(false); 
					mStepMove.clear(); 
					mIsMoveing = false; 
					Find(); //寻找目前有多少个对
				}
				// One cell per active frame: the run from lenth_one_ref to one shifts, the cell
				// left behind at one is hidden, and both indexes follow the tile, so one=2 moving
				// right twice goes 2, 3, 4.
				if(mStepMove.lenth_one>0)
				{ 	
					if(mStepMove.tows_one == TOWS.LEFT)
					{
						XLMove(mStepMove.lenth_one_ref,mStepMove.one); // 向左 
						mPicture[mStepMove.one].SetIsVistable(false);
						mStepMove.lenth_one_ref--;
						mStepMove.one--; 
					}
					if(mStepMove.tows_one == TOWS.RIGHT)
					{
						XRMove(mStepMove.lenth_one_ref,mStepMove.one);
						mPicture[mStepMove.one].SetIsVistable(false);
						mStepMove.lenth_one_ref++;
						mStepMove.one++; 
					}
					if(mStepMove.tows_one == TOWS.UP)
					{
						YUMove(mStepMove.lenth_one_ref,mStepMove.one);
						mPicture[mStepMove.one].SetIsVistable(false);
						mStepMove.lenth_one_ref -=12;
						mStepMove.one -= 12; 
					}
					if(mStepMove.tows_one == TOWS.DOWN)
					{
						YDMove(mStepMove.lenth_one_ref,mStepMove.one);
						mPicture[mStepMove.one].SetIsVistable(false);
						mStepMove.one += 12;
						mStepMove.lenth_one_ref += 12;
					}
					mStepMove.lenth_one--; 
				}
				else
				{
					mStepMove.lenth_one=0;
				}
				// The second tile moves alone, since start and end are both its own cell.
				if(mStepMove.lenth_two>0)
				{ 
					if(mStepMove.tows_two == TOWS.UP)
					{
						YUMove(mStepMove.two,mStepMove.two);
						mPicture[mStepMove.two].SetIsVistable(false);
						mStepMove.two -=12; 
					}
					if(mStepMove.tows_two == TOWS.DOWN)
					{
						YDMove(mStepMove.two,mStepMove.two);
						mPicture[mStepMove.two].SetIsVistable(false);
						mStepMove.two += 12; 
					}
					if(mStepMove.tows_two == TOWS.LEFT)
					{
						XLMove(mStepMove.two,mStepMove.two);
						mPicture[mStepMove.two].SetIsVistable(false);
						mStepMove.two--;
					}
					if(mStepMove.tows_two == TOWS.RIGHT)
					{
						XRMove(mStepMove.two,mStepMove.two);
						mPicture[mStepMove.two].SetIsVistable(false);
						mStepMove.two++;
					}
					mStepMove.lenth_two--; 
				}
				else
				{
					mStepMove.lenth_two=0;
				}
			}
			// 自动的Y竖直的移动 
			if(mStepMove.method == 2)
			{
				// Same sequence as the horizontal-first route, using the _sec fields.
				if(mStepMove.lenth_two_sec==0&&mStepMove.lenth_one_sec==0)
				{
					mPicture[mStepMove.one].SetIsVistable(false); 
					mPicture[mStepMove.two].SetIsVistable(false);
					mStepMove.clear(); 
					mIsMoveing = false; 
					Find(); 
				}
				if(mStepMove.lenth_one_sec>0)
				{
					if(mStepMove.tows_one_sec == TOWS.LEFT)
					{
						XLMove(mStepMove.lenth_one_sec_ref,mStepMove.one); // 向左 
						mPicture[mStepMove.one].SetIsVistable(false);
						mStepMove.lenth_one_sec_ref--;
						mStepMove.one--; 
					}
					if(mStepMove.tows_one_sec == TOWS.RIGHT)
					{
						XRMove(mStepMove.lenth_one_sec_ref,mStepMove.one);
						mPicture[mStepMove.one].SetIsVistable(false);
						mStepMove.lenth_one_sec_ref++;
						mStepMove.one++; 
					}
					if(mStepMove.tows_one_sec == TOWS.UP)
					{
						YUMove(mStepMove.lenth_one_sec_ref,mStepMove.one);
						mPicture[mStepMove.one].SetIsVistable(false);
						mStepMove.lenth_one_sec_ref -=12;
						mStepMove.one -= 12; 
					}
					if(mStepMove.tows_one_sec == TOWS.DOWN)
					{
						YDMove(mStepMove.lenth_one_sec_ref,mStepMove.one);
						mPicture[mStepMove.one].SetIsVistable(false);
						mStepMove.one += 12;
						mStepMove.lenth_one_sec_ref += 12;
					}
					mStepMove.lenth_one_sec--; 
				}
				else
				{
					mStepMove.lenth_one_sec=0;
				}
				if(mStepMove.lenth_two_sec>0)
				{
					if(mStepMove.tows_two_sec == TOWS.LEFT)
					{
						XLMove(mStepMove.two,mStepMove.two);
						mPicture[mStepMove.two].SetIsVistable(false);
						mStepMove.two--;
					}
					if(mStepMove.tows_two_sec == TOWS.RIGHT)
					{
						XRMove(mStepMove.two,mStepMove.two);
						mPicture[mStepMove.two].SetIsVistable(false);
						mStepMove.two++;
					}
					if(mStepMove.tows_two_sec == TOWS.DOWN)
					{
						YDMove(mStepMove.two,mStepMove.two);
						mPicture[mStepMove.two].SetIsVistable(false);
						mStepMove.two += 12; 
					}
					if(mStepMove.tows_two_sec == TOWS.UP)
					{
						YUMove(mStepMove.two,mStepMove.two);
						mPicture[mStepMove.two].SetIsVistable(false);
						mStepMove.two -=12; 
					}
					mStepMove.lenth_two_sec--; 
				}
				else
				{
					mStepMove.lenth_two_sec=0;
				}
			}			
		}
		else if(mStepMove.Find==1) // 有两种解法
		{
			// 方向键，等待用户选择移动方向
			mIsShowTows = true;  
		}
	}
	
	// 进行绘图 
	public void Draw()
	{
		if(mbGameStop)return; 
		Canvas canvas = mSurfaceHolder.lockCanvas(); 
		// lockCanvas can give null while the surface is not ready; the frame is then skipped.
		if((mSurfaceHolder==null)||(canvas==null))
		{
			return; 
		}
				
		// 需要移动的图片 
		Moveing(); 
		
		// Moveing has already advanced the board for this frame; exactly one painter draws it, and
		// the end animation takes precedence over the start.
		if(mbGameOve) 			// 游戏结束
		{
			GameOvering(canvas); 
		}
		else if(mbStart)		// 游戏开始
		{
			GameStarting(canvas); 
		}
		else					// 游戏进行中
		{
			// 绘制图版
			DrawGame(canvas);  
			//画方向键或动画
			DrawTows(canvas); 
		}
		
		// 绘图完毕
		mSurfaceHolder.unlockCanvasAndPost(canvas); 
	}
	
	// 绘制图片 
	private void DrawGame(Canvas canvas)
	{
		// 图片
		canvas.drawBitmap(mBackImage, null, mBackRec, mPaint); 
		// Tiles are drawn by cell index, each with the bitmap of its kind; a null slot ends the
		// loop.
		for(int i=0;i<mPicture.length;i++)
		{
			if(mPicture[i]==null)
			{
				break; 
			}
			mPicture[i].DrawPicture(canvas,mPicGame[mPicture[i].GetName()],mPaint,i); 
		}		
	}
	
	// 画方向键或动画 
	private void DrawTows(Canvas canvas)
	{	
		// The arrows blink: on even counter values the horizontal arrow is drawn in a reshaped
		// box, and on odd values the vertical one, so when both are shown they alternate.
		if(mIsShowTows) 
		{
			// 向左 
			if(mStepMove.tows_one == TOWS.LEFT) 
			{
				if(mIndexoftows%2==0)
				{
					mMatrix.reset();
					mMatrix.postScale(1f,1f);
				
					// The left arrow is stretched half a box width further left.
					RectF recf = new RectF(mRecfTows[0].left - mRecfTows[0].width()/2
							,mRecfTows[0].top,mRecfTows[0].right
							,mRecfTows[0].bottom);
					Bitmap bmp = Bitmap.createBitmap(mTowsBitmap[2], 0, 0,mTowsBitmap[2].getWidth(),
							mTowsBitmap[2].getHeight(), mMatrix, true); 	
					canvas.drawBitmap(bmp,null,recf,mPaint); 
				}
				else
				{
					canvas.drawBitmap(mTowsBitmap[2], null, mRecfTows[0], mPaint); 
				}
			} 				
			// 向右
			if(mStepMove.tows_one == TOWS.RIGHT) 
			{
				if(mIndexoftows%2==0)
				{
					mMatrix.reset();
					mMatrix.postScale(1f,1f);
				
					// The right arrow is squeezed into the left half of its box.
					RectF recf = new RectF(mRecfTows[0].left
							,mRecfTows[0].top,mRecfTows[0].right-mRecfTows[0].width()/2
							,mRecfTows[0].bottom);
					Bitmap bmp = Bitmap.createBitmap(mTowsBitmap[3], 0, 0,mTowsBitmap[3].getWidth(),
							mTowsBitmap[3].getHeight(), mMatrix, true); 	
					canvas.drawBitmap(bmp,null,recf,mPaint); 
				}
				else
				{
					canvas.drawBitmap(mTowsBitmap[3], null, mRecfTows[0], mPaint); 
				}	
			} 
			
			// 向下 
			if(mStepMove.tows_one_sec == TOWS.DOWN) 
			{
				if(mIndexoftows%2==1)
				{
					mMatrix.reset();
					mMatrix.postScale(1f,1f);
					
					
					// The down arrow is squeezed into the top half of its box.
					RectF recf = new RectF(mRecfTows[1].left,mRecfTows[1].top
							,mRecfTows[1].right,mRecfTows[1].bottom-mRecfTows[1].height()/2);
					Bitmap bmp = Bitmap.createBitmap(mTowsBitmap[1], 0, 0,mTowsBitmap[1].getWidth(),
							mTowsBitmap[1].getHeight(), mMatrix, true); 	
					canvas.drawBitmap(bmp,null,recf,mPaint);
				}
				else
				{
					canvas.drawBitmap(mTowsBitmap[1], null, mRecfTows[1], mPaint); 		 						
				}
			}
			// 向上
			if(mStepMove.tows_one_sec == TOWS.UP) 
			{
				if(mIndexoftows%2==1)
				{
					mMatrix.reset();
					mMatrix.postScale(1f,1f);
					
					// The up arrow is stretched half a box height upward.
					RectF recf = new RectF(mRecfTows[1].left,mRecfTows[1].top-mRecfTows[1].height()/2
							,mRecfTows[1].right,mRecfTows[1].bottom);
					Bitmap bmp = Bitmap.createBitmap(mTowsBitmap[0], 0, 0,mTowsBitmap[0].getWidth(),
							mTowsBitmap[0].getHeight(), mMatrix, true); 	
					canvas.drawBitmap(bmp,null,recf,mPaint);
				}
				else
				{
					canvas.drawBitmap(mTowsBitmap[0], null, mRecfTows[1], mPaint); 						
				}
			}
			
			// Post-increment, so the counter wraps to 0 once it has reached 101.
			if(mIndexoftows++>100)mIndexoftows=0;
		}
	}
	
	/**
	 * One joining plan for a pair. Fields without _sec describe the same-row or horizontal-first
	 * route, the _sec fields the same-column or vertical-first route, and method says which one
	 * Moveing plays. one and two follow the tiles as they move.
	 */
	private class Step
	{
		public int Find = -1;			  // 是否能相连, 0表示可相连, 1表示需要借方向键移动
		public int method = 0;			  // 1为先水平移动, 2为先垂直移动
		public int one = 0;						   	// 第一个牌的序号 
		public int two = 0;							// 第二个牌的序号
		// 第一个可移动的方向以及到达的位置
		// lenth_one_ref为被推动的牌列最前端的位置
		public TOWS tows_one = TOWS.UNKONW; 
		/**
		 * Cell at the far end of the run pushed ahead of the first tile; equal to one when nothing
		 * is pushed.
		 */
		public int lenth_one_ref = 0;
		public int lenth_one = 0;					// 第一个牌移动的距离
		// 第二个可移动的方向以及到达的位置 
		public TOWS tows_two = TOWS.UNKONW; 
		public int lenth_two = 0;					// 第二个牌移动的距离
		
		// 第二种解法
		public TOWS tows_one_sec = TOWS.UNKONW; 
		public int lenth_one_sec_ref = 0; 				// 方块的位置
		public int lenth_one_sec = 0; 				// 第一个牌移动的距离
 
		public TOWS tows_two_sec = TOWS.UNKONW; 
		public int lenth_two_sec = 0; 				// 第二个牌移动的距离
		
		public Step()
		{
			Find = -1; 
			one = 0; 
			two = 0; 
			tows_one = TOWS.UNKONW; 
			lenth_one_ref = 0; 
			lenth_one = 0; 
			tows_two = TOWS.UNKONW; 
			lenth_two = 0; 
			tows_one_sec = TOWS.UNKONW; 
			lenth_one_sec_ref = 0; 
			lenth_one_sec = 0; 
			tows_two_sec = TOWS.UNKONW; 
			lenth_two_sec = 0;
		}
		
		/**
		 * Resets every field except method; Moveing reads method only while Find is 0.
		 */
		public void clear()
		{
			Find = -1; 
			one = 0; 
			two = 0; 
			tows_one = TOWS.UNKONW; 
			lenth_one_ref = 0; 
			lenth_one = 0; 
			tows_two = TOWS.UNKONW; 
			lenth_two = 0; 
			tows_one_sec = TOWS.UNKONW; 
			lenth_one_sec_ref = 0; 
			lenth_one_sec = 0; 
			tows_two_sec = TOWS.UNKONW; 
			lenth_two_sec = 0; 
		}
	}
}
