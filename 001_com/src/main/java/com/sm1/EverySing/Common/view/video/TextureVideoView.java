/*
 * Plays a video through a MediaPlayer onto this TextureView's surface. A constructor calls
 * initView, which creates or reuses the player and listens for the surface. When the surface
 * becomes available, it is wrapped in a Surface and attached to the player. setDataSource resets
 * the player and prepares it asynchronously. mPrepared guards the calls that need a prepared
 * player, and mPlayWhenPrepared holds a play request made too early. updateTransform recomputes
 * the scaling matrix after preparation, size changes, scale-type changes and surface availability.
 */
package com.sm1.EverySing.Common.view.video;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;

// A video player drawn on a TextureView: MediaPlayer playback of one file, fitted or cropped into the view, optionally turned for videos recorded at 270 degrees.
public class TextureVideoView extends TextureView implements TextureView.SurfaceTextureListener {
	public enum ScaleType { FIT_CENTER, CENTER_CROP }

	public interface MediaPlayerListener {
		void onVideoPrepared();
		void onVideoEnd();
	}

	public interface OnSurfaceReady {
		void onReady();
	}

	private MediaPlayer mMediaPlayer;
	private final boolean mRotate;
	private ScaleType mScaleType = ScaleType.FIT_CENTER;
	private MediaPlayerListener mListener;
	private OnSurfaceReady mOnSurfaceReady;
	private boolean mPrepared = false;
	private boolean mPlayWhenPrepared = false;
	private Surface mSurface;
	private int mVideoWidth = 0, mVideoHeight = 0;

	public TextureVideoView(Context pContext) {
		this(pContext, false);
	}

	/** With pRotate the picture is turned a quarter (a video recorded at 270 degrees). */
	public TextureVideoView(Context pContext, boolean pRotate) {
		super(pContext);
		mRotate = pRotate;
		initView();
	}

	public TextureVideoView(Context pContext, AttributeSet pAttrs) {
		super(pContext, pAttrs);
		mRotate = false;
		initView();
	}

	public void initView() {
		// In a constructor mMediaPlayer is still null, so a new player is created.
		initView(mMediaPlayer != null ? mMediaPlayer : new MediaPlayer());
	}

	/** Plays through the given player. */
	public void initView(MediaPlayer pMediaPlayer) {
		mMediaPlayer = pMediaPlayer;
		setSurfaceTextureListener(this);
		// If a surface already exists, the new player gets it at once, because the available
		// callback does not fire again for the same surface.
		if (mSurface != null) mMediaPlayer.setSurface(mSurface);
	}

	public MediaPlayer getmMediaPlayer() { return mMediaPlayer; }
	public void setListener(MediaPlayerListener pListener) { mListener = pListener; }
	public void setOnSurfaceReadyListener(OnSurfaceReady pListener) { mOnSurfaceReady = pListener; }
	public void setScaleType(ScaleType pScaleType) { mScaleType = pScaleType; updateTransform(); }

