/*
 * Builds a row of user profile cards for a duet or solo list, followed by one 'more' card, from a
 * vector of user postings. The constructor takes the content host, whose activity supplies the
 * context and later starts the detail screens. initView inflates the frame and caches the header,
 * row and empty-state views. setData picks the header text by list type and guest flag, then
 * either fills the row or shows an empty-state message. A card click opens BestUsersMain with that
 * card's posting, or with no posting for the more card.
 */
package com.sm1.EverySing.GNB00_Singing.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.view.CommonUserCircleImageView;
import com.sm1.EverySing.GNB00_Singing.BestUsersMain;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.structure.SNUserPosting;

/**
 * 설  명 : 솔로 / 듀엣 유저 프로필 정보
 */
public class SingOptionBestUserLayout extends FrameLayout {
	/**
	 * Used by the click handlers to start activities; they check it for null first.
	 */
	private MLContent mMLContent = null;
	private LayoutInflater mInflater = null;

	private View mRootLayout = null;

	// UI
	private TextView mDuetTextView = null;
	private LinearLayout mUserLayout = null;
	private TextView mInfoTextView = null;

	public SingOptionBestUserLayout( final MLContent mlContent ) {
		super( mlContent.getMLActivity() );
		mMLContent = mlContent;
		initView();
	}

	private void initView() {
		mInflater = (LayoutInflater) SingOptionBestUserLayout.this.getContext()
		                                                          .getSystemService( Context.LAYOUT_INFLATER_SERVICE );
		mRootLayout = mInflater.inflate( R.layout.sing_option_best_users_layout, this, false );
		addView( mRootLayout );

		// set UI
		mDuetTextView = (TextView) mRootLayout.findViewById( R.id.sing_option_show_duet_layout_show_duet_layout_duet_textview );
		mUserLayout = (LinearLayout) mRootLayout.findViewById( R.id.sing_option_show_duet_layout_user_layout );
		mInfoTextView = (TextView) mRootLayout.findViewById( R.id.sing_option_show_duet_layout_show_duet_layout_info_1st_textview );
	}

	/**
	 * pIsDuetList selects the duet icon and duet count versus the solo icon and like count;
	 * pIsGuest changes only the header and empty-state texts.
	 */
	public void setData( final boolean pIsDuetList, JMVector<SNUserPosting> lVector, final boolean pIsGuest ) {
		{
			// Duet lists use different header text for guests and non-guests; solo lists use a
			// single text.
			if( pIsDuetList ) {
				if( pIsGuest ) {
					mDuetTextView.setText( LSA2.Song.Setting21.get() );
				} else {
					mDuetTextView.setText( LSA2.Song.Setting19.get() );
				}
			} else {
				mDuetTextView.setText( LSA2.Song.Setting17.get() );
			}
		}

		// UI SHOW
		if( lVector != null && lVector.size() > 0 ) {
			// The empty-state message is hidden whenever at least one posting exists.
			mInfoTextView.setVisibility( View.GONE );

			// 최대 4명의 유저 + 더보기 버튼
			int lCount = Math.min( lVector.size(), 4 ) + 1;

			// Example: 6 postings give lCount 5 (four users plus more), so indices 0 to 3 are
			// users and index 4 is the more card; 2 postings give lCount 3.
			for( int i = 0; i < lCount; i++ ) {
				// Inflated against this frame to get layout params, then added to mUserLayout at
				// the end of the iteration.
				View headerRootLayout = mInflater.inflate( R.layout.sing_option_best_user_layout, this, false );
				CommonUserCircleImageView userCircleImageView = (CommonUserCircleImageView) headerRootLayout.findViewById( R.id.sing_option_show_best_user_layout_profile_imageview );
				TextView textView = (TextView) headerRootLayout.findViewById( R.id.sing_option_show_best_user_layout_user_nickname_textview );
				ImageView certificationImageView = (ImageView) headerRootLayout.findViewById( R.id.sing_option_show_best_user_layout_count_imageview );
				TextView lDuetCountTextView = (TextView) headerRootLayout.findViewById( R.id.sing_option_show_best_user_layout_count_textview );

				int nextPosition = i + 1;
				// Only the last iteration fails this test, so it becomes the more card and never
				// reads lVector.
				if( nextPosition < lCount ) {
					// Kept as final so the click listener below opens this particular posting.
					final SNUserPosting lTempPosting = lVector.get( i );
					userCircleImageView.setUserProfileImage( lVector.get( i ).mUser );
					textView.setText( lVector.get( i ).mUser.mNickName );
					if( pIsDuetList ) {
						certificationImageView.setImageResource( R.drawable.ic_sing_duet );
						lDuetCountTextView.setText( Tool_App.countConvertToString( lVector.get( i ).mCount_Duet ) );
					} else {
						certificationImageView.setImageResource( R.drawable.ic_sing_solo );
						lDuetCountTextView.setText( Tool_App.countConvertToString( lVector.get( i ).mCount_Like ) );
					}

					headerRootLayout.setOnClickListener( new OnClickListener() {
						@Override
						public void onClick( View v ) {
							if( mMLContent != null ) {
								mMLContent.getMLActivity()
								          .startActivity( new BestUsersMain( pIsDuetList, lTempPosting, pIsGuest ) );
							}
						}
					} );

					// Only user cards get these explicit LinearLayout params with a right margin.
					LinearLayout.LayoutParams lParam = new LinearLayout.LayoutParams( ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT );
					lParam.rightMargin = (int) getResources().getDimension( R.dimen.sing_option_show_best_user_layout_right_margin );
					headerRootLayout.setLayoutParams( lParam );


				} else {
					userCircleImageView.setUserProfileImage( R.drawable.bg_sing_duet_more );
					// FIT_XY stretches the more background to fill the circle whatever its aspect
					// ratio.
					userCircleImageView.setScaleType( ImageView.ScaleType.FIT_XY );
					View moreImageView = headerRootLayout.findViewById( R.id.sing_option_show_best_user_layout_more_imageview );
					moreImageView.setVisibility( View.VISIBLE );

					// INVISIBLE rather than GONE keeps these views' space, so the more card is
					// laid out like a user card.
					textView.setVisibility( View.INVISIBLE );
					certificationImageView.setVisibility( View.INVISIBLE );
					lDuetCountTextView.setVisibility( View.INVISIBLE );

					headerRootLayout.setOnClickListener( new OnClickListener() {
						@Override
						public void onClick( View v ) {
							if( mMLContent != null ) {
								mMLContent.getMLActivity()
								          .startActivity( new BestUsersMain( pIsDuetList, pIsGuest ) );
							}
						}
					} );
				}

				mUserLayout.addView( headerRootLayout );
			}
		}
		// 없을 경우
		else {
			if( pIsDuetList ) {
				if( pIsGuest ) {
					mInfoTextView.setText( LSA2.Song.Setting22.get() );
				} else {
					mInfoTextView.setText( LSA2.Song.Setting20.get() );
				}
			} else {
				mInfoTextView.setText( LSA2.Song.Setting18.get() );
			}
			// With no postings, no cards are inflated and the row collapses, leaving only the
			// message.
			mUserLayout.setVisibility( View.GONE );
		}
	}
}
