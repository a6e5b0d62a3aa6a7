/*
 * Shows a dialog where the user fills three genre slots from a paged grid of tags, and stores the
 * choice in preferences on submit. The constructor splits the given tags into pages of six and
 * seeds the three slots from the stored preference indices. It then builds the layout and wires
 * the slot minus buttons. Picking a free grid tag fills the first empty slot, and a minus button
 * empties its slot. Both paths replace the matching entry in the slot list and in the page data,
 * then redraw the visible page, whose items show a selectable or an already-taken face based on
 * that data.
 */
package com.sm1.EverySing.ui.dialog.specific;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils.TruncateAt;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;

import com.cyrelix.android.robustdrawable.RD_Resource;
import com.cyrelix.android.widget.ScalableLayout;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import com.cyrelix.lib.core.JMColor;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.lib.structure.GenreBottomSelectData;
import com.sm1.EverySing.lib.structure.GenreSelectData;
import com.sm1.EverySing.ui.dialog.Dialog_Basic;
import com.sm1.EverySing.ui.view.MLImageView;
import com.sm1.EverySing.ui.view.MLScalableLayout;
import com.sm1.EverySing.ui.view.MLTextView;
import com.sm1.EverySing.ui.view.slide.MLSlide__Parent;
import com.cyrerio.everysing.server.structure.Clrs;
import com.cyrerio.everysing.server.structure.LSA;
import com.cyrerio.everysing.server.structure.SNTag;

/**
 * Coordinates are in the 860 by 1240 space of mSL_Main. The top slots and the grid columns share
 * the x positions 95, 335 and 575, so each slot lines up over a grid column.
 */
public class DialogS_Genre_Choice extends Dialog_Basic{	
	
	/**
	 * Source tags. The constructor replaces this initial empty vector with its argument, and
	 * initBottomData reads it once to build the pages.
	 */
	private JMVector<SNTag> mTag = new JMVector<SNTag>(SNTag.class);
	
	/**
	 * Size of the scalable layout's coordinate space; every position and size passed to mSL_Main
	 * below is in these units.
	 */
	private static final float DIALOG_WIDTH		= 860f;
	private static final float DIALOG_HEIGHT	= 1240f;
	
	private static final float TXT_GENRE_CHOICE_X		= 330f;
	private static final float TXT_GENRE_CHOICE_Y		= 70f;
	private static final float TXT_GENRE_CHOICE_WIDTH	= 530f;
	private static final float TXT_GENRE_CHOICE_HEIGTH	= 70f;
	private static final float TXT_GENRE_CHOICE_FONT_SIZE = 50f;
		
	/**
	 * Each minus button ends where its slot ends: 208 + 77 = 285 = 95 + 190, and likewise 448 + 77
	 * = 525 and 688 + 77 = 765. So the button sits on the slot's right edge.
	 */
	private static final float IMAGE_MINUS_BTN1_STARTX		= 208f;
	private static final float IMAGE_MINUS_BTN2_STARTX		= 448f;
	private static final float IMAGE_MINUS_BTN3_STARTX		= 688f;
		
	/**
	 * At 190 the buttons start 20 units above the slot tops at 210, so they overlap each slot's
	 * upper corner.
	 */
	private static final float IMAGE_MINUS_BTN_STARTY		= 200f - 10f;   
	private static final float IMAGE_MINUS_BTN_WIDTH		= 77f;
	private static final float IMAGE_MINUS_BTN_HEIGHT		= IMAGE_MINUS_BTN_WIDTH;	
	
	// 상단 선택된 박스
	private static final float TXT_SELECTED_STARTY		= 190 + 20f;
	
	/**
	 * The slot size matches IMAGE_CIRCLE_HEIGTH, and the start y of 210 matches
	 * IMAGE_SELECTED_CIRCLE_START_Y. So the selected background and text cover the blank image of
	 * the same slot exactly.
	 */
	private static final float TXT_SELECTED_HEIGTH		= 190;
	
	private static final float TXT_SELECTED_WIDTH		= TXT_SELECTED_HEIGTH;
		
	private static final float TXT_SELECTED_FONT_SIZE = 26f;
	
	private static final float TXT_SELECTED1_STARTX	= 95f;
	
	private static final float TXT_SELECTED2_STARTX	= 335f;

	private static final float TXT_SELECTED3_STARTX	= 575f;
	
	private static final float IMAGE_SELECTED_CIRCLE_X_MARGIN	= 50f;
	
	private static final float IMAGE_SELECTED_CIRCLE_START_Y	= 210f;
	
	private static final float PAPER_DIFF = 1.072f;
	private static final float IMAGE_SELECTED_CIRCLE1_START_X	= 95f;
	
	private static final float IMAGE_SELECTED_CIRCLE2_START_X	= 335f;
	
	private static final float IMAGE_SELECTED_CIRCLE3_START_X	= 575f;
			
	private static final float IMAGE_CIRCLE_HEIGTH	= 190f;
	private static final float IMAGE_CIRCLE_WIDTH	= IMAGE_CIRCLE_HEIGTH;

	
	/**
	 * initDrawLineView places the divider at x 50, with width 860 - 50 = 810 and height 2.
	 */
	private static final float DRAW_LINE_STARTX = 50f;
	private static final float DRAW_LINE_WIDTH	= 860f;
	// 하단 장르 박스
	private static final float DRAW_LINE_STARTY = 470f;
			
	private static final float TXT_GENRE_CHOICE_DES_X			= 80f+ 70f;
	/**
	 * The description row starts at y 542, between the divider at 470 and the pager at 657.
	 */
	private static final float TXT_GENRE_CHOICE_DES_Y			= 472f+ 70f;
	private static final float TXT_GENRE_CHOICE_DES_WIDTH		= 860f-150f;
	private static final float TXT_GENRE_CHOICE_DES_HEIGTH		= 65f;
	private static final float TXT_GENRE_CHOICE_DES_FONT_SIZE	= 45f;
	
	
	/**
	 * 587 + 70 = 657; with a height of 440 the pager spans y 657 to 1097, above the page dots at y
	 * 1185.
	 */
	private static final float PAPER_START_Y				= 587f + (70f);
	private static final float PAPER_HEIGHT					= 440f;
	private static final float PAPER_ONE_PAGE_WIDTH			= 860f;
	
	//items
	private static final float PAPER_START_MARGIN_Y		= 70f;
	/**
	 * Grid cells use this x plus 240 per column and 250 per row. With 190-unit cells the second
	 * row ends at 250 + 190 = 440, the full page height.
	 */
	private static final float PAPER_ITEM_START_X 		= 95f;
	
