/*
 * Builds the song-book home screen: a title bar, a pull-to-refresh scroll area and an ad strip.
 * The scroll area is filled with sections that each load their own data from the server. on0Create
 * lays out the fixed parts, and onRefreshContents then calls refresh. refresh constructs the top
 * and overall sections, plus the genre and kids-banner sections when their conditions hold; each
 * section sends its request from its own constructor. Every section extends SL__Parent, whose
 * completion flag and onRefreshComplete callback lead into onMainRefreshComplete, which swaps the
 * spinner for the sections once all required ones are done. The genre section keeps its three
 * chosen tags in Manager_Pref and the full tag list in a static field.
 */
package com.sm1.EverySing;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.text.TextUtils.TruncateAt;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.igaworks.IgawCommon;
import com.cyrelix.android.robustdrawable.RD_Resource;
import com.cyrelix.android.widget.ScalableLayout;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import com.cyrelix.lib.core.JMColor;
import com.cyrelix.lib.core.JMCountry;
import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Analytics;
import com.sm1.EverySing.lib.manager.Manager_Login;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.lib.manager.chromecast.Manager_ChromeCast;
import com.sm1.EverySing.ui.dialog.Dialog_Basic;
import com.sm1.EverySing.ui.dialog.specific.DialogS_CPlayer_SingOption;
import com.sm1.EverySing.ui.dialog.specific.DialogS_DuetMode_Select;
import com.sm1.EverySing.ui.dialog.specific.DialogS_Genre_Choice;
import com.sm1.EverySing.ui.drawable.ScalableDrawable_RoundRect;
import com.sm1.EverySing.ui.drawable.robustdrawable.RDOption_Circle;
import com.sm1.EverySing.ui.drawable.robustdrawable.RD_S3_CloudFront;
import com.sm1.EverySing.ui.view.CMTitleBar;
import com.sm1.EverySing.ui.view.MLImageView;
import com.sm1.EverySing.ui.view.MLLinearLayout;
import com.sm1.EverySing.ui.view.MLLinearLayout.MLLinearLayout_LayoutType;
import com.sm1.EverySing.ui.view.MLPullScrollView;
import com.sm1.EverySing.ui.view.MLScalableLayout;
import com.sm1.EverySing.ui.view.MLTextView;
import com.sm1.EverySing.ui.view.specific.VS_AdView;
import com.cyrerio.everysing.server.message.JMM_SongBook_Overall_Get;
import com.cyrerio.everysing.server.message.JMM_SongBook_User_Get;
import com.cyrerio.everysing.server.message.JMM_Tag_Get;
import com.cyrerio.everysing.server.message.JMM_Tag_UserSelected_Get_List;
import com.cyrerio.everysing.server.structure.Clrs;
import com.cyrerio.everysing.server.structure.LSA;
import com.cyrerio.everysing.server.structure.SNArtist;
import com.cyrerio.everysing.server.structure.SNDuet;
import com.cyrerio.everysing.server.structure.SNSong;
import com.cyrerio.everysing.server.structure.SNTag;
import com.cyrerio.everysing.server.structure.SNTheme;
import com.cyrerio.everysing.server.structure.SNUser_Song_FavoriteFolder;

/**
 * Screen content driven by MLContent's numbered lifecycle hooks. on0Create must run before any
 * onRefreshContents call, since refresh and onMainRefreshComplete use mTitleBar, mLL_Root and
 * mSV_Root, which are only created there. Nothing in on0Create builds the sections, so the scroll
 * area stays empty until onRefreshContents receives one of its rebuild codes.
 */
public class C2SongBook_00Main extends MLContent
{

   /**
    * Vertical container inside the scroll view. It holds either the loading spinner or, after
    * onMainRefreshComplete, the section views in display order.
    */
   private MLLinearLayout		mLL_Root;
   /**
    * Pull-to-refresh wrapper around mLL_Root; its refreshing state is ended only by
    * onMainRefreshComplete once the rebuilt sections are shown.
    */
   private MLPullScrollView	mSV_Root;
   private CMTitleBar			mTitleBar;
   /**
    * Static, so one tag list is shared by every instance of this screen.
    * SL_Genre.initGetSongTagList replaces it with the reply's vector on success, and
    * initGenrePref, isExistTagIdx and the genre-choice dialog read it. It starts empty, so
    * anything reading it before the first successful reply sees size 0.
    */
   private static JMVector<SNTag> mTag = new JMVector<SNTag>(SNTag.class);

   @Override
   public void on0Create( )
   {
      super.on0Create( );
      log( "onCreate()" );

      // Red title bar whose left button gets the same drawable for both states, so pressing it
      // does not change its look.
      mTitleBar = new CMTitleBar( getMLContent( ), CMTitleBar.ColorType.Red );
      mTitleBar.setLHSButton(
            Tool_App.createButtonDrawable(
                  new RD_Resource( R.drawable.zt_top_btn_title_songbook_n ),
                  new RD_Resource( R.drawable.zt_top_btn_title_songbook_n ) ) );
      mTitleBar.setTitle( LSA.Basic.Zone_songbook.get( ) );
      // The optional right-hand views are added only when Tool_App reports the feature as
      // available; the search view is always added, between the two optional ones.
      if( Tool_App.isAbleToTabjoy( ) == true )
      {
         mTitleBar.addRHSView_Tabjoy( CMTitleBar.VIPColorType.Red );
      }
      mTitleBar.addRHSView_Search( );
      if( Tool_App.isAbleToChromecast( ) == true )
      {
         mTitleBar.addRHSView( Manager_ChromeCast.createMediaRouteButton( getMLContent( ) ).getView( ) );
      }
      getRoot( ).addView( mTitleBar.getView( ), new LinearLayout.LayoutParams( LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT ) );

      getRoot( ).setBackgroundColor( Clrs.Background.getARGB( ) );
      // Pulling works only from the top of the list. Releasing the pull sends code -200 into
      // onRefreshContents, which rebuilds the sections without clearing them first, so the old
      // content stays visible while the indicator spins.
      mSV_Root = new MLPullScrollView( getMLContent( ), Mode.PULL_FROM_START );
      ( ( PullToRefreshScrollView ) mSV_Root.getView( ) ).setOnRefreshListener( new PullToRefreshBase.OnRefreshListener< ScrollView >( )
      {

         @Override
         public void onRefresh( PullToRefreshBase< ScrollView > pRefreshView )
         {
            onRefreshContents( -200 );
         }
      } );
      // Weight 1 lets the scroll area take all the height left between the title bar above and the
      // ad strip added after it.
      getRoot( ).addView( mSV_Root.getView( ), new LinearLayout.LayoutParams( LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1 ) );

      mLL_Root = new MLLinearLayout( getMLContent( ), MLLinearLayout.MLLinearLayout_Style.Vertical );
      // The list area keeps a 200-pixel minimum height and a white background even when it holds
      // only the spinner.
      mLL_Root.getView( ).setMinimumHeight( 200 );
      mLL_Root.getView( ).setBackgroundColor( Color.WHITE );
      mLL_Root.getView( ).setGravity( Gravity.TOP | Gravity.CENTER_HORIZONTAL );
      mSV_Root.setChildView( mLL_Root.getView( ) );
      
      // The first ad view is created here and appended below the scroll area. refreshAd later
      // destroys and replaces it; here only the Ad_Enable preference decides whether it is
      // visible.
      mAdView = new VS_AdView( getMLContent( ) );
		getRoot( ).addView( mAdView.getView( ), new LinearLayout.LayoutParams( LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT ) );
		
		// With the preference off, the ad stays in the layout but GONE, so it takes no space.
		// isIAdView is not consulted for this first ad, only in refreshAd.
		if( Manager_Pref.CZZ_EverSing_Ad_Enable.get( ) )
		{
			if( mAdView != null )
			{
				mAdView.getView( ).setVisibility( View.VISIBLE );
			}
		}
		else
		{
			if( mAdView != null )
			{
				mAdView.getView( ).setVisibility( View.GONE );
			}
		}
	   
   }

   /**
    * Debug logging with a fixed class prefix. It is static so the nested static section classes
    * can call it too.
    */
   static void log( String pLog )
   {
      JMLog.d( "C2SongBook_00Main] " + pLog );
   }

   /**
    * The genre section is offered only to VIP users outside Japan and China. Both refresh and
    * onMainRefreshComplete call this with the current login state, so the section is shown only
    * when both calls agree.
    */
   private boolean isSupportGenre( )
   {
      if( Tool_App.getCountry( ) != JMCountry.Japan && Tool_App.getCountry( ) != JMCountry.China )
      {
         if( Manager_Login.isVIP( ) )
         {
            return true;
         }
      }
      return false;
   }

   /**
    * Linear scan of the shared mTag for a tag whose index equals pIdx, stopping at the first
    * match. An empty list returns false without scanning, and a list with no match also ends with
    * false.
    */
   private static boolean isExistTagIdx( int pIdx )
   {
      boolean lExist = false;
      if( mTag.size( ) > 0 )
      {
         for( SNTag lTag : mTag )
         {
            if( lTag.mTagIDX == pIdx )
            {
               log( "ljh30633x isExistTagIdx() true 1 pIdx=" + pIdx );
               lExist = true;
               break;
            }
         }
      }
      else
      {
         log( "ljh30633x isExistTagIdx() false" );
         lExist = false;
      }
      log( "ljh30633x isExistTagIdx() End lExist=" + lExist );

      return lExist;
   }

   /**
    * Sections from the latest refresh; all are null until refresh first runs. mSL_Genre and
    * mSL_KIDSBanner are reassigned only when their conditions hold, so they may still reference
    * objects from an earlier refresh. That is why onMainRefreshComplete tests those conditions
    * again instead of relying on non-null fields.
    */
   private SL_Top mSL_Top = null;
   private SL_Genre mSL_Genre = null;
   private SL_Overall mSL_Overall = null;
   private SL_KIDS_Banner mSL_KIDSBanner = null;
   /**
    * Ad strip at the bottom of the root layout; refreshAd sets it to null only briefly while it
    * swaps in a new one.
    */
   private VS_AdView		mAdView;
   
   /**
    * Swaps the ad view for a new one. The old view is removed from the layout and destroyed first,
    * so the root never holds two ad views. The new view is appended last, which keeps it below the
    * scroll area. It is visible only when isIAdView returns true. This method does not read the
    * Ad_Enable preference, so each caller checks it first.
    */
   public void refreshAd()
   {
		if( mAdView != null )
		{
			getRoot().removeView( mAdView.getView() );
			// The old view's lifecycle ends here, before its replacement is constructed.
			mAdView.on9Destroy();
			mAdView = null;
		}
		
		mAdView = new VS_AdView( getMLContent( ) );
		getRoot().addView( mAdView.getView(), new LinearLayout.LayoutParams( LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT ) );
		
		if( mAdView.isIAdView( ) )
		{
			log("mAdView.isIAdView() 1" );
			mAdView.getView( ).setVisibility( View.VISIBLE );
		}
		else
		{
			log("mAdView.isIAdView() 2" );
			mAdView.getView( ).setVisibility( View.GONE );
		}
	}
   
