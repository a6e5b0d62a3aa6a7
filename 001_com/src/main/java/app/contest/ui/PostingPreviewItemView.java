/*
 * Binds one SNUserPosting into a preview row: profile picture and name, a highlight video whose
 * height depends on the recording, and a thumbnail that fades once the video plays. It also shows
 * the like, play and point counts and a posted date. Most taps reach the owning UserPostingPreview
 * through listener: its previewHolder leads to the outer ContestPostingPreviewAdapter, whose
 * previewListener, cast to PostingAdapterListener, supplies the preview. setDimShown toggles a dim
 * overlay together with playback. While the dim is visible, resumeVideo and hideThumbnailIfReady
 * do nothing. Detaching from the window releases the player.
 */
package app.contest.ui;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import jp.wasabeef.glide.transformations.CropCircleTransformation;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.ui.spherical.SphericalSurfaceView;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.sm1.EverySing.GNB00_Posting.PostingParent;
import com.sm1.EverySing.GNB00_UserChannel.UserChannelParent;
import com.sm1.EverySing.GNB06_Contest.view.PostingPreviewItemVideoView;
import com.sm1.EverySing.GNB06_Contest.view.UserPostingPreview;
import com.sm1.EverySing.GNB06_Contest.view.PostingAdapterListener;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.donation.DonationMain;
import com.sm1.EverySing.lib.manager.Manager_Login;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.dbstr_enum.E_DuetType;
import com.cyrerio.everysing.server.dbstr_enum.E_RecordMode;
import com.cyrerio.everysing.server.structure.SNUserPosting;

import app.analytics.AnalyticsEvents;

/**
 * One row of the posting preview list: profile, highlight video over a thumbnail, action buttons
 * and counts. Every handler casts the listener to PostingPreviewClickListener, so any other
 * PostingPreviewItemListener implementation throws ClassCastException on the first click.
 */
public class PostingPreviewItemView extends RelativeLayout {

    // UI
    // Profile
    public View profileLayout;
    public ImageView profileImage;
    public View premiumBadge;
    public TextView nameText;

    // Contents
    public View contentsLayout;
    /**
     * Highlight player: setContents gives it the URL, resumeVideo prepares it, and
     * setDimShown(false) and onDetachedFromWindow release it.
     */
    public PostingPreviewItemVideoView videoView;
    /**
     * Covers the video area until playback runs; hideThumbnailIfReady hides it, and
     * setDimShown(false) shows it again when the player is released.
     */
    public ImageView thumbnailImage;
    public View fullVideoLayout;
    public View fullVideoText;

    // Buttons
    public ImageView donationButton;
    public ImageView likeButton;
    public ImageView shareButton;

    // Info
    public TextView dateText;
    public TextView titleText;
    public TextView playCountText;
    public TextView likeCountText;
    public TextView pointText;

    // Dim layout
    public View dimView;

    // Data
    public int focusRange = 100;

    // Listener
    public PostingPreviewItemListener listener;