	private static final float PAPER_ITEM_WIDTH			= 190f;
	private static final float PAPER_ITEM_WIDTH_MARGINX = 50f;
	
	private static final float PAPER_ITEM_HEIGTH = 190f;
	private static final float PAPER_ITEM_HEIGTH_MARGINY = 60f;
	
	//bottom
	private static final float PAPER_ICON_STARTY	= 1167f;

	//position view
	private MLImageView[] mIV_PositionView;
	
	private static final float DEF_Y_MARGIN = (70f);
	
	/**
	 * Pager wrapper that shows the pages of mBottomSelectData. It is created in
	 * initSelectGenreView and refreshed after every slot change.
	 */
	private MLSlide_GenreTag mMLSlide_GenreTag;
	
	/**
	 * Always three slots, indexed like the top views; each holds a tag index, a name and whether
	 * the slot is filled. Entries are replaced rather than changed, and the same new object is
	 * also stored in mBottomSelectData.
	 */
	private JMVector<GenreSelectData> mTopSelectedItems = new JMVector<GenreSelectData>(GenreSelectData.class);
	/**
	 * One entry per grid page, each with up to six tags. The isSelected flag here decides which
	 * face refreshCircleImage shows for that tag.
	 */
	private JMVector<GenreBottomSelectData> mBottomSelectData = new JMVector<GenreBottomSelectData>(GenreBottomSelectData.class);
	
	private MLScalableLayout mSL_Main;
	private MLTextView mTV_GenreChoice;
	
	/**
	 * Empty-slot images, added before the selected views, so they show through whenever a slot's
	 * selected views are made invisible.
	 */
	private MLImageView[] mIV_Blank;
	
	/**
	 * Per-slot selected background, minus button and name text. disappearSelectedView hides all
	 * three together, and appearSelectedView shows them again.
	 */
	private MLImageView[] mIV_TopSelected;
	private MLImageView[] mIV_TopSelectedBtn;
	private MLTextView[] mTV_TopSelectedTxt;
	
	private MLTextView mTV_GenreChoice_Description;
	
	
	
	/**
	 * Page and in-page index of the grid entry that matched the last setSelectCircleIdx call, or
	 * -1 when none matched. updateBottomSelectCircleState reads them right afterwards, so that
	 * call order must hold.
	 */
	private int mPosition = -1;
	private int mSelectedIdx = -1; 

	/**
	 * Every log line goes through JMLog.e with the class name as a prefix.
	 */
	static void log(String pLog) {
		JMLog.e("DialogS_Genre_Choice] " + pLog);
	}
		
	/**
	 * The order matters. The pages must exist before initView builds the pager and the page dots,
	 * and initTouchListener needs the minus buttons that initView creates.
	 */
	public DialogS_Genre_Choice(JMVector<SNTag> pTag) {
		mTag = pTag;
		
		mSL_Main = new MLScalableLayout(getMLContent(), DIALOG_WIDTH, DIALOG_HEIGHT);
			
		initData();
		initView();
		initTouchListener();
		
		setOnSubmitListener(new OnDialogResultListener<Dialog_Basic>() {
			public void onDialogResult(Dialog_Basic arg0) {
				// Only a complete selection writes the three preference index and name pairs and
				// calls dismiss. Otherwise a toast asks for a genre and nothing is saved.
				if(isAllSelectedState() == false) {
					log("ljh30633x submit touch toast");
					Tool_App.toast(LSA.VIP.PlzSelectGenre.get());
				} else {	
					Manager_Pref.Recent_Genre_List_Idx0.set(mTopSelectedItems.get(0).getTagIdx());
					Manager_Pref.Recent_Genre_List_Idx0_Name.set(mTopSelectedItems.get(0).getTagName());
					
					Manager_Pref.Recent_Genre_List_Idx1.set(mTopSelectedItems.get(1).getTagIdx());
					Manager_Pref.Recent_Genre_List_Idx1_Name.set(mTopSelectedItems.get(1).getTagName());
					
					Manager_Pref.Recent_Genre_List_Idx2.set(mTopSelectedItems.get(2).getTagIdx());
					Manager_Pref.Recent_Genre_List_Idx2_Name.set(mTopSelectedItems.get(2).getTagName());
																							
					getDialog().dismiss();
				}				
			}
		});
		
		// Hands the layout's view to the base dialog, styled with horizontal submit and cancel
		// buttons.
		init(null, mSL_Main.getView(), false, 
			Dialog_Basic.MLDialog_Basic_Style.HorizontalSubmitAndCancel);
	}
	
	/**
	 * Adds one tag and logs its index. It then changes the same object's index, replaces slot 0
	 * with it and logs again. No dialog state is touched.
	 */
	private void testVector() {
		JMVector<SNTag> vTag = new JMVector<SNTag>(SNTag.class);
		SNTag tag = new SNTag();
		tag.mTagIDX = 1000;
		
		vTag.add(tag);
		log("ljh30633x testVector vTag.size=" + vTag.size() + " vTag.get=" + vTag.get(0).mTagIDX);
		
		tag.mTagIDX = 2000;
		vTag.replace(0, tag);
		log("ljh30633x testVector replace vTag.size=" + vTag.size() + " vTag.get=" + vTag.get(0).mTagIDX);
		
	}
	
	/**
	 * Each step adds views to mSL_Main, and the order of adding sets which view draws over which.
	 */
	private void initView() {
		initTxtGenreChoice();
		initSelectedCircleView();
		initDrawLineView();
		initGenreDesView();
		initSelectGenreView();
		initViewPaperPositionView();
	}
	
	private void initTxtGenreChoice() {
		mTV_GenreChoice = mSL_Main.addNewTextView(LSA.VIP.SelectGenre.get(), TXT_GENRE_CHOICE_FONT_SIZE, 
			0f, TXT_GENRE_CHOICE_Y, DIALOG_WIDTH, TXT_GENRE_CHOICE_HEIGTH);
		mTV_GenreChoice.setGravity(Gravity.CENTER);
		mTV_GenreChoice.setTextBold();
		mTV_GenreChoice.setTextColor(Clrs.Text_Sky.getARGB());
	}
	
