/*
 * Hosts a YouTube player in a vertical layout and ties its life to the host content. Each resume
 * creates and initializes a new player view if none exists, and each pause removes the view and
 * releases the player. cueVideo keeps the requested key so the initialization callback can cue it
 * once a player exists. When a video starts for a posting, a view-count message is sent and an
 * analytics event is recorded. Fullscreen state reported by the player lets onPressed_Back leave
 * fullscreen instead of going back.
 */
package com.sm1.EverySing.ui.view.specific;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.JMLog;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Analytics;
import com.sm1.EverySing.ui.view.MLLinearLayout;
import com.cyrerio.everysing.server.message.JMM_UserPosting_ViewCount_Increase;
import com.cyrerio.everysing.server.structure.LSA;
import com.cyrerio.everysing.server.structure.SNUserPosting;

public class VS_YouTubePlayerView extends MLLinearLayout implements MLContent.OnMLContentStateListener
{
	static void log(String pLog)
	{
		JMLog.e("VS_YouTubePlayerView] " + pLog);
	}

	/**
	 * Last key passed to cueVideo, stored even while no player exists so it can be cued after
	 * initialization succeeds.
	 */
	private String mLastLoadedExternalKey = "";
	private YouTubePlayer mYouTubePlayer;

	private YouTubePlayer.PlayerStateChangeListener mPlayerStateChangeListener = new YouTubePlayer.PlayerStateChangeListener()
	{
		@Override
		public void onVideoStarted()
		{
			log("onVideoStarted UserPosting:" + mUserPosting);
			// mUserPosting is set only by the posting overload and is not cleared here, so starts
			// after a later cueVideo(String) call still count against the last posting.
			if (mUserPosting != null)
			{
				JMM_UserPosting_ViewCount_Increase jmm = new JMM_UserPosting_ViewCount_Increase();
				jmm.Call_UserPostingUUID = mUserPosting.mUserPostingUUID.getUUID();
				Tool_App.createSender(jmm).start();

				Manager_Analytics.sendEvent("Town", "Watch_posting", "", 1L);
			}
		}

		@Override
		public void onLoading()
		{
		}

		@Override
		public void onLoaded(String s)
		{
			log("onLoaded " + s);
		}

		@Override
		public void onError(YouTubePlayer.ErrorReason errorReason)
		{
			log("onError " + errorReason);
		}

		@Override
		public void onVideoEnded()
		{
		}

		@Override
		public void onAdStarted()
		{
		}
	};

	private YouTubePlayer.PlaybackEventListener mPlaybackEventListener = new YouTubePlayer.PlaybackEventListener()
	{
		@Override
		public void onStopped()
		{
		}

		@Override
		public void onSeekTo(int newPosition)
		{
		}

		@Override
		public void onPlaying()
		{
		}

		@Override
		public void onPaused()
		{
		}

		@Override
		public void onBuffering(boolean isBuffering)
		{
		}
	};

	private YouTubePlayer.OnFullscreenListener mFullScreenListener = new YouTubePlayer.OnFullscreenListener()
	{
		@Override
		public void onFullscreen(boolean pIsFullScreen)
		{
			// Records the player's fullscreen toggles so onPressed_Back can tell whether back
			// should leave fullscreen.
			mIsFullScreen = pIsFullScreen;
		}
	};

	private boolean mIsFullScreen = false;

	/**
	 * Returns true while fullscreen, meaning the back press was consumed. This holds even when no
	 * player is left to be told to leave fullscreen.
	 */
	public boolean onPressed_Back()
	{
		boolean handled = false;

		log("onPressed_Back " + mIsFullScreen);
		if (mIsFullScreen == true)
		{
			if (mYouTubePlayer != null)
			{
				mYouTubePlayer.setFullscreen(false);
			}
			handled = true;
		}

		return handled;
	}

	public VS_YouTubePlayerView(MLContent pMLContent)
	{
		super(pMLContent, MLLinearLayout.MLLinearLayout_Style.Vertical);

		// Registers for the host's lifecycle so the player is built on resume and torn down on
		// pause.
		pMLContent.addOnMLContentStateListener(this);
	}

	private SNUserPosting mUserPosting = null;

	/**
	 * pUserPosting must not be null; its external key is read at once.
	 */
	public void cueVideo(SNUserPosting pUserPosting)
	{
		mUserPosting = pUserPosting;
		cueVideo(pUserPosting.mUserPosting_ExternalKey);
	}

