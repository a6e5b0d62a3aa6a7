/*
 * Builds a video player view around a SimpleExoPlayer. The constructor inflates a layout, puts a
 * SurfaceView into an aspect-ratio content frame, adds contest banners and a not-service-country
 * panel to the overlay frame, and swaps the controller placeholder for a thumbnail image, a gift
 * animation view and a custom control view. setPlayer routes the player's video surface, playback
 * events and text cues into the inner ComponentListener. That listener drives the loading
 * indicator, the thumbnail, the gift animation, the aspect ratio and controller visibility. Track
 * selection changes decide whether video or artwork (embedded picture metadata or a default
 * bitmap) is shown.
 */
package com.sm1.EverySing.Common.view.video;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.SubtitleView;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.manager.Manager_Glide;
import com.cyrerio.everysing.server.structure.SNContestBanner;
import com.cyrerio.everysing.server.structure.SNS3Key;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.id3.ApicFrame;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.TextOutput;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.video.VideoListener;
import d.n.a.p.e0.player.controls.PlayerVisibility;

import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.List;

/**
 * Player view with contest banners, a gift animation overlay and a custom playback controller.
 */
@TargetApi(16)
public final class EverySingPlayerView extends FrameLayout {

    public static final String ACTION_VIEW = "com.google.android.exoplayer.demo.action.VIEW";
    public static final String EXTENSION_EXTRA = "extension";
    public static final String ACTION_VIEW_LIST =
            "com.google.android.exoplayer.demo.action.VIEW_LIST";
    public static final String URI_LIST_EXTRA = "uri_list";
    public static final String EXTENSION_LIST_EXTRA = "extension_list";

    public static final String DRM_SCHEME_UUID_EXTRA = "drm_scheme_uuid";
    public static final String DRM_LICENSE_URL = "drm_license_url";
    public static final String DRM_KEY_REQUEST_PROPERTIES = "drm_key_request_properties";
    public static final String PREFER_EXTENSION_DECODERS = "prefer_extension_decoders";

    public static final int SURFACE_TYPE_NONE = 0;
    public static final int SURFACE_TYPE_SURFACE_VIEW = 1;
    public static final int SURFACE_TYPE_TEXTURE_VIEW = 2;

    /**
     * Static, so one cookie store is shared by every instance; the static initializer below limits
     * it to cookies from the server that set them.
     */
    public static final CookieManager DEFAULT_COOKIE_MANAGER = new CookieManager();

    /**
     * Static, so every player view shares this single bandwidth meter instance.
     */
    public static final DefaultBandwidthMeter BANDWIDTH_METER = new DefaultBandwidthMeter();

    static {
        DEFAULT_COOKIE_MANAGER.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }

    /**
     * The one object registered with the player for video, text and playback-state callbacks;
     * setPlayer unregisters this same instance from the previous player, so it must not be
     * replaced.
     */
    public final ComponentListener componentListener;
    public final AspectRatioFrameLayout contentFrame;
    public final ImageView artworkView;
    public final SubtitleView subtitleView;
    public final GiftFlowAnimationView mGiftFlowAnimationView;

    /**
     * Null when the inflated layout has no controller placeholder; useController then starts
     * false, and the setters guarded by Assertions.checkState throw.
     */
    public final EverySingPlayerControlView controller;
    public final FrameLayout overlayFrameLayout;

    public final View shutterView;
    /**
     * Holds the SurfaceView created in the constructor when a content frame exists, otherwise
     * null; setPlayer picks the matching attach call by its runtime type.
     */
    public final View surfaceView;

    public SimpleExoPlayer player;
    public boolean useController;
    public boolean useArtwork;
    public Bitmap defaultArtwork;
    /**
     * Auto-hide delay applied by maybeShowController while media is actually playing; 0 means the
     * controller stays up until hidden explicitly.
     */
    public int controllerShowTimeoutMs;

    /**
     * Created only when a controller placeholder exists; shown while the player is idle or when
     * setThumbnail gets a URL, and hidden once playback is ready with playWhenReady set.
     */
    public ImageView mIvThumbnail = null;
    public Drawable mThumbnail;