	/**
	 * Places the three blank images at the slot positions 95, 335 and 575, at y 210 and 190 units
	 * square.
	 */
	private void nonSelectedCircleView() {
		mIV_Blank = new MLImageView[3];
				
		mIV_Blank[0] = mSL_Main.addNewImageView(new RD_Resource(R.drawable.blank_1)	
				, IMAGE_SELECTED_CIRCLE1_START_X, IMAGE_SELECTED_CIRCLE_START_Y, 
				IMAGE_CIRCLE_WIDTH, IMAGE_CIRCLE_HEIGTH);
		
		mIV_Blank[1] = mSL_Main.addNewImageView(new RD_Resource(R.drawable.blank_2)	
				, IMAGE_SELECTED_CIRCLE2_START_X, IMAGE_SELECTED_CIRCLE_START_Y,
				IMAGE_CIRCLE_WIDTH, IMAGE_CIRCLE_HEIGTH);
		
		mIV_Blank[2] = mSL_Main.addNewImageView(new RD_Resource(R.drawable.blank_3)	
				, IMAGE_SELECTED_CIRCLE3_START_X, IMAGE_SELECTED_CIRCLE_START_Y, 
				IMAGE_CIRCLE_WIDTH, IMAGE_CIRCLE_HEIGTH);
	}
	
	/**
	 * Clears the match result to -1, then builds the slots before the pages. Neither step touches
	 * any view.
	 */
	private void initData() {		
		setSelectedData(-1, -1);
		initTopSelectedData();
		initBottomData();
	}
	/**
	 * Every slot starts marked as filled with the stored index and name. So a submit without
	 * changes passes isAllSelectedState and stores the same values again.
	 */
	private void initTopSelectedData() {
		GenreSelectData lData0 = new GenreSelectData(true, Manager_Pref.Recent_Genre_List_Idx0.get(), Manager_Pref.Recent_Genre_List_Idx0_Name.get());		
		mTopSelectedItems.add(lData0);
		
		GenreSelectData lData1 = new GenreSelectData(true, Manager_Pref.Recent_Genre_List_Idx1.get(), Manager_Pref.Recent_Genre_List_Idx1_Name.get());		
		mTopSelectedItems.add(lData1);

		GenreSelectData lData2 = new GenreSelectData(true, Manager_Pref.Recent_Genre_List_Idx2.get(), Manager_Pref.Recent_Genre_List_Idx2_Name.get());		
		mTopSelectedItems.add(lData2);

	}
	
	/**
	 * The page count rounds up: (size + 5) / 6. For example, 14 tags give 19 / 6 = 3 pages, and an
	 * empty list gives 0 pages.
	 */
	private void initBottomData() {
		// 태그를 한 페이지에 6개씩 나누어 담음.
		for(int i=0; i < (mTag.size() + 5) / 6; i++) {
			JMVector<GenreSelectData> lSelectDataItem = new JMVector<GenreSelectData>(GenreSelectData.class); 
			
			// The end of each page's slice is capped at the list size. For 14 tags, page 2 runs
			// from 12 to min(18, 14) = 14, so it holds tags 12 and 13.
			int size = Math.min(i * 6 + 6, mTag.size());
			for(int j= i*6; j < size; j++) {
				boolean isSelected = false;
				int tagIdx = mTag.get(j).mTagIDX;
				String tagName = mTag.get(j).mTagName;
				// A grid entry starts selected when its tag index equals any of the three stored
				// indices, which matches the slots seeded in initTopSelectedData.
				if(Manager_Pref.Recent_Genre_List_Idx0.get() == tagIdx || 
					Manager_Pref.Recent_Genre_List_Idx1.get() == tagIdx || 
					Manager_Pref.Recent_Genre_List_Idx2.get() == tagIdx) {
					isSelected = true;
				}
				GenreSelectData item = new GenreSelectData(isSelected, tagIdx, tagName); 					
				lSelectDataItem.add(item);
			}
			final GenreBottomSelectData lGenreBottomSelectData = new GenreBottomSelectData();
			lGenreBottomSelectData.setGenreSelectData(lSelectDataItem);
			
			mBottomSelectData.add(lGenreBottomSelectData);
		}
		log("ljh30633x initBottomData lBottomSelectData size=" + mBottomSelectData.size());
		
		// Only logs each page's tag indices; no state changes.
		for(int i=0; i<mBottomSelectData.size(); i++) {
			for(int j=0; j<mBottomSelectData.get(i).getGenreSelectData().size(); j++) {	
				log("ljh30633x data y=" + j);
				log("ljh30633x data" + mBottomSelectData.get(i).getGenreSelectData().get(j).getTagIdx());
			}
		}

	}
	
