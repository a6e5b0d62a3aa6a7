/*
 * Lets the user shift a song's key on the Chromecast by single steps within plus or minus
 * mKeyVariation, and choose between the original key and the other-gender key. On submit it passes
 * the chosen key and key info to Manager_ChromeCast. Two public constructors feed one private
 * constructor, which keeps the song as a plain Object plus a flag. The submit listener uses that
 * flag to cast the Object back to either an SNSong (with playback time) or a JSONObject. The arrow
 * clicks, the circle switch and updateValue_PitchSemiTones all share mSongKey and mKeyInfo.
 */
package com.sm1.EverySing.ui.dialog.specific;

import android.view.Gravity;
import android.view.View;

import com.cyrelix.android.robustdrawable.RD_Resource;
import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMLog;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Login;
import com.sm1.EverySing.lib.manager.chromecast.Manager_ChromeCast;
import com.sm1.EverySing.ui.dialog.Dialog_Basic;
import com.sm1.EverySing.ui.view.MLCircleSwitch;
import com.sm1.EverySing.ui.view.MLScalableLayout;
import com.sm1.EverySing.ui.view.MLTextView;
import com.sm1.EverySing.ui.view.specific.VS_LeftRightControl;
import com.cyrerio.everysing.server.dbstr_enum.E_SongGender_FMD;
import com.cyrerio.everysing.server.structure.Clrs;
import com.cyrerio.everysing.server.structure.LSA;
import com.cyrerio.everysing.server.structure.SNSong;

import org.json.JSONObject;

public class DialogS_ChromeCast_KeySetting extends Dialog_Basic {

	/**
	 * Assigned before updateValue_PitchSemiTones is first called, since that method does nothing
	 * while this is still null.
	 */
	private VS_LeftRightControl mKeyControl = null;
	private E_SongGender_FMD mSongGender;
	private int mSong_ProductType;
	private int mSongKey;
	private int mKeyVariation;
	/**
	 * Sent as-is on submit; the switch sets it to "Original" or "Original_Easy_OtherGender", and
	 * its value on entry picks the switch's starting position.
	 */
	private String mKeyInfo;

	private MLScalableLayout mSL_KeySetting;
	
	static void log( String pLog ) {		JMLog.e( "DialogS_ChromeCast_KeySetting] " + pLog );	}
	/**
	 * For the song now playing: the playback time is kept for the submit call and the object is
	 * treated as an SNSong.
	 */
	public DialogS_ChromeCast_KeySetting( SNSong pSong, E_SongGender_FMD pSongGender, String pKeyInfo, int pSongKey,  int pKeyVariation, int pCurrentTime ) {
		this( pSong, pSongGender, pKeyInfo, pSongKey, pKeyVariation, pCurrentTime, false );
	}
	/**
	 * For a reserved song given as JSON; current time is -1 and is never passed on, because the
	 * reserved branch of submit does not use it.
	 */
	public DialogS_ChromeCast_KeySetting( JSONObject mJsonObj, E_SongGender_FMD pSongGender, String pKeyInfo, int pSongKey,  int pKeyVariation ) {
		this( mJsonObj, pSongGender, pKeyInfo, pSongKey, pKeyVariation, -1, true );
	}