    /**
     * External listener that gets each video size change before this view updates its own aspect
     * ratio.
     */
    public VideoListener mVideoListener = null;

    /**
     * Passes null attributes and default style 0 to the full constructor.
     */
    public EverySingPlayerView(Context context, float nVideoWidth, float nVideoHeight) {
        this(context, null, 0, nVideoWidth, nVideoHeight);
    }

    /**
     * Requested size in pixels from construction; the height also sizes the gift animation view
     * and is the base for resizeGiftView's scroll offset.
     */
    public float mVideoWidth = 0;
    public float mVideoHeight = 0;


    public View mBannerContainer = null;
    public ImageView mRightTopBanner = null;
    public ImageView mLeftBottomBanner = null;

    public View mNotServiceCountryContainer = null;

    /**
     * The order matters: the layout must be inflated before any findViewById. The banner container
     * is added to the overlay before the not-service-country panel, so the panel draws above the
     * banners when visible.
     */
    public EverySingPlayerView(Context context, AttributeSet attrs, int defStyleAttr, float nVideoWidth, float nVideoHeight) {
        super(context, attrs, defStyleAttr);

        mVideoWidth = nVideoWidth;
        mVideoHeight = nVideoHeight;

        //Initialize the player layout
        ViewGroup.LayoutParams playerLayoutParams = new LayoutParams((int) nVideoWidth, (int) nVideoHeight);
        // Fractional sizes are truncated by the int casts, e.g. 1080.7 becomes 1080.
        this.setLayoutParams(playerLayoutParams);
        LayoutInflater.from(context).inflate(R.layout.exo_simple_player_view, this);
        componentListener = new ComponentListener();
        // Lets child views such as the controller take focus first; this view only gets focus if
        // none of them want it.
        setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);

        // Content frame.
        contentFrame = findViewById(R.id.exo_content_frame);
        if (contentFrame != null) {
            // Fit mode scales content inside the frame while keeping the aspect ratio later set
            // from the video size or the artwork bitmap.
            setResizeModeRaw(contentFrame, AspectRatioFrameLayout.RESIZE_MODE_FIT);
        }

        // Shutter view.
        shutterView = findViewById(R.id.exo_shutter);

        // Create a surface view and insert it into the content frame, if there is one.
        if (contentFrame != null) {
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            SurfaceView surfaceView = new SurfaceView(context);
            surfaceView.setLayoutParams(params);
            // Index 0 puts the surface behind the frame's other children, such as the shutter, so
            // they can cover the video.
            contentFrame.addView(surfaceView, 0);
            this.surfaceView = surfaceView;
        } else {
            this.surfaceView = null;
        }