    /**
     * Wires every click and player callback once. Handlers read listener at event time, so it can
     * be set after construction and replaced on rebinding.
     */
    public PostingPreviewItemView( Context context ) {
        super( context );

        // attachToRoot true makes the layout's views children of this RelativeLayout, which the
        // findViewById calls below rely on.
        LayoutInflater.from( context ).inflate( R.layout.posting_preview_item_view, this, true );

        profileLayout = findViewById( R.id.ll_posting_preview_item_profile_layout );
        profileImage = findViewById( R.id.iv_posting_preview_item_profile_image );
        premiumBadge = findViewById( R.id.iv_posting_preview_item_profile_premium_badge );
        nameText = findViewById( R.id.tv_posting_preview_item_profile_name );

        contentsLayout = findViewById( R.id.rl_posting_preview_item_contents );
        videoView = findViewById( R.id.vv_posting_preview_item_contents_video );
        thumbnailImage = findViewById( R.id.iv_posting_preview_item_contents_thumbnail );
        fullVideoLayout = findViewById( R.id.ll_posting_preview_item_contents_fullvideo );
        fullVideoText = findViewById( R.id.tv_posting_preview_item_contents_fullvideo_text );

        donationButton = findViewById( R.id.iv_posting_preview_item_donation );
        likeButton = findViewById( R.id.iv_posting_preview_item_like );
        shareButton = findViewById( R.id.iv_posting_preview_item_share );

        dateText = findViewById( R.id.tv_posting_preview_item_date );
        titleText = findViewById( R.id.tv_posting_preview_item_title );
        playCountText = findViewById( R.id.tv_posting_preview_item_play_count );
        likeCountText = findViewById( R.id.tv_posting_preview_item_like_count );
        pointText = findViewById( R.id.tv_posting_preview_item_point );

        dimView = findViewById( R.id.v_posting_preview_item_dim );

        // Listen
        profileLayout.setOnClickListener( new OnClickListener() {

            @Override
            public void onClick(View v) {
                if ( listener != null ) {
                    PostingPreviewClickListener callback = ( PostingPreviewClickListener ) listener;
                    // Each cast handler walks listener, previewHolder, outer adapter and
                    // previewListener, and stops when previewListener is null, so these taps do
                    // nothing until the adapter has one.
                    ContestPostingPreviewAdapter adapter = callback.previewHolder.getOuterAdapter();
                    ContestPostingPreviewAdapter.PreviewClickListener itemListener = adapter.previewListener;
                    if ( itemListener != null ) {
                        // The posting comes from the adapter's list at the callback's position,
                        // not from callback.posting.
                        SNUserPosting posting = adapter.postings.get( callback.position );
                        long userUUID = posting.mUser.mUserUUID;
                        // A userUUID of 0 is skipped, so no channel opens for it.
                        if ( userUUID != 0L ) {
                            UserChannelParent.openUserChannel( userUUID, true );
                        }
                    }
                }
            }
        } );

        // The title and the full-video strip both go straight to onPostingClicked, with no adapter
        // lookup.
        titleText.setOnClickListener( new OnClickListener() {

            @Override
            public void onClick(View v) {
                if ( listener != null ) {
                    listener.onPostingClicked();
                }
            }
        } );

        fullVideoLayout.setOnClickListener( new OnClickListener() {

            @Override
            public void onClick(View v) {
                if ( listener != null ) {
                    listener.onPostingClicked();
                }
            }
        } );

        donationButton.setOnClickListener( new OnClickListener() {

            @Override
            public void onClick(View v) {
                if ( listener != null ) {
                    PostingPreviewClickListener callback = ( PostingPreviewClickListener ) listener;
                    ContestPostingPreviewAdapter adapter = callback.previewHolder.getOuterAdapter();
                    ContestPostingPreviewAdapter.PreviewClickListener itemListener = adapter.previewListener;
                    if ( itemListener != null ) {
                        SNUserPosting posting = adapter.postings.get( callback.position );
                        PostingAdapterListener adapterListener = ( PostingAdapterListener ) itemListener;
                        adapterListener.preview.setVisiblePlayback( false );
                        UserPostingPreview preview = adapterListener.preview;
                        // The last argument is 1 for contest postings and 0 otherwise.
                        AnalyticsEvents.logContestEvent( "posting_support", Long.toString( posting.mUserPostingUUID.getUUID() ), posting.mIsContest ? 1 : 0 );

                        // Remove the previous donation layout
                        if ( preview.placeholderView != null ) {
                            // A panel left from an earlier tap is detached, so only one support
                            // panel sits in the container at a time.
                            preview.getRootContainer().removeView( preview.placeholderView );
                            preview.placeholderView = null;
                            // donationMain is cleared with the view so the preview does not keep a
                            // panel that is no longer attached.
                            preview.donationMain = null;
                        }

                        FrameLayout layout = new FrameLayout( preview.getMLActivity() );
                        // The panel fills the root container below a 200dp top margin.
                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams( FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT );
                        params.topMargin = Tool_App.dpToPx( preview.getMLActivity(), 200.0F );
                        layout.setLayoutParams( params );
                        preview.getRootContainer().addView( layout );
                        // bringToFront keeps the new panel above views added to the container
                        // earlier.
                        layout.bringToFront();
                        preview.placeholderView = layout;

                        // DonationMain receives the panel's own height: the container's measured
                        // height minus the top margin. For example, 1920 px minus a 600 px margin
                        // gives 1320. The value depends on the container having been measured
                        // already.
                        int height = preview.getRootContainer().getMeasuredHeight() - params.topMargin;
                        long postingUUID = posting.mUserPostingUUID.getUUID();
                        preview.donationMain = new DonationMain( preview.getMLActivity(), preview.getMLContent(), height, postingUUID, posting.mUser );
                        FrameLayout.LayoutParams donationParams = new FrameLayout.LayoutParams( FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT );
                        layout.addView( preview.donationMain.getRootView(), donationParams );
                        // The charge button goes to PostingSupportPurchaseListener, which opens
                        // the item shop or login. Donation results go to PostingSupportCallback.
                        // Closing uses PreviewClickListener on the same preview.
                        preview.donationMain.donationView.setChargeListener( new PostingSupportPurchaseListener( preview, postingUUID, posting ) );
                        preview.donationMain.donationListener = new PostingSupportCallback( preview, posting );
                        preview.donationMain.donationView.setCloseListener( new PreviewClickListener( preview ) );
                    }
                }
            }
        } );

        likeButton.setOnClickListener( new OnClickListener() {

            @Override
            public void onClick(View v) {
                if ( listener != null ) {
                    PostingPreviewClickListener callback = ( PostingPreviewClickListener ) listener;
                    ContestPostingPreviewAdapter adapter = callback.previewHolder.getOuterAdapter();
                    ContestPostingPreviewAdapter.PreviewClickListener itemListener = adapter.previewListener;
                    if ( itemListener != null ) {
                        // likePosting receives the adapter's posting, while the local toggle below
                        // changes callback.posting, the object held by the click listener.
                        SNUserPosting posting = adapter.postings.get( callback.position );
                        ( ( PostingAdapterListener ) itemListener ).preview.likePosting( posting );

                        // Update the like state locally
                        if ( Manager_Login.isLoggedIn() ) {
                            // The count is adjusted from the old flag before the flag flips. So
                            // liked with 10 likes becomes unliked with 9, and unliked with 9
                            // becomes liked with 10. None of this runs for a logged-out user.
                            SNUserPosting itemPosting = callback.posting;
                            if ( itemPosting.mIsLiked ) {
                                itemPosting.mCount_Like--;
                            } else {
                                itemPosting.mCount_Like++;
                            }
                            itemPosting.mIsLiked = !itemPosting.mIsLiked;
                            // Redraws through the holder's previewItem with the new flag and
                            // count.
                            callback.previewHolder.previewItem.updateLikeState( itemPosting.mIsLiked, itemPosting.mCount_Like );
                        }
                    }
                }
            }
        } );

        shareButton.setOnClickListener( new OnClickListener() {

            @Override
            public void onClick(View v) {
                if ( listener != null ) {
                    PostingPreviewClickListener callback = ( PostingPreviewClickListener ) listener;
                    ContestPostingPreviewAdapter adapter = callback.previewHolder.getOuterAdapter();
                    ContestPostingPreviewAdapter.PreviewClickListener itemListener = adapter.previewListener;
                    if ( itemListener != null ) {
                        SNUserPosting posting = adapter.postings.get( callback.position );
                        PostingAdapterListener adapterListener = ( PostingAdapterListener ) itemListener;
                        // Playback is switched off on the preview before the share dialog opens,
                        // and ShareDialogCloseListener receives the same preview for when the
                        // dialog closes.
                        adapterListener.preview.setVisiblePlayback( false );
                        UserPostingPreview preview = adapterListener.preview;
                        PostingParent.showShareDialogWithCloseListener( preview.getMLActivity(), posting, new ShareDialogCloseListener( preview ) );
                    }
                }
            }
        } );

        dimView.setOnClickListener( new OnClickListener() {

            @Override
            public void onClick(View v) {
                if ( listener != null ) {
                    PostingPreviewClickListener callback = ( PostingPreviewClickListener ) listener;
                    ContestPostingPreviewAdapter.PreviewClickListener itemListener = callback.previewHolder.getOuterAdapter().previewListener;
                    if ( itemListener != null ) {
                        // Tapping the dim asks the preview to scroll to this row's position.
                        int position = callback.position;
                        ( ( PostingAdapterListener ) itemListener ).preview.scrollToPosition( position, true );
                    }
                }
            }
        } );

        // Only playback states 3 and 4 are handled; the remaining callbacks are required by
        // Player.EventListener and left empty.
        videoView.setPlayerEventListener( new Player.EventListener() {
            @Override
            public void onLoadingChanged( boolean isLoading ) {

            }

            @Override
            public void onPlayerStateChanged( boolean playWhenReady, int playbackState ) {
                switch( playbackState ) {
                    // Ready
                    case 3:
                        // The thumbnail fades only if the video is playing and the dim is hidden;
                        // see hideThumbnailIfReady.
                        hideThumbnailIfReady();
                        break;

                    // Ended: move on to the next posting
                    case 4:
                        if ( listener != null ) {
                            PostingPreviewClickListener callback = ( PostingPreviewClickListener ) listener;
                            ContestPostingPreviewAdapter.PreviewClickListener itemListener = callback.previewHolder.getOuterAdapter().previewListener;
                            if ( itemListener != null ) {
                                int position = callback.position;
                                PostingAdapterListener adapterListener = ( PostingAdapterListener ) itemListener;
                                int size = adapterListener.preview.adapter.postings.size();
                                int nextPosition = position + 1;
                                // Auto-advance stops at the last row. With 5 postings, the clip at
                                // position 4 ends, nextPosition is 5, and 5 > 5 fails, so nothing
                                // scrolls.
                                if ( size > nextPosition ) {
                                    adapterListener.preview.scrollToPosition( nextPosition, true );
                                }
                            }
                        }
                        break;
                }
            }

            @Override
            public void onRepeatModeChanged( int repeatMode ) {

            }

            @Override
            public void onShuffleModeEnabledChanged( boolean shuffleModeEnabled ) {

            }

            @Override
            public void onPlayerError( ExoPlaybackException error ) {

            }

            @Override
            public void onPositionDiscontinuity( int reason ) {

            }

            @Override
            public void onTimelineChanged( Timeline timeline, Object manifest, int reason ) {

            }

            @Override
            public void onTracksChanged( TrackGroupArray trackGroups, TrackSelectionArray trackSelections ) {

            }

        } );
    }