	public void setDataSource(String pPath) {
		try {
			mPrepared = false;
			// mPrepared is cleared first, so the guarded calls stop touching the player. reset
			// returns a reused player to idle so it can take a new source.
			mMediaPlayer.reset();
			mMediaPlayer.setDataSource(pPath);
			mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
				@Override public void onPrepared(MediaPlayer mp) {
					mPrepared = true;
					updateTransform();
					if (mListener != null) mListener.onVideoPrepared();
					if (mPlayWhenPrepared) mp.start();
				}
			});
			mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override public void onCompletion(MediaPlayer mp) {
					if (mListener != null) mListener.onVideoEnd();
				}
			});
			// Preparation finishes in onPrepared, which sets mPrepared, fits the picture and
			// starts playback if play came earlier. If an exception is only logged, the player
			// stays unprepared and play just sets the flag.
			mMediaPlayer.prepareAsync();
		} catch (Exception e) {
			Log.e("TextureVideoView", "setDataSource " + pPath, e);
		}
	}

	/** Starts now, or as soon as the file is prepared. */
	public void play() {
		if (mPrepared) mMediaPlayer.start();
		else mPlayWhenPrepared = true;
	}

	public void pause() {
		// Clears any pending start, so a later onPrepared will not begin playback.
		mPlayWhenPrepared = false;
		if (mPrepared && mMediaPlayer.isPlaying()) mMediaPlayer.pause();
	}

	public void stop() {
		mPlayWhenPrepared = false;
		if (mPrepared) {
			if (mMediaPlayer.isPlaying()) mMediaPlayer.pause();
			// Rewinds instead of calling MediaPlayer.stop, so the player stays prepared and play
			// can start it again.
			mMediaPlayer.seekTo(0);
		}
	}

	public void release() {
		mPrepared = false;
		mPlayWhenPrepared = false;
		mMediaPlayer.release();
	}

	/**
	 * Negative positions are clamped to 0, and the seek is ignored before preparation.
	 */
	public void seekTo(int pMsec) { if (mPrepared) mMediaPlayer.seekTo(Math.max(0, pMsec)); }
	public int getCurrentPosition() { return mPrepared ? mMediaPlayer.getCurrentPosition() : 0; }
	public int getDuration() { return mPrepared ? mMediaPlayer.getDuration() : 0; }
	public boolean isPlaying() { return mPrepared && mMediaPlayer.isPlaying(); }
	public void setVolume(float pVolume) { setVolume(pVolume, pVolume); }
	public void setVolume(float pLeft, float pRight) { mMediaPlayer.setVolume(pLeft, pRight); }

	/** The decoded video size changed (the player's OnVideoSizeChangedListener): fit the picture again. */
	public void updateTextureViewSize(int pVideoWidth, int pVideoHeight) {
		mVideoWidth = pVideoWidth;
		mVideoHeight = pVideoHeight;
		updateTransform();
	}

	/** Fits (or crops) the video into the view, turned if asked. */
	private void updateTransform() {
		int lViewW = getWidth(), lViewH = getHeight();
		// Waits until both a video size and a laid-out view are known.
		if ((!mPrepared && mVideoWidth == 0) || lViewW == 0 || lViewH == 0) return;
		// Sizes given through updateTextureViewSize take precedence over what the player reports.
		float lVideoW = mVideoWidth > 0 ? mVideoWidth : mMediaPlayer.getVideoWidth();
		float lVideoH = mVideoHeight > 0 ? mVideoHeight : mMediaPlayer.getVideoHeight();
		if (lVideoW <= 0 || lVideoH <= 0) return;
		if (mRotate) { float t = lVideoW; lVideoW = lVideoH; lVideoH = t; }
		// For a 1080x1920 view and a 1920x1080 video, the ratios are 0.5625 and 1.78. FIT_CENTER
		// takes 0.5625, showing 1080x607.5. CENTER_CROP takes 1.78, showing about 3413x1920.
		float lFit = mScaleType == ScaleType.CENTER_CROP ? Math.max(lViewW / lVideoW, lViewH / lVideoH) : Math.min(lViewW / lVideoW, lViewH / lVideoH);
		Matrix lMatrix = new Matrix();
		// The texture is stretched to the view; undo that, then scale by the fit.
		lMatrix.setScale((mRotate ? lVideoH : lVideoW) * lFit / lViewW, (mRotate ? lVideoW : lVideoH) * lFit / lViewH, lViewW / 2f, lViewH / 2f);
		if (mRotate) lMatrix.postRotate(270, lViewW / 2f, lViewH / 2f);
		setTransform(lMatrix);
	}

	@Override
	public void onSurfaceTextureAvailable(SurfaceTexture pSurface, int pWidth, int pHeight) {
		mSurface = new Surface(pSurface);
		mMediaPlayer.setSurface(mSurface);
		updateTransform();
		// onReady fires only after the player has the surface and the transform is set.
		if (mOnSurfaceReady != null) mOnSurfaceReady.onReady();
	}

	@Override
	public void onSurfaceTextureSizeChanged(SurfaceTexture pSurface, int pWidth, int pHeight) {
		updateTransform();
	}

	@Override
	public boolean onSurfaceTextureDestroyed(SurfaceTexture pSurface) {
		if (mSurface != null) mSurface.release();
		mSurface = null;
		// Returning true lets TextureView release the SurfaceTexture. The wrapper is released and
		// nulled so initView does not attach a dead surface.
		return true;
	}

	/**
	 * Nothing is needed per frame.
	 */
	@Override
	public void onSurfaceTextureUpdated(SurfaceTexture pSurface) {
	}
}
