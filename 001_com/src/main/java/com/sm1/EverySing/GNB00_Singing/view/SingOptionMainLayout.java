/*
 * Builds the pre-singing options screen: song title, artist and blurred album art, plus paging
 * selectors for key, duet part and record mode, each with a row of indicator dots. setData is the
 * entry point and must run before any getter. It stores the song and the host posting, works out
 * the option type through SingOptionMain.getSingOptionType, then builds the pagers, the uploader
 * badge and the best-user info, in that order. Each pager is a SingOptionViewPagerAdapter over
 * AdapterData pages. getRecordMode, getStreamGender and getDuetPart turn the current page's
 * mEnumIndex back into an enum. The solo/duet switch toggles which of the key and part pagers is
 * visible.
 */
package com.sm1.EverySing.GNB00_Singing.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.load.Transformation;
import com.cyrelix.lib.core.JMCountry;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.CustomCharacterSpan;
import com.sm1.EverySing.Common.listener.OnConnectCompleteListener;
import com.sm1.EverySing.Common.view.CommonType3Btn2TextView;
import com.sm1.EverySing.Common.view.OpacityImageView;
import com.sm1.EverySing.GNB00_Singing.dialog.SingOptionMain;
import com.sm1.EverySing.GNB00_Singing.presenter.SingingPresenter;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.HistoryController;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_FAnalytics;
import com.sm1.EverySing.lib.manager.Manager_Glide;
import com.sm1.EverySing.lib.manager.Manager_Partner;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.sm1.EverySing.lib.structure.E_DuetPart;
import com.sm1.EverySing.lib.structure.E_SEStreamingKey;
import com.cyrerio.everysing.server.dbstr_enum.E_RecordMode;
import com.cyrerio.everysing.server.dbstr_enum.E_SingUserType;
import com.cyrerio.everysing.server.dbstr_enum.E_SongGender_FMD;
import com.cyrerio.everysing.server.structure.LSA2;
import com.cyrerio.everysing.server.structure.SNLyricsPart;
import com.cyrerio.everysing.server.structure.SNSong;
import com.cyrerio.everysing.server.structure.SNUser;
import com.cyrerio.everysing.server.structure.SNUserPosting;
import com.cyrerio.everysing.server.structure.SNUserRecorded;

import java.util.ArrayList;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * The inflated layout fills this FrameLayout. The key and part pagers share
 * mPartOrKeyViewPagerLayout, and the record pager comes from the XML layout.
 */
public class SingOptionMainLayout extends FrameLayout{
	/**
	 * While this is true, setInfoLayout shows the solo and duet best-user lists; when false, it
	 * adds a SingOptionGuideVocalInfoLayout instead.
	 */
	private static boolean IS_GUIDE_VOCAL_DISABLE = true;
	
	/**
	 * Supplies the activity used as this view's context, the argument for
	 * SingingPresenter.getInstance, and the activity that starts the affiliate-link and MV-channel
	 * screens.
	 */
	private MLContent_Loading mMLContent = null;
	private SingingOptionSwitchButton mSoloDuetSwitchButton;
	private ImageView m1stbackgroundImg;
	private ImageView m1stbackgroundImg_highlight;
	private ImageView mdimImg;
	private ImageView mdimImg_highlight;
	private RelativeLayout mUGCView;
	private TextView mUGCNameTextView;

	private View mRootLayout = null;
	private OpacityImageView mCloseImageView = null;
	private ImageView mAlbumImageView = null;
	private ImageView mAlbumImageView_highlight = null;
	private TextView mTitleView = null;
	private TextView mArtistView = null;
	private ImageView mMVImageView = null;
	private ImageView mAmazonImageView = null;
	private SingingOptionDuetThumbnail mDuetThumbnail = null;
	private FrameLayout mPartOrKeyViewPagerLayout = null;
	private ViewPager mPartViewPager = null;
	private ViewPager mKeyViewPager = null;
	private ViewPager mRecordViewPager = null;
	private CommonType3Btn2TextView mStartButton = null;
	private FrameLayout mInfoLayout = null;
	private LinearLayout mPartIndicatorLayout = null;
	private LinearLayout mKeyIndicatorLayout = null;
	private LinearLayout mRecordIndicatorLayout = null;
	/**
	 * Both best-user layouts are created in setData, and only when mMLContent is non-null; the
	 * switch listener and setInfoLayout dereference them.
	 */
	private SingOptionBestUserLayout mSingOptionShowSoloLayout = null;
	private SingOptionBestUserLayout mSingOptionShowDuetLayout = null;
	private LayoutInflater mInflater = null;
	private View mtitleMargin;
	private View mtitleMargin_highlight;
	private View mtoggleMargin;
	private View mtoggleMargin_highlight;
	
	/**
	 * Record pages store their position in this array as mEnumIndex, not the E_RecordMode ordinal,
	 * so the order here decides what each index means in getRecordMode and getRecordModeInt.
	 */
	private E_RecordMode[] E_RecordModeArr = { E_RecordMode.Video, E_RecordMode.Audio, E_RecordMode.None };
	
	/**
	 * Reads the AdapterData of the record pager's current page and maps its index through
	 * E_RecordModeArr. Example: pages [Video(0), Audio(1)] with current item 1 give mEnumIndex 1,
	 * so Audio. It needs the record adapter that setData installs.
	 */
	public E_RecordMode getRecordMode(){
		AdapterData currentAdapter = ((SingOptionViewPagerAdapter)mRecordViewPager.getAdapter()).mAdapterDatas.get(mRecordViewPager.getCurrentItem());
		return E_RecordModeArr[currentAdapter.mEnumIndex];
	}
	/**
	 * Same lookup as getRecordMode, but it returns the raw E_RecordModeArr index, or -1 while the
	 * record pager has no adapter yet.
	 */
	public int getRecordModeInt(){
		if(null == mRecordViewPager.getAdapter()){
			return -1;
		}
		AdapterData currentAdapter = ((SingOptionViewPagerAdapter)mRecordViewPager.getAdapter()).mAdapterDatas.get(mRecordViewPager.getCurrentItem());
		return currentAdapter.mEnumIndex;
	}
	/**
	 * One dot per page. makeViewPager replaces the matching array each time it builds a pager, and
	 * the page listener selects dots by page position.
	 */
	private ImageView[] mPartDots = null;
	private ImageView[] mKeyDots = null;
	private ImageView[] mRecordDots = null;
	
	private SNSong mSong = null;
	/**
	 * Taken from the host posting in setData and reset to null when there is no host. The
	 * DuetGuest paths read these without null checks.
	 */
	private SNUserRecorded mDuetHostRecord = null;
	private SNUser mDuetHostUser = null;
	private SNUserPosting mHostUserPosting = null;

	/**
	 * Top solo and duet postings fetched from SingingPresenter in setData and handed to the
	 * best-user layouts by setInfoLayout.
	 */
	private JMVector<SNUserPosting> mSoloTop = null;
	private JMVector<SNUserPosting> mDuetTop = null;
	private ImageView mDefaultBackground = null;
	private ImageView mHighlightBackground = null;
	