    /**
     * Sizes the contents area, picks the thumbnail and sets the highlight URL for one posting;
     * called from setUserPosting, before the counts are filled.
     */
    private void setContents( SNUserPosting posting ) {
        boolean wideVideo = true;
        // Only a video recording with duet version 2 or later that is not a Duet uses the tall
        // layout; any other record mode or duet type stays wide.
        if ( posting.mUserRecorded.mRecordMode == E_RecordMode.Video && posting.mUserRecorded.mDuetVersion >= 2 && posting.mDuetType != E_DuetType.Duet ) {
            wideVideo = false;
        }

        int width = Tool_App.getDisplayWidth();
        int height = 0;

        if ( wideVideo == true ) {
            // 16:9 by width in integer pixels: a 1080 px display gives 1080*9/16 = 607, with 607.5
            // truncated.
            height = width * 9 / 16;

        } else {
            // Tall rows are twice the wide height: 1080 px wide gives 1080*9/8 = 1215.
            height = width * 9 / 8;
        }

        if ( wideVideo == true ) {
            focusRange = Tool_App.dpToPx( getContext(), 60.0F );

        } else {
            // Tall rows add half their height to the 60dp base, so a 1080 px display adds 1215/2 =
            // 607 px.
            focusRange = Tool_App.dpToPx( getContext(), 60.0F ) + ( height / 2 );
        }

        // Changing the existing params does not trigger a layout pass by itself, hence
        // requestLayout.
        contentsLayout.getLayoutParams().height = height;
        contentsLayout.requestLayout();

        String thumbnailUrl;
        if ( wideVideo == true ) {
            thumbnailUrl = posting.mS3Key_VideoThumbnail_Wide.mCloudFrontUrl;

        } else {
            thumbnailUrl = posting.mS3Key_VideoThumbnail.mCloudFrontUrl;
        }

        // A video that is already playing keeps its thumbnail hidden, so rebinding does not lay
        // the still image back over it.
        if ( videoView.isPlaying() == true ) {
            thumbnailImage.setVisibility( GONE );

        } else {
            thumbnailImage.setVisibility( VISIBLE );
        }

        // wideVideo is reassigned above, so the anonymous Glide target cannot capture it; this
        // copy is never reassigned and can be captured.
        boolean finalWideVideo = wideVideo;
        Glide.with( getContext() )
                .load( thumbnailUrl )
                .into( new ImageViewTarget<GlideDrawable>( thumbnailImage ) {

                        // Scale type is chosen only when the image arrives: wide thumbnails fit
                        // inside the area, tall ones are cropped to fill it.
                        @Override
                        public void setResource( GlideDrawable object_Resource ) {
                                GlideDrawable resource = object_Resource;

                                if ( finalWideVideo == true ) {
                                        thumbnailImage.setScaleType( ImageView.ScaleType.FIT_CENTER );

                                } else {
                                        thumbnailImage.setScaleType( ImageView.ScaleType.CENTER_CROP );
                                }

                                thumbnailImage.setImageDrawable( resource );
                        }

                } );

        videoView.setUrl( posting.mS3Key_Video_Highlight.mCloudFrontUrl );

        // Any running animation on the full-video label is stopped and the label hidden each time
        // a posting is bound.
        fullVideoText.clearAnimation();
        fullVideoText.setVisibility( GONE );
    }