	/**
	 * pObject must be an SNSong when pIsReservedSongSetKey is false and a JSONObject when it is
	 * true, or the cast in the submit listener fails.
	 */
	private DialogS_ChromeCast_KeySetting( final Object pObject, E_SongGender_FMD pSongGender, String pKeyInfo, int pSongKey,  int pKeyVariation, final int pCurrentTime, final boolean pIsReservedSongSetKey ) {
		mSongGender = pSongGender;
		mSongKey = pSongKey;
		mKeyVariation=pKeyVariation;
		mKeyInfo=pKeyInfo;
		mSL_KeySetting = new MLScalableLayout( getMLContent(), 400, 200 );

		init( LSA.Sing.MRSetting_KeyControl.get(), mSL_KeySetting.getView(), MLDialog_Basic_Style.SubmitAndCancel );
		MLScalableLayout lSL_Buttons = new MLScalableLayout( getMLContent(), 200, 200 );
		mSL_KeySetting.addView( lSL_Buttons.getView(), 0, 0, 200, 200 );
		
		mKeyControl = new VS_LeftRightControl( getMLContent(), VS_LeftRightControl.VS_LeftRightControl_Style.Chromecast_Dialog ) {
			@Override
			public void onLeftClick() {
				// The key changes only inside the logged-in job, and no login dialog is shown for
				// it.
				Manager_Login.doLoginedJobWithoutLoginDialog(new Manager_Login.OnLoginedListener() {
					@Override
					public void onLoginUpdated() {
						// Keeps the key at or above -mKeyVariation: with mKeyVariation 3 and
						// mSongKey -3, -3 > -3 is false and the click does nothing.
						if(mSongKey>-mKeyVariation){
							mSongKey--;
							updateValue_PitchSemiTones();
						}
					}
				});
			}
			@Override
			public void onRightClick() {
				Manager_Login.doLoginedJobWithoutLoginDialog(new Manager_Login.OnLoginedListener() {
					@Override
					public void onLoginUpdated() {
						if(mSongKey<mKeyVariation){
							mSongKey++;
							updateValue_PitchSemiTones();
						}
					}
				});
			}
		};
		// Placed at x 80, y 60 of the content layout, at half its own scale size.
		mSL_KeySetting.getView().addView( mKeyControl.getView(), 80, 60, mKeyControl.getScaleWidth() / 2, mKeyControl.getScaleHeight() / 2 );
	

		// Shows the starting key at once; mKeyControl is already set here, so the null check
		// passes.
		updateValue_PitchSemiTones();

		MLCircleSwitch lSwitch_Key = new MLCircleSwitch( getMLContent() ) {
			private MLTextView mTV;
			@Override
			protected void onChanged( MLCircleSwitch pSwitch, int pIndex ) {
				// The label is created on the first change and reused afterwards.
				if( mTV == null ) {
					mTV = pSwitch.addNewTextView( "", 43, 0, 0, MLCircleSwitch.getInit_Width(), MLCircleSwitch.getInit_Height(), true );
					mTV.setGravity( Gravity.CENTER );
					mTV.getView().setTextColor( Tool_App.createColorDrawable( Clrs.Text_White.getARGB(), Clrs.Text_GrayLightMore.getARGB(), Clrs.Text_GrayLightMore.getARGB() ) );
					mTV.setTextBold();
					mTV.setPadding(0, 0, 0, 0);

					// English labels get text size 38 instead of 43.
					if( Tool_App.getLanguage() == JMLanguage.English ){
						pSwitch.setScale_TextSize( mTV.getView(), 38 );
					}else{
						pSwitch.setScale_TextSize( mTV.getView(), 43 );
					}
				}
				// Index 0 hides the gender icon and moves the value text to x 301. Index 1 shows
				// the opposite gender's icon and moves the value text to x 345. For a song that is
				// neither male nor female, index 1 changes nothing.
				switch( pIndex ) {
				case 0:
					mTV.setText( LSA.Sing.OriginalKey.get() );
					mKeyControl.getIV_Gender().setVisibility( View.GONE );
					mKeyControl.moveChildView( mKeyControl.getTV_Value().getView(), 301, 9.5f );
					mKeyInfo = "Original";
					break;

				case 1:
					if( mSongGender == E_SongGender_FMD.Male ) {
						mTV.setText( LSA.Sing.FemaleKey.get() );
						mKeyControl.moveChildView( mKeyControl.getTV_Value().getView(), 345, 9.5f );
						mKeyControl.getIV_Gender().setVisibility( View.VISIBLE );
						mKeyControl.getIV_Gender().setImageDrawable( new RD_Resource( R.drawable.zl_chromecast_f_key ) );

						mKeyInfo = "Original_Easy_OtherGender";
					} else if( mSongGender == E_SongGender_FMD.Female ) {
						mTV.setText( LSA.Sing.MaleKey.get() );
						mKeyControl.moveChildView( mKeyControl.getTV_Value().getView(), 345, 9.5f );
						mKeyControl.getIV_Gender().setVisibility( View.VISIBLE );
						mKeyControl.getIV_Gender().setImageDrawable( new RD_Resource( R.drawable.zl_chromecast_m_key ) );
						mKeyInfo = "Original_Easy_OtherGender";
					}
					break;
				default:
					break;
				}
			}
		};	
		lSL_Buttons.addView( lSwitch_Key.getView(), 30, 50, MLCircleSwitch.getInit_Width() / 2, MLCircleSwitch.getInit_Height() / 2 );


		// The starting switch position comes from the incoming key info: exactly "Original" gives
		// 0 and any other string gives 1. compareTo needs pKeyInfo to be non-null here.
		if( mSongGender == E_SongGender_FMD.Female ) {
			if(mKeyInfo.compareTo("Original")==0){
				lSwitch_Key.init( 2, 0 );
			}else{
				lSwitch_Key.init( 2, 1 );
			}
			mKeyControl.moveChildView( mKeyControl.getTV_Value().getView(), 345, 9.5f );
			mKeyControl.getIV_Gender().setVisibility( View.VISIBLE );
			mKeyControl.getIV_Gender().setImageDrawable( new RD_Resource( R.drawable.zl_chromecast_f_key ) );

		} else if( mSongGender == E_SongGender_FMD.Male ) {
			if(mKeyInfo.compareTo("Original")==0){
				lSwitch_Key.init( 2, 0 );
			}else{
				lSwitch_Key.init( 2, 1 );
			}
			mKeyControl.moveChildView( mKeyControl.getTV_Value().getView(), 345, 9.5f );
			mKeyControl.getIV_Gender().setVisibility( View.VISIBLE );
			mKeyControl.getIV_Gender().setImageDrawable( new RD_Resource( R.drawable.zl_chromecast_m_key ) );

		} else {
			// Any other gender gets a one-position switch, so only the original key is offered.
			lSwitch_Key.init( 1, 0 );
			mKeyControl.getIV_Gender().setVisibility( View.GONE );
			mKeyControl.moveChildView( mKeyControl.getTV_Value().getView(), 301, 9.5f );			
		}

		
		lSwitch_Key.init2();
		setSubmitText( LSA.My.Complete.get() );
		setCancelText( LSA.Basic.Cancel.get() );
		// Submit sends the key and key info as they stand at that moment, then closes the dialog.
		setOnSubmitListener( new OnDialogResultListener<Dialog_Basic>() { @Override public void onDialogResult( Dialog_Basic pDialog ) {
			if(pIsReservedSongSetKey){
				Manager_ChromeCast.getInstance().setReservedSongKey_MediaMetadata((JSONObject) pObject, mSongKey,mKeyInfo); 
			}else{
				Manager_ChromeCast.getInstance().setSongKey_MediaMetadata((SNSong) pObject, mKeyInfo,mSongKey, pCurrentTime);
			}
			pDialog.dismiss();
		}});
	}

	/**
	 * Adds an explicit plus sign only for raised keys: 2 shows "+2", 0 shows "0", -1 shows "-1".
	 */
	private void updateValue_PitchSemiTones() {
		log( "updateValue_PitchSemiTones" );

		if( mKeyControl != null ) {
			if( mSongKey > 0 ) {
				mKeyControl.setValue( "+" + (mSongKey) );
			} else {
				mKeyControl.setValue( (mSongKey) + "" );
			}
		}
	}
}