	/**
	 * A non-null key is cued only when a player exists and the key differs from the last one, but
	 * it is stored either way. A null key re-cues the stored one, which is how initialization
	 * loads what was asked for before the player was ready.
	 */
	public void cueVideo(String pUserPosting_ExternalKey)
	{
		if (pUserPosting_ExternalKey != null)
		{
			if (mYouTubePlayer != null && mLastLoadedExternalKey.compareTo(pUserPosting_ExternalKey) != 0)
			{
				mYouTubePlayer.cueVideo(pUserPosting_ExternalKey);
			}
			mLastLoadedExternalKey = pUserPosting_ExternalKey;
		}
		else if (mLastLoadedExternalKey != null)
		{
			if (mYouTubePlayer != null)
			{
				mYouTubePlayer.cueVideo(mLastLoadedExternalKey);
			}
		}
	}

	private YouTubePlayerView mYouTubePlayerView = null;

	@Override
	public void onRefreshContents(int pNextUpdateTime, Object... pArgs)
	{
	}

	@Override
	public void on2Start()
	{
	}

	@Override
	public void on3Resume()
	{
		log("on3Resume");

		// A view lives only from resume to pause, so every resume after a pause builds a new view
		// and player.
		if (mYouTubePlayerView == null)
		{
			mYouTubePlayerView = new YouTubePlayerView(getMLActivity());
			final YouTubePlayerView fPlayerView = mYouTubePlayerView;

			addView(mYouTubePlayerView, MLLinearLayout.MLLinearLayout_LayoutType.HorMatch);
			mYouTubePlayerView.initialize("YOUR_YOUTUBE_API_KEY", new YouTubePlayer.OnInitializedListener()
			{
				@Override
				public void onInitializationSuccess(YouTubePlayer.Provider pProivder, YouTubePlayer pPlayer, boolean pWasRestored)
				{
					log("onInitializationSuccess");

					// A player for a view that was already removed is released at once.
					if (fPlayerView != mYouTubePlayerView)
					{
						pPlayer.release();
						return;
					}

					mYouTubePlayer = pPlayer;
					mYouTubePlayer.setFullscreenControlFlags(YouTubePlayer.FULLSCREEN_FLAG_CONTROL_ORIENTATION);
					mYouTubePlayer.setPlayerStateChangeListener(mPlayerStateChangeListener);
					mYouTubePlayer.setPlaybackEventListener(mPlaybackEventListener);
					mYouTubePlayer.setOnFullscreenListener(mFullScreenListener);

					// A restored player already holds its video, so only a fresh one is given the
					// stored key.
					if (pWasRestored == false)
					{
						cueVideo((String) null);
					}
				}

				@Override
				public void onInitializationFailure(YouTubePlayer.Provider pProvider, YouTubeInitializationResult pResult)
				{
					log("YouTube 실패 " + pResult.name());

					// Each group of results shows one toast; results not listed show nothing.
					switch (pResult)
					{
					case NETWORK_ERROR:
						Tool_App.toastL(LSA.Error.UnstableConnection.get());
						break;
					case SERVICE_VERSION_UPDATE_REQUIRED:
						Tool_App.toastL(LSA.Error.PleaseUpdateYoutubeApplication.get());
						break;

					case CLIENT_LIBRARY_UPDATE_REQUIRED:
					case ERROR_CONNECTING_TO_SERVICE:
					case DEVELOPER_KEY_INVALID:
					case INVALID_APPLICATION_SIGNATURE:
						Tool_App.toastL("개발단 문제 발생");
						break;

					case SERVICE_DISABLED:
					case SERVICE_INVALID:
					case SERVICE_MISSING:
					case UNKNOWN_ERROR:
					case INTERNAL_ERROR:
						Tool_App.toastL(LSA.Error.ErrorOccurredOnYoutubeService.get());
						break;

					default:
						break;
					}
				}
			});
		}
	}

	@Override
	public void on7Pause()
	{
		log("on7Pause");

		if (mYouTubePlayerView != null)
		{
			// Clearing the field first makes a later initialization callback see a different view,
			// so it releases its player instead of adopting it.
			getView().removeView(mYouTubePlayerView);
			mYouTubePlayerView = null;
		}

		if (mYouTubePlayer != null)
		{
			// Release errors are only logged, and the field is cleared either way so the next
			// resume starts with no player.
			try
			{
				mYouTubePlayer.release();
			}
			catch (Throwable e)
			{
				JMLog.e(JMLog.getStackTrace(e));
			}
			finally
			{
				mYouTubePlayer = null;
			}
		}
	}

	@Override
	public void on8Stop()
	{
	}

	@Override
	public void on9Destroy()
	{
	}
}