	private RelativeLayout mDefaultButtons = null;
	private RelativeLayout mHighlightButtons = null;
	private CommonType3Btn2TextView mStartButton_HighlightDefault = null;
	private CommonType3Btn2TextView mStartButton_Highlight = null;
	/**
	 * Stays OnlySolo until setData computes the real type; isDuet and the adapter click handler
	 * both branch on it.
	 */
	private SingOptionMain.E_SingOptionTypeMode mSingOptionType = SingOptionMain.E_SingOptionTypeMode.OnlySolo;
	/**
	 * Uses the content's activity as the view context and keeps the content for later presenter
	 * calls and intents. initView then builds the empty view tree, which setData fills.
	 */
	public SingOptionMainLayout(MLContent_Loading pContent){
		super(pContent.getMLActivity());
		mMLContent = pContent;
		initView();
	}
	/**
	 * Binds every view from sing_option_main_layout and hides the optional icons and badge. It
	 * creates the key and part pagers in code; those are only added to the view tree later, by the
	 * make*ViewPager methods.
	 */
	private void initView(){
		this.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		// Inflated against this view for its layout params but not attached, then added with
		// MATCH_PARENT so the root fills the frame.
		mRootLayout = (View) mInflater.inflate(R.layout.sing_option_main_layout, this, false);
		this.setBackgroundColor(Color.WHITE);
		addView(mRootLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		
		mCloseImageView = (OpacityImageView) mRootLayout.findViewById(R.id.sing_option_main_layout_actionbar_layout_close_imageview);
		mTitleView = (TextView) mRootLayout.findViewById(R.id.sing_option_main_layout_title_textview);
		mArtistView = (TextView) mRootLayout.findViewById(R.id.sing_option_main_layout_artist_textview);
		mAlbumImageView = (ImageView) mRootLayout.findViewById(R.id.sing_option_main_layout_album_imageview);
		mUGCView = (RelativeLayout) mRootLayout.findViewById(R.id.sing_option_main_layout_actionbar_layout_ugc_layout);
		mUGCNameTextView = (TextView) mRootLayout.findViewById(R.id.sing_option_main_layout_actionbar_layout_ugc_username_textview);
		mUGCView.setVisibility(View.GONE);
		
		mDefaultBackground = (ImageView) mRootLayout.findViewById(R.id.sing_option_main_layout_2nd_background_imageview);
		mHighlightBackground = (ImageView) mRootLayout.findViewById(R.id.sing_option_main_layout_2nd_background_imageview_highlight);
		mDefaultButtons = (RelativeLayout) mRootLayout.findViewById(R.id.sing_option_default_button);
		mHighlightButtons = (RelativeLayout) mRootLayout.findViewById(R.id.sing_option_highlight_button);
		mStartButton_HighlightDefault = (CommonType3Btn2TextView) mRootLayout.findViewById(R.id.sing_option_main_layout_start_textview_highlight_default);
		mStartButton_Highlight = (CommonType3Btn2TextView) mRootLayout.findViewById(R.id.sing_option_main_layout_start_textview_highlight);
		mAlbumImageView_highlight = (ImageView) mRootLayout.findViewById(R.id.sing_option_main_layout_album_imageview_highlight);
		m1stbackgroundImg=(ImageView) mRootLayout.findViewById(R.id.sing_option_main_layout_1st_background_imageview);
		m1stbackgroundImg_highlight=(ImageView) mRootLayout.findViewById(R.id.sing_option_main_layout_1st_background_imageview_highlight);
		mdimImg=(ImageView) mRootLayout.findViewById(R.id.dim);
		mdimImg_highlight=(ImageView) mRootLayout.findViewById(R.id.dim_highlight);
		mtitleMargin=(View)  mRootLayout.findViewById(R.id.sing_option_main_layout_title_textview_margin);
		mtitleMargin_highlight=(View)  mRootLayout.findViewById(R.id.sing_option_main_layout_title_textview_margin_highlight);
		mtoggleMargin=(View)  mRootLayout.findViewById(R.id.toggle_margin);
		mtoggleMargin_highlight=(View)  mRootLayout.findViewById(R.id.toggle_margin_highlight);
		mMVImageView = (ImageView) mRootLayout.findViewById(R.id.sing_option_main_layout_actionbar_layout_mv_imageview);
		mMVImageView.setVisibility(View.GONE);
		mAmazonImageView = (ImageView) mRootLayout.findViewById(R.id.sing_option_main_layout_actionbar_layout_amazon_imageview);
		mAmazonImageView.setVisibility(View.GONE);
		mDuetThumbnail = (SingingOptionDuetThumbnail) mRootLayout.findViewById(R.id.sing_option_main_layout_duet_thumbnail_layout);
		mSoloDuetSwitchButton = (SingingOptionSwitchButton) mRootLayout.findViewById(R.id.sing_option_main_layout_solo_duet_layout);
		mPartOrKeyViewPagerLayout = (FrameLayout) mRootLayout.findViewById(R.id.sing_option_main_layout_part_or_key_viewpager_layout);
		mRecordViewPager = (ViewPager) mRootLayout.findViewById(R.id.sing_option_main_layout_record_viewpager);
		mStartButton = (CommonType3Btn2TextView) mRootLayout.findViewById(R.id.sing_option_main_layout_start_textview);
		mStartButton.setText(LSA2.Sign.Highlight7.get());

		mInfoLayout = (FrameLayout) mRootLayout.findViewById(R.id.sing_option_main_layout_info_layout);
		mRecordIndicatorLayout = (LinearLayout) mRootLayout.findViewById(R.id.sing_option_main_viewpager_record_indicator_layout);
		
		// Not part of the XML layout. makeKeyViewPager and makePartViewPager add them, with their
		// indicators, to mPartOrKeyViewPagerLayout once their pages are known.
		mPartViewPager = new ViewPager(getContext());
		mKeyViewPager = new ViewPager(getContext());
		
		// Each indicator row sits at the bottom centre of the shared FrameLayout, overlaying its
		// pager, with the dimension-resource height and bottom margin.
		mPartIndicatorLayout = new LinearLayout(getContext());
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, (int) getResources().getDimension(R.dimen.sing_option_main_viewpager_indicator_layout_height));
		lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
		lp.bottomMargin = (int) getResources().getDimension(R.dimen.sing_option_main_viewpager_indicator_layout_bottom_margin);
		mPartIndicatorLayout.setLayoutParams(lp);
		
		mKeyIndicatorLayout = new LinearLayout(getContext());
		lp = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, (int) getResources().getDimension(R.dimen.sing_option_main_viewpager_indicator_layout_height));
		lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
		lp.bottomMargin = (int) getResources().getDimension(R.dimen.sing_option_main_viewpager_indicator_layout_bottom_margin);
		mKeyIndicatorLayout.setLayoutParams(lp);
		