    /**
     * Fades out the thumbnail once the player is playing. It is called from the ready state and
     * from resumeVideo. It does nothing while the dim is visible or the thumbnail is already gone,
     * so the fade runs once each time the thumbnail is shown.
     */
    public void hideThumbnailIfReady() {
        if ( dimView.getVisibility() == View.VISIBLE ) {
            return;
        }

        if ( videoView.isPlaying() == true && thumbnailImage.getVisibility() != View.GONE ) {
            thumbnailImage.setAnimation( AnimationUtils.loadAnimation( getContext(), R.anim.fade_out_fast ) );
            thumbnailImage.setVisibility( GONE );
        }
    }

    /**
     * Returns true only when the dim's visibility actually changes. shown true hides the dim and
     * resumes the video; shown false shows the dim, releases the player and brings back the
     * thumbnail. If the dim is already gone, true just calls resumeVideo and returns false. If it
     * is already visible, false returns false without change.
     */
    public boolean setDimShown( boolean shown ) {
        if ( shown == true && dimView.getVisibility() == View.GONE ) {
            resumeVideo();

            return false;
        }

        if ( shown == false && dimView.getVisibility() == View.VISIBLE ) {
            return false;
        }

        // Fade-out goes with hiding and fade-in with showing, both chosen from the same flag as
        // the visibility.
        dimView.setAnimation( AnimationUtils.loadAnimation( getContext(), shown == true ? R.anim.fade_out_fast : R.anim.fade_in_fast ) );
        dimView.setVisibility( shown == true ? View.GONE : View.VISIBLE );

        if ( shown == true ) {
            resumeVideo();

        } else {
            // The player is released rather than paused, so the next resumeVideo has to prepare
            // the media again.
            videoView.releasePlayer();
            thumbnailImage.setVisibility( VISIBLE );
        }

        return true;
    }