	/**
	 * Takes the slot texts from the stored names. These equal the names in mTopSelectedItems at
	 * this point, because initData runs before initView.
	 */
	private void selectedCircleView() {
		mIV_TopSelected = new MLImageView[3];
		mIV_TopSelectedBtn = new MLImageView[3];
		mTV_TopSelectedTxt = new MLTextView[3];
		
		String lSelectedTxt_0 = Manager_Pref.Recent_Genre_List_Idx0_Name.get();
		String lSelectedTxt_1 = Manager_Pref.Recent_Genre_List_Idx1_Name.get();
		String lSelectedTxt_2 = Manager_Pref.Recent_Genre_List_Idx2_Name.get();
				
		// 선택된 것 배경
		mIV_TopSelected[0] = mSL_Main.addNewImageView(new RD_Resource(R.drawable.selected_bg_n)		
				, TXT_SELECTED1_STARTX, TXT_SELECTED_STARTY, TXT_SELECTED_WIDTH, TXT_SELECTED_HEIGTH);
		
		mIV_TopSelected[1] = mSL_Main.addNewImageView(new RD_Resource(R.drawable.selected_bg_n)	
				, TXT_SELECTED2_STARTX, TXT_SELECTED_STARTY, TXT_SELECTED_WIDTH, TXT_SELECTED_HEIGTH);
		
		mIV_TopSelected[2] = mSL_Main.addNewImageView(new RD_Resource(R.drawable.selected_bg_n)	
				, TXT_SELECTED3_STARTX, TXT_SELECTED_STARTY, TXT_SELECTED_WIDTH, TXT_SELECTED_HEIGTH);
				
		// 선택된 글씨 0
		mTV_TopSelectedTxt[0] = mSL_Main.addNewTextView(lSelectedTxt_0, TXT_SELECTED_FONT_SIZE, 
				TXT_SELECTED1_STARTX, TXT_SELECTED_STARTY, TXT_SELECTED_WIDTH, TXT_SELECTED_HEIGTH);
		// Each slot name is white, kept to one line, ellipsized at the end and centred in its
		// 190-unit square.
		mTV_TopSelectedTxt[0].setTextColor(Color.WHITE);		
		mTV_TopSelectedTxt[0].setLines(1);
		mTV_TopSelectedTxt[0].setEllipsize(TruncateAt.END);
		mTV_TopSelectedTxt[0].setGravity(Gravity.CENTER);		
		
		// 선택된 글씨 1
		mTV_TopSelectedTxt[1] = mSL_Main.addNewTextView(lSelectedTxt_1, TXT_SELECTED_FONT_SIZE, 
				TXT_SELECTED2_STARTX, TXT_SELECTED_STARTY, TXT_SELECTED_WIDTH, TXT_SELECTED_HEIGTH);		
		mTV_TopSelectedTxt[1].setTextColor(Color.WHITE);
		mTV_TopSelectedTxt[1].setLines(1);
		
		mTV_TopSelectedTxt[1].setEllipsize(TruncateAt.END);
		mTV_TopSelectedTxt[1].setGravity(Gravity.CENTER);
				
		// 선택된 글씨 2
		mTV_TopSelectedTxt[2] = mSL_Main.addNewTextView(lSelectedTxt_2, TXT_SELECTED_FONT_SIZE, 
				TXT_SELECTED3_STARTX, TXT_SELECTED_STARTY, TXT_SELECTED_WIDTH, TXT_SELECTED_HEIGTH);		
		mTV_TopSelectedTxt[2].setTextColor(Color.WHITE);			
		mTV_TopSelectedTxt[2].setLines(1);		
		
		mTV_TopSelectedTxt[2].setEllipsize(TruncateAt.END);
		mTV_TopSelectedTxt[2].setGravity(Gravity.CENTER);
				
		// 빼기 버튼 0
		mIV_TopSelectedBtn[0] = mSL_Main.addNewImageView(Tool_App.createButtonDrawable(
				new RD_Resource(R.drawable.minus_btn_n), 
				new RD_Resource(R.drawable.minus_btn_p)),
				IMAGE_MINUS_BTN1_STARTX, IMAGE_MINUS_BTN_STARTY, IMAGE_MINUS_BTN_WIDTH, IMAGE_MINUS_BTN_HEIGHT);
				
		// 빼기 버튼 1
		mIV_TopSelectedBtn[1] = mSL_Main.addNewImageView(Tool_App.createButtonDrawable(
				new RD_Resource(R.drawable.minus_btn_n), 
				new RD_Resource(R.drawable.minus_btn_p)),
				IMAGE_MINUS_BTN2_STARTX, IMAGE_MINUS_BTN_STARTY, IMAGE_MINUS_BTN_WIDTH, IMAGE_MINUS_BTN_HEIGHT);
				
		// 빼기 버튼 2
		mIV_TopSelectedBtn[2] = mSL_Main.addNewImageView(Tool_App.createButtonDrawable(
				new RD_Resource(R.drawable.minus_btn_n), 
				new RD_Resource(R.drawable.minus_btn_p)),
				IMAGE_MINUS_BTN3_STARTX, IMAGE_MINUS_BTN_STARTY, IMAGE_MINUS_BTN_WIDTH, IMAGE_MINUS_BTN_HEIGHT);		
				
	}
	private void initSelectedCircleView() {
		// The blank images go in first, so the selected backgrounds, texts and minus buttons draw
		// over them.
		nonSelectedCircleView();
		selectedCircleView();
	}	
	
	/**
	 * Adds a 2-unit-high grey divider across the dialog, between the slots and the genre
	 * description.
	 */
	private void initDrawLineView() {
		DrawLineView lDrawLineView = new DrawLineView(Tool_App.getContext());
		mSL_Main.addView(lDrawLineView, DRAW_LINE_STARTX, DRAW_LINE_STARTY, DRAW_LINE_WIDTH - 50f, 2f);
	}
    
	/**
	 * The description spans the full dialog width from x 0, centred, so TXT_GENRE_CHOICE_DES_X
	 * does not affect it.
	 */
	private void initGenreDesView() {
		mTV_GenreChoice_Description = mSL_Main.addNewTextView(LSA.VIP.PleaseSelectGenre.get()	, TXT_GENRE_CHOICE_DES_FONT_SIZE, 
			0f, TXT_GENRE_CHOICE_DES_Y, DIALOG_WIDTH, TXT_GENRE_CHOICE_DES_HEIGTH);
		mTV_GenreChoice_Description.setGravity(Gravity.CENTER);
		mTV_GenreChoice_Description.setTextColor(Color.WHITE);	
	}
    
    /**
     * The pager is added at x 0 with the full 860 width, so its pages share the dialog's x
     * positions.
     */
    private void initSelectGenreView() {
    	mMLSlide_GenreTag = new MLSlide_GenreTag(getMLContent());
    	mSL_Main.addView(mMLSlide_GenreTag.getView(), 0f, PAPER_START_Y, PAPER_ONE_PAGE_WIDTH, PAPER_HEIGHT);
    }
    
    /**
     * Dots are built only for two or three pages. With one page, or more than three,
     * mIV_PositionView stays null and enableViewPaperPositionView does nothing. Two dots sit at x
     * 412 and 448, three at 396, 422 and 448, all at y 1185 and 16 units square.
     */
    private void initViewPaperPositionView() {  
    	if(mBottomSelectData.size() > 1) {
    		if(mBottomSelectData.size() == 2) {
    			mIV_PositionView = new MLImageView[mBottomSelectData.size()];
        		mIV_PositionView[0] = mSL_Main.addNewImageView(Tool_App.createButtonDrawable(R.drawable.pos_paging_off, R.drawable.pos_paging_on, R.drawable.pos_paging_on)	
        				, 268f + 144f, 1185f, 16f, 16f);
    			
        		mIV_PositionView[1] = mSL_Main.addNewImageView(Tool_App.createButtonDrawable(R.drawable.pos_paging_off, R.drawable.pos_paging_on, R.drawable.pos_paging_on)	
        				, 304f + 144f, 1185f, 16f, 16f);
    		} else if(mBottomSelectData.size() == 3) {
    			mIV_PositionView = new MLImageView[mBottomSelectData.size()];			
    			mIV_PositionView[0] = mSL_Main.addNewImageView(Tool_App.createButtonDrawable(R.drawable.pos_paging_off, R.drawable.pos_paging_on, R.drawable.pos_paging_on)	
    					, 252f + 144f, 1185f, 16f, 16f);
    			
    			mIV_PositionView[1] = mSL_Main.addNewImageView(Tool_App.createButtonDrawable(R.drawable.pos_paging_off, R.drawable.pos_paging_on, R.drawable.pos_paging_on)	
    					, 278f + 144f, 1185f, 16f, 16f);
    				
    			mIV_PositionView[2] = mSL_Main.addNewImageView(Tool_App.createButtonDrawable(R.drawable.pos_paging_off, R.drawable.pos_paging_on, R.drawable.pos_paging_on)	
    					, 304f + 144f, 1185f, 16f, 16f);
    		}
    		
    		// Marks page 0 as current, matching the pager's first item.
    		enableViewPaperPositionView(0);
    	}	
    	    	    	    	    	    		    
    }
    
