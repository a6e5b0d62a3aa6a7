package com.sm1.EverySing.lib.media;

import com.cyrerio.everysing.server.dbstr_enum.E_RecordMode;

/**
 * Player controls used by the media UI. seekTo takes milliseconds.
 */
public interface ICMPlayer {
	public void start();
	public void pause();

	public int getCurrentPosition();
	public int getDuration();

	public boolean isIntro();				/* intro 구간인가 */
	public boolean isSkippable();			/* skip 버튼 나오는 시간인가 */
	public boolean isSeekable();			/* seekbar 변경가능한 시간인가 */
	public boolean isHeadsetConnected();	/* 헤드셋 착용했나 */

	public void skip();

	public void seekTo(int pMilliSec);

	public float getVoiceVolumeWeight();	/* 내 녹음 목소리가 몇배 증폭될 것인가 */
	public E_RecordMode getRecordMode();	/* 현재 뮤직인가 비디오인가 */
	public boolean isPlaying();
	public float getTimingOffset();			/* 타이밍 조정 (오프셋) */

	public void updateToMilliSec(int pCurInMilliSec);

	public void finishActivity();

}
