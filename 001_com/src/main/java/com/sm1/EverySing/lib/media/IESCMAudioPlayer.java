/*
 * Wraps an Android MediaPlayer that plays a private copy of an audio file. Each constructor picks
 * a source file, copies it to a temp path named by pTemp inside the app directory, and points the
 * player at that copy. Callers then call prepare, may call start, pause and seekTo, and finally
 * call destroy, which deletes the copy and releases the player. Playing state, position and
 * duration are cached in fields; start, pause and seekTo clear the cached position. After destroy
 * the player field is null, so the control methods do nothing.
 */
package com.sm1.EverySing.lib.media;

import android.media.MediaPlayer;

import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.sm1.EverySing.lib.manager.Manager_File;
import com.cyrerio.everysing.server.structure.SNSong;

import java.io.File;
import java.io.IOException;

public class IESCMAudioPlayer {

	private MediaPlayer mPlayer = null;
	private String mTemp = null;
	private boolean mIsPlaying = false;
	private int mCurrentPosition = -1;
	private long mLastCheckedTime = 0;
	private int mDuration = -1;

	private boolean mIsPrepared = false;
	private MediaPlayer.OnPreparedListener mOnPreparedListener = null;

	/**
	 * The binary type code picks which of the song's S3 keys is looked up in the cache; a code not
	 * listed in the switch leaves the player with no data source.
	 */
	public IESCMAudioPlayer(SNSong pSong, int pBinaryFileType, String pTemp) throws IllegalArgumentException, SecurityException, IllegalStateException, IOException {
		this.mPlayer = new MediaPlayer();
		this.mTemp = pTemp;
		switch(pBinaryFileType){
		default:
			break;
		case 555:
			setDataSource(Manager_File.getFile_Cache(Manager_File.CacheFileType.S3, pSong.getS3Key_Streaming_Original()));
			break;
		case 556:
			setDataSource(Manager_File.getFile_Cache(Manager_File.CacheFileType.S3, pSong.getS3Key_Streaming_Easy()));
			break;
		case 557:
			setDataSource(Manager_File.getFile_Cache(Manager_File.CacheFileType.S3, pSong.getS3Key_Streaming_OtherGender()));
			break;
		case 550:
			setDataSource(Manager_File.getFile_Cache(Manager_File.CacheFileType.S3, pSong.getS3Key_Download_Music()));
			break;
		case 551:
			setDataSource(Manager_File.getFile_Cache(Manager_File.CacheFileType.S3, pSong.getS3Key_Download_Vocal()));
			break;
		}
	}

	public IESCMAudioPlayer(File pLocalFile, String pTemp) throws IllegalArgumentException, IllegalStateException, IOException {
		this.mPlayer = new MediaPlayer();
		this.mTemp = pTemp;
		setDataSource(pLocalFile);
	}

	/**
	 * Built from mTemp on each call, so setDataSource and destroy refer to the same file.
	 */
	private String getTempFilePath(){
		return Manager_File.getDir_EverySing().getPath() + "/" + this.mTemp;
	}