    /**
     * All dots are enabled, then the current page's dot is disabled, so only that one takes the
     * drawable's disabled-state image. The loop runs to mBottomSelectData.size(), which equals the
     * dot count whenever the array exists.
     */
    private void enableViewPaperPositionView(int pPosition) {
    	if(mIV_PositionView != null) {
		    for (int idx = 0; idx < mBottomSelectData.size(); idx++) {
				mIV_PositionView[idx].setEnabled(true);
		    }
	    	mIV_PositionView[pPosition].setEnabled(false);
    	} 
    	
   }
    
    /**
     * Only the slot minus buttons are wired here; the grid items get their listeners as each page
     * is built.
     */
    private void initTouchListener() {
    	initSelectedBtnListener();
    }
    
	/**
	 * Each minus button first hides its slot's views, then marks the slot empty, which also frees
	 * the tag in the grid.
	 */
	private void initSelectedBtnListener() {
		mIV_TopSelectedBtn[0].setOnClickListener(new OnClickListener() {
			public void onClick(View pView) {
				disappearSelectedView(0);
				
				updateSelectedCirlState(0, false);
				
			}
		});
		
		mIV_TopSelectedBtn[1].setOnClickListener(new OnClickListener() {
			public void onClick(View pView) {
				disappearSelectedView(1); 
				
				updateSelectedCirlState(1, false);
				
			}
		});

		mIV_TopSelectedBtn[2].setOnClickListener(new OnClickListener() {
			public void onClick(View pView) {
				disappearSelectedView(2);
				
				updateSelectedCirlState(2, false);
				
			}
		});
	}
	
	/**
	 * Only the slot's own views are hidden; the blank image underneath becomes visible again.
	 */
	private void disappearSelectedView(int pIdx) {
		mIV_TopSelected[pIdx].setVisibility(View.INVISIBLE);
		mTV_TopSelectedTxt[pIdx].setVisibility(View.INVISIBLE);
		mIV_TopSelectedBtn[pIdx].setVisibility(View.INVISIBLE);
	}
	
	/**
	 * Shows the slot's background and minus button and writes pData's name into the slot text.
	 */
	private void appearSelectedView(int pIdx, GenreSelectData pData) {
		mIV_TopSelected[pIdx].setVisibility(View.VISIBLE);
		mIV_TopSelectedBtn[pIdx].setVisibility(View.VISIBLE);
		mTV_TopSelectedTxt[pIdx].setText(pData.getTagName());
		mTV_TopSelectedTxt[pIdx].setVisibility(View.VISIBLE);
	}
	
	/**
	 * Rebuilds the slot entry with the new flag and the same tag, then copies it into the grid.
	 * For example, a minus on slot 1 holding tag 7 turns slot 1 into an unselected tag 7. The grid
	 * entry with tag 7 becomes unselected too, and its selectable face returns when the page
	 * redraws.
	 */
	private void updateSelectedCirlState(int pIdx, boolean pSelected){
		int tagIdx = mTopSelectedItems.get(pIdx).getTagIdx();
		String tagName = mTopSelectedItems.get(pIdx).getTagName();
		log("ljh30633x updateSelectedCirlState pIdx=" + pIdx + " tagIdx=" + tagIdx);
		log("ljh30633x updateSelectedCirlState tagName=" + tagName);
				
		final GenreSelectData lData = new GenreSelectData(pSelected, tagIdx, tagName);
		mTopSelectedItems.replace(pIdx, lData);
		
		setSelectCircleIdx(lData);
		
		updateBottomSelectCircleState(lData);			
	}
	
	/**
	 * Used when a grid item is picked. It stores the slot entry, finds and replaces the matching
	 * grid entry, then shows the slot with the new name.
	 */
	private void updateTopData(int pIdx, GenreSelectData pData) {
		mTopSelectedItems.replace(pIdx, pData);
		setSelectCircleIdx(pData);		
		updateBottomSelectCircleState(pData);	
		appearSelectedView(pIdx, pData);				
	}
		
	/**
	 * Resets the result to -1, then scans every page, comparing tag indices only. If a tag index
	 * occurs more than once, the last match wins.
	 */
	private void setSelectCircleIdx(GenreSelectData pData) {	
		setSelectedData(-1, -1);
		for(int i=0; i<mBottomSelectData.size(); i++) {
			int size = mBottomSelectData.get(i).getGenreSelectData().size();
			for(int j=0; j< size; j++) {
				log("ljh30633x data j=" + j);
				log("ljh30633x data" + mBottomSelectData.get(i).getGenreSelectData().get(j).getTagIdx());
				
				if(mBottomSelectData.get(i).getGenreSelectData().get(j).getTagIdx() == pData.getTagIdx()) {
					log("ljh30633x setSelectCircleIdx update pData tagIdx=" + pData.getTagIdx());
					log("ljh30633x setSelectCircleIdx update tag info tagIdx=" + mBottomSelectData.get(i).getGenreSelectData().get(j).getTagIdx());
					log("ljh30633x setSelectCircleIdx update pData tagName=" + pData.getTagName());
					log("ljh30633x setSelectCircleIdx update tag info tagName=" + mBottomSelectData.get(i).getGenreSelectData().get(j).getTagName());
					
					setSelectedData(i, j);
				}
			}			
		}	
	}
	
	
	/**
	 * Both values always change together, so either both are -1 or both point to a grid entry.
	 */
	private void setSelectedData(int pPosition, int pIdx) {
		setSelectedPostion(pPosition);
		setSelectedIdx(pIdx);
	}
	
	private void setSelectedPostion(int pPosition) {
		mPosition = pPosition;
	}
	
	private void setSelectedIdx(int pSelectedIdx) {
		mSelectedIdx = pSelectedIdx;
	}
	
	private int getSelectedPostion() {
		return mPosition;
	}
	
	private int getSelectedIdx() {
		return mSelectedIdx;
	}
	