   /**
    * Dispatches on a refresh code. After its main step, every handled code does the same ad work:
    * with Ad_Enable on the ad is rebuilt through refreshAd, otherwise the current one is hidden.
    * Codes not listed get only the base-class handling.
    */
   @Override
   public void onRefreshContents( int pRefreshContent, Object... pVargs )
   {

      super.onRefreshContents( pRefreshContent, pVargs );

      switch( pRefreshContent )
      {
         // Code 200 does not rebuild the sections. It only makes the existing top section request
         // the user's song-book data again; that reply then rebuilds the page through
         // onMainRefreshComplete. Before the first refresh mSL_Top is null, and this step is
         // skipped.
         case 200:
            if( mSL_Top != null )
            {
               mSL_Top.on3Resume( );
            }
            
            if( Manager_Pref.CZZ_EverSing_Ad_Enable.get( ) )
    		{
    			refreshAd();
    		}
    		else
    		{
    			if( mAdView != null )
    			{
    				mAdView.getView( ).setVisibility( View.GONE );
    			}
    		}
            break;
         // These codes clear the list and show an indeterminate spinner before refresh, so the
         // user sees a loading state until onMainRefreshComplete replaces the spinner with the
         // finished sections.
         case Tool_App.RefreshContents_My_VIP:
         case -100:
         case -101:
         {
            mLL_Root.removeAllViews( );
            ProgressBar lPB_ProgressBar = new ProgressBar( getMLActivity( ), null, android.R.attr.progressBarStyle );
            lPB_ProgressBar.setIndeterminate( true );
            mLL_Root.addView( lPB_ProgressBar, MLLinearLayout_LayoutType.WrapContent, 0, 10, 0, 0 );
            refresh( );
            
            if( Manager_Pref.CZZ_EverSing_Ad_Enable.get( ) )
       		{
       			refreshAd();
       		}
       		else
       		{
       			if( mAdView != null )
       			{
       				mAdView.getView( ).setVisibility( View.GONE );
       			}
       		}
            break;
         }
         // Code -200 comes from the pull gesture set up in on0Create. The old sections stay on
         // screen until the new ones are complete, and onMainRefreshComplete then stops the pull
         // indicator.
         case -200:
            refresh( );
            
            if( Manager_Pref.CZZ_EverSing_Ad_Enable.get( ) )
     		{
     			refreshAd();
     		}
     		else
     		{
     			if( mAdView != null )
     			{
     				mAdView.getView( ).setVisibility( View.GONE );
     			}
     		}
            break;

      }
   }

   /**
    * Creates fresh section objects, each as an anonymous subclass whose onRefreshComplete calls
    * onMainRefreshComplete. Each constructor starts its own server request, so replies may arrive
    * in any order, and the last required one to finish triggers the display. The title bar's VIP
    * icon is redrawn first so it matches the current login state.
    */
   private void refresh( )
   {

      log( "=======refresh" );
      mTitleBar.drawVIPIcon( );

      mSL_Top = new SL_Top( getMLContent( ) )
      {
         @Override public void onRefreshComplete( )
         {
            onMainRefreshComplete( );
         }
      };
      mSL_Overall = new SL_Overall( getMLContent( ) )
      {
         @Override public void onRefreshComplete( )
         {
            onMainRefreshComplete( );
         }
      };
      // The genre section is built only when isSupportGenre holds; otherwise mSL_Genre keeps
      // whatever an earlier refresh left there.
      if( isSupportGenre( ) == true )
      {
         mSL_Genre = new SL_Genre( getMLContent( ) )
         {
            @Override public void onRefreshComplete( )
            {
               onMainRefreshComplete( );
            }
         };
      }
      // The kids banner is loaded only when kids songs are open and the user is not VIP;
      // onMainRefreshComplete uses the same test.
      if( Manager_Login.isKIDSSongOpen( ) && !Manager_Login.isVIP( ) )
      {
         mSL_KIDSBanner = new SL_KIDS_Banner( getMLContent( ) )
         {
            @Override public void onRefreshComplete( )
            {
               onMainRefreshComplete( );
            }
         };
      }
   }

   /**
    * Called by each section when it finishes, and returns early while a required section is still
    * loading. The top and overall sections are always required. The genre section is required when
    * it is supported and built, and the kids banner when its condition holds. Example: if the
    * overall reply arrives first, this returns at the first test because the top flag is still
    * false; the later top reply calls it again and the page is assembled.
    */
   private void onMainRefreshComplete( )
   {
      // Show the sections only once every part has finished loading.
      if( mSL_Top.isRefreshCompleted( ) == true && mSL_Overall.isRefreshCompleted( ) == true )
      {
         // The null check is needed as well as the support test: mSL_Genre is null until a
         // supported refresh has built it.
         if( isSupportGenre( ) && mSL_Genre != null )
         {
            if( mSL_Genre.isRefreshCompleted( ) == false )
            {
               return;
            }
         }
         if( Manager_Login.isKIDSSongOpen( ) && !Manager_Login.isVIP( ) )
         {
            if( mSL_KIDSBanner.isRefreshCompleted( ) == false )
            {
               return;
            }
         }

         // The spinner or the previous sections are removed before re-adding. Later completions,
         // such as a top-section resume or a genre change, can run this again, and this way they
         // rebuild the list instead of duplicating it.
         mLL_Root.removeAllViews( );

         // On-screen order is top, genre, overall, then the kids banner.
         mLL_Root.addView( mSL_Top.getView( ), MLLinearLayout_LayoutType.HorMatch );
         if( isSupportGenre( ) == true && mSL_Genre != null )
         {
            log( "ljh30633x () onMainRefreshComplete() addview" );
            mLL_Root.addView( mSL_Genre.getView( ), MLLinearLayout_LayoutType.HorMatch );
         }
         mLL_Root.addView( mSL_Overall.getView( ), MLLinearLayout_LayoutType.HorMatch );
         if( Manager_Login.isKIDSSongOpen( ) && !Manager_Login.isVIP( ) )
         {
            // The banner placed on screen is a new SL_KIDS_Banner built here. It starts hidden and
            // appears only when its own tag reply contains the matching tag. Its empty
            // onRefreshComplete does not call back into this method.
            mSL_KIDSBanner = new SL_KIDS_Banner( getMLContent( ) );
            mLL_Root.addView( mSL_KIDSBanner.getView( ), MLLinearLayout_LayoutType.HorMatch );
         }

         // Ends the pull indicator only while a pull is in progress, so spinner-based rebuilds do
         // not touch it.
         if( mSV_Root.getView( ).isRefreshing( ) )
         {
            mSV_Root.getView( ).onRefreshComplete( );
         }
      }
   }

   /** Resume */
   @Override public void on3Resume( )
   {
      // Each resume starts an IgawCommon session when its preference is on and reports the page
      // view. It also makes the top section request its data again, so favorites and recent songs
      // are current when the user comes back.
      super.on3Resume( );
      log( "on3Resume()" );
      if( Manager_Pref.CZZ_IGAWork_Enable.get( ) )
      {
         IgawCommon.startSession( Tool_App.getContext( ) );
      }
      Manager_Analytics.sendView( "/songbook" );
      if( mSL_Top != null )
      {
         mSL_Top.on3Resume( );
      }
   }

   /**
    * Ends the IgawCommon session opened in on3Resume, behind the same preference check.
    */
   @Override public void on7Pause( )
   {
      super.on7Pause( );
      if( Manager_Pref.CZZ_IGAWork_Enable.get( ) )
      {
         IgawCommon.endSession( );
      }
   }

   /**
    * Base for the screen's sections: a scalable layout 1080 units wide with a per-section initial
    * height, plus a completion flag. Subclasses set the flag through setRefreshComplete once their
    * reply is handled. Only a true value fires onRefreshComplete, so setRefreshComplete(false)
    * just marks the section as loading again.
    */
   private static abstract class SL__Parent extends MLScalableLayout
   {
      /**
       * Read by onMainRefreshComplete through isRefreshCompleted; it starts false, so a new
       * section counts as loading.
       */
      protected boolean mIsRefreshCompleted = false;

      public SL__Parent( MLContent pMLContent, float pInitialHeight )
      {
         // All sections share the 1080-unit design width, so child positions such as x 35 or x 713
         // are scaled as fractions of the screen width.
         super( pMLContent, 1080, pInitialHeight );
      }

      public boolean isRefreshCompleted( )
      {
         return this.mIsRefreshCompleted;
      }

      /**
       * The flag is stored before the callback runs, so onMainRefreshComplete, called from the
       * callback, already sees this section as complete.
       */
      public void setRefreshComplete( boolean pIsRefreshComplete )
      {
         this.mIsRefreshCompleted = pIsRefreshComplete;
         if( pIsRefreshComplete == true )
         {
            this.onRefreshComplete( );
         }
      }

      public abstract void onRefreshComplete( );
   }

   /**
    * Top section: a login prompt for logged-out users, otherwise three tiles for favorite songs,
    * recent songs and favored artists, each opening its own list screen.
    */
   private static abstract class SL_Top extends SL__Parent
   {

      public SL_Top( MLContent pMLContent )
      {
         super( pMLContent, 0.0f );
         {

            getView( ).setBackgroundColor( 0xFFFFFFFF );

         }

         // Logged out, the flag is set directly instead of through setRefreshComplete, so no
         // callback fires from inside the constructor; the page is assembled when another section
         // completes. A height of 325 units fits the message and the button.
         if( Manager_Login.isLogined( ) == false )
         {
            mIsRefreshCompleted = true;
            setScaleHeight( 325.0f );
            MLTextView lTV = this.addNewTextView( LSA.SongBook.PleaseLoginToShow.get( ), 40, 0, 60, 1080, 100 );
            lTV.setTextColor( Clrs.Text_Gray.getARGB( ) );
            lTV.getView( ).setGravity( Gravity.CENTER );

            // The login button is 360 units wide at x 360, which centers it in the 1080-unit
            // width: 360 + 360 / 2 = 540, half of 1080.
            MLTextView lTV_Login = this.addNewTextView( LSA.Basic.GoToLogin.get( ), 45, 360, 175, 360, 80 );
            lTV_Login.getView( ).setTextColor( Color.WHITE );
            lTV_Login.getView( ).setGravity( Gravity.CENTER );
            lTV_Login.setBackgroundDrawable(
                  ScalableDrawable_RoundRect.createButtonDrawable( 360, 80, 40, Clrs.Background_Sky.getARGB( ), Clrs.Background_Sky_Dark.getARGB( ) ) );
            lTV_Login.getView( ).setOnClickListener( new OnClickListener( )
            {
               @Override public void onClick( View v )
               {
                  // The animation is set before startActivity so that it applies to this launch.
                  getMLActivity( ).setStartActivityAnimation( R.anim.slide_bottom_in, R.anim.stay );
                  getMLActivity( ).startActivity( new CZZ_MLContentRoot( new CUser_Login( ) ) );
               }
            } );
         }
         else
         {
            // Logged in, three 332-unit tiles sit side by side from x 40. The next left edges are
            // 40 + 332 = 372 and 372 + 332 = 704, and the last tile ends at 1036, leaving 44 units
            // on the right against 40 on the left.
            setScaleHeight( 550.0f );
            mFrame01 = new Songbook_TopFrame( getMLContent( ) );
            this.getView( ).addView( mFrame01.getView( ), 40, 0, 332, 554 );
            // Titles go through Html.fromHtml, so the localized strings may carry simple markup.
            mFrame01.mTV_Title.setText( Html.fromHtml( LSA.SongBook.FavoriteSongs.get( ) ) );
            mFrame01.mIV_AlbumImage.setImageDrawable( new RD_Resource( R.drawable.c2songbook_favorite_songs ) );
            mFrame01.getView( ).setOnClickListener( new OnClickListener( )
            {

               @Override public void onClick( View v )
               {
                  log( "=========\uc990\uaca8 \ubd80\ub978 \uace1\uc73c\ub85c \uc774\ub3d9" );
                  getMLContent( ).startContent( new C2SongBook_11FavoriteFolders( ) );

               }
            } );
            mFrame02 = new Songbook_TopFrame( getMLContent( ) );
            this.getView( ).addView( mFrame02.getView( ), 372, 0, 332, 554 );

            mFrame02.mTV_Title.setText( Html.fromHtml( LSA.SongBook.RecentSongs.get( ) ) );
            mFrame02.mIV_AlbumImage.setImageDrawable( new RD_Resource( R.drawable.c2songbook_recent_songs ) );
            mFrame02.getView( ).setOnClickListener( new OnClickListener( )
            {

               @Override public void onClick( View v )
               {
                  log( "=========\ucd5c\uadfc \ubd80\ub978 \uace1\uc73c\ub85c \uc774\ub3d9" );
                  getMLContent( ).startContent( new C2SongBook_20SingHistory( ) );

               }
            } );

            mFrame03 = new Songbook_TopFrame( getMLContent( ) );
            this.getView( ).addView( mFrame03.getView( ), 704, 0, 332, 554 );

            mFrame03.mTV_Title.setText( Html.fromHtml( LSA.SongBook.PrefferingArtist.get( ) ) );

            mFrame03.mIV_AlbumImage.setImageDrawable( new RD_Resource( R.drawable.c2songbook_preffering_artist ) );
            mFrame03.getView( ).setOnClickListener( new OnClickListener( )
            {

               @Override public void onClick( View v )
               {
                  log( "=========\uc120\ud638\ud558\ub294 \uc544\ud2f0\uc2a4\ud2b8\ub85c \uc774\ub3d9" );
                  getMLContent( ).startContent( new C2SongBook_List_Artist_User( ) );
               }
            } );

            // Starts the first user-data request. setRefreshComplete(false) inside it keeps the
            // section counted as loading until the reply arrives.
            on3Resume( );
         }

      }