		// Swaps the best-user list and the key/part pager together: solo shows the key pager and
		// solo list, duet shows the part pager and duet list. The best-user layouts must already
		// exist, so the switch relies on setData having run.
		mSoloDuetSwitchButton.setOnSoloDuetChangedListener(new SingingOptionSwitchButton.OnSoloDuetChangedListener() {
			@Override
			public void onChanged(boolean bIsSolo) {
				if(bIsSolo){
					mSingOptionShowSoloLayout.setVisibility(View.VISIBLE);
					mSingOptionShowDuetLayout.setVisibility(View.GONE);
					setKeyOrPartViewPager(true);
				}
				else{
					mSingOptionShowDuetLayout.setVisibility(View.VISIBLE);
					mSingOptionShowSoloLayout.setVisibility(View.GONE);
					setKeyOrPartViewPager(false);
				}
			}
		});
	}

	/**
	 * Applies only when the highlight preference is on and the song has a positive highlight UUID.
	 * It then hides each default view and shows its highlight twin. There is no else branch, so
	 * the default views stay as initView left them.
	 */
	private void setHighlightLayout(SNSong pSong){

		if(Manager_Pref.CZZ_HighLight.get() && pSong != null && pSong.mHighlight.mHighlightUUID> 0)
		{
			mDefaultBackground.setVisibility(View.GONE);
			mHighlightBackground.setVisibility(View.VISIBLE);
			mDefaultButtons.setVisibility(View.GONE);
			mHighlightButtons.setVisibility(View.VISIBLE);
			mAlbumImageView_highlight.setVisibility(View.VISIBLE);
			mAlbumImageView.setVisibility(View.GONE);
			m1stbackgroundImg.setVisibility(View.GONE);
			m1stbackgroundImg_highlight.setVisibility(View.VISIBLE);
			mdimImg.setVisibility(View.GONE);
			mdimImg_highlight.setVisibility(View.VISIBLE);
			mtitleMargin.setVisibility(View.GONE);
			mtitleMargin_highlight.setVisibility(View.VISIBLE);
			mtoggleMargin.setVisibility(View.GONE);
			mtoggleMargin_highlight.setVisibility(View.VISIBLE);

			// Labels end in "(mm:ss)". For example, 245 seconds gives (245/60)%60 = 4 and 245%60 =
			// 5, so "(04:05)". For non-negative durations the %60 and %02d keep the minutes at two
			// digits.
			SpannableStringBuilder full = new SpannableStringBuilder(LSA2.Sign.Highlight5.get()+"("+String.format("%02d:%02d",( pSong.mDurationInSeconds/60)%60, pSong.mDurationInSeconds%60)+")");
			SpannableStringBuilder clip = new SpannableStringBuilder(LSA2.Sign.Highlight6.get()+"("+String.format("%02d:%02d",( pSong.mHighlight.mHighlight_DurationInSec/60)%60, pSong.mHighlight.mHighlight_DurationInSec%60)+")");

			int highlightColor = getResources().getColor(R.color.hightlight_duration);
			// The last seven characters are exactly the "(mm:ss)" suffix. They get the highlight
			// colour, 70% text size and a CustomCharacterSpan, while the label before them keeps
			// the button's own style.
			full.setSpan(new ForegroundColorSpan(highlightColor), full.length()-7, full.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			clip.setSpan(new ForegroundColorSpan(highlightColor), clip.length()-7, clip.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

			full.setSpan(new RelativeSizeSpan(0.7f), full.length()-7, full.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			clip.setSpan(new RelativeSizeSpan(0.7f), clip.length()-7, clip.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

			full.setSpan(new CustomCharacterSpan(0.2f), full.length()-7, full.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			clip.setSpan(new CustomCharacterSpan(0.2f), clip.length()-7, clip.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

			// The full-song label goes on the button that shares the normal start listener. The
			// clip label goes on the button wired by setOnHighlightStartButtonClickListener.
			mStartButton_HighlightDefault.setText(full);
			mStartButton_Highlight.setText(clip);



		}
	}
	/**
	 * Shows the uploader badge with the uploader's nickname only when the CZZ_Test_Mr preference
	 * is on and the song is a user upload. Every other path hides it.
	 */
	private void setUGCBadge(SNSong pSong)
	{
		if(Manager_Pref.CZZ_Test_Mr.get()) {
			if (pSong != null) {
				if (pSong.mIsUserUpload) {
					mUGCView.setVisibility(View.VISIBLE);
					mUGCNameTextView.setText(pSong.mUser_Upload.mNickName);

				} else {
					mUGCView.setVisibility(View.GONE);
				}
			} else {
				mUGCView.setVisibility(View.GONE);
			}
		}else{
			mUGCView.setVisibility(View.GONE);

		}
	}
	/**
	 * Solo shows the key pager and its dots; duet shows the part pager and its dots. For
	 * PossibleDuetHost both pagers live in the same FrameLayout, and only visibility separates
	 * them.
	 */
	private void setKeyOrPartViewPager(boolean bIsSolo){
		if(bIsSolo){
			mKeyViewPager.setVisibility(View.VISIBLE);
			mKeyIndicatorLayout.setVisibility(View.VISIBLE);
			mPartViewPager.setVisibility(View.GONE);
			mPartIndicatorLayout.setVisibility(View.GONE);
		}
		else{
			mPartViewPager.setVisibility(View.VISIBLE);
			mPartIndicatorLayout.setVisibility(View.VISIBLE);
			mKeyViewPager.setVisibility(View.GONE);
			mKeyIndicatorLayout.setVisibility(View.GONE);
		}
	}
	/**
	 * Always offers the Original key. A Female or Male song gets a second OtherGender page with
	 * the opposite-gender icon, so songs of any other gender get one page. mEnumIndex is an
	 * E_SEStreamingKey ordinal, which getStreamGender reads back through values().
	 */
	private void makeKeyViewPager(SNSong pSong){
		ArrayList<AdapterData> tempArrayList = new ArrayList<AdapterData>();
		
		AdapterData tempAdapterData = new AdapterData(E_SEStreamingKey.Original.ordinal(), R.drawable.ic_onekey, LSA2.Song.Setting6.get(), null);
		tempArrayList.add(tempAdapterData);
		if(pSong.mSongGender_FMD == E_SongGender_FMD.Female){
			tempAdapterData = new AdapterData(E_SEStreamingKey.OtherGender.ordinal(), R.drawable.ic_malekey, LSA2.Song.Setting8.get(), null);
			tempArrayList.add(tempAdapterData);
		}
		else if(pSong.mSongGender_FMD == E_SongGender_FMD.Male){
			tempAdapterData = new AdapterData(E_SEStreamingKey.OtherGender.ordinal(), R.drawable.ic_femalekey, LSA2.Song.Setting7.get(), null);
			tempArrayList.add(tempAdapterData);
		}
		makeViewPager(E_PagerType.Key, tempArrayList);
		
		// Restores the stored key choice for the song's gender and uses its index directly as a
		// page position, so the stored index has to be below the page count built above.
		int tempPosition;
		if(pSong.mSongGender_FMD == E_SongGender_FMD.Female){
			tempPosition = Manager_Pref.CPlayer_Option_StreamingKey_Female.get().getIndex();
		}
		else if(pSong.mSongGender_FMD == E_SongGender_FMD.Male){
			tempPosition = Manager_Pref.CPlayer_Option_StreamingKey_Male.get().getIndex();
		}
		else{
			tempPosition = Manager_Pref.CPlayer_Option_StreamingKey_Dual.get().getIndex();
		}
		// The starting dot is set by hand because the page listener only reacts to page
		// selections; without this, no dot would show as selected at first.
		mKeyViewPager.setCurrentItem(tempPosition);
		mKeyDots[tempPosition].setSelected(true);
		
		// The pager is added before its indicator so the dots, as the later child of the
		// FrameLayout, draw on top of the pages.
		mPartOrKeyViewPagerLayout.addView(mKeyViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		mPartOrKeyViewPagerLayout.addView(mKeyIndicatorLayout);
	}

	/**
	 * Key pager used for user-uploaded songs under the CZZ_Test_Mr preference. It has only the
	 * Original page, whatever the song's gender.
	 */
	private void makeInstKeyViewPager(SNSong pSong){
		ArrayList<AdapterData> tempArrayList = new ArrayList<AdapterData>();
		
		AdapterData tempAdapterData = new AdapterData(E_SEStreamingKey.Original.ordinal(), R.drawable.ic_onekey, LSA2.Song.Setting6.get(), null);
		tempArrayList.add(tempAdapterData);
		makeViewPager(E_PagerType.Key, tempArrayList);
		
		int tempPosition;
		if(pSong.mSongGender_FMD == E_SongGender_FMD.Female){
			tempPosition = Manager_Pref.CPlayer_Option_StreamingKey_Female.get().getIndex();
		}
		else if(pSong.mSongGender_FMD == E_SongGender_FMD.Male){
			tempPosition = Manager_Pref.CPlayer_Option_StreamingKey_Male.get().getIndex();
		}
		else{
			tempPosition = Manager_Pref.CPlayer_Option_StreamingKey_Dual.get().getIndex();
		}
		// Only the Original page exists here, so any other stored index falls back to page 0.
		tempPosition = Math.min(tempPosition, mKeyDots.length - 1);
		mKeyViewPager.setCurrentItem(tempPosition);
		mKeyDots[tempPosition].setSelected(true);
		
		mPartOrKeyViewPagerLayout.addView(mKeyViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		mPartOrKeyViewPagerLayout.addView(mKeyIndicatorLayout);
	}
	
	/**
	 * Builds part pages from the song's lyrics parts. With no guest part, it adds one page per
	 * lyrics part marked A or B, so repeated parts give repeated pages, and then a trailing
	 * FreeStyle page. With a guest part, it adds a single page for that part and stops at the
	 * first match.
	 */
	private void makePartViewPager(SingOptionMain.E_SingOptionTypeMode pSingOptionTypeMode, SNSong pSong){
		ArrayList<AdapterData> tempArrayList = new ArrayList<AdapterData>();
		int tempIconResId = -1;
		String tempMainString = null, tempSubString = null;
		for (int i = 0; i < pSong.mList_LyricsPart.size(); i++) {
			SNLyricsPart tempLyricsPart = pSong.mList_LyricsPart.get(i);

			if(SingOptionMain.getGuestPart(mDuetHostRecord) == E_DuetPart.NONE){
				tempMainString = null;
				tempSubString = null;
				tempIconResId = -1;
				
				if (tempLyricsPart.mPart == E_DuetPart.A.getRealValue()) {
					tempMainString = Tool_App.getPartName(tempLyricsPart);
					tempSubString = "";
					tempIconResId = R.drawable.ic_part_a;
				}
				else if (tempLyricsPart.mPart == E_DuetPart.B.getRealValue()){
					tempMainString = Tool_App.getPartName(tempLyricsPart);
					tempSubString = "";
					tempIconResId = R.drawable.ic_part_b;
				}
				// Lyrics parts other than A and B leave the icon at -1 and add no page.
				if(tempIconResId != -1){
					tempArrayList.add(new AdapterData(tempLyricsPart.mPart, tempIconResId, tempMainString, tempSubString));
				}
			}
			else{
				if(SingOptionMain.getGuestPart(mDuetHostRecord) == E_DuetPart.A && tempLyricsPart.mPart == E_DuetPart.A.getRealValue()){
					tempMainString = Tool_App.getPartName(tempLyricsPart);
					tempSubString = "";
					tempIconResId = R.drawable.ic_part_a;
				}
				else if(SingOptionMain.getGuestPart(mDuetHostRecord) == E_DuetPart.B && tempLyricsPart.mPart == E_DuetPart.B.getRealValue()){
					tempMainString = Tool_App.getPartName(tempLyricsPart);
					tempSubString = "";
					tempIconResId = R.drawable.ic_part_b;
					
				}

				// A FreeStyle guest part matches on the first lyrics part whatever its mPart, so
				// it yields one FreeStyle page as long as the song has at least one lyrics part.
				if(SingOptionMain.getGuestPart(mDuetHostRecord) == E_DuetPart.FreeStyle){
					tempMainString = LSA2.My.Record5_1.get();
					tempSubString = "";
					tempIconResId = R.drawable.ic_freestyle;
				}
				if(tempIconResId != -1){
					// The page stores the guest part's real value, not the lyrics part's own
					// mPart, so getDuetPart returns the guest part.
					tempArrayList.add(new AdapterData(SingOptionMain.getGuestPart(mDuetHostRecord).getRealValue(), tempIconResId, tempMainString, tempSubString));
					break;
				}
			
			}
		}
		tempMainString = LSA2.My.Record5_1.get();
		tempSubString = "";
		// tempIconResId is reused as the page's enum index, 0, for the trailing FreeStyle page;
		// getDuetPart hands that 0 to E_DuetPart.getPart.
		tempIconResId = 0;
		
		if(SingOptionMain.getGuestPart(mDuetHostRecord) == E_DuetPart.NONE){
			tempArrayList.add(new AdapterData(tempIconResId, R.drawable.ic_freestyle, tempMainString, tempSubString));
		}
		
		makeViewPager(E_PagerType.Part, tempArrayList);
		// A DuetGuest whose host sang part A starts on the first B page; any other guest starts on
		// the first A page, as do non-guests. When no page matches, it falls back to page 0.
		int tempPosition = 0;
		if(pSingOptionTypeMode == SingOptionMain.E_SingOptionTypeMode.DuetGuest){
			if(mDuetHostRecord.mPart == E_DuetPart.A.ordinal()){
				for(int i = 0; i < tempArrayList.size(); i++)
				{
					if(tempArrayList.get(i).mEnumIndex == E_DuetPart.B.getRealValue()){
						tempPosition = i;
						break;
					}
				}
			}
			else {
				for(int i = 0; i < tempArrayList.size(); i++)
				{
					if(tempArrayList.get(i).mEnumIndex == E_DuetPart.A.getRealValue()){
						tempPosition = i;
						break;
					}
				}
			}
		}
		else {
			for(int i = 0; i < tempArrayList.size(); i++)
			{
				if(tempArrayList.get(i).mEnumIndex == E_DuetPart.A.getRealValue()){
					tempPosition = i;
					break;
				}
			}
		}

		// With an empty page list, mPartDots has length 0 and index 0 throws. The exception is
		// caught and logged, and the part pager and its dots are then never added to the layout.
		try{
			mPartViewPager.setCurrentItem(tempPosition);
			mPartDots[tempPosition].setSelected(true);

			mPartOrKeyViewPagerLayout.addView(mPartViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
			mPartOrKeyViewPagerLayout.addView(mPartIndicatorLayout);
		}
		catch (ArrayIndexOutOfBoundsException e){
			e.printStackTrace();
		}
	}

	/**
	 * Chooses which of Video, Audio and None appear as record pages, then picks the starting page.
	 * Each page's mEnumIndex is its position i in E_RecordModeArr.
	 */
	private void makeRecordModeViewPager(SingOptionMain.E_SingOptionTypeMode pSingType){
		ArrayList<AdapterData> tempArrayList = new ArrayList<AdapterData>();
		String tempMainString = null;
		int tempIconResId = -1;
		boolean isVaildFanduRecModeSetting = false;
		// A FantasticDuo host posting still inside its available date puts a guest onto the host's
		// own record mode only, because the inner check below then admits nothing else.
		if((mHostUserPosting != null) && (mHostUserPosting.mSingUserType == E_SingUserType.FantasticDuo)){
			if(Manager_Partner.isFanduAvailableDate(mHostUserPosting)){
			   isVaildFanduRecModeSetting = true;
			}
		}
		
		for (int i = 0; i < E_RecordModeArr.length; i++) {
			boolean isOk = false;
			
			// A guest always gets the host's own mode, so DuetGuest needs non-null mDuetHostRecord
			// and mHostUserPosting. Example: an ordinary host who recorded Video gives Video (same
			// mode) and Audio (the Video-to-Audio rule) but not None, so the pages are [Video,
			// Audio].
			if(pSingType == SingOptionMain.E_SingOptionTypeMode.DuetGuest){
				if(mDuetHostRecord.mRecordMode == E_RecordModeArr[i]){
					isOk = true;
				}
				else if(mHostUserPosting.mSingUserType == E_SingUserType.FantasticDuo){
				// Once the FantasticDuo date has lapsed, a guest can pick any mode except None.
				if(!isVaildFanduRecModeSetting && (E_RecordModeArr[i] != E_RecordMode.None)){
					isOk = true;
				}
				}
				else if(mHostUserPosting.mSingUserType == E_SingUserType.Promotion){
					if(Manager_Partner.isSupportedRecordType(mHostUserPosting.mPromotion , E_RecordModeArr[i])){
						isOk = true;
					}
				}
				else if(mDuetHostRecord.mRecordMode == E_RecordMode.Video && E_RecordModeArr[i] == E_RecordMode.Audio){
					isOk = true;
				}
				
			}
			else{
				// Outside guest mode, the song's own promotion decides which modes Manager_Partner
				// supports.
				if(Manager_Partner.isSupportedRecordType(mSong.mPromotion, E_RecordModeArr[i])){
					isOk = true;
				}
			}
			
			if(isOk){

				tempMainString = null;
				tempIconResId = -1;
				if(E_RecordModeArr[i] == E_RecordMode.Audio){
					tempMainString = LSA2.Song.Setting11.get();
					tempIconResId = R.drawable.ic_taperecord;
				}
				else if(E_RecordModeArr[i] == E_RecordMode.Video){
					tempMainString = LSA2.Song.Setting12.get();
					tempIconResId = R.drawable.ic_videorecord;
				}
				else{
					tempMainString = LSA2.Song.Setting13.get();
					tempIconResId = R.drawable.ic_off;
				}
				tempArrayList.add(new AdapterData(i, tempIconResId, tempMainString, null));
				
			}
		}
		
		makeViewPager(E_PagerType.Record, tempArrayList);
		
		// A guest starts on the page that matches the host's mode ordinal; others start on the
		// stored record-mode preference. If nothing matches, it falls back to page 0.
		int tempPosition = 0;

		if(pSingType == SingOptionMain.E_SingOptionTypeMode.DuetGuest){
			for (int i = 0; i < tempArrayList.size(); i++) {
				if(tempArrayList.get(i).mEnumIndex == mDuetHostRecord.mRecordMode.ordinal()){
					tempPosition = i;
					break;
				}
			}
		}
		else{
			for (int i = 0; i < tempArrayList.size(); i++) {
				if(tempArrayList.get(i).mEnumIndex == Manager_Pref.CPlayer_Option_RecordMode_Int.get()){
					tempPosition = i;
					break;
				}
			}
		}
		

		// During a contest the Video page, if present, overrides the start page chosen above.
		if(HistoryController.isContestProcess()){
			for (int i = 0; i < tempArrayList.size(); i++) {
				if(E_RecordModeArr[tempArrayList.get(i).mEnumIndex] == E_RecordMode.Video){
					tempPosition = i;
					break;
				}
			}
		}
		
		mRecordViewPager.setCurrentItem(tempPosition);
		mRecordDots[tempPosition].setSelected(true);
		
	}
	

	/**
	 * With CZZ_Test_Mr on and a user-uploaded song, the Original-only key pager replaces the
	 * gendered one. OnlySolo builds only a key pager, DuetGuest only a part pager, and
	 * PossibleDuetHost the part pager then the key pager. The record pager is built on every path.
	 */
	private void setViewPagers(SingOptionMain.E_SingOptionTypeMode pSingType, SNSong pSong){

			if(Manager_Pref.CZZ_Test_Mr.get())
			{
				if(pSong.mIsUserUpload)
				{
					if(pSingType == SingOptionMain.E_SingOptionTypeMode.OnlySolo){
						makeInstKeyViewPager(pSong);
					}
					else{
						makePartViewPager(pSingType, pSong);
						if(pSingType == SingOptionMain.E_SingOptionTypeMode.PossibleDuetHost){
							makeInstKeyViewPager(pSong);
						}
					}


				}else{
					if(pSingType == SingOptionMain.E_SingOptionTypeMode.OnlySolo){
						makeKeyViewPager(pSong);
					}
					else{
						makePartViewPager(pSingType, pSong);
						if(pSingType == SingOptionMain.E_SingOptionTypeMode.PossibleDuetHost){
							makeKeyViewPager(pSong);
						}
					}

				}


				makeRecordModeViewPager(pSingType);
			}
			else {
				if(pSingType == SingOptionMain.E_SingOptionTypeMode.OnlySolo){
					makeKeyViewPager(pSong);
				}
				else{
					makePartViewPager(pSingType, pSong);
					if(pSingType == SingOptionMain.E_SingOptionTypeMode.PossibleDuetHost){
						makeKeyViewPager(pSong);
					}
				}
				makeRecordModeViewPager(pSingType);

			}
		
		
	}
	
	/**
	 * OnlySolo adds the solo list, and DuetGuest the duet list with its last flag set.
	 * PossibleDuetHost adds both, showing the one that matches the switch, which then toggles
	 * them. Each call adds views to mInfoLayout, so it expects the freshly created layouts from
	 * setData.
	 */
	public void setInfoLayout(SingOptionMain.E_SingOptionTypeMode pSingType){
		if(IS_GUIDE_VOCAL_DISABLE){
			if(pSingType == SingOptionMain.E_SingOptionTypeMode.OnlySolo){
				mSingOptionShowSoloLayout.setData(false, mSoloTop, false);
				mInfoLayout.addView(mSingOptionShowSoloLayout);
			}
			else if(pSingType == SingOptionMain.E_SingOptionTypeMode.DuetGuest){
				mSingOptionShowDuetLayout.setData(true, mDuetTop, true);
				mInfoLayout.addView(mSingOptionShowDuetLayout);
			}
			else{
				mSingOptionShowSoloLayout.setData(false, mSoloTop, false);
				mSingOptionShowDuetLayout.setData(true, mDuetTop, false);
				
				if(mSoloDuetSwitchButton.isSelectedSolo()){
					mSingOptionShowSoloLayout.setVisibility(View.VISIBLE);
					mSingOptionShowDuetLayout.setVisibility(View.GONE);
				}
				else{
					mSingOptionShowDuetLayout.setVisibility(View.VISIBLE);
					mSingOptionShowSoloLayout.setVisibility(View.GONE);
				}
				mInfoLayout.addView(mSingOptionShowDuetLayout);
				mInfoLayout.addView(mSingOptionShowSoloLayout);
			}
			
		}
		else{
			mInfoLayout.addView(new SingOptionGuideVocalInfoLayout(getContext()));
		}
		
	}
	
	/**
	 * Tells makeViewPager which pager, dot array and indicator row to fill, and tells the
	 * adapter's click handler which cycling rule to use. Any type other than Key or Part is
	 * treated as Record.
	 */
	public static enum E_PagerType{
		None,
		Part,
		Key,
		Record,
	}
	
	/**
	 * Installs a new adapter over the given pages and rebuilds that pager's dot array to the page
	 * count. It then inflates one dot per page into the indicator row and attaches a listener that
	 * keeps the dots in step with the current page.
	 */
	private void makeViewPager(E_PagerType pType, ArrayList<AdapterData> pTempArrayList){
		int count = pTempArrayList.size();
		SingOptionViewPagerAdapter adapter = new SingOptionViewPagerAdapter(getContext(), pType, pTempArrayList);

		ViewPager tempViewPager;
		LinearLayout tempIndicatorLayout;
		ImageView[] tempDots;
		
		if(pType == E_PagerType.Key){
			mKeyViewPager.setAdapter(adapter);
			mKeyDots = new ImageView[count];
			
			tempViewPager = mKeyViewPager;
			tempDots = mKeyDots;
			tempIndicatorLayout = mKeyIndicatorLayout;
		}
		else if(pType == E_PagerType.Part){
			mPartViewPager.setAdapter(adapter);
			mPartDots = new ImageView[count];
			
			tempViewPager = mPartViewPager;
			tempDots = mPartDots;
			tempIndicatorLayout = mPartIndicatorLayout;
		}
		else{
			mRecordViewPager.setAdapter(adapter);
			mRecordDots = new ImageView[count];
			
			tempViewPager = mRecordViewPager;
			tempDots = mRecordDots;
			tempIndicatorLayout = mRecordIndicatorLayout;
			
			// During a contest, the record overview view is made visible and answers taps with the
			// contest toast.
			if(HistoryController.isContestProcess()){
				View tempView = findViewById(R.id.sing_option_main_layout_record_overview);
				tempView.setVisibility(View.VISIBLE);
				tempView.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						Tool_App.toast((LSA2.Contest.Apply22.get()));
					}
				});
			}
		}
		for (int i = 0; i < count; i++) {
			tempDots[i] = (ImageView) mInflater.inflate(R.layout.indicator_point_imageview, this, false);
			tempDots[i].setImageResource(R.drawable.indicator_point_imageview_type3_background);
			
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			
			if(i > 0){
				// COMPLEX_UNIT_PX returns the value unchanged, so the gap is the dimension
				// resource's pixel size, truncated to int. Every dot after the first gets it as a
				// left margin.
				lp.leftMargin = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sing_option_indicator_margin), getResources().getDisplayMetrics());
			}
			tempDots[i].setLayoutParams(lp);
			tempIndicatorLayout.addView(tempDots[i]);
		}
		
		// With zero or one page there is nothing to page through, so the dot row is hidden.
		if(count <= 1){
			tempIndicatorLayout.setVisibility(View.GONE);
		}
		
		final ViewPager finalTempViewPager = tempViewPager;
		final ImageView[] finalTempDots = tempDots;
		
		tempViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override public void onPageScrollStateChanged(int arg0) {}
			@Override public void onPageScrolled(int arg0, float arg1, int arg2) {}
			// Clears only the two neighbouring dots, wrapping at the ends, then selects the new
			// one. Example with 3 pages, moving from 2 to 0: arg0-1 < 0 clears dot 2, then dot 1
			// is cleared and dot 0 selected. That covers one-step moves and the last-to-first wrap
			// the click handlers make.
			@Override public void onPageSelected(int arg0) {
				if(finalTempViewPager.getCurrentItem() == arg0){
					if((arg0 - 1) >= 0){
						finalTempDots[arg0 - 1].setSelected(false);
					}
					else{
						finalTempDots[count - 1].setSelected(false);
					}
					if((arg0 + 1) < count){
						finalTempDots[arg0 + 1].setSelected(false);
					}
					else{
						finalTempDots[0].setSelected(false);
					}
					
					finalTempDots[arg0].setSelected(true);
				}
				
				if(pType == E_PagerType.Part){
				}
			}
		});
	}
	
	/**
	 * One listener serves both the normal start button and the highlight screen's full-song
	 * button; the clip button gets its own listener.
	 */
	public void setOnStartButtonClickListener(OnClickListener pListener){
		mStartButton.setOnClickListener(pListener);
		mStartButton_HighlightDefault.setOnClickListener(pListener);
	}

	public void setOnHighlightStartButtonClickListener(OnClickListener pListener){
		mStartButton_Highlight.setOnClickListener(pListener);
	}
	public void setOnCloseButtonClickListener(OnClickListener pListener){
		mCloseImageView.setOnClickListener(pListener);
	}
	
	/**
	 * Returns at once for a null song. Otherwise it sets the header, creates the best-user
	 * layouts, resolves the host and the option type, then adjusts the guest or non-guest UI
	 * before building the pagers, badge and info. Album art is loaded through Glide with a
	 * radius-40 BlurTransformation.
	 */
	public void setData(SNSong pSong, SNUserPosting pHostUserPosting){
		if(pSong == null)
			return;
		
		mTitleView.setText(pSong.mSongName);
		// A TextView must be selected for a marquee ellipsize to scroll, which lets a long title
		// move.
		mTitleView.setSelected(true);
		mArtistView.setText(pSong.mArtist.mArtistName);
		Manager_Glide.getInstance().setImage(mAlbumImageView, Tool_App.getAlbumImage(pSong), new Transformation[]{ new BlurTransformation(getContext(), 40) });
		// Repeats the setHighlightLayout condition, so the highlight album view only gets an image
		// when it will be shown.
		if(Manager_Pref.CZZ_HighLight.get() && pSong != null && pSong.mHighlight.mHighlightUUID> 0)
			Manager_Glide.getInstance().setImage(mAlbumImageView_highlight, Tool_App.getAlbumImage(pSong), new Transformation[]{ new BlurTransformation(getContext(), 40) });


		mSong = pSong;
		
		if(mMLContent != null){
			mSingOptionShowSoloLayout = new SingOptionBestUserLayout(mMLContent);
			mSingOptionShowDuetLayout = new SingOptionBestUserLayout(mMLContent);
		}
		
		// Only for Japan, and only when the song carries a non-empty affiliate link, the icon
		// opens that link with an ACTION_VIEW intent.
		if(Tool_App.getCountry() == JMCountry.Japan){
			if(mSong != null && mSong.mAffiliate_LinkURL != null && !mSong.mAffiliate_LinkURL.isEmpty()){
				mAmazonImageView.setVisibility(View.VISIBLE);
				mAmazonImageView.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						if(mSong != null){
							String tempUrl = mSong.mAffiliate_LinkURL;
							Intent intent  = new Intent(android.content.Intent.ACTION_VIEW);
							intent.setData(Uri.parse(tempUrl));
							mMLContent.getMLActivity().startActivity(intent);
						}
					}
				});
			}
		}
		
		if(pHostUserPosting != null){
			mDuetHostRecord = pHostUserPosting.mUserRecorded;
			mDuetHostUser = pHostUserPosting.mUser;
		}
		else{
			mDuetHostRecord = null;
			mDuetHostUser = null;
		}
		mHostUserPosting = pHostUserPosting;
		
		mSoloTop = SingingPresenter.getInstance(mMLContent).getSoloPostings();
		mDuetTop = SingingPresenter.getInstance(mMLContent).getDuetPostings();
		// The type depends on mSong, mDuetHostRecord and mDuetHostUser, so these three must be
		// assigned first.
		mSingOptionType = SingOptionMain.getSingOptionType(mSong, mDuetHostRecord, mDuetHostUser);
		
		// Guest mode shows the host/guest thumbnail and hides the solo/duet switch, since a guest
		// can only join the duet.
		if(mSingOptionType == SingOptionMain.E_SingOptionTypeMode.DuetGuest){
			setDuetThumbnail();
			if(mSoloDuetSwitchButton != null)
				mSoloDuetSwitchButton.setVisibility(View.GONE);
			if(mRecordViewPager != null){
				mRecordViewPager.setCurrentItem(mDuetHostRecord.mRecordMode.ordinal() - E_RecordMode.Audio.ordinal());
			}
			if(mPartViewPager != null && mDuetHostRecord != null){
				E_DuetPart duetPartint = SingOptionMain.getGuestPart(mDuetHostRecord);
				if(duetPartint != E_DuetPart.NONE){
					mPartViewPager.setCurrentItem(duetPartint.getRealValue());
				}
			}
			
		}
		else {
			// Non-guest mode lets the switch offer duet only when the type is not OnlySolo, and
			// shows the key or part pager to match the switch. During a contest the switch is
			// restricted to solo.
			setHighlightLayout(mSong);
			if(mSoloDuetSwitchButton != null){
			mSoloDuetSwitchButton.setButtons(mSingOptionType != SingOptionMain.E_SingOptionTypeMode.OnlySolo);
			mSoloDuetSwitchButton.setVisibility(View.VISIBLE);
			if(mSoloDuetSwitchButton.isSelectedSolo()){
				setKeyOrPartViewPager(true);
			}
			else{
				setKeyOrPartViewPager(false);
			}
			
			if(HistoryController.isContestProcess()){
				mSoloDuetSwitchButton.setSoloOnlyForContest();
			}
			
			}
			else{
				setKeyOrPartViewPager(true);
			}
			if(mDuetThumbnail != null)
				mDuetThumbnail.setVisibility(View.GONE);
		}

		// Pagers are built only after the type is known and the key/part visibility is set; the
		// badge and info follow.
		setViewPagers(mSingOptionType, mSong);
		setUGCBadge(mSong);
		setInfoLayout(mSingOptionType);
		
		// Each completion callback shows the MV icon. Its click logs an analytics event with the
		// song UUID and asks the presenter to open the MV channel.
		SingingPresenter.getInstance(mMLContent).requestMvEnable(new OnConnectCompleteListener() {
			@Override
			public void onComplete(boolean bIsSuccess, final MLContent_Loading pContent) {
				mMVImageView.setVisibility(View.VISIBLE);
				mMVImageView.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						Manager_FAnalytics.sendEvent("sing_option_mv",String.valueOf(mSong.mSongUUID.mUUID));
						SingingPresenter.getInstance(pContent).requestGotoMVChannel(mMLContent.getMLActivity());
					}
				});
			}
		});
		
	}
	
	/**
	 * For guest part A, the host shows as part B and the logged-in user as part A; part B mirrors
	 * this. Any other non-NONE part puts the host on A and the user on B, both with the flag set.
	 * The user is only placed when Manager_User.getUser() is non-null, and mDuetHostUser must be
	 * non-null.
	 */
	private void setDuetThumbnail(){
		if(mDuetThumbnail != null){
			mDuetThumbnail.setHostNickName(mDuetHostUser.mNickName);
			E_DuetPart duetPartint = SingOptionMain.getGuestPart(mDuetHostRecord);
			if(duetPartint != E_DuetPart.NONE){
				if(duetPartint == E_DuetPart.A){
					mDuetThumbnail.setPartB(mDuetHostUser, false, Tool_App.getPartColor(mSong, E_DuetPart.B, false));
					if(Manager_User.getUser() != null){
						mDuetThumbnail.setPartA(Manager_User.getUser(), false, Tool_App.getPartColor(mSong, duetPartint, false));
					}
					
				}
				else if(duetPartint == E_DuetPart.B){
					mDuetThumbnail.setPartA(mDuetHostUser, false, Tool_App.getPartColor(mSong, E_DuetPart.A, false));
					if(Manager_User.getUser() != null){
						mDuetThumbnail.setPartB(Manager_User.getUser(), false, Tool_App.getPartColor(mSong, duetPartint, false));
					}
				}
				else{
					mDuetThumbnail.setPartA(mDuetHostUser, true, Tool_App.getPartColor(mSong, E_DuetPart.FreeStyle, false));
					if(Manager_User.getUser() != null){
						mDuetThumbnail.setPartB(Manager_User.getUser(), true, Tool_App.getPartColor(mSong, duetPartint, false));
					}
				}
			}
			mDuetThumbnail.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * One pager page. mEnumIndex is an E_SEStreamingKey ordinal for key pages, a duet-part real
	 * value for part pages, and an E_RecordModeArr position for record pages. An icon of -1 or
	 * null strings hide the matching view.
	 */
	class AdapterData{
		public int mEnumIndex = -1;
		public int mIconResId = -1;
		public String mMainString = null;
		public String mSubString = null;
	
		public AdapterData(int pEnumIndex, int pIconResId, String pMainString, String pSubString) {
			mEnumIndex = pEnumIndex;
			mIconResId = pIconResId;
			mMainString = pMainString;
			mSubString = pSubString;
		}
	}
	
	/**
	 * Inflates one option view per page and makes a tap step forward. The three view fields are
	 * overwritten on every instantiateItem, so they hold the most recently created page's views.
	 */
	private class SingOptionViewPagerAdapter extends PagerAdapter{
		ImageView mIvPartIcon = null;
		TextView mTvArtistName = null;
		TextView mTvPartName = null;
		
		private E_PagerType mPagerType = E_PagerType.None;
		private ArrayList<AdapterData> mAdapterDatas = null;
		
		private LayoutInflater mInflater;
		
		public SingOptionViewPagerAdapter(Context pContext, E_PagerType pType, ArrayList<AdapterData> pAdapterDatas) {
			mInflater = LayoutInflater.from(pContext);
			mPagerType = pType;
			mAdapterDatas = pAdapterDatas;
		}
		
		@Override public int getCount() {
			return mAdapterDatas.size();
		}

		/**
		 * instantiateItem returns the page view itself as the key, so identity comparison is
		 * enough.
		 */
		@Override public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, final int position) {
			// Inflated without a parent, then added to the container at index 0 below.
			View view = mInflater.inflate(R.layout.sing_option_item_part_layout, null);
			mIvPartIcon = (ImageView) view.findViewById(R.id.sing_option_item_part_icon_imageview);
			mTvArtistName = (TextView) view.findViewById(R.id.sing_option_item_part_artist_texeview);
			mTvPartName = (TextView) view.findViewById(R.id.sing_option_item_part_part_texeview);
			
			final AdapterData adapterData = mAdapterDatas.get(position);
			
			// A missing icon uses INVISIBLE so its space stays; missing strings use GONE, so their
			// space collapses.
			if(adapterData.mIconResId != -1){
				mIvPartIcon.setImageResource(adapterData.mIconResId);
			}
			else{
				mIvPartIcon.setVisibility(View.INVISIBLE);
			}
			
			if(adapterData.mMainString != null){
				mTvPartName.setText(adapterData.mMainString);
			}
			else{
				mTvPartName.setVisibility(View.GONE);
			}

			if(adapterData.mSubString != null){
				mTvArtistName.setText(adapterData.mSubString);
			}
			else{
				mTvArtistName.setVisibility(View.GONE);
			}
			
			// getChildCount counts the page views the pager holds: the current page and its
			// neighbours under the default offscreen limit. With 3 record pages: at 0 there are 2
			// children, so it goes to 1; at 1 there are 3, so it goes to 2; at 2 there are 2, so
			// it wraps to 0.
			view.setOnClickListener(new OnClickListener() {
				@Override public void onClick(View v) {
					if(mPagerType == E_PagerType.Record){
						if(mSingOptionType == SingOptionMain.E_SingOptionTypeMode.DuetGuest
								&& getRecordMode() == E_RecordMode.Audio && mRecordViewPager.getChildCount() == 1 ){
							Tool_App.toast(LSA2.Song.Duet_Option2.get());
						}
						else{
							if(mRecordViewPager.getChildCount() == 1){
								
								Tool_App.toast((getRecordMode() == E_RecordMode.Audio ? LSA2.Song.Setting10_1 : LSA2.Song.Setting10_2).get());
							}
							else{
								if((position + 1) < mRecordViewPager.getChildCount()){
									mRecordViewPager.setCurrentItem(position + 1);
								}
								else{
									mRecordViewPager.setCurrentItem(0);
								}
							}
						}
					}
					else {
						if(mPagerType == E_PagerType.Part) {
							// Guests cannot change part, so a tap only toasts the part name from
							// mTvPartName.
							if(mSingOptionType == SingOptionMain.E_SingOptionTypeMode.DuetGuest){
								String tempString = mTvPartName.getText().toString();
								Tool_App.toast(LSA2.Song.Duet_Option3.get(tempString));
							}
							else{
								if((position + 1) < mPartViewPager.getChildCount()){
									mPartViewPager.setCurrentItem(position + 1);
								}
								else{
									mPartViewPager.setCurrentItem(0);
								}
							}


						}
						else {
							// A single key page cannot cycle, so a tap only explains that through
							// a toast.
							if(mKeyViewPager.getChildCount() == 1){
								Tool_App.toast(LSA2.Song.Setting9.get());
							}
							else{
								if((position + 1) < mKeyViewPager.getChildCount()){
									mKeyViewPager.setCurrentItem(position + 1);
								}
								else{
									mKeyViewPager.setCurrentItem(0);
								}
							}
						}
					}
				}
			});
			
			container.addView(view, 0);
			
			return view;
		}	

		/**
		 * Removes the view that instantiateItem returned, which is the same object the pager
		 * passes back here.
		 */
		@Override public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}	
	}

	/**
	 * Maps the current key page's ordinal back through E_SEStreamingKey.values(). It returns
	 * Original while no key adapter exists, for example for a DuetGuest, whose key pager is never
	 * built.
	 */
	public E_SEStreamingKey getStreamGender(){
		if(mKeyViewPager != null && mKeyViewPager.getAdapter() != null)
		{
			AdapterData currentAdapter = ((SingOptionViewPagerAdapter)mKeyViewPager.getAdapter()).mAdapterDatas.get(mKeyViewPager.getCurrentItem());
			return E_SEStreamingKey.values()[currentAdapter.mEnumIndex];


		}

		return E_SEStreamingKey.Original;

	}
	/**
	 * PossibleDuetHost follows the switch, DuetGuest is always a duet, and OnlySolo or any other
	 * type is not.
	 */
	public boolean isDuet(){
		if(mSingOptionType == SingOptionMain.E_SingOptionTypeMode.OnlySolo){
			return false;
		}
		else if(mSingOptionType == SingOptionMain.E_SingOptionTypeMode.PossibleDuetHost){
			return !mSoloDuetSwitchButton.isSelectedSolo();
		}
		else if(mSingOptionType == SingOptionMain.E_SingOptionTypeMode.DuetGuest){
			return true;
		}
		return false;
	}
	/**
	 * Needs the part adapter, which only non-OnlySolo types build. The trailing FreeStyle page
	 * passes its stored 0 to E_DuetPart.getPart.
	 */
	public E_DuetPart getDuetPart(){
		AdapterData currentAdapter = ((SingOptionViewPagerAdapter)mPartViewPager.getAdapter()).mAdapterDatas.get(mPartViewPager.getCurrentItem());
		return E_DuetPart.getPart(currentAdapter.mEnumIndex);
	}
}