	/**
	 * When a tag was found, the grid entry is replaced by pData, which carries its selected flag
	 * into the page data, and the page is redrawn. When setSelectCircleIdx found nothing, both
	 * values are -1 and the grid is left as it is.
	 */
	private void updateBottomSelectCircleState(GenreSelectData pData) {
		int position =  getSelectedPostion();
		int idx = getSelectedIdx();
		
		log("ljh30633x updateBottomSelectCircleState position=" + position);
		log("ljh30633x updateBottomSelectCircleState idx=" + idx);
		log("ljh30633x updateBottomSelectCircleState pData idx=" + pData.getTagIdx());
		log("ljh30633x updateBottomSelectCircleState pData idx=" + pData.getTagName());
		
		if(position != -1 || idx != -1) {
			mBottomSelectData.get(position).getGenreSelectData().replace(idx, pData);
			updateBottomSelectView(position, idx);	
		}
		
	}
		
	/**
	 * The arguments are not used. refreshPage redraws whichever page the pager currently shows;
	 * other pages pick up the data when they are built or selected.
	 */
	private void updateBottomSelectView(int pPosition, int pSelectedIdx) {
		mMLSlide_GenreTag.refreshPage();
	}
	
	
	/**
	 * True only when every slot is filled. An emptied slot stays unselected until a grid pick
	 * fills it.
	 */
	private boolean isAllSelectedState() {
		boolean isComplete = true;
		for(GenreSelectData item : mTopSelectedItems){
			if(item.getIsSelected() == false) {
				isComplete = false;
			}
		}
			
		return isComplete;		
	}
	
	/**
	 * The axis a drag has been locked to. It stays SlideNone until one of the thresholds is
	 * crossed.
	 */
	public enum SlideMode {
		SlideNone,
		SlideVertical,
		SlideHorizontal;
	}
	/**
	 * Wraps a ViewPager with one page per grid page. It adds its own horizontal drag handling,
	 * redraws the current page when the page changes, and keeps the page dots in step.
	 */
	private class MLSlide_GenreTag extends MLSlide__Parent {	
        /**
         * Extra share of horizontal drag added to each DOWN or MOVE event: the event x is pushed
         * 0.7 times its distance further from the start point.
         */
        private float XFactorForHorizontalScroll = 0.7f;
        
        /**
         * Drag distances, in dp, that lock a gesture as horizontal (4) or vertical (40).
         */
        private float XLimitForHorizontalScroll = Tool_App.dp(4);
        private float YLimitForHorizontalScroll = Tool_App.dp(40);
                
                                        
    	public MLSlide_GenreTag(MLContent pContent) {
    		super(pContent);
    		
    		setViewPager(new ViewPager(pContent.getMLActivity()){
        		
            	// Float.MIN_VALUE marks the start point as unset between gestures.
            	private float mStartX = Float.MIN_VALUE;
            	private float mStartY = Float.MIN_VALUE;
            					
            	private SlideMode mSlideMode = SlideMode.SlideNone;
            	
            	@Override
            	public boolean onInterceptTouchEvent(MotionEvent me) {
                	// Feeds the event to the pager's own touch handling during interception too,
                	// then returns the normal interception result.
                	super.onTouchEvent(me);
               	 				
            		return super.onInterceptTouchEvent(me);
            	}
            	
            	@Override
            	public boolean onTouchEvent(MotionEvent me) {
            		switch(me.getAction()) {
    	        	case MotionEvent.ACTION_DOWN: 
    	        	case MotionEvent.ACTION_MOVE: {
    	        		
	        	 		// The first DOWN or MOVE after a reset records the start point.
	        	 		if(mStartX == Float.MIN_VALUE || mStartY == Float.MIN_VALUE) {
	        	 			mStartX = me.getX();
	        	 			mStartY = me.getY();
	        	 		}
	        	 		
	        	 		// For example, with a start x of 100 and a finger at 150, the offset is 50
	        	 		// * 0.7 = 35, so the event reaches x 185, which is 85 from the start, or
	        	 		// 1.7 times the real movement.
	        	 		me.offsetLocation((me.getX() - mStartX) * XFactorForHorizontalScroll, 0f);
	        	 		
		        		// The distances are measured after the offset, so the 4 dp horizontal
		        		// limit is crossed with less finger movement. Horizontal is tested first,
		        		// and once any mode is set it stays until UP or CANCEL.
		        		if(mSlideMode == SlideMode.SlideNone) {
		        			float deltaX = (me.getX() - mStartX);
		        			float deltaY = (me.getY() - mStartY);
		        			
		        			if(Math.abs(deltaX) > XLimitForHorizontalScroll) {
		        				mSlideMode = SlideMode.SlideHorizontal;
		        				
		        				// Once the drag is horizontal, the pager's parents are kept from
		        				// taking over the gesture.
		        				getViewPager().requestDisallowInterceptTouchEvent(true);
		        			} else {
		        				if(Math.abs(deltaY) > YLimitForHorizontalScroll) {
		        					mSlideMode = SlideMode.SlideVertical;	
		        				}
		        			}
		        		} 
    	        	} break;
    	        	    	        		
    	        	case MotionEvent.ACTION_UP: 
    	        	case MotionEvent.ACTION_CANCEL: 
    	        	{
    	        		// Ends the gesture: parents may intercept again, and both the mode and the
    	        		// start point are reset.
    	        		getViewPager().requestDisallowInterceptTouchEvent(false);
    	        		
    	        		mSlideMode = SlideMode.SlideNone; 
    	        		
    	        		mStartX = Float.MIN_VALUE;
    	        		mStartY = Float.MIN_VALUE;
    	        	} break;
    	        	}
            		
            		// The event handed on carries the shifted x.
            		return super.onTouchEvent(me);
            	}    	
            }, false);
    		    
    		getViewPager().setLayoutParams(createLLP());
    							
    		// Every page change redraws the newly shown page from the current data and moves the
    		// dot.
    		setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
				public void onPageSelected(int pPosition) {
					log("ljh30633x onPageSelected position=" + pPosition);
					refreshPage();
				}	
				public void onPageScrolled(int pPosition, float pPositionOffset, int pPositionOffsetPixels) {
					log("ljh30633x onPageScrolled position=" + pPosition);
				}	
				public void onPageScrollStateChanged(int pState) {
					log("ljh30633x onPageScrollStateChanged state=" + pState);
				}
			});
    		