      /**
       * Requests the user's song-book summary again. Logged out, there is nothing to fetch, so the
       * section reports complete at once, which runs onMainRefreshComplete. Logged in, the flag is
       * cleared first, so a page assembly triggered meanwhile waits for this reply. The reply
       * updates all three tiles and then marks the section complete, which rebuilds the page.
       */
      public void on3Resume( )
      {
         if( Manager_Login.isLogined( ) == false )
         {
            setRefreshComplete( true );
         }
         else
         {
            setRefreshComplete( false );
            JMM_SongBook_User_Get lJMM_User = new JMM_SongBook_User_Get( );

            Tool_App.createSender( lJMM_User ).setResultListener( new OnJMMResultListener< JMM_SongBook_User_Get >( )
            {

               @Override public void onResult( JMM_SongBook_User_Get jmm )
               {
                  mFrame01.refresh( jmm.Reply_1_Song_Favorite, jmm.Reply_1_Song_Favorite_Count, R.drawable.c2songbook_favorite_songs );
                  mFrame02.refresh( jmm.Reply_2_Song_Recent, jmm.Reply_2_Song_Recent_Count, R.drawable.c2songbook_recent_songs );
                  mFrame03.refresh( jmm.Reply_3_Artist_Favorite, jmm.Reply_3_Artist_Favorite_Count, R.drawable.c2songbook_preffering_artist );
                  // When all three counts are zero, every tile hides its badge and text lines, so
                  // the section shrinks from 550 to 475 units.
                  if( jmm.Reply_1_Song_Favorite_Count == 0 && jmm.Reply_2_Song_Recent_Count == 0 && jmm.Reply_3_Artist_Favorite_Count == 0 )
                  {
                     SL_Top.this.setScaleHeight( 475 );

                  }
                  setRefreshComplete( true );
               }

            } ).start( );
         }
      }

      /**
       * Created only on the logged-in path. on3Resume sends the request that writes into them only
       * when the user is logged in.
       */
      private Songbook_TopFrame	mFrame01;
      private Songbook_TopFrame	mFrame02;
      private Songbook_TopFrame	mFrame03;

      /**
       * One tile of the top section: a title, a jacket with an overlay and a mask, a count badge,
       * and two text lines. Its own onClick is empty; SL_Top attaches the listener that navigates.
       */
      private static class Songbook_TopFrame extends MLScalableLayout implements OnClickListener
      {

         private MLTextView		mTV_Title;
         private MLImageView	mIV_AlbumImage;
         private MLImageView	mIV_AlbumImage_Mask;
         private MLImageView	mIV_BTN;
         private MLTextView		mTV_BTNCount;
         private MLTextView		mTV_SongName;
         private MLTextView		mTV_ArtistName;

         public Songbook_TopFrame( MLContent pMLContent )
         {
            super( pMLContent, 332, 554 );

            getView( ).setBackgroundColor( 0xFFFFFFFF );

            mTV_Title = this.addNewTextView( "", 34, 28, 30, 273, 100 );
            mTV_Title.getView( ).setGravity( Gravity.CENTER );
            mTV_Title.setTextBold( );

            mIV_AlbumImage = new MLImageView( getMLContent( ) );
            // Layer order matters: the jacket is added first, then the pressable overlay and the
            // mask on the same 262-unit square, so both draw above the jacket.
            this.addView( mIV_AlbumImage.getView( ), 28, 135, 262, 262 );
            // setMask
            this.addNewImageView( Tool_App.createButtonDrawable( R.drawable.c2songbook_my_n, R.drawable.c2songbook_my_p ), 28, 135, 262, 262 );
            mIV_AlbumImage_Mask = new MLImageView( getMLContent( ) );
            mIV_AlbumImage_Mask.getView( ).setImageResource( R.drawable.c2songbook_mask );
            this.addView( mIV_AlbumImage_Mask.getView( ), 28, 135, 262, 262 );

            // The badge image starts hidden and the count text empty; refresh shows them only for
            // a non-zero count.
            mIV_BTN = this.addNewImageView(
                  Tool_App.createButtonDrawable( R.drawable.c2songbook_btn_n, R.drawable.c2songbook_btn_p ),
                  220, 315, 82, 82 );
            mIV_BTN.getView( ).setVisibility( View.GONE );

            mTV_BTNCount = this.addNewTextView( "", 40, 226, 321, 70, 70 );
            mTV_BTNCount.getView( ).setGravity( Gravity.CENTER );
            mTV_BTNCount.getView( ).setTextColor( 0xFFFFFFFF );
            mTV_SongName = this.addNewTextView( "", 35, 30, 415, 273, 47 );
            mTV_SongName.getView( ).setGravity( Gravity.CENTER );
            mTV_SongName.getView( ).setSingleLine( );
            mTV_SongName.setEllipsize( TruncateAt.END );
            mTV_SongName.getView( ).setTextColor( Color.rgb( 78, 78, 78 ) );
            mTV_ArtistName = this.addNewTextView( "", 30, 30, 465, 273, 47 );
            mTV_ArtistName.getView( ).setGravity( Gravity.CENTER );
            mTV_ArtistName.getView( ).setSingleLine( );
            mTV_ArtistName.setEllipsize( TruncateAt.END );
            mTV_ArtistName.getView( ).setTextColor( Color.rgb( 131, 131, 131 ) );

         }

         @Override
         public void onClick( View v )
         {

         }

         /**
          * Fills the tile from a song or an artist. With a zero count, or when isCountry_NoJacket
          * is true, the default drawable is used instead of a downloaded round jacket. A zero
          * count hides the badge and text lines; otherwise the count is shown as text, so 12
          * becomes "12". Any other type, null included, leaves the tile unchanged.
          */
         public void refresh( JMStructure pStructure, int pCount, int pDefaultResID )
         {
            if( pStructure instanceof SNSong )
            {

               SNSong lSong = ( SNSong ) pStructure;
               // Shown first so that a tile which earlier showed an artist gets this line back;
               // the zero-count branch below may hide it again.
               mTV_ArtistName.getView( ).setVisibility( View.VISIBLE );

               if( Tool_App.isCountry_NoJacket( ) || pCount == 0)
               {
                  mIV_AlbumImage.setImageDrawable( new RD_Resource( pDefaultResID ) );
               }
               else
               {
                  mIV_AlbumImage.setImageDrawable(
                        new RD_S3_CloudFront( lSong.mCollection ).setDefaultBitmapResource( pDefaultResID ).addOption( new RDOption_Circle( ) ) );
               }

               if( pCount == 0 )
               {
                  mIV_BTN.getView( ).setVisibility( View.GONE );
                  mTV_BTNCount.getView( ).setVisibility( View.GONE );
                  mTV_SongName.getView( ).setVisibility( View.GONE );
                  mTV_ArtistName.getView( ).setVisibility( View.GONE );
               }
               else
               {
                  mIV_BTN.getView( ).setVisibility( View.VISIBLE );
                  mTV_BTNCount.getView( ).setVisibility( View.VISIBLE );
                  mTV_BTNCount.getView( ).setText( pCount + "" );
                  mTV_SongName.getView( ).setVisibility( View.VISIBLE );
                  mTV_SongName.getView( ).setText( lSong.mSongName );
                  mTV_ArtistName.getView( ).setVisibility( View.VISIBLE );
                  mTV_ArtistName.getView( ).setText( lSong.mArtist.mArtistName );
               }

            }
            else if( pStructure instanceof SNArtist )
            {
               SNArtist lArtist = ( SNArtist ) pStructure;

               // For an artist, the artist-name line is always hidden and the artist's name goes
               // into the song-name line instead.
               mTV_ArtistName.getView( ).setVisibility( View.GONE );
               if( Tool_App.isCountry_NoJacket( ) || pCount == 0 )
               {
                  mIV_AlbumImage.setImageDrawable( new RD_Resource( pDefaultResID ) );
               }
               else
               {
                  mIV_AlbumImage.setImageDrawable(
                        new RD_S3_CloudFront( lArtist ).setDefaultBitmapResource( pDefaultResID ).addOption( new RDOption_Circle( ) ) );
               }
               if( pCount == 0 )
               {
                  mIV_BTN.getView( ).setVisibility( View.GONE );
                  mTV_BTNCount.getView( ).setVisibility( View.GONE );
                  mTV_SongName.getView( ).setVisibility( View.GONE );
               }
               else
               {
                  mIV_BTN.getView( ).setVisibility( View.VISIBLE );
                  mTV_BTNCount.getView( ).setVisibility( View.VISIBLE );
                  mTV_BTNCount.getView( ).setText( pCount + "" );
                  mTV_SongName.getView( ).setVisibility( View.VISIBLE );
                  mTV_SongName.getView( ).setText( lArtist.mArtistName );

                  log( "=======\uc544\ud2f0\uc2a4\ud2b8 \uc774\ub984: " + lArtist.mArtistName );
                  log( "=========pCount: " + pCount );
               }
            }
         }
      }

   }

   /**
    * Kids banner section. Its own onRefreshComplete is empty, so only the anonymous subclass
    * created in refresh reports back to the page.
    */
   private static class SL_KIDS_Banner extends SL__Parent
   {