        // Banner container view
        overlayFrameLayout = (FrameLayout) findViewById(R.id.exo_overlay);
        // Inflated without a parent, so addView below gives it match-parent layout params;
        // resizeBannerView later changes their height.
        mBannerContainer = LayoutInflater.from(context).inflate(R.layout.view_contest_banner_layout, null);
        overlayFrameLayout.addView(mBannerContainer, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mRightTopBanner = (ImageView) mBannerContainer.findViewById(R.id.iv_contest_banner_righttopbanner);
        mLeftBottomBanner = (ImageView) mBannerContainer.findViewById(R.id.iv_contest_banner_leftbottombanner);

        // NotServiceCountry container view
        mNotServiceCountryContainer = LayoutInflater.from(context).inflate(R.layout.layout_not_service_country_player, null);
        overlayFrameLayout.addView(mNotServiceCountryContainer, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Stays hidden until setNotServiceCountryView(false) is called.
        mNotServiceCountryContainer.setVisibility(GONE);

        // Artwork view.
        artworkView = findViewById(R.id.exo_artwork);
        // Loading view.
        View loadingView = findViewById(R.id.exo_buffering);
        // The stock buffering view stays hidden; buffering feedback comes from
        // controller.startLoading and stopLoading in onPlayerStateChanged instead.
        loadingView.setVisibility(GONE);

        // Error message view.
        View errorMessageView = findViewById(R.id.exo_error_message);
        errorMessageView.setVisibility(GONE);
        // Artwork starts enabled only when the layout has an artwork view, which is why
        // setUseArtwork asserts that view exists before enabling it.
        useArtwork = artworkView != null;

        // Subtitle view.
        subtitleView = findViewById(R.id.exo_subtitles);
        if (subtitleView != null) {
            subtitleView.setUserDefaultStyle();
            subtitleView.setUserDefaultTextSize();
        }
        // Subtitles are hidden at first, though onCues still feeds cues into the view.
        subtitleView.setVisibility(GONE);

        // Controller and GiftFlowAnimationView
        View controllerPlaceholder = findViewById(R.id.exo_controller_placeholder);
        if (controllerPlaceholder != null) {
            // The control view gets the same XML attributes as this view and takes over the
            // placeholder's layout params below.
            this.controller = new EverySingPlayerControlView(context, attrs);
            controller.setLayoutParams(controllerPlaceholder.getLayoutParams());

            ViewGroup parent = ((ViewGroup) controllerPlaceholder.getParent());

            mIvThumbnail = new ImageView(getContext());
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mIvThumbnail.setLayoutParams(params);
            // Appended as the last child of the placeholder's parent; the gift view and controller
            // are inserted at lower indexes, so this thumbnail draws above both of them when
            // visible.
            parent.addView(mIvThumbnail);
            mIvThumbnail.setVisibility(GONE);

            // The gift view's layout fills the width, is as tall as the requested video height and
            // sits at the bottom; its internal animation height comes from a dimension resource.
            mGiftFlowAnimationView = new GiftFlowAnimationView(getContext(), this, 0, (int) getContext().getResources().getDimension(R.dimen.player_gift_animationview_height));
            FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, (int) mVideoHeight,
                    Gravity.BOTTOM);
            mGiftFlowAnimationView.setLayoutParams(param);

            // Example: with the placeholder at index 2, the gift view goes to 2 and pushes the
            // placeholder to 3. Removing the placeholder leaves the gift view at 2, and the
            // controller goes to 3, directly above the gift view in drawing order.
            int controllerIndex = parent.indexOfChild(controllerPlaceholder);
            parent.addView(mGiftFlowAnimationView, controllerIndex);
            parent.removeView(controllerPlaceholder);
            parent.addView(controller, controllerIndex + 1);

            // Ties the gift animation to the controller's lyrics display: it plays and shows when
            // lyrics appear and pauses and hides when they go. onPlayerStateChanged only resumes
            // or pauses it while it is visible.
            controller.setLyricsListener(new EverySingPlayerControlView.LyricsListener() {
                @Override
                public void onShow() {
                    mGiftFlowAnimationView.play();
                    mGiftFlowAnimationView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onHide() {
                    mGiftFlowAnimationView.pause();
                    mGiftFlowAnimationView.setVisibility(View.GONE);
                }
            });

        } else {
            this.controller = null;
            this.mGiftFlowAnimationView = null;
        }

        // A 5000 ms auto-hide delay is used when a controller exists; 0 otherwise.
        this.controllerShowTimeoutMs = controller != null ? 5000 : 0;
        this.useController = controller != null;

    }

    /**
     * A null banner is ignored. Each image that is present loads into its banner from its
     * CloudFront URL. A click handler is attached only when the matching link is non-empty; it
     * opens the link with an ACTION_VIEW intent. Exceptions from startActivity, such as no app to
     * handle the link, are printed and swallowed so the click cannot crash the view.
     */
    public void setContestBanner(SNContestBanner contestBanner) {
        if (contestBanner == null) {
            return;
        }

        if (contestBanner.mS3Key_Contest_Posting_Image != null) {
            String imageURL = contestBanner.mS3Key_Contest_Posting_Image.mCloudFrontUrl;
            Manager_Glide.getInstance().loadUrl(mRightTopBanner, imageURL);
            if (contestBanner.mPostingURL != null && contestBanner.mPostingURL.isEmpty() == false) {
                final String actionUrl = contestBanner.mPostingURL;
                mRightTopBanner.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            Intent eventIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(actionUrl));
                            getContext().startActivity(eventIntent);
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }
                });
            }
        }

        // The watermark image follows the same rules as the posting image above, but for the
        // left-bottom banner and the watermark link.
        if (contestBanner.mS3Key_Contest_Watermark_Image != null) {
            String imageURL = contestBanner.mS3Key_Contest_Watermark_Image.mCloudFrontUrl;
            Manager_Glide.getInstance().loadUrl(mLeftBottomBanner, imageURL);
            if (contestBanner.mWatermarkURL != null && contestBanner.mWatermarkURL.isEmpty() == false) {
                final String actionUrl = contestBanner.mWatermarkURL;
                mLeftBottomBanner.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            Intent eventIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(actionUrl));
                            getContext().startActivity(eventIntent);
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }
                });
            }
        }

        // Update Seekbar Image here
        SNS3Key playerImage = contestBanner.mS3Key_Contest_Player_Image;
        if (playerImage != null) {
            controller.setSeekbarImage(playerImage.mCloudFrontUrl);
        }
    }

    /**
     * true hides the not-service-country panel; false shows it over the player.
     */
    public void setNotServiceCountryView(boolean IsServiceCountry) {
        if (mNotServiceCountryContainer == null) {
            return;
        }

        if (IsServiceCountry) {
            mNotServiceCountryContainer.setVisibility(View.GONE);
        } else {
            mNotServiceCountryContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns the player currently being used by this view, or null if no player is attached.
     */
    public SimpleExoPlayer getPlayer() {
        return player;
    }

    /**
     * Sets the player to use.
     *
     * @param player The player to use, or {@code null} to detach the current player.
     */
    @SuppressWarnings("ResourceType")
    public void setPlayer(SimpleExoPlayer player) {
        // Passing the current player again is a no-op, so listeners are never registered twice.
        if (this.player == player) {
            return;
        }
        // Detaches the old player so it no longer sends cues, video or state callbacks here or
        // renders into this view's surface. Note that clear() removes every video listener on the
        // old player, not only this view's.
        if (this.player != null) {
            this.player.setTextOutput(null);
            this.player.videoListeners.clear();
            this.player.removeListener(componentListener);
            this.player.setVideoSurface(null);
        }

        this.player = player;
        // The controller gets the new player, or null, only while controls are enabled;
        // setUseController attaches it later otherwise.
        if (useController) {
            controller.setPlayer(player);
        }
        if (shutterView != null) {
            // The shutter covers the surface on every player change until onRenderedFirstFrame
            // hides it, so no stale frame shows.
            shutterView.setVisibility(VISIBLE);
        }
        if (player != null) {
            if (surfaceView instanceof TextureView) {
                this.player.setVideoTextureView((TextureView) surfaceView);
            } else if (surfaceView instanceof SurfaceView) {
                // The SurfaceView path hands over its SurfaceHolder so the player renders into
                // that surface.
                this.player.setVideoSurfaceHolder(surfaceView == null ? null : ((SurfaceView) surfaceView).getHolder());
            }
            ComponentListener componentListener = this.componentListener;
            // Clearing first leaves componentListener as the only entry in videoListeners, whatever the
            // previous contents.
            this.player.videoListeners.clear();
            if (componentListener != null) {
                this.player.videoListeners.add(componentListener);
            }

            // After the listener is registered, the current tracks are checked at once, because
            // media that is already prepared will not send a fresh onTracksChanged.
            player.addListener(componentListener);
            player.setTextOutput(componentListener);
            updateForCurrentTrackSelections();
        } else {
            // With no player attached, any artwork on screen is cleared.
            hideArtwork();
        }
    }

    /**
     * Sets whether the currently displayed video frame or media artwork is scaled to fit/crop within
     * the view's bounds.
     *
     * @param resizeMode The resize mode.
     * @see AspectRatioFrameLayout#setResizeMode(int)
     */
    public void setResizeMode(int resizeMode) {
        // Throws IllegalStateException when the layout has no content frame.
        Assertions.checkState(contentFrame != null);
        contentFrame.setResizeMode(resizeMode);
    }

    public boolean getUseArtwork() {
        return useArtwork;
    }

    /**
     * Sets whether artwork is displayed if present in the media.
     *
     * @param useArtwork Whether artwork is displayed.
     */
    public void setUseArtwork(boolean useArtwork) {
        // Enabling artwork requires an artwork view; an actual change re-runs the track check so
        // the artwork appears or disappears at once.
        Assertions.checkState(!useArtwork || artworkView != null);
        if (this.useArtwork != useArtwork) {
            this.useArtwork = useArtwork;
            updateForCurrentTrackSelections();
        }
    }

    /**
     * Returns the default artwork to display.
     */
    public Bitmap getDefaultArtwork() {
        return defaultArtwork;
    }

    /**
     * Sets the default artwork to display if {@code useArtwork} is {@code true} and no artwork is
     * present in the media.
     *
     * @param defaultArtwork the default artwork to display
     */
    public void setDefaultArtwork(Bitmap defaultArtwork) {
        // Compares by reference, so setting the same Bitmap object again does not trigger a
        // refresh.
        if (this.defaultArtwork != defaultArtwork) {
            this.defaultArtwork = defaultArtwork;
            updateForCurrentTrackSelections();
        }
    }

    /**
     * Sets whether the playback controls can be shown. If set to {@code false} the playback controls
     * are never visible and are disconnected from the player.
     *
     * @param useController Whether the playback controls can be shown.
     */
    public void setUseController(boolean useController) {
        // Enabling requires a controller. Disabling hides the controller and detaches the player
        // from it, so touches and key events are then ignored.
        Assertions.checkState(!useController || controller != null);
        if (this.useController == useController) {
            return;
        }
        this.useController = useController;
        if (useController) {
            controller.setPlayer(player);
        } else if (controller != null) {
            controller.hide();
            controller.setPlayer(null);
        }
    }

    /**
     * Sets the {@link EverySingPlayerControlView.VisibilityListener}.
     *
     * @param listener The listener to be notified about visibility changes, or null to remove the
     *                 current listener.
     */
    public void setControllerVisibilityListener(EverySingPlayerControlView.VisibilityListener listener) {
        // Throws IllegalStateException when no controller was created; the same holds for the seek
        // dispatcher and increment setters below.
        Assertions.checkState(controller != null);
        controller.setVisibilityListener(listener);
    }

    /**
     * Forwards the mode to the controller; does nothing when there is no controller.
     */
    public void setOnOffImageViewVisibility(int mode){
        if(controller != null){
            controller.setOnOffImageViewVisibility(mode);
        }

    }

    /**
     * Sets the {@link EverySingPlayerControlView.SeekDispatcher}.
     *
     * @param seekDispatcher The {@link EverySingPlayerControlView.SeekDispatcher}.
     */
    public void setSeekDispatcher(EverySingPlayerControlView.SeekDispatcher seekDispatcher) {
        Assertions.checkState(controller != null);
        controller.setSeekDispatcher(seekDispatcher);
    }

    /**
     * Sets the rewind increment in milliseconds.
     *
     * @param rewindMs The rewind increment in milliseconds.
     */
    public void setRewindIncrementMs(int rewindMs) {
        Assertions.checkState(controller != null);
        controller.setRewindIncrementMs(rewindMs);
    }

    /**
     * Sets the fast forward increment in milliseconds.
     *
     * @param fastForwardMs The fast forward increment in milliseconds.
     */
    public void setFastForwardIncrementMs(int fastForwardMs) {
        Assertions.checkState(controller != null);
        controller.setFastForwardIncrementMs(fastForwardMs);
    }

    /**
     * Returns whether the playback controls are enabled.
     */
    public boolean getUseController() {
        return useController;
    }

    /**
     * Called to process media key events. Any {@link KeyEvent} can be passed but only media key
     * events will be handled.
     *
     * @param event A key event.
     * @return Whether the key event was handled.
     */
    public boolean dispatchMediaKeyEvent(KeyEvent event) {
        // When controls are disabled, the controller is not consulted and false is returned.
        return useController && controller.dispatchMediaKeyEvent(event);
    }

    /**
     * Called to process trackball events. Any trackball event shows the playback controls.
     */
    @Override
    public boolean onTrackballEvent(MotionEvent ev) {
        // Any trackball event force-shows the controller, but only while controls are enabled and
        // a player is attached.
        if (!useController || player == null) {
            return false;
        }
        maybeShowController(true);
        return true;
    }

    /**
     * Called to process touch events.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!useController || player == null) {
            return false;
        }
        // Only ACTION_DOWN is handled: it toggles the controller and returns true to consume the
        // gesture. Every other action returns false.
        int action = ev.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_DOWN: {

                if (controller.isVisible()) {
                    controller.hide();
                } else {
                    maybeShowController(true);
                }
                return true;
            }

            default: {
                return false;
            }


        }
    }

    /**
     * A forced call always shows the controller. Otherwise it shows only when playback is idle,
     * ended or paused, or when the controller was already showing with no timeout. Example:
     * playing in state 3 with playWhenReady true gets a 5000 ms timeout and stays hidden unless
     * forced. When paused, the timeout becomes 0 and the controller is shown.
     */
    private void maybeShowController(boolean isForced) {
        if (!useController || player == null) {
            return;
        }
        int playbackState = player.getPlaybackState();
        // Playback states 1 (idle) and 4 (ended) keep the controller shown.
        boolean showIndefinitely = playbackState == 1
                || playbackState == 4
                || !player.getPlayWhenReady();
        // Read before setShowTimeoutMs below overwrites the timeout; a timeout of 0 or less while
        // visible counts as showing indefinitely.
        boolean wasShowingIndefinitely = controller.isVisible()
                && controller.getShowTimeoutMs() <= 0;
        controller.setShowTimeoutMs(showIndefinitely ? 0 : controllerShowTimeoutMs);
        if (isForced || showIndefinitely || wasShowingIndefinitely) {
            controller.show();
        }
    }

    /**
     * If any video renderer has a selected track, artwork is hidden and the video shows. Otherwise
     * the shutter covers the surface, and when artwork is enabled the first embedded picture found
     * in any selected format's metadata is shown. If none is found, defaultArtwork is used;
     * failing that, artwork is hidden.
     */
    private void updateForCurrentTrackSelections() {
        if (player == null) {
            return;
        }
        // Selection indexes match renderer indexes, which is why getRendererType(i) is checked
        // against selections.get(i).
        TrackSelectionArray selections = player.getCurrentTrackSelections();
        for (int i = 0; i < selections.length; i++) {
            // Track type 2 is video.
            if (player.getRendererType(i) == 2) {
                if (selections.get(i) != null) {
                    // Video enabled so artwork must be hidden. If the shutter is closed, it will be opened in
                    // onRenderedFirstFrame().
                    hideArtwork();
                    return;
                }
            }
        }

        // With no video track, the shutter covers the surface behind any artwork.
        if (shutterView != null) {
            shutterView.setVisibility(VISIBLE);
        }
        if (useArtwork) {
            for (int i = 0; i < selections.length; i++) {
                TrackSelection selection = selections.get(i);
                if (selection != null) {
                    for (int j = 0; j < selection.length(); j++) {
                        Metadata metadata = selection.getFormat(j) == null ? null : selection.getFormat(j).metadata;
                        if (metadata != null && setArtworkFromMetadata(metadata)) {
                            return;
                        }
                    }
                }
            }
            if (setArtworkFromBitmap(defaultArtwork)) {
                return;
            }
        }
        hideArtwork();
    }

    /**
     * Only the first ApicFrame entry is tried. Its picture bytes are decoded, and if decoding
     * yields no bitmap the method returns false without looking at later entries.
     */
    private boolean setArtworkFromMetadata(Metadata metadata) {
        for (int i = 0; i < metadata.length(); i++) {
            Metadata.Entry metadataEntry = metadata.get(i);
            if (metadataEntry instanceof ApicFrame) {
                byte[] bitmapData = ((ApicFrame) metadataEntry).pictureData;
                Bitmap bitmap = BitmapFactory.decodeByteArray(bitmapData, 0, bitmapData.length);
                return setArtworkFromBitmap(bitmap);
            }
        }
        return false;
    }

    /**
     * Returns false for a null bitmap or one with zero width or height, so the caller can fall
     * back. Otherwise the content frame takes the bitmap's aspect ratio, e.g. 400×300 gives 1.333,
     * and the artwork is shown.
     */
    private boolean setArtworkFromBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            int bitmapWidth = bitmap.getWidth();
            int bitmapHeight = bitmap.getHeight();
            if (bitmapWidth > 0 && bitmapHeight > 0) {
                if (contentFrame != null) {
                    contentFrame.setAspectRatio((float) bitmapWidth / bitmapHeight);
                }
                artworkView.setImageBitmap(bitmap);
                artworkView.setVisibility(VISIBLE);
                return true;
            }
        }
        return false;
    }

    private void hideArtwork() {
        if (artworkView != null) {
            artworkView.setImageResource(android.R.color.transparent); // Clears any bitmap reference.
            // INVISIBLE keeps the artwork view's layout space, unlike GONE.
            artworkView.setVisibility(INVISIBLE);
        }
    }

    public View getVideoSurfaceView() {
        return surfaceView;
    }

    public GiftFlowAnimationView getAnimationView() {
        return mGiftFlowAnimationView;
    }

    public FrameLayout getOverlayFrameLayout() {
        return overlayFrameLayout;
    }

    /**
     * Static helper that sets the resize mode on any AspectRatioFrameLayout; the constructor uses
     * it for the content frame.
     */
    public static void setResizeModeRaw(AspectRatioFrameLayout aspectRatioFrame, int resizeMode) {
        aspectRatioFrame.setResizeMode(resizeMode);
    }

    @SuppressWarnings("ResourceType")
    public final class ComponentListener implements VideoListener, TextOutput, Player.EventListener {

        private ComponentListener() {
        }

        @Override
        public void onCues(List<Cue> cues) {
            if (subtitleView != null) {
                subtitleView.setCues(cues);
            }
        }

        @Override
        public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
        }

        @Override
        public void onTracksChanged(TrackGroupArray tracks, TrackSelectionArray selections) {
            // Each track change re-decides between video and artwork.
            updateForCurrentTrackSelections();
        }

        @Override
        public void onLoadingChanged(boolean isLoading) {
            // Do nothing.
        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

            switch (playbackState) {
                case 2: // buffering
                    if (controller != null) {
                        controller.startLoading();
                    }
                    break;
                case 3: // ready
                    if (controller != null) {
                        controller.stopLoading();
                    }
                    if (playWhenReady) {
                        // The thumbnail is hidden only once media actually plays; ready-but-paused
                        // leaves it as it is.
                        mIvThumbnail.setVisibility(GONE);
                    }

                    // The gift animation follows play and pause only while visible, that is, while
                    // the controller reports lyrics shown.
                    if (mGiftFlowAnimationView.getVisibility() == View.VISIBLE) {
                        if (playWhenReady) {
                            mGiftFlowAnimationView.play();
                        } else {
                            mGiftFlowAnimationView.pause();
                        }
                    }
                    break;
                case 1: // idle
                    if (controller != null) {
                        controller.stopLoading();
                        // The thumbnail reappears when idle, but only when a controller exists,
                        // since the thumbnail is created together with it.
                        mIvThumbnail.setVisibility(VISIBLE);
                    }
                    break;
                case 4: // ended
                    if (player != null) {
                        player.setPlayWhenReady(false);
                    }
                    if (controller != null) {
                        controller.stopLoading();
                        controller.reset();
                    }
                    mGiftFlowAnimationView.stop();
                    break;
                default:
                    break;
            }


            maybeShowController(false);
        }

        @Override
        public void onRepeatModeChanged(int repeatMode) {
            // Do nothing.
        }

        @Override
        public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
            // Do nothing.
        }

        @Override
        public void onPlayerError(ExoPlaybackException e) {
            // Do nothing.
        }

        @Override
        public void onPositionDiscontinuity(int reason) {
            // Do nothing.
        }

        @Override
        public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
            // Do nothing.
        }

        @Override
        public void onSeekProcessed() {
        }

        @Override
        public void onSurfaceSizeChanged(int width, int height) {
        }

        @Override
        public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {

            if (mVideoListener != null) {
                mVideoListener.onVideoSizeChanged(width, height, unappliedRotationDegrees, pixelWidthHeightRatio);
            }

            if (contentFrame != null) {
                float videoAspectRatio = (height == 0 ? 1 : (width * pixelWidthHeightRatio) / height);
                contentFrame.setAspectRatio(videoAspectRatio);
            }
        }

        @Override
        public void onRenderedFirstFrame() {
            // Lifting the shutter here reveals the video only once a real frame has been drawn.
            if (shutterView != null) {
                shutterView.setVisibility(INVISIBLE);
            }
        }

    }

    /**
     * Ignored while controls are disabled or absent.
     */
    public void setEnableTrackChanger(boolean enable) {
        if (useController && controller != null) {
            controller.setEnableTrackChanger(enable);
        }
    }

    public float getVideoWidth() {
        return mVideoWidth;
    }

    public float getVideoHeight() {
        return mVideoHeight;
    }

    /**
     * scrollTo is absolute: position is the vertical scroll offset in pixels of the content
     * frame's children, not a delta.
     */
    public void scrollSurfaceView(int position) {
        contentFrame.scrollTo(0, position);
    }

    public void resizeControllerView(int height) {
        this.controller.resizelayout(height);
    }

    /**
     * The container already has layout params from being added to the overlay in the constructor,
     * so its height can be set directly before relayout.
     */
    public void resizeBannerView(int height) {
        if (mBannerContainer == null) {
            return;
        }
        mBannerContainer.getLayoutParams().height = height;
        mBannerContainer.requestLayout();
    }

    public void setDisableFullSreen() {
        if (controller != null) controller.setDisableFullScreen();
    }

    public void setEnableFullScreen() {
        if (controller != null) controller.setEnableFullScreen();
    }

    /**
     * Layout is requested even when there is no controller to switch.
     */
    public void setFullScreenMode(boolean enable) {
        if (useController && controller != null) {
            controller.setFullscreen(enable);
        }
        requestLayout();
    }

    /**
     * Scrolls the gift view's content by the video height minus offset. Example: height 600 and
     * offset 200 give scrollY 400, which moves the animation up by 400 pixels.
     */
    public void resizeGiftView(int offset) {
        mGiftFlowAnimationView.scrollTo(0, (int) mVideoHeight - offset);
    }

    public SubtitleView getSubtitleView() {
        return subtitleView;
    }

    /**
     * Replaces any earlier listener; null stops forwarding video size changes.
     */
    public void setOnVideoListener(VideoListener listener) {
        mVideoListener = listener;
    }

    /**
     * Ignored while controls are disabled or absent, like the track changed listener below.
     */
    public void setFullScreenListener(PlayerVisibility listener) {
        if (useController && controller != null) {
            controller.setFullScreenListener(listener);
        }
    }

    public void setTrackChangedListener(EverySingPlayerControlView.TrackChangedListener listener) {
        if (useController && controller != null) {
            controller.setTrackChangedListener(listener);
        }
    }

    /**
     * Same height adjustment as resizeBannerView, for the not-service-country panel.
     */
    public void resizeNotServiceCountryView(int height) {
        if (mNotServiceCountryContainer == null) {
            return;
        }
        mNotServiceCountryContainer.getLayoutParams().height = height;
        mNotServiceCountryContainer.requestLayout();
    }

    /**
     * A non-empty URL shows the thumbnail and loads the image into it; null or empty hides it.
     * Later player state changes may show or hide it again.
     */
    public void setThumbnail(String thumbnail){
        if(thumbnail!=null && thumbnail.length()>0){
            mIvThumbnail.setVisibility(VISIBLE);
            Manager_Glide.getInstance().loadUrl(mIvThumbnail, thumbnail);
        }else
            mIvThumbnail.setVisibility(GONE);
    }
}