    		// The number of pages follows mBottomSelectData, and each page fills the full pager
    		// width.
    		getViewPager().setAdapter(new PagerAdapter() {		
    			public  int getCount() { 
    				log("ljh30633x BottomSelectData.size()=" + mBottomSelectData.size());
    				return mBottomSelectData.size(); 
    			}
    			public float getPageWidth(int pPosition) {
    				return 1f;
    			}
    		
    			// Each call builds a fresh page from the current data. The view is both added and
    			// returned as the key object, which isViewFromObject compares by identity.
    			public Object instantiateItem(ViewGroup pContainer, final int pPosition) {
    				final MLScalableLayout v_rv = new Slide_GenreTag(MLSlide_GenreTag.this, pPosition);
    						
    				log("ljh30633x instantiateItem addview position=" + pPosition);
    				pContainer.addView(v_rv.getView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    						
    				return v_rv.getView();
    			}
    		
    			public void destroyItem(ViewGroup pContainer, int pPosition, Object pObject) {
    				pContainer.removeView((View)pObject);
    			}
    		
    			public boolean isViewFromObject(View pView, Object pObject) {
    				return pView == pObject;
    			}
    		
    		});  
    						
    		notifyDataSetChanged();
    	}
    	    	
    	/**
    	 * Redraws the current page from mBottomSelectData, then updates the dots to match.
    	 */
    	private void refreshPage() {
    		int lCurPos = getViewPager().getCurrentItem();
    			
    		// Finds the page through the integer tag that Slide_GenreTag set on its view. If no
    		// container comes back, nothing is redrawn and the dots do not move.
    		Slide_GenreTag ss = (Slide_GenreTag) Slide_GenreTag.getContainer(getViewPager().findViewWithTag(lCurPos));
    		if(ss != null) {
    			// Runs a 300 ms ResizeAnimation on the pager before the items are refreshed.
    			final ResizeAnimation lAnim_Dropped = new ResizeAnimation(this);
    			lAnim_Dropped.setDuration(300l);
    			getViewPager().startAnimation(lAnim_Dropped);
    				
    			int size = mBottomSelectData.get(lCurPos).getGenreSelectData().size();
    			for(int idx = 0; idx < size; idx++) {
    				ss.refreshCircleImage(lCurPos, idx);			
    			}
    			
    			enableViewPaperPositionView(lCurPos);				
    		}   	
    	}
    	
    	/**
    	 * Redraws a single item on the page with the given position, which may differ from the
    	 * page currently shown.
    	 */
    	private void refreshPage(int pPosition, int pIdx) {
    		log("ljh30633x refreshPage=" + getViewPager().getCurrentItem());
    		log("ljh30633x pPosition=" + pPosition);
    		
    		Slide_GenreTag ss = (Slide_GenreTag) Slide_GenreTag.getContainer(getViewPager().findViewWithTag(pPosition));
    		if(ss != null) {
				ss.refreshCircleImage(pPosition, pIdx);
    		}			
    	}
    	
    	/**
    	 * Re-applies the pager's layout params on each animation frame for its 300 ms run.
    	 */
    	private class ResizeAnimation extends Animation {
    		private MLSlide_GenreTag mView;

    		public ResizeAnimation(MLSlide_GenreTag v) { 
    			mView = v;
    			setDuration(300l);
    		}
    			
    		@Override
    		protected void applyTransformation(float pInterpolatedTime, Transformation pTransformation) {
    	    	// createLLP returns the same MATCH_PARENT width and WRAP_CONTENT height whatever
    	    	// the time, and each frame then requests a new layout.
    	    	mView.getViewPager().setLayoutParams(createLLP(pInterpolatedTime));
    	    	mView.getViewPager().requestLayout();
    	    }   
    	} 
    	