      /**
       * Starts hidden at height 0 and becomes visible only if the tag reply holds index 5000. Every
       * reply marks it complete. Without a zero result code or a matching tag it stays
       * hidden.
       */
      public SL_KIDS_Banner( MLContent pMLContent )
      {
         super( pMLContent, 0.0f );
         log( "1. SL_KIDS_Banner" );
         {
            // Hidden from the start, so the section takes no space unless addKIDSBanner runs.
            getView( ).setVisibility( View.GONE );
         }
         JMM_Tag_Get jmm = new JMM_Tag_Get( );

         Tool_App.createSender( jmm ).setResultListener( new OnJMMResultListener< JMM_Tag_Get >( )
         {
            @Override public void onResult( JMM_Tag_Get jmm )
            {
               if( jmm.Reply_ZZ_ResultCode == 0 )
               {
                  {
                     // The loop does not stop at the first match; each tag with that index in the
                     // reply calls addKIDSBanner.
                     for( int i = 0; i < jmm.Reply_Tags.size( ); i++ )
                     {
                        if( jmm.Reply_Tags.get( i ).mTagIDX == 5000 )
                        {
                           log( "2. SL_KIDS_Banner" );
                           SNTag lTag_KIDS = jmm.Reply_Tags.get( i );
                           addKIDSBanner( lTag_KIDS );
                        }
                     }
                  }
               }

               setRefreshComplete( true );
            }
         } ).start( );
      }

      /**
       * Shows the section at 345 units tall and builds a 1008-unit panel at x 36, centered in 1080
       * (36 + 1008 + 36). The panel holds a 3-unit divider, a pressable background and a banner
       * image chosen by country. Tapping the panel opens the song list for the given tag.
       */
      private void addKIDSBanner( SNTag pTag_KIDS )
      {
         log( "addKIDSBanner" );
         getView( ).setVisibility( View.VISIBLE );
         setScaleHeight( 345 );
         getView( ).setBackgroundColor( Clrs.Background_Header.getARGB( ) );
         MLScalableLayout lSL_Top = new MLScalableLayout( getMLContent( ), 1008, 260 );
         getView( ).addView( lSL_Top.getView( ), 36, 20, 1008, 260 );
         lSL_Top.getView( ).setBackgroundColor( Clrs.Background_Header.getARGB( ) );

         lSL_Top.addNewImageView( new ColorDrawable( Color.rgb( 218, 218, 218 ) ), 0, 0, 1008, 3 );

         View lBanner_BG = new View( getMLActivity( ) );
         Tool_App.setBackGroundDrawable( lBanner_BG,
               Tool_App.createButtonDrawable( R.drawable.c2songbook_kids_vip_banner_bg_n, R.drawable.c2songbook_kids_vip_banner_bg_p ) );
         lSL_Top.addView( lBanner_BG, 1, 68, 1006, 192 );

         // Korea, Japan and China each have their own banner image; every other country shares the
         // remaining one.
         if( Tool_App.getCountry( ) == JMCountry.Korea )
         {
            lSL_Top.addNewImageView( R.drawable.c2songbook_kids_vip_banner_ko, 1, 68, 1006, 192 );
         }
         else if( Tool_App.getCountry( ) == JMCountry.Japan )
         {
            lSL_Top.addNewImageView( R.drawable.c2songbook_kids_vip_banner_jp, 1, 68, 1006, 192 );
         }
         else if( Tool_App.getCountry( ) == JMCountry.China )
         {
            lSL_Top.addNewImageView( R.drawable.c2songbook_kids_vip_banner_cn, 1, 68, 1006, 192 );
         }
         else
         {
            lSL_Top.addNewImageView( R.drawable.c2songbook_kids_vip_banner_en, 1, 68, 1006, 192 );
         }

         lSL_Top.getView( ).setOnClickListener( new View.OnClickListener( )
         {
            @Override public void onClick( View v )
            {
               getMLContent( ).startContent( new C2SongBook_List_Song_In_Tag( pTag_KIDS ) );
            }
         } );

      }

      @Override public void onRefreshComplete( )
      {

      }

   }

   /**
    * Genre section: three genre tiles chosen by the user, each showing one song of its tag, plus a
    * button to change the choice. Construction lays out the header and tiles and then starts the
    * tag request. The section stays at height 0 until a successful updateGenreList reply sets it
    * to 582.
    */
   private abstract static class SL_Genre extends SL__Parent
   {

      public SL_Genre( MLContent pMLContent )
      {
         super( pMLContent, 0 );
         {

            MLTextView lTV_Mid_Title = this.addNewTextView( LSA.VIP.SetGenre.get( ), 40, 35, 36, 150, 60 );
            lTV_Mid_Title.getView( ).setTextColor( Color.rgb( 47, 45, 45 ) );
            lTV_Mid_Title.setTextBold( );

            // The starting positions of the title and icon are overwritten by the language branch
            // below.
            MLImageView lIV_Mid_VIPIcon = this.addNewImageView( R.drawable.my_town_vip_sub_icon, 135, 36, 59, 58 );

            // Title width and VIP icon position depend on the display language.
            if( Tool_App.getLanguage( ) == JMLanguage.Korean )
            {
               // In every branch the icon starts 5 units after the title box ends. Korean: 35 +
               // 150 + 5 = 190. Japanese: 35 + 250 + 5 = 290. Chinese: 35 + 160 + 5 = 200. Others:
               // 35 + 200 + 5 = 240.
               getView( ).moveChildView( lTV_Mid_Title.getView( ), 35, 36, 150, 60 );
               getView( ).moveChildView( lIV_Mid_VIPIcon.getView( ), 190, 36 );
            }
            else if( Tool_App.getLanguage( ) == JMLanguage.Japanese )
            {
               getView( ).moveChildView( lTV_Mid_Title.getView( ), 35, 36, 250, 60 );
               getView( ).moveChildView( lIV_Mid_VIPIcon.getView( ), 290, 36 );
            }
            else if( Tool_App.getLanguage( ) == JMLanguage.Chinese || Tool_App.getLanguage( ) == JMLanguage.Chinese_Simplified
                  || Tool_App.getLanguage( ) == JMLanguage.Chinese_Taiwan )
            {

               getView( ).moveChildView( lTV_Mid_Title.getView( ), 35, 36, 160, 60 );
               getView( ).moveChildView( lIV_Mid_VIPIcon.getView( ), 200, 36 );
            }
            else
            {
               getView( ).moveChildView( lTV_Mid_Title.getView( ), 35, 36, 200, 60 );
               getView( ).moveChildView( lIV_Mid_VIPIcon.getView( ), 240, 36 );
            }

            MLScalableLayout lSL_Modify = new MLScalableLayout( getMLContent( ), 250, 60 );
            this.addView( lSL_Modify.getView( ), 800, 36, 300, 60 );

            lSL_Modify.setBackgroundDrawable( Tool_App.createButtonDrawable( new ColorDrawable( Clrs.Background_Header.getARGB( ) ),
                  new ColorDrawable( Color.rgb( 220, 220, 220 ) ) ) );
            lSL_Modify.getView( ).setOnClickListener( new View.OnClickListener( )
            {

               // The dialog receives the shared mTag and edits the genre choice kept in
               // preferences. When it is dismissed, updateGenreList reloads the tiles from those
               // preferences. The cancel handler is empty and touch-outside cancelling is turned
               // off, so taps outside the dialog do not close it.
               @Override public void onClick( View v )
               {
                  ( ( Dialog_Basic ) new DialogS_Genre_Choice( mTag ).setOnCancelListener( new OnDialogResultListener< Dialog_Basic >( )
                  {

                     @Override public void onDialogResult( Dialog_Basic pDialog )
                     {
                     }

                  } ) ).setOnDismissListener( new OnDialogResultListener< Dialog_Basic >( )
                  {

                     @Override public void onDialogResult( Dialog_Basic pDialog )
                     {
                        log( "ljh30633x setonDismissListener in" );
                        updateGenreList( );
                     }

                  } ).show( ).getDialog( ).setCanceledOnTouchOutside( false );

               }
            } );

            MLTextView lTV_Mid_Modify = lSL_Modify.addNewTextView( LSA.My.ModifyButtonTitle.get( ), 30, 0, 0, 210, 60 );
            lTV_Mid_Modify.getView( ).setTextColor( Color.rgb( 91, 91, 91 ) );
            lTV_Mid_Modify.getView( ).setGravity( Gravity.RIGHT | Gravity.CENTER_VERTICAL );

            lSL_Modify.addNewImageView( new RD_Resource( R.drawable.zl_songbook_icon_arrow ), 220, 14, 18.2f, 31.2f );

            // Created with the raw type because Java cannot instantiate generic arrays. Its
            // entries are assigned only in the success branch of updateGenreList, so until then it
            // holds nulls.
            mMidFrames = new SL_Overall.Songbook_Frame__Parent[ 3 ];

            // Tiles sit at x 35, 374 and 713, each 328 wide with 11-unit gaps: 35 + 328 + 11 =
            // 374.
            mMidFrame01 = new Songbook_Genre_MidFrame( getMLContent( ) );
            this.getView( ).addView( mMidFrame01.getView( ), 35, 135, 328, 447 );

            mMidFrame02 = new Songbook_Genre_MidFrame( getMLContent( ) );
            this.getView( ).addView( mMidFrame02.getView( ), 374, 135, 328, 447 );

            mMidFrame03 = new Songbook_Genre_MidFrame( getMLContent( ) );
            this.getView( ).addView( mMidFrame03.getView( ), 713, 135, 328, 447 );

            this.addNewImageView_Old( new ColorDrawable( Color.rgb( 218, 218, 218 ) ), 35, 580, 1010, 2 );
            // Started last, after all tiles exist, because its reply ends in updateGenreList,
            // which writes into them.
            initGetSongTagList( );
         }
      }

      private Songbook_Genre_MidFrame mMidFrame01;
      private Songbook_Genre_MidFrame mMidFrame02;
      private Songbook_Genre_MidFrame mMidFrame03;

      private SL_Overall.Songbook_Frame__Parent< SNSong >[ ] mMidFrames;