	private void setDataSource(File pFile) throws IllegalArgumentException, SecurityException, IllegalStateException, IOException{

		// The copy must exist before the player opens that path on the next line.
		Manager_File.copyFile(pFile.getPath(), getTempFilePath());
		mPlayer.setDataSource(getTempFilePath());
		mPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
			@Override
			public void onSeekComplete(MediaPlayer player) {
				JMLog.e("onSeekComplete " + player + ", " + player.getCurrentPosition());
			}
		});
	}

	public void setVolume(float pVolumePercent){
		if(this.mPlayer != null){
			// Maps a 0 to 100 percent onto the player's 0 to 1 scale for both channels, so 50
			// gives 0.5.
			this.mPlayer.setVolume(pVolumePercent / 100f, pVolumePercent / 100f);
		}
	}

	public void prepare() throws IllegalStateException, IOException{
		if(this.mPlayer != null){
			JMLog.e("MediaPlayer prepare !! " + hashCode());
			mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
				
				@Override
				public void onPrepared(MediaPlayer mp) {
					JMLog.e("MediaPlayer onPrepared: " + mOnPreparedListener);
					
					// The flag is set before forwarding, so a listener that calls isPrepared sees
					// true. The listener field is read when the callback runs, so one registered
					// after prepare but before this callback is still used.
					mIsPrepared = true;
					if(mOnPreparedListener != null){
						mOnPreparedListener.onPrepared(mp);
					}
				}
			});
			mPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
				@Override
				public void onBufferingUpdate(MediaPlayer pMediaPlayer, int pPercent) {
				}
			});
			mPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
				@Override
				public boolean onInfo(MediaPlayer mp, int what, int extra) {
					return false;
				}
			});
			// Synchronous prepare, which relies on the data source already set by the constructor.
			mPlayer.prepare();
		}
	}

	public void start(){
		JMLog.e("MediaPlayer start !! " + hashCode());
		if(this.mPlayer != null){
			this.mPlayer.start();
			this.mIsPlaying = true;
			// Clearing the cached position makes the next getCurrentPosition read the player
			// instead of extrapolating from a stale value.
			this.mCurrentPosition = -1;
		}
	}
	public void pause(){
		JMLog.e("MediaPlayer pause !! " + hashCode());
		if(this.mPlayer != null){
			this.mPlayer.pause();
			this.mIsPlaying = false;
			this.mCurrentPosition = -1;
		}
	}
	/**
	 * Reports the flag set by start and pause, not the player's own state.
	 */
	public boolean isPlaying(){
		return this.mIsPlaying;
	}

	// Reads the player position once, then advances it by the elapsed wall-clock time while playing.
	public int getCurrentPosition(){
		if(this.mPlayer != null){
			// A fresh read happens when the cache is cleared or the player reports it is not
			// playing.
			if(this.mCurrentPosition < 0 || this.mPlayer.isPlaying() == false){
				this.mCurrentPosition = this.mPlayer.getCurrentPosition();
			}else{
				// For example, a cached 1000 ms stored at time 5000 and a call at 5250 while
				// playing gives 1250 without querying the player.
				this.mCurrentPosition = this.mCurrentPosition + (int)(JMDate.getCurrentTime() - this.mLastCheckedTime);
			}

			this.mLastCheckedTime = JMDate.getCurrentTime();
		}
		return this.mCurrentPosition;
	}
	public void seekTo(int pMilliSec){
		
		JMLog.e("seekTo " + toString() + " to " + pMilliSec + " Player:" + mPlayer);
		if(this.mPlayer != null){
			this.mPlayer.seekTo(pMilliSec);
			// Same reset as in start and pause, because the seek moves the real position.
			this.mCurrentPosition = -1;
		}
	}

	public int getDuration(){
		// The first call with a player stores its value; later calls return that value, even after
		// destroy.
		if(this.mPlayer != null && this.mDuration < 0){
			this.mDuration = this.mPlayer.getDuration();
		}
		return this.mDuration;
	}

	public boolean isPrepared(){
		return this.mIsPrepared;
	}

	public void setOnPreparedListener(MediaPlayer.OnPreparedListener onPreparedListener) {
		this.mOnPreparedListener = onPreparedListener;
	}

	public void setOnCompletionListener(MediaPlayer.OnCompletionListener onCompletionListener) {
		if(this.mPlayer != null){
			this.mPlayer.setOnCompletionListener(onCompletionListener);
		}
	}

	public void destroy(){
		if(this.mTemp != null){
			File tempFile = new File(getTempFilePath());
			tempFile.delete();
		}

		if(this.mPlayer != null){
			try {
				if(this.mPlayer.isPlaying() == true){
					this.mPlayer.stop();
				}
			} catch (IllegalStateException e) {
				JMLog.e("IllegalStateException " + e.getMessage());
			} catch (Exception e) {
				JMLog.ex(e);
			} finally {
				// Release runs in finally, so the player is freed even if isPlaying or stop
				// throws.
				this.mPlayer.release();
			}
			// Nulling the field turns the other methods into no-ops; getCurrentPosition then
			// returns its last cached value.
			this.mPlayer = null;
		}
	}
}