    /**
     * Only redraws, with the short-form count and the pressed or plain like icon; the posting's
     * own fields are updated by the caller.
     */
    public void updateLikeState( boolean liked, int likeCount ) {
        likeCountText.setText( Tool_App.formatCountShort( likeCount ) );
        likeButton.setImageResource( liked == true ? R.drawable.overrides_list_post_action_like_pre : R.drawable.overrides_list_post_action_like );
    }

    /**
     * Starts the highlight unless the dim is visible, then fades out the thumbnail if playback is
     * running.
     */
    public void resumeVideo() {
        if ( dimView.getVisibility() == View.VISIBLE ) {
            return;

        } else if ( videoView.isPlaying() == false && ( videoView.player.getPlaybackState() == 2 && videoView.player.getPlayWhenReady() ) == false ) {
            // Preparation runs only when the video is not playing and the player is not already in
            // state 2 with playWhenReady set, so repeated calls in that state do not prepare
            // again.
            videoView.prepareMedia( true );

            // Resume the spherical surface, if any
            PlayerView playerView = videoView.playerView;
            // A SphericalSurfaceView is a GL surface and gets its own onResume; any other surface
            // is left as is.
            if ( playerView != null ) {
                View surfaceView = playerView.getVideoSurfaceView();
                if ( surfaceView instanceof SphericalSurfaceView ) {
                    ( ( SphericalSurfaceView ) surfaceView ).onResume();
                }
            }
        }

        // Runs even when nothing was prepared, so a video that was already playing still loses its
        // thumbnail.
        hideThumbnailIfReady();
    }