      /**
       * Reads the three genre slots from Manager_Pref, labels the tiles with their index and name,
       * and asks the server for one song per index. Only a reply with result code 0 sizes the
       * section, fills the tiles and marks the section complete. That completion rebuilds the page
       * through onMainRefreshComplete, including when this runs again after the genre dialog
       * closes.
       */
      private void updateGenreList( )
      {
         JMM_Tag_UserSelected_Get_List lJmm;
         // Each request tag carries only an index; they are added in slot order 0, 1, 2, matching
         // the tile order.
         JMVector< SNTag > Call_TagIDXs = new JMVector< SNTag >( SNTag.class );

         SNTag lSNTag = new SNTag( );
         lSNTag.mTagIDX = Manager_Pref.Recent_Genre_List_Idx0.get( );
         // Tiles get their index and name before the request is sent, so the reply can be matched
         // against getSNTagIdx.
         mMidFrame01.setSNTagData( Manager_Pref.Recent_Genre_List_Idx0.get( ), Manager_Pref.Recent_Genre_List_Idx0_Name.get( ) );
         log( "ljh30633x SL_Genre 1 lSNTag.mTagIDX=" + lSNTag.mTagIDX );
         Call_TagIDXs.add( lSNTag );

         SNTag lSNTag1 = new SNTag( );
         lSNTag1.mTagIDX = Manager_Pref.Recent_Genre_List_Idx1.get( );
         mMidFrame02.setSNTagData( Manager_Pref.Recent_Genre_List_Idx1.get( ), Manager_Pref.Recent_Genre_List_Idx1_Name.get( ) );
         log( "ljh30633x SL_Genre 2 lSNTag.mTagIDX=" + lSNTag1.mTagIDX );
         Call_TagIDXs.add( lSNTag1 );

         SNTag lSNTag2 = new SNTag( );
         lSNTag2.mTagIDX = Manager_Pref.Recent_Genre_List_Idx2.get( );
         mMidFrame03.setSNTagData( Manager_Pref.Recent_Genre_List_Idx2.get( ), Manager_Pref.Recent_Genre_List_Idx2_Name.get( ) );
         log( "ljh30633x SL_Genre 3 lSNTag.mTagIDX=" + lSNTag2.mTagIDX );
         Call_TagIDXs.add( lSNTag2 );

         lJmm = new JMM_Tag_UserSelected_Get_List( );
         lJmm.Call_TagIDXs = Call_TagIDXs;
         Tool_App.createSender( lJmm ).setResultListener( new OnJMMResultListener< JMM_Tag_UserSelected_Get_List >( )
         {
            @Override public void onResult( JMM_Tag_UserSelected_Get_List jmm )
            {
               // With a non-zero result code the reply is ignored: height, tiles and completion
               // flag stay as they were.
               if( jmm.Reply_ZZ_ResultCode == 0 )
               {
                  getView( ).setBackgroundColor( Clrs.Background_Header.getARGB( ) );

                  // Height 582 is where the tiles end: they start at 135 and are 447 tall, and 135
                  // + 447 = 582.
                  setScaleHeight( 582 );

                  mMidFrames[ 0 ] = mMidFrame01;
                  mMidFrames[ 1 ] = mMidFrame02;
                  mMidFrames[ 2 ] = mMidFrame03;

                  if( jmm.Reply_Songs.size( ) > 0 )
                  {
                     log( "ljh30633x jmm song size=" + jmm.Reply_Songs.size( ) );
                     log( "ljh30633x jmm song tag size=" + jmm.Reply_Songs.get( 0 ).mTags.size( ) );
                     log( "ljh30633x jmm song tag tagIdx=" + jmm.Reply_Songs.get( 0 ).mTags.get( 0 ).mTagIDX );
                  }
                  // An empty reply puts every tile into the not-supported state.
                  if( jmm.Reply_Songs.size( ) == 0 )
                  {
                     for( int i = 0; i < mMidFrames.length; i++ )
                     {
                        log( "ljh30633x reply none" );
                        mMidFrames[ i ].refresh( null );
                     }
                  }
                  else if( jmm.Reply_Songs.size( ) == 3 )
                  {
                     log( "ljh30633x reply 3" );
                     for( int i = 0; i < mMidFrames.length; i++ )
                     {
                        mMidFrames[ i ].refresh( jmm.Reply_Songs.get( i ) );
                     }
                  }
                  else
                  {
                     // Replies come in frame order; match each one to its frame by tag index.
                     int checkReplyIdx = 0;
                     // checkReplyIdx moves on only after a match, so a missing reply does not
                     // shift the later ones. Example: the tiles hold tags 10, 20 and 30, and the
                     // replies' first tags are 10 and 30. Tile 1 matches reply 0; tile 2 compares
                     // reply 1 (30) with 20 and gets null; tile 3 compares reply 1 with 30 and
                     // matches.
                     if( jmm.Reply_Songs.get( checkReplyIdx ).mTags.get( 0 ).mTagIDX == mMidFrame01.getSNTagIdx( ) )
                     {

                        log( "ljh30633x refresh in 1" );
                        mMidFrames[ 0 ].refresh( jmm.Reply_Songs.get( checkReplyIdx ) );
                        checkReplyIdx++;
                     }
                     else
                     {
                        mMidFrames[ 0 ].refresh( null );
                     }

                     // The size check keeps checkReplyIdx inside the reply; once the replies run
                     // out, the remaining tiles get null.
                     if( jmm.Reply_Songs.size( ) > checkReplyIdx )
                     {
                        if( jmm.Reply_Songs.get( checkReplyIdx ).mTags.get( 0 ).mTagIDX == mMidFrame02.getSNTagIdx( ) )
                        {

                           log( "ljh30633x refresh in 2" );
                           mMidFrames[ 1 ].refresh( jmm.Reply_Songs.get( checkReplyIdx ) );
                           checkReplyIdx++;
                        }
                        else
                        {
                           mMidFrames[ 1 ].refresh( null );
                        }
                     }
                     else
                     {
                        mMidFrames[ 1 ].refresh( null );
                     }

                     if( jmm.Reply_Songs.size( ) > checkReplyIdx )
                     {
                        if( jmm.Reply_Songs.get( checkReplyIdx ).mTags.get( 0 ).mTagIDX == mMidFrame03.getSNTagIdx( ) )
                        {
                           log( "ljh30633x refresh in 3" );
                           mMidFrames[ 2 ].refresh( jmm.Reply_Songs.get( checkReplyIdx ) );
                           checkReplyIdx++;
                        }
                        else
                        {
                           mMidFrames[ 2 ].refresh( null );
                        }
                     }
                     else
                     {

                        mMidFrames[ 2 ].refresh( null );
                     }
                  }

                  setRefreshComplete( true );

               }
            }
         } ).start( );

      }

      /**
       * Loads the full tag list. On success it replaces the shared mTag, picks random genres when
       * slot 1 or 2 was never set, then loads the tiles. On failure it still loads the tiles from
       * whatever the preferences already hold.
       */
      public void initGetSongTagList( )
      {
         log( "ljh30633x initGetSongTagList start" );
         JMM_Tag_Get lJMM_Tag_Get = new JMM_Tag_Get( );

         Tool_App.createSender( lJMM_Tag_Get ).setResultListener( new OnJMMResultListener< JMM_Tag_Get >( )
         {

            @Override public void onResult( JMM_Tag_Get pJMM )
            {

               if( pJMM.Reply_ZZ_ResultCode == 0 )
               {
                  log( "ljh30633x initGetSongTagList setSongTag before" );
                  mTag = pJMM.Reply_Tags;
                  if( isNonInit( ) )
                  {
                     log( "ljh30633x initGetSongTagList end" );
                     initGenrePref( );
                  }

                  updateGenreList( );
               }
               else
               {
                  updateGenreList( );
               }
            }
         } ).start( );
      }

      /**
       * True when slot 1 or slot 2 still holds 0, which is taken to mean it was never chosen. Slot
       * 0 is not tested; in Korea initGenrePref never writes it.
       */
      private boolean isNonInit( )
      {
         boolean isNonInit = false;

         if( Manager_Pref.Recent_Genre_List_Idx1.get( ) == 0 || Manager_Pref.Recent_Genre_List_Idx2.get( ) == 0 )
         {
            isNonInit = true;
         }

         log( "ljh30633x isNonInit=" + isNonInit );
         return isNonInit;
      }

      /**
       * Fills the genre slots with random tags from mTag. (int)(Math.random() * size) gives 0 to
       * size - 1; with size 8, a draw of 0.99 gives 7.92, truncated to 7. Slot 0 is drawn only
       * outside Korea. Slot 1 is drawn again until it differs from slot 0, and slot 2 until it
       * differs from both. Each loop therefore ends only once mTag yields an index different from
       * the earlier slots.
       */
      private void initGenrePref( )
      {
         log( "ljh30633x initGenrePref mTag in=" + mTag.size( ) );
         int size = mTag.size( );
         int random = 0;
         if( Tool_App.getCountry( ) != JMCountry.Korea )
         {

            random = ( int ) ( Math.random( ) * size );
            Manager_Pref.Recent_Genre_List_Idx0.set( mTag.get( random ).mTagIDX );
            Manager_Pref.Recent_Genre_List_Idx0_Name.set( mTag.get( random ).mTagName );
         }

         do
         {
            random = ( int ) ( Math.random( ) * size );
            // The name is written from the same draw as the index, so each slot's index and name
            // always describe the same tag.
            Manager_Pref.Recent_Genre_List_Idx1.set( mTag.get( random ).mTagIDX );
            Manager_Pref.Recent_Genre_List_Idx1_Name.set( mTag.get( random ).mTagName );
         } while( Manager_Pref.Recent_Genre_List_Idx0.get( ) == Manager_Pref.Recent_Genre_List_Idx1.get( ) );

         do
         {
            random = ( int ) ( Math.random( ) * size );
            Manager_Pref.Recent_Genre_List_Idx2.set( mTag.get( random ).mTagIDX );
            Manager_Pref.Recent_Genre_List_Idx2_Name.set( mTag.get( random ).mTagName );
         } while( Manager_Pref.Recent_Genre_List_Idx1.get( ) == Manager_Pref.Recent_Genre_List_Idx2.get( )
               || Manager_Pref.Recent_Genre_List_Idx0.get( ) == Manager_Pref.Recent_Genre_List_Idx2.get( ) );

         log( "ljh30633x initGenrePref in End 0 mTagIDX=" + Manager_Pref.Recent_Genre_List_Idx0.get( ) );
         log( "ljh30633x initGenrePref in End 1 mTagIDX=" + Manager_Pref.Recent_Genre_List_Idx1.get( ) );
         log( "ljh30633x initGenrePref in End 2 mTagIDX=" + Manager_Pref.Recent_Genre_List_Idx2.get( ) );
      }

      /**
       * Genre tile: a jacket, the tag name, and a not-supported image and text that are shown when
       * the tag has no song. It handles its own clicks.
       */
      private static class Songbook_Genre_MidFrame extends SL_Overall.Songbook_Frame__Parent< SNSong > implements OnClickListener
      {

         private MLImageView	mIV_AlbumImage;
         private MLTextView	mTV_GenreName;
         private MLImageView	mIV_NotSupportImg;
         private MLTextView	mTV_NotSupportTxt;
         private SNSong			mSong;
         /**
          * Set true after a non-null song; together with mSong it decides whether a click opens
          * the tag list or shows a toast.
          */
         private boolean		mIsSucess		= false;
         /**
          * Tag index and name set by updateGenreList from the preference slots. The name is shown
          * whatever the reply holds, and both values build the tag opened on click.
          */
         private int				mTagIdx;
         private String			mTagName;

         public Songbook_Genre_MidFrame( MLContent pMLContent )
         {
            super( pMLContent, 328, 447 );
            getView( ).setOnClickListener( this );
            getView( ).setBackgroundColor( Clrs.Background_Header.getARGB( ) );
            getView( ).setBackgroundColor( Color.RED );

            setBackgroundDrawable( Tool_App.createButtonDrawable( new ColorDrawable( Clrs.Background_Header.getARGB( ) ),
                  new ColorDrawable( Color.rgb( 220, 220, 220 ) ) ) );

            mIV_AlbumImage = new MLImageView( getMLContent( ) );
            this.addView( mIV_AlbumImage.getView( ), 0, 0, 328, 328 );

            // setMask
            this.addNewImageView( new RD_Resource( R.drawable.c2songbook_newsong_bg ), 0, 0, 328, 328 );
            mTV_GenreName = this.addNewTextView( "", 35, 5, 351, 320, 50 );
            mTV_GenreName.getView( ).setGravity( Gravity.LEFT | Gravity.BOTTOM );
            mTV_GenreName.getView( ).setSingleLine( );
            mTV_GenreName.setEllipsize( TruncateAt.END );
            mTV_GenreName.getView( ).setTextColor( Color.rgb( 78, 78, 78 ) );

            // The not-supported image and text start empty and are filled only when refresh
            // receives null.
            mIV_NotSupportImg = this.addNewImageView( null, 110, 70, 102, 80 );

            mTV_NotSupportTxt = this.addNewTextView( "", 30, 0, 170, 328, 328 );
            mTV_NotSupportTxt.setGravity( Gravity.TOP | Gravity.CENTER_HORIZONTAL );
            mTV_NotSupportTxt.setTextColor( new JMColor( 194, 194, 194 ).getARGB( ) );

         }