    	private LinearLayout.LayoutParams createLLP(float pInterpolatedTime) {
    		log("ljh30633x createLLP(float interpolatedTime) 2");
    		LinearLayout.LayoutParams lLLP = new LinearLayout.LayoutParams(
    			ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    			
    		return lLLP;
    	}
    	
    	private LinearLayout.LayoutParams createLLP() {
    		log("ljh30633x createLLP() 2");
    		LinearLayout.LayoutParams lLLP = new LinearLayout.LayoutParams(
    			ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    			
    		return lLLP;
    	}    	
    	
    	/**
    	 * One grid page of 860 by 440 units holding up to six tag cells. Each cell has a taken
    	 * face underneath and a selectable face on top.
    	 */
    	private class Slide_GenreTag extends MLScalableLayout {
    		private int mSize; 
    		
    		private MLImageView[] mIV_BottomSelect;
    		private MLImageView[] mIV_BottomSelected;
    				
    		private MLTextView[] mTV_BottomSelectTxt;
    		private MLTextView[] mTV_BottomSelectedTxt;
    		
    		/**
    		 * The arrays are sized to this page's item count before selectGenreView fills them.
    		 * The view is tagged with the page position so that refreshPage can find this page.
    		 */
    		public Slide_GenreTag(MLSlide_GenreTag pParent, int position) {
    			super(pParent.getMLContent(), PAPER_ONE_PAGE_WIDTH, PAPER_HEIGHT);

    			mSize = mBottomSelectData.get(position).getGenreSelectData().size();
    			initBottomView();
    			
    			log("ljh30633x Slide_GenreTag mSize=" + mSize + " position=" + position);
    			
    			for(int idx = 0; idx < mSize; idx++) {   				
    				selectGenreView(position, idx);
    			}
    			
    			((ScalableLayout)getView()).setTag(position);
    		}

    		private void initBottomView() {
    			mIV_BottomSelected = new MLImageView[mSize];
    			mIV_BottomSelect = new MLImageView[mSize];
    			mTV_BottomSelectedTxt = new MLTextView[mSize];
    			mTV_BottomSelectTxt = new MLTextView[mSize];		
    		}
    		
    		/**
    		 * Returns the first slot that is not filled, or -1 when all are. For example, slots
    		 * [filled, empty, empty] give 1.
    		 */
    		private int getTopBlankIdx() {
    			int blankIdx = -1;

    			for(int i=0; i<mTopSelectedItems.size(); i++) {
		    		if(mTopSelectedItems.get(i).getIsSelected() == false) {
		    			blankIdx = i;
		    			break;
		    		}    			
		    	}    			 		  			
    			
    			return blankIdx;
    		}
    		
    		/**
    		 * Cells fill column by column. Index 0 goes to (95, 0), 1 to (95, 250), 2 to (335, 0),
    		 * and 5 to (575, 250). The taken image is added before the selectable one, so the
    		 * selectable image lies on top.
    		 */
    		private void selectGenreView(final int pPosition, final int pIdx) {						
    			
    			String tagName = mBottomSelectData.get(pPosition).getGenreSelectData().get(pIdx).getTagName();
    			
    			// 이미 선택된 장르의 배경
    			mIV_BottomSelected[pIdx] = addNewImageView(Tool_App.createButtonDrawable(
    					new RD_Resource(R.drawable.btn_selected_bg_n), 
    					new RD_Resource(R.drawable.btn_selected_bg_p)),
    					95f + (pIdx / 2) * 240f, 250f * (pIdx % 2), PAPER_ITEM_WIDTH, PAPER_ITEM_HEIGTH);
    						
    				// This is reached only while the selectable image above it is invisible,
    				// because invisible views receive no touches.
    				mIV_BottomSelected[pIdx].setOnClickListener(new OnClickListener() {
    					public void onClick(View pView) {
    						Tool_App.toastL(LSA.VIP.ThisGenreHasAlreadyBeenSelected.get());
    					}
    				}); 
    				
    			// 선택 가능한 장르 버튼
    			mIV_BottomSelect[pIdx] = addNewImageView(Tool_App.createButtonDrawable(
    					new RD_Resource(R.drawable.btn_before_select_bg_n), 
    					new RD_Resource(R.drawable.btn_before_select_bg_p)),
    					95f + (pIdx / 2) * 240f, 250f * (pIdx % 2), PAPER_ITEM_WIDTH, PAPER_ITEM_HEIGTH);
    				
    				// With no empty slot the pick is refused with a toast. Otherwise the tag fills
    				// the first empty slot.
    				mIV_BottomSelect[pIdx].setOnClickListener(new OnClickListener() {
    					public void onClick(View pView) {
    						int blankIdx = getTopBlankIdx();
    						log("ljh30633x getTopBlankIdx blankIdx=" + blankIdx);
			    			if(blankIdx == -1) {
			    				Tool_App.toastL(LSA.VIP.AlreadySelectedAllGenre.get());
			    			} else {
			    				// The tag is read from the pager's current page rather than from
			    				// pPosition.
			    				int position = getViewPager().getCurrentItem();
			    				log("ljh30633x get TAG POS=" + getViewPager().getCurrentItem());
			    				log("ljh30633x get TAG pIdx=" + pIdx); 
			    				
			    				int tagIdx = mBottomSelectData.get(position).getGenreSelectData().get(pIdx).getTagIdx();
			    				
			    				String tagName = mBottomSelectData.get(position).getGenreSelectData().get(pIdx).getTagName();
			    				log("ljh30633x mIV_BottomSelect click tagIdx=" + tagIdx);
			    				log("ljh30633x mIV_BottomSelect click tagName=" + tagName);
			    				
			    				final GenreSelectData lData = new GenreSelectData(true, tagIdx, tagName);
			    				// Fills the slot and marks the matching grid entry as selected;
			    				// the redraw then hides this button.
			    				updateTopData(blankIdx, lData);
			    			}
			    			       
    					}
    				});	
    									
    			// Two texts with the same name sit in the cell: grey for the taken face and white
    			// for the selectable face. The white one is added last, so it draws over the grey
    			// one.
    			mTV_BottomSelectedTxt[pIdx] = addNewTextView(tagName, TXT_SELECTED_FONT_SIZE, 		
    				PAPER_ITEM_START_X + (pIdx / 2)* 240f, 
    				(pIdx % 2)* 250f, PAPER_ITEM_WIDTH, PAPER_ITEM_HEIGTH);
    			
    			mTV_BottomSelectTxt[pIdx] = addNewTextView(tagName, TXT_SELECTED_FONT_SIZE, 		
        			PAPER_ITEM_START_X + (pIdx / 2)* 240f, 
        			(pIdx % 2)* 250f, PAPER_ITEM_WIDTH, PAPER_ITEM_HEIGTH);
    			
    			mTV_BottomSelectedTxt[pIdx].setTextColor((new JMColor(122, 122, 122)).getARGB());
    			
    			mTV_BottomSelectTxt[pIdx].setTextColor(Color.WHITE);			
    			
    			mTV_BottomSelectedTxt[pIdx].setLines(1);
    			mTV_BottomSelectedTxt[pIdx].setEllipsize(TruncateAt.END);
    			mTV_BottomSelectedTxt[pIdx].setGravity(Gravity.CENTER);
    			
    			mTV_BottomSelectTxt[pIdx].setLines(1);
    			mTV_BottomSelectTxt[pIdx].setEllipsize(TruncateAt.END);
    			mTV_BottomSelectTxt[pIdx].setGravity(Gravity.CENTER);
    			
    			
    			// Sets the cell's first face from the page data.
    			refreshCircleImage(pPosition, pIdx);
    		}
    		/**
    		 * Compares against the stored preferences rather than the current slots, so it does
    		 * not see changes made in this dialog.
    		 */
    		private boolean isSelectedGenre(int pTagIdx) {
				return Manager_Pref.Recent_Genre_List_Idx0.get() == pTagIdx || 
					Manager_Pref.Recent_Genre_List_Idx1.get() == pTagIdx || 
					Manager_Pref.Recent_Genre_List_Idx2.get() == pTagIdx;
    		}
    		/**
    		 * Only the selectable image and the white text are toggled. The taken face stays
    		 * visible beneath them and shows whenever they are hidden.
    		 */
    		private void refreshCircleImage(int pPosition, int pIdx) {
    			if(mBottomSelectData.get(pPosition).getGenreSelectData().get(pIdx).getIsSelected()){
    				log("ljh30633x refreshCircleImage 1 pPosition=" + pPosition + " pIdx=" + pIdx);
    				mIV_BottomSelect[pIdx].setVisibility(View.INVISIBLE);
    				mTV_BottomSelectTxt[pIdx].setVisibility(View.INVISIBLE);
    			} else {
    				log("ljh30633x refreshCircleImage 2 pPosition=" + pPosition + " pIdx=" + pIdx);
    				mIV_BottomSelect[pIdx].setVisibility(View.VISIBLE);    	
    				mTV_BottomSelectTxt[pIdx].setVisibility(View.VISIBLE);
    			}
    		}
    	}
    	
    	
    }	
    		
    /**
     * Plain view that paints the grey divider line set up in initDrawLineView.
     */
    private class DrawLineView extends View {
    	Paint mPaint = new Paint();
    		
    	public DrawLineView(Context pContext) {
    		super(pContext);
    		
    		mPaint.setColor(new JMColor(86, 86, 86).getARGB());
    	}
    		
    	@Override
    	public void onDraw(Canvas pCanvas) {
    		// Coordinates here are the view's own pixels, independent of the layout units used to
    		// place it.
    		pCanvas.drawLine(0, 0, 1130f, 2, mPaint);
    	}    	
    }
}