    /**
     * Returns 100 until setContents first runs. After that it returns 60dp in pixels for wide
     * rows, or that plus half the contents height for tall rows.
     */
    public int getFocusRange() {
        return focusRange;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Every detach releases the player, so a reattached row plays again only after resumeVideo
        // prepares it.
        videoView.releasePlayer();
    }

    //
    // Listener
    //
    public void setIOnPostingPreviewItemListener( PostingPreviewItemListener listener ) {
        // Every handler checks this field at event time, so null turns off all taps on the row and
        // auto-advance on clip end.
        this.listener = listener;
    }

    /**
     * Only onPostingClicked is called through this interface; the other handlers need the
     * PostingPreviewClickListener implementation.
     */
    public interface PostingPreviewItemListener {
        void onPostingClicked();
    }

    /**
     * Rebinds every part of the row from one posting; null is ignored and leaves the earlier
     * posting shown. mUser, mSong, mDateTime_Posted and the S3 key objects are read without
     * checks, so they must be non-null.
     */
    public void setUserPosting( SNUserPosting posting ) {
        if ( posting == null ) {
            return;
        }

        if ( posting.mUser.mS3Key_Image.mCloudFrontUrl == null || posting.mUser.mIsDefaultProfileImg == true ) {
            // Glide.clear cancels any pending load into the view first, so a slower request for an
            // earlier user cannot replace the default picture.
            Glide.clear( profileImage );
            profileImage.setImageResource( R.drawable.thumb_default_proflie_01 );
        } else {
            DrawableTypeRequest<String> requestBuilder = Glide.with(getContext()).load( posting.mUser.mS3Key_Image.mCloudFrontUrl );
            // The default picture stays as a placeholder until the circle-cropped image arrives.
            requestBuilder.placeholder(R.drawable.thumb_default_proflie_01);
            requestBuilder.bitmapTransform( new CropCircleTransformation( getContext() ) );
            requestBuilder.into( profileImage );
        }

        if ( Manager_User.isVipUser( posting.mUser ) == true ) {
            premiumBadge.setVisibility( VISIBLE );
        } else {
            premiumBadge.setVisibility( GONE );
        }

        // A null nickname clears the text, so no earlier user's name stays.
        if ( posting.mUser.mNickName != null ) {
            nameText.setText( posting.mUser.mNickName );
        } else {
            // Both branches set text, so a rebound row never keeps the previous name.
            nameText.setText( "" );
        }

        setContents( posting );

        updateLikeState( posting.mIsLiked, posting.mCount_Like );

        titleText.setText( posting.mSong.mSongName );
        playCountText.setText( Tool_App.formatCountShort( posting.mCount_View ) );
        pointText.setText( Tool_App.formatCountShort( posting.mContest_Score ) );

        // Older than a week: show the date, otherwise the elapsed time
        if ( posting.mDateTime_Posted.getTime() < JMDate.getCurrentTime() - 604800000L ) {
            // 604800000 ms is seven days. A posting from 8 days ago shows its calendar date; one
            // from 2 days ago shows elapsed time.
            dateText.setText( posting.mDateTime_Posted.toStringForDate() );

        } else {
            dateText.setText( posting.mDateTime_Posted.formatBefore() );
        }
    }

}