         public void setSNTagData( int pTagIdx, String pTagName )
         {

            log( "ljh30633x Songbook_Genre_MidFrame setSNTagData pTagIdx=" + pTagIdx + " pTagName=" + pTagName );
            this.setSNTagIdx( pTagIdx );
            this.setSNTagName( pTagName );

         }

         private int getSNTagIdx( )
         {

            return mTagIdx;
         }

         private void setSNTagIdx( int pIdx )
         {
            mTagIdx = pIdx;
         }

         private String getSNTagName( )
         {

            return mTagName;
         }

         private void setSNTagName( String pName )
         {
            mTagName = pName;
         }

         /**
          * A non-null song clears the not-supported views, loads the song's jacket and shows the
          * tag name. Null blanks the jacket to white and shows the not-supported image and message
          * under the same tag name. The tile stays visible in both cases, unlike the overall
          * section's frames, which hide on null.
          */
         @Override
         public void refresh( SNSong pSNSong )
         {

            mSong = pSNSong;

            log( "ljh30633x refresh mSong=" );
            if( mSong != null )
            {
               mIsSucess = true;

               if( mIV_NotSupportImg != null )
               {
                  mIV_NotSupportImg.setImageDrawable( null );
               }
               if( mTV_NotSupportTxt != null )
               {
                  mTV_NotSupportTxt.setText( "" );
               }

               // The jacket is loaded without the circle option used by the top section's tiles.
               mIV_AlbumImage.setImageDrawable( new RD_S3_CloudFront( mSong.mCollection ) );
               mTV_GenreName.setText( getSNTagName( ) );
            }
            else
            {
               mIsSucess = false;
               mIV_AlbumImage.setImageDrawable( null );
               mIV_AlbumImage.getView( ).setBackgroundColor( Color.WHITE );
               mIV_NotSupportImg.setImageDrawable( new RD_Resource( R.drawable.not_support_genre ) );
               mTV_NotSupportTxt.setText( LSA.VIP.NotSupportInCountryGenreTxt.get( ) );
               mTV_GenreName.setText( getSNTagName( ) );
            }
         }

         /**
          * Opens the song list for this tile's tag, built from the stored index and name rather
          * than from the song's own tags. A tile without a song shows the not-supported toast
          * instead.
          */
         @Override
         public void onClick( View v )
         {

            if( mSong != null && mIsSucess )
            {
               SNTag lTag = new SNTag( );

               lTag.mTagIDX = getSNTagIdx( );
               lTag.mTagName = getSNTagName( );

               getMLContent( ).startContent( new C2SongBook_List_Song_In_Tag( lTag ) );
            }
            else
            {
               Tool_App.toast( LSA.VIP.NotSupportInCountryToastMsg.get( ) );

            }
         }
      }
   }

   /**
    * Overall section: a header with a see-more link, three frames of recent songs, and a
    * two-by-two grid of channel tiles for themes, genres, all artists and all songs. When
    * isCountry_NoJacket is true, text rows and text-only tiles replace the jacket versions. The
    * constructor builds everything and starts one request. Its reply sizes the section to 1200
    * units, fills the frames and marks the section complete.
    */
   private abstract static class SL_Overall extends SL__Parent
   {

      /**
       * Filled in the reply with whichever frame set was built, so one loop can refresh both
       * kinds.
       */
      private Songbook_Frame__Parent< SNSong >[ ]mMidFrames;

      /**
       * Only one of the two frame sets is created, chosen by isCountry_NoJacket; the fields of the
       * other set stay null.
       */
      private Songbook_MidFrame_JP	mMidFrame01_JP;
      private Songbook_MidFrame_JP	mMidFrame02_JP;
      private Songbook_MidFrame_JP	mMidFrame03_JP;

      private Songbook_BottomFrame_JP	mBottomFrame01_JP;
      private Songbook_BottomFrame_JP	mBottomFrame02_JP;
      private Songbook_BottomFrame_JP	mBottomFrame03_JP;
      private Songbook_BottomFrame_JP	mBottomFrame04_JP;

      private Songbook_MidFrame mMidFrame01;
      private Songbook_MidFrame mMidFrame02;
      private Songbook_MidFrame mMidFrame03;
      private Songbook_BottomFrame mBottomFrame01;
      private Songbook_BottomFrame mBottomFrame02;
      private Songbook_BottomFrame mBottomFrame03;
      private Songbook_BottomFrame mBottomFrame04;

