/*
 * Builds a list header that holds a video player sized to the display width, followed by a divider
 * line, and feeds it a playlist. createView asks Manager_Player for a player container and adds it
 * to a vertical layout. setData makes this header the manager's overlay, attaches the player and
 * stores the video list. When the selected video differs from the one already loaded, it sets the
 * thumbnail and posts a URL loader for whichever player view is visible. As a PlayerControlLayout
 * it offers its root layout as the control area.
 */
package com.sm1.EverySing.GNB00_PartnerChannel.view.listview_item;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.android.ml.MLCommonView;
import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.view.listview.CMListItemViewParent;
import com.sm1.EverySing.Common.view.video.EverySingPlayerView;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Player;
import com.cyrerio.everysing.server.structure.SNVideo;

import app.core.duet.VideoSizeRatio;
import d.n.a.p.e0.player.controls.PlayerControlLayout;

import java.util.List;

public class ListViewItemFujiVideoHeader extends CMListItemViewParent implements PlayerControlLayout {
	
	public int displayWidth = 0;
	
	/**
	 * Read from a dimension resource in createView and used as the divider's top margin.
	 */
	public int bottomPadding = 0;

	// VIEW
	public Manager_Player.PlayerContainer playerView = null;

	// Util
	public Manager_Player aManagerPlayer = null;

	public ListViewItemFujiVideoHeader() {}

	public ListViewItemFujiVideoHeader(Manager_Player aManagerPlayer)
	{
		// --------- 해당 클래스 레이아웃 구성 순서 -----------//
		// 플레이어
		// ------------------------------------------------//
		this.aManagerPlayer = aManagerPlayer;
	}
	
	@Override
	public void createView()
	{
		// Without a manager no view is built, so setData must not be called on such an item.
		if(aManagerPlayer == null) {
			return;
		}

		setView(new LinearLayout(getMLActivity()));
		((LinearLayout)getView()).setOrientation(LinearLayout.VERTICAL);

		// 마진..
		bottomPadding = (int) getMLActivity().getResources().getDimension(R.dimen.partner_channel_promotion_player_header_bottom_padding);
		
		displayWidth = Tool_App.getDisplayWidth();

		// 플레이어
		int height = VideoSizeRatio.VIDEO_SIZE_DUET_HOST.scaledWidth(displayWidth, 1);
		playerView = aManagerPlayer.createPlayer(getMLContent(), true, displayWidth, height);
		((LinearLayout) getView()).addView(playerView);
		aManagerPlayer.getPlayerController();
		
		// 구분선
		ImageView line = new ImageView(getMLActivity());
		line.setImageResource(R.color.list_line);
		LinearLayout.LayoutParams lineLP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int)getMLActivity().getResources().getDimension(R.dimen.common_bold_line_height));
		lineLP.topMargin = bottomPadding;
		((LinearLayout) getView()).addView(line, lineLP);
	}
	
	/*
	DATA
	 */
	public static class ListViewItem_PostingHeader_Data extends JMStructure
	{
		public JMVector<SNVideo> aFujiVideos = null;

		public ListViewItem_PostingHeader_Data() {}
		public ListViewItem_PostingHeader_Data(JMVector<SNVideo> _videos) {
			aFujiVideos = _videos;
		}
	}
	
	@Override
	public Class<ListViewItem_PostingHeader_Data> getDataClass()
	{
		return ListViewItem_PostingHeader_Data.class;
	}

	@Override
	public void setData(Object structure) {
		ListViewItem_PostingHeader_Data data = (ListViewItem_PostingHeader_Data) structure;
		aManagerPlayer.overlay = this;

		if(data != null && data.aFujiVideos != null) {
			// 플레이어로 만들어준다.
			aManagerPlayer.attachPlayer(playerView);

			// 재생 목록 설정.
			JMVector<SNVideo> videos = data.aFujiVideos;
			aManagerPlayer.videoList = videos;
			// The track changer is enabled only when the list holds more than one video; a list of
			// exactly one, or an empty list, disables it.
			if(videos != null && videos.size() > 0) {
				// 영상이 여러 개일 때만 트랙 변경 가능.
				if(aManagerPlayer.videoList.size() > 1) {
					EverySingPlayerView everySingPlayerView = aManagerPlayer.playerView;
					if(everySingPlayerView != null)
						everySingPlayerView.setEnableTrackChanger(true);
				} else {
					EverySingPlayerView everySingPlayerView = aManagerPlayer.playerView;
					if(everySingPlayerView != null)
						everySingPlayerView.setEnableTrackChanger(false);
				}

				// The manager's playlistIndex picks the video, so it must be within the list's
				// range.
				SNVideo video = aManagerPlayer.videoList.get(aManagerPlayer.playlistIndex);
				// The same video object is not reloaded, so calling setData again with an
				// unchanged list leaves playback alone.
				if(aManagerPlayer.video != video) {
					aManagerPlayer.video = video;
					aManagerPlayer.playerView.setThumbnail(video.mS3Key_Thumbnail.mCloudFrontUrl);
					aManagerPlayer.switchPlayerType(Manager_Player.PlayerType.MEDIA_PLAYER_EXO);

					EverySingPlayerView everySingPlayerView = aManagerPlayer.playerView;
					// A loader is posted for the native player if it is visible, otherwise for the
					// web view if that is visible; when neither is visible nothing is loaded.
					if(everySingPlayerView != null && everySingPlayerView.getVisibility() == View.VISIBLE) {
						JMProject_AndroidApp.post(aManagerPlayer.new MediaUrlLoader(10, aManagerPlayer.getMediaUrl()));
					} else {
						MLCommonView webPlayerView = aManagerPlayer.webView;
						if(webPlayerView != null && ((WebView) webPlayerView.getView()).getVisibility() == View.VISIBLE) {
							JMProject_AndroidApp.post(aManagerPlayer.new WebUrlLoader(10, aManagerPlayer.getWebUrl()));
						}
					}
				}
			} else {
				EverySingPlayerView everySingPlayerView = aManagerPlayer.playerView;
				if(everySingPlayerView != null)
					everySingPlayerView.setEnableTrackChanger(false);
			}
		}
	}

	@Override
	public LinearLayout getControlLayout() {
		return (LinearLayout) getView();
	}

	@Override
	public List<View> getViews() {
		// Returns no extra views; callers get null rather than an empty list.
		return null;
	}
}