      public SL_Overall( MLContent pMLContent )
      {
         super( pMLContent, 0 );

         {
            { // mid title

               MLTextView lTV_Mid_Title = this.addNewTextView( LSA.SongBook.New.get( ), 40, 35, 36, 700, 60 );

               lTV_Mid_Title.getView( ).setTextColor( Color.rgb( 47, 45, 45 ) );
               lTV_Mid_Title.setTextBold( );

               MLScalableLayout lSL_SeeMore = new MLScalableLayout( getMLContent( ), 250, 60 );
               this.addView( lSL_SeeMore.getView( ), 800, 36, 300, 60 );
               lSL_SeeMore.setBackgroundDrawable( Tool_App.createButtonDrawable( new ColorDrawable( Clrs.Background_Header.getARGB( ) ),
                     new ColorDrawable( Color.rgb( 220, 220, 220 ) ) ) );
               lSL_SeeMore.getView( ).setOnClickListener( new View.OnClickListener( )
               {

                  @Override public void onClick( View v )
                  {
                     getMLContent( ).startContent( new C2SongBook_List_Song( ) );
                  }
               } );
               MLTextView lTV_Mid_SeeMore = lSL_SeeMore.addNewTextView( LSA.SongBook.SeeMore.get( ), 30, 0, 0, 210, 60 );
               lTV_Mid_SeeMore.getView( ).setTextColor( Color.rgb( 91, 91, 91 ) );
               lTV_Mid_SeeMore.getView( ).setGravity( Gravity.RIGHT | Gravity.CENTER_VERTICAL );

               lSL_SeeMore.addNewImageView( new RD_Resource( R.drawable.zl_songbook_icon_arrow ), 220, 14, 18.2f, 31.2f );

            }
         }

         // Raw-type creation, since Java cannot instantiate generic arrays; the entries are
         // assigned in the reply.
         mMidFrames = new Songbook_Frame__Parent[3];

         // Text rows are 150 units tall, stacked at y 135, 297 and 459: a 162-unit pitch that
         // leaves 12-unit gaps between rows.
         if( Tool_App.isCountry_NoJacket( ) )
         {
            mMidFrame01_JP = new Songbook_MidFrame_JP( getMLContent( ) );
            this.getView( ).addView( mMidFrame01_JP.getView( ), 35, 135, 1008, 150 );

            mMidFrame02_JP = new Songbook_MidFrame_JP( getMLContent( ) );
            this.getView( ).addView( mMidFrame02_JP.getView( ), 35, 297, 1008, 150 );

            mMidFrame03_JP = new Songbook_MidFrame_JP( getMLContent( ) );
            this.getView( ).addView( mMidFrame03_JP.getView( ), 35, 459, 1008, 150 );

         }
         else
         {

            mMidFrame01 = new Songbook_MidFrame( getMLContent( ) );
            this.getView( ).addView( mMidFrame01.getView( ), 35, 135, 328, 487 );

            mMidFrame02 = new Songbook_MidFrame( getMLContent( ) );
            this.getView( ).addView( mMidFrame02.getView( ), 374, 135, 328, 487 );

            mMidFrame03 = new Songbook_MidFrame( getMLContent( ) );
            this.getView( ).addView( mMidFrame03.getView( ), 713, 135, 328, 487 );

            this.addNewImageView( new ColorDrawable( Color.rgb( 218, 218, 218 ) ), 35, 623, 1010, 2 );

         } // end if else
         {
            // The starting width of 10 is widened by setTextView_WrapContent to fit the text,
            // growing to the right.
            MLTextView lTV_bottom_Title = this.addNewTextView( LSA.SongBook.TotalChannel.get( ), 40, 35, 670, 10, 60 );
            lTV_bottom_Title.getView( ).setTextColor( Color.rgb( 47, 45, 45 ) );
            lTV_bottom_Title.setTextBold( );
            this.getView( ).setTextView_WrapContent( lTV_bottom_Title.getView( ), ScalableLayout.TextView_WrapContent_Direction.Right, false );

            MLTextView lTV_bottom_SeeMore = this.addNewTextView( LSA.SongBook.ChooseChannel.get( ), 33, 70, 670, 10, 60 );
            {
               lTV_bottom_SeeMore.getView( ).setTextColor( Color.rgb( 121, 121, 121 ) );
               this.getView( ).setTextView_WrapContent( lTV_bottom_SeeMore.getView( ), ScalableLayout.TextView_WrapContent_Direction.Right, false );

            }

            // Channel tiles are 500 by 195 units in a grid at x 35 and 546, y 755 and 961, with
            // 11-unit gaps: 35 + 500 + 11 = 546 and 755 + 195 + 11 = 961.
            if( Tool_App.isCountry_NoJacket( ) )
            {
               mBottomFrame01_JP = new Songbook_BottomFrame_JP( getMLContent( ) );
               this.getView( ).addView( mBottomFrame01_JP.getView( ), 35, 755, 500, 195 );
               mBottomFrame01_JP.mTV_Text.setText( LSA.SongBook.Themes.get( ) );
               // Text-only tiles get a second line from LSA.u with a fixed key.
               mBottomFrame01_JP.mTV_SubText.setText( LSA.u( "theme" ) );
               mBottomFrame01_JP.getView( ).setOnClickListener( new OnClickListener( )
               {

                  @Override
                  public void onClick( View v )
                  {
                     log( "\ud14c\ub9c8\ubcc4\ub85c \uc774\ub3d9" );
                     getMLContent( ).startContent( new C2SongBook_List_Theme( ) );
                  }
               } );

               mBottomFrame02_JP = new Songbook_BottomFrame_JP( getMLContent( ) );
               this.getView( ).addView( mBottomFrame02_JP.getView( ), 546, 755, 500, 195 );
               mBottomFrame02_JP.mTV_Text.setText( LSA.SongBook.Genres.get( ) );
               mBottomFrame02_JP.mTV_SubText.setText( LSA.u( "genre" ) );
               mBottomFrame02_JP.getView( ).setOnClickListener( new OnClickListener( )
               {

                  @Override
                  public void onClick( View v )
                  {
                     log( "\uc7a5\ub974\ubcc4\ub85c \uc774\ub3d9" );
                     getMLContent( ).startContent( new C2SongBook_List_Tag( ) );
                  }
               } );

               mBottomFrame03_JP = new Songbook_BottomFrame_JP( getMLContent( ) );
               this.getView( ).addView( mBottomFrame03_JP.getView( ), 35, 961, 500, 195 );
               mBottomFrame03_JP.mTV_Text.setText( LSA.SongBook.TotalArtist.get( ) );
               mBottomFrame03_JP.mTV_SubText.setText( LSA.u( "all artist" ) );
               mBottomFrame03_JP.getView( ).setOnClickListener( new OnClickListener( )
               {

                  @Override
                  public void onClick( View v )
                  {
                     log( "\uc804\uccb4 \uc544\ud2f0\uc2a4\ud2b8\ub85c \uc774\ub3d9" );
                     getMLContent( ).startContent( new C2SongBook_List_Artist( ) );

                  }
               } );

               mBottomFrame04_JP = new Songbook_BottomFrame_JP( getMLContent( ) );
               this.getView( ).addView( mBottomFrame04_JP.getView( ), 546, 961, 500, 195 );
               mBottomFrame04_JP.mTV_Text.setText( LSA.SongBook.TotalSong.get( ) );
               mBottomFrame04_JP.mTV_SubText.setText( LSA.u( "all song" ) );
               mBottomFrame04_JP.getView( ).setOnClickListener( new OnClickListener( )
               {

                  @Override
                  public void onClick( View v )
                  {
                     log( "\uc804\uccb4 \ub178\ub798\ub85c \uc774\ub3d9" );
                     getMLContent( ).startContent( new C2SongBook_List_Song( C2SongBook_List_Song.SortType.All ) );

                  }
               } );
            }
            else
            {
               // Jacket tiles show only a title here; their round image arrives with the reply
               // through refresh.
               mBottomFrame01 = new Songbook_BottomFrame( getMLContent( ) );
               this.getView( ).addView( mBottomFrame01.getView( ), 35, 755, 500, 195 );
               mBottomFrame01.mTV_Text.setText( LSA.SongBook.Themes.get( ) );
               mBottomFrame01.getView( ).setOnClickListener( new OnClickListener( )
               {

                  @Override
                  public void onClick( View v )
                  {
                     log( "\ud14c\ub9c8\ubcc4\ub85c \uc774\ub3d9" );
                     getMLContent( ).startContent( new C2SongBook_List_Theme( ) );
                  }
               } );

               mBottomFrame02 = new Songbook_BottomFrame( getMLContent( ) );
               this.getView( ).addView( mBottomFrame02.getView( ), 546, 755, 500, 195 );
               mBottomFrame02.mTV_Text.setText( LSA.SongBook.Genres.get( ) );
               mBottomFrame02.getView( ).setOnClickListener( new OnClickListener( )
               {

                  @Override
                  public void onClick( View v )
                  {
                     log( "\uc7a5\ub974\ubcc4\ub85c \uc774\ub3d9" );
                     getMLContent( ).startContent( new C2SongBook_List_Tag( ) );
                  }
               } );

               mBottomFrame03 = new Songbook_BottomFrame( getMLContent( ) );
               this.getView( ).addView( mBottomFrame03.getView( ), 35, 961, 500, 195 );
               mBottomFrame03.mTV_Text.setText( LSA.SongBook.TotalArtist.get( ) );
               mBottomFrame03.getView( ).setOnClickListener( new OnClickListener( )
               {

                  @Override
                  public void onClick( View v )
                  {
                     log( "\uc804\uccb4 \uc544\ud2f0\uc2a4\ud2b8\ub85c \uc774\ub3d9" );
                     getMLContent( ).startContent( new C2SongBook_List_Artist( ) );

                  }
               } );

               mBottomFrame04 = new Songbook_BottomFrame( getMLContent( ) );
               this.getView( ).addView( mBottomFrame04.getView( ), 546, 961, 500, 195 );
               mBottomFrame04.mTV_Text.setText( LSA.SongBook.TotalSong.get( ) );
               mBottomFrame04.getView( ).setOnClickListener( new OnClickListener( )
               {

                  @Override
                  public void onClick( View v )
                  {
                     log( "\uc804\uccb4 \ub178\ub798\ub85c \uc774\ub3d9" );
                     getMLContent( ).startContent( new C2SongBook_List_Song( C2SongBook_List_Song.SortType.All ) );

                  }
               } );
            }
         }

         // Sent last, after all frames exist, because the reply writes into them.
         JMM_SongBook_Overall_Get lJMM_Top = new JMM_SongBook_Overall_Get( );

         Tool_App.createSender( lJMM_Top ).setResultListener( new OnJMMResultListener< JMM_SongBook_Overall_Get >( )
         {

            @Override public void onResult( final JMM_SongBook_Overall_Get pJMM )
            {
               log( "jmm.Reply_1_Songs_Recents.size(): " + pJMM.Reply_1_Songs_Recents.size( ) );
               {
                  getView( ).setBackgroundColor( Clrs.Background_Header.getARGB( ) );
               }
               // 1200 units reaches past the lowest tiles, whose bottom edge is 961 + 195 = 1156.
               setScaleHeight( 1200 );

               if( Tool_App.isCountry_NoJacket( ) )
               {
                  mMidFrames[ 0 ] = mMidFrame01_JP;
                  mMidFrames[ 1 ] = mMidFrame02_JP;
                  mMidFrames[ 2 ] = mMidFrame03_JP;

                  for( int i = 0; i < mMidFrames.length; i++ )
                  {

                     // Recent songs beyond three are ignored. With fewer, the remaining frames get
                     // null and hide; for example, two songs fill frames 0 and 1 and hide frame 2.
                     if( i < pJMM.Reply_1_Songs_Recents.size( ) )
                     {
                        mMidFrames[ i ].refresh( pJMM.Reply_1_Songs_Recents.get( i ) );
                     }
                     else
                     {
                        mMidFrames[ i ].refresh( null );

                     }
                  }

               }
               else
               {

                  mMidFrames[ 0 ] = mMidFrame01;
                  mMidFrames[ 1 ] = mMidFrame02;
                  mMidFrames[ 2 ] = mMidFrame03;

                  for( int i = 0; i < mMidFrames.length; i++ )
                  {
                     if( i < pJMM.Reply_1_Songs_Recents.size( ) )
                     {
                        mMidFrames[ i ].refresh( pJMM.Reply_1_Songs_Recents.get( i ) );
                     }
                     else
                     {
                        mMidFrames[ i ].refresh( null );
                     }
                  }
                  log( "jmm.Reply_2_Total_1_Theme.mThemeName :" + pJMM.Reply_2_Total_1_Theme.mThemeName );
                  log( "jmm.jmm.Reply_2_Total_2_Song_ForTag.mSongName: " + pJMM.Reply_2_Total_2_Song_ForTag.mSongName );
                  log( "jmm.Reply_2_Total_3_Artist.mArtistName: " + pJMM.Reply_2_Total_3_Artist.mArtistName );
                  log( "jmm.Reply_2_Total_4_Song.mSongName: " + pJMM.Reply_2_Total_4_Song.mSongName );

                  // The reply's four items supply the jacket tiles' round images; the text-only
                  // tiles in the other branch take nothing from the reply.
                  mBottomFrame01.refresh( pJMM.Reply_2_Total_1_Theme );
                  mBottomFrame02.refresh( pJMM.Reply_2_Total_2_Song_ForTag );
                  mBottomFrame03.refresh( pJMM.Reply_2_Total_3_Artist );
                  mBottomFrame04.refresh( pJMM.Reply_2_Total_4_Song );
               }

               // Runs after both branches for every reply this listener receives; no result code
               // is checked here.
               setRefreshComplete( true );
            }
         } ).start( );
      }

      /**
       * Common type for frames that show one item, so the mid frames of both sections can be
       * refreshed through one array.
       */
      private static abstract class Songbook_Frame__Parent< T > extends MLScalableLayout
      {
         public abstract void refresh( T pData );

         public Songbook_Frame__Parent( MLContent pMLContent, float pInitialWidth, float pInitialHeight )
         {
            super( pMLContent, pInitialWidth, pInitialHeight );
         }
      }

      /**
       * Jacket tile for one recent song, with a duet badge; it handles its own clicks to start
       * singing.
       */
      private static class Songbook_MidFrame extends Songbook_Frame__Parent< SNSong > implements OnClickListener
      {

         private DialogS_DuetMode_Select duetD;
         private SNSong			mSong;

         private MLImageView	mIV_AlbumImage;
         private MLTextView	mTV_SongName;
         private MLTextView	mTV_ArtistName;
         private MLImageView	mIV_Duet;

         /**
          * Null hides the frame. A non-null song fills the jacket, names and badge but does not
          * make the frame visible again, so a hidden frame stays hidden for this instance. The
          * badge shows when mDuetNumber is above 1, for example 2.
          */
         @Override
         public void refresh( SNSong pSong )
         {
            mSong = pSong;
            if( pSong == null )
            {
               getView( ).setVisibility( View.GONE );
            }
            else
            {
               // AlbumImage jacket setting
               mIV_AlbumImage.setImageDrawable( new RD_S3_CloudFront( pSong.mCollection ) );

               mTV_SongName.setText( pSong.mSongName );
               mTV_ArtistName.setText( pSong.mArtist.mArtistName );

               if( pSong.mDuetNumber > 1 )
               {
                  mIV_Duet.setVisibility( View.VISIBLE );
               }
               else
               {
                  mIV_Duet.setVisibility( View.GONE );
               }
            }
         }

         public Songbook_MidFrame( MLContent pMLContent )
         {
            super( pMLContent, 328, 487 );

            getView( ).setOnClickListener( this );

            {

               getView( ).setBackgroundColor( Clrs.Background_Header.getARGB( ) );

            }
            setBackgroundDrawable( Tool_App.createButtonDrawable( new ColorDrawable( Clrs.Background_Header.getARGB( ) ),
                  new ColorDrawable( Color.rgb( 220, 220, 220 ) ) ) );
            mIV_AlbumImage = new MLImageView( getMLContent( ) );
            this.addView( mIV_AlbumImage.getView( ), 0, 0, 328, 328 );

            // setMask
            this.addNewImageView( new RD_Resource( R.drawable.c2songbook_newsong_bg ), 0, 0, 328, 328 );
            mTV_SongName = this.addNewTextView( "", 35, 5, 351, 320, 50 );
            mTV_SongName.getView( ).setGravity( Gravity.LEFT | Gravity.BOTTOM );
            mTV_SongName.getView( ).setSingleLine( );
            mTV_SongName.setEllipsize( TruncateAt.END );
            mTV_SongName.getView( ).setTextColor( Color.rgb( 78, 78, 78 ) );
            mTV_ArtistName = this.addNewTextView( "", 30, 5, 405, 320, 40 );
            mTV_ArtistName.getView( ).setGravity( Gravity.LEFT | Gravity.BOTTOM );
            mTV_ArtistName.getView( ).setSingleLine( );
            mTV_ArtistName.setEllipsize( TruncateAt.END );
            mTV_ArtistName.getView( ).setTextColor( Color.rgb( 131, 131, 131 ) );

            // The badge is added last, so it draws above the jacket's top-left corner.
            mIV_Duet = this.addNewImageView( new RD_Resource( R.drawable.c2_songbook_duet_badge ), 0, 0, 111, 117 );

         }

         /**
          * While a cast session is running, a tap queues the song there instead of opening the
          * sing dialog. Otherwise a duet song first asks for a mode: position 0 opens the normal
          * sing options, and position 1 requires login and then opens them with an SNDuet of order
          * 0. Any other position does nothing. Solo songs go straight to the sing options.
          */
         @Override
         public void onClick( View v )
         {

            if( Manager_ChromeCast.getInstance( ).isApplicationStarted( ) )
            {
               Manager_ChromeCast.getInstance( ).reserveSong_MediaMetadata( mSong, false );
            }
            else
            {
               if( mSong.mDuetNumber > 1 )
               {
                  duetD = new DialogS_DuetMode_Select( getMLContent( ) );

                  duetD.show( );
                  // The chosen position is read only when the dialog is dismissed, through the
                  // duetD field that holds the dialog from this click.
                  duetD.setOnDismissListener( new OnDialogResultListener< Dialog_Basic >( )
                  {
                     public void onDialogResult( Dialog_Basic pDialog )
                     {
                        if( duetD.getPosition( ) == 0 )
                        {
                           DialogS_CPlayer_SingOption.show( getMLContent( ), true, mSong, "DialogS_Event", false );
                        }
                        else if( duetD.getPosition( ) == 1 )
                        {
                           Manager_Login.doLoginedJob( new Manager_Login.OnLoginedListener( )
                           {
                              @Override public void onLoginUpdated( )
                              {
                                 log( "onLoginUpdated Content:" + getMLContent( ) + ", Activity:" + getMLActivity( ) );
                                 SNDuet lDuet = new SNDuet( );
                                 lDuet.mOrder = 0;

                                 DialogS_CPlayer_SingOption.show( getMLContent( ), true, mSong, "DialogS_Event", false, lDuet );
                              }
                           } );
                        }
                     }
                  } );
               }
               else
               {
                  DialogS_CPlayer_SingOption.show( getMLContent( ), true, mSong, "DialogS_Event", false );
               }
            }

         }
      }
      
      /**
       * Text-row version of the mid frame, used when isCountry_NoJacket is true: an icon, the song
       * name and the artist name without a jacket, with the same click handling as
       * Songbook_MidFrame.
       */
      private static class Songbook_MidFrame_JP extends Songbook_Frame__Parent< SNSong > implements OnClickListener
      {
         private DialogS_DuetMode_Select duetD;
         private SNSong			mSong;

         private MLTextView	mTV_SongName;
         private MLTextView	mTV_ArtistName;
         private MLImageView	mIV_Duet;
         public Songbook_MidFrame_JP( MLContent pMLContent )
         {
            super( pMLContent, 1008, 150 );

            getView( ).setOnClickListener( this );
            getView( ).setPadding( Tool_App.dp( 0 ), Tool_App.dp( 0 ), Tool_App.dp( 15 ), Tool_App.dp( 0 ) );
            getView( ).setBackgroundColor( Color.rgb( 251, 251, 251 ) );
            this.setBackgroundDrawable( Tool_App.createButtonDrawable( new ColorDrawable( Color.rgb( 251, 251, 251 ) ),
                  new ColorDrawable( Color.rgb( 220, 220, 220 ) ) ) );
            this.addNewImageView( new RD_Resource( R.drawable.c2songbook_newsong_icon ), 40, 47, 52, 52 );
            // Both labels start 1 unit wide and are widened to fit their text by
            // setTextView_WrapContent.
            mTV_SongName = this.addNewTextView( "", 35, 105, 47, 1, 55 );
            this.getView( ).setTextView_WrapContent( mTV_SongName.getView( ), ScalableLayout.TextView_WrapContent_Direction.Right, false );
            mTV_SongName.getView( ).setGravity( Gravity.CENTER );
            mTV_SongName.getView( ).setSingleLine( );
            mTV_SongName.setEllipsize( TruncateAt.END );
            mTV_SongName.getView( ).setTextColor( Color.rgb( 83, 83, 83 ) );
  
            mTV_ArtistName = this.addNewTextView( "", 30, 125, 47, 1, 55 );
            this.getView( ).setTextView_WrapContent( mTV_ArtistName.getView( ), ScalableLayout.TextView_WrapContent_Direction.Right, false );
            mTV_ArtistName.getView( ).setGravity( Gravity.CENTER );
            mTV_ArtistName.getView( ).setSingleLine( );
            mTV_ArtistName.setEllipsize( TruncateAt.END );
            mTV_ArtistName.getView( ).setTextColor( Color.rgb( 131, 131, 131 ) );

            mIV_Duet = this.addNewImageView( new RD_Resource( R.drawable.c2_songbook_duet_badge ), 0, 0, 111, 117 );

         }

         /**
          * Follows the same flow as Songbook_MidFrame.onClick: a cast session takes precedence,
          * then the duet-mode choice, then the direct sing options.
          */
         @Override
         public void onClick( View v )
         {

            if( Manager_ChromeCast.getInstance( ).isApplicationStarted( ) )
            {
               Manager_ChromeCast.getInstance( ).reserveSong_MediaMetadata( mSong, false );
            }
            else
            {
               if( mSong.mDuetNumber > 1 )
               {
                  duetD = new DialogS_DuetMode_Select( getMLContent( ) );

                  duetD.show( );
                  duetD.setOnDismissListener( new OnDialogResultListener< Dialog_Basic >( )
                  {
                     public void onDialogResult( Dialog_Basic pDialog )
                     {
                        if( duetD.getPosition( ) == 0 )
                        {
                           DialogS_CPlayer_SingOption.show( getMLContent( ), true, mSong, "DialogS_Event", false );
                        }
                        else if( duetD.getPosition( ) == 1 )
                        {
                           Manager_Login.doLoginedJob( new Manager_Login.OnLoginedListener( )
                           {
                              @Override public void onLoginUpdated( )
                              {
                                 log( "onLoginUpdated Content:" + getMLContent( ) + ", Activity:" + getMLActivity( ) );
                                 SNDuet lDuet = new SNDuet( );
                                 lDuet.mOrder = 0;

                                 DialogS_CPlayer_SingOption.show( getMLContent( ), true, mSong, "DialogS_Event", false, lDuet );
                              }
                           } );
                        }
                     }
                  } );
               }
               else
               {
                  DialogS_CPlayer_SingOption.show( getMLContent( ), true, mSong, "DialogS_Event", false );
               }
            }

         }

		/**
		 * Same null rule as Songbook_MidFrame.refresh, without the jacket: null hides the row for
		 * this instance, and the duet badge follows mDuetNumber > 1.
		 */
		@Override
		public void refresh( SNSong pSong )
		{
			 mSong = pSong;
	         if( pSong == null )
	         {
	            getView( ).setVisibility( View.GONE );
	         }
	         else
	         {
	            mTV_SongName.setText( pSong.mSongName );
	            mTV_ArtistName.setText( pSong.mArtist.mArtistName );

	            if( pSong.mDuetNumber > 1 )
	            {
	               mIV_Duet.setVisibility( View.VISIBLE );
	            }
	            else
	            {
	               mIV_Duet.setVisibility( View.GONE );
	            }
	         }
		}
      }

      /**
       * Jacket channel tile: a round image under a mask, plus a title. Clicks are handled by the
       * listener SL_Overall attaches to its view.
       */
      private static class Songbook_BottomFrame extends MLScalableLayout implements OnClickListener
      {
         private MLTextView	mTV_Text;
         private MLImageView	mIV_ThemeImage;

         public Songbook_BottomFrame( MLContent pMLContent )
         {
            super( pMLContent, 500, 195 );
            getView( ).setBackgroundColor( Color.rgb( 248, 248, 248 ) );
            this.setBackgroundDrawable( Tool_App.createButtonDrawable( new ColorDrawable( Color.rgb( 248, 248, 248 ) ),
                  new ColorDrawable( Color.rgb( 220, 220, 220 ) ) ) );

            this.mIV_ThemeImage = new MLImageView( getMLContent( ) );
            this.addView( mIV_ThemeImage.getView( ), 38, 33, 126, 126 );

            // setMask
            this.addNewImageView( new RD_Resource( R.drawable.c2songbook_channel_bg ), 38, 33, 126, 126 );
            mTV_Text = this.addNewTextView( "", 37, 197, 73, 270, 50 );
            mTV_Text.getView( ).setGravity( Gravity.LEFT );

            mTV_Text.getView( ).setTextColor( Color.rgb( 76, 76, 76 ) );
         }

         /**
          * Loads a round image for a theme, song or artist. Any other type, null included, leaves
          * the current image as it is.
          */
         public void refresh( JMStructure pStructure )
         {
            if( pStructure instanceof SNTheme )
            {
               SNTheme lTheme = ( SNTheme ) pStructure;
               mIV_ThemeImage.setImageDrawable( new RD_S3_CloudFront( lTheme ).addOption( new RDOption_Circle( ) ) );
            }
            else if( pStructure instanceof SNSong )
            {
               SNSong lSong = ( SNSong ) pStructure;
               mIV_ThemeImage.setImageDrawable( new RD_S3_CloudFront( lSong ).addOption( new RDOption_Circle( ) ) );
            }
            else if( pStructure instanceof SNArtist )
            {
               SNArtist lArtist = ( SNArtist ) pStructure;
               mIV_ThemeImage.setImageDrawable( new RD_S3_CloudFront( lArtist ).addOption( new RDOption_Circle( ) ) );
            }
         }

         @Override
         public void onClick( View v )
         {

         }
      }

      /**
       * Text-only channel tile with a title, a subtitle and a red arrow at the right edge;
       * SL_Overall fills both texts and attaches the click listener.
       */
      private static class Songbook_BottomFrame_JP extends MLScalableLayout implements OnClickListener
      {
         private MLTextView	mTV_Text;
         private MLTextView	mTV_SubText;

         public Songbook_BottomFrame_JP( MLContent pMLContent )
         {
            super( pMLContent, 500, 195 );
            getView( ).setBackgroundColor( Color.rgb( 248, 248, 248 ) );
            this.setBackgroundDrawable( Tool_App.createButtonDrawable( new ColorDrawable( Color.rgb( 248, 248, 248 ) ),
                  new ColorDrawable( Color.rgb( 220, 220, 220 ) ) ) );

            this.addNewImageView(
                  Tool_App.createButtonDrawable( R.drawable.zl_songbook_icon_arrow_red_n, R.drawable.zl_songbook_icon_arrow_red_p ), 440, 70, 29, 50 );

            mTV_Text = this.addNewTextView( "", 35, 40, 56, 390, 50 );
            mTV_Text.getView( ).setGravity( Gravity.LEFT );
            mTV_Text.getView( ).setSingleLine( );
            mTV_Text.setEllipsize( TruncateAt.END );

            mTV_Text.getView( ).setTextColor( Color.rgb( 76, 76, 76 ) );

            mTV_SubText = this.addNewTextView( "", 31, 40, 102, 390, 50 );
            mTV_SubText.getView( ).setGravity( Gravity.LEFT );
            mTV_SubText.getView( ).setSingleLine( );
            mTV_SubText.setEllipsize( TruncateAt.END );
            mTV_SubText.getView( ).setTextColor( Color.rgb( 144, 144, 144 ) );
         }

         @Override
         public void onClick( View v )
         {

         }
      }
   }

   /**
    * Structure holding one favorite-folder entry, built from the constant 2L and the localized
    * local-storage label.
    */
   public static class FavoriteLocalStorage extends JMStructure
   {
      public SNUser_Song_FavoriteFolder mSong_FavoriteFolder;

      public FavoriteLocalStorage( )
      {
         this.mSong_FavoriteFolder = new SNUser_Song_FavoriteFolder( 2L, LSA.My.LocalStorage.get( ) );

      }
   }

}
