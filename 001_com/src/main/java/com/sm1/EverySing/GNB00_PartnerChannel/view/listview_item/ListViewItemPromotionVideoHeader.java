/*
 * Shows the shared promotion video player at the top of a list, with a divider line below it, and
 * acts as the player's PlayerControlLayout. createView builds the player through Manager_Player at
 * display width with a height from the duet-host ratio, but only when a manager was supplied.
 * setData registers this row as the manager's overlay, attaches the player and installs the
 * promotion videos as the playlist. It then enables track switching only for more than one video
 * and plays the entry at the manager's playlistIndex.
 */
package com.sm1.EverySing.GNB00_PartnerChannel.view.listview_item;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.view.listview.CMListItemViewParent;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Player;
import com.cyrerio.everysing.server.structure.SNPromotionVideo;

import d.n.a.p.e0.player.controls.PlayerControlLayout;
import app.core.duet.VideoSizeRatio;

import java.util.List;

public class ListViewItemPromotionVideoHeader extends CMListItemViewParent implements PlayerControlLayout {


    public static class ListViewItem_PostingHeader_Data extends JMStructure {

        public JMVector<SNPromotionVideo> aPromotionVideos = null;

        public ListViewItem_PostingHeader_Data() {
        }

        public ListViewItem_PostingHeader_Data(JMVector<SNPromotionVideo> pPromotionVideos) {
            aPromotionVideos = pPromotionVideos;
        }
    }


    /**
     * Display width used as the player width; the height is derived from it.
     */
    public int width = 0;
    public int bottomPadding = 0;
    public Manager_Player aManagerPlayer;
    public Manager_Player.PlayerContainer playerHandler = null;

    public ListViewItemPromotionVideoHeader() {
    }

    public ListViewItemPromotionVideoHeader(Manager_Player pManagerPlayer) {
        aManagerPlayer = pManagerPlayer;
    }

    @Override
    public void createView() {
        // The no-argument constructor leaves the manager null, so no view is built in that case.
        if (aManagerPlayer == null) {
            return;
        }

        setView(new LinearLayout(getMLActivity()));
        ((LinearLayout) getView()).setOrientation(LinearLayout.VERTICAL);
        bottomPadding = (int) getMLActivity().getResources().getDimension(R.dimen.partner_channel_promotion_player_header_bottom_padding);

        width = Tool_App.getDisplayWidth();
        // Height comes from the duet-host video ratio applied to the display width.
        int height = VideoSizeRatio.VIDEO_SIZE_DUET_HOST.scaledWidth(width, 1);
        playerHandler = aManagerPlayer.createPlayer(getMLContent(), true, width, height);

        ((LinearLayout) getView()).addView(playerHandler);

        aManagerPlayer.getPlayerController();

        ImageView lineImage = new ImageView(getMLActivity());
        // Divider uses the list_line colour and the bold line height, pushed down from the player
        // by bottomPadding.
        lineImage.setImageResource(R.color.list_line);
        LinearLayout.LayoutParams paramLine = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) getMLActivity().getResources().getDimension(R.dimen.common_bold_line_height));
        paramLine.topMargin = bottomPadding;
        ((LinearLayout) getView()).addView(lineImage, paramLine);
    }

    @Override
    public LinearLayout getControlLayout() {
        // Player controls use the row's root vertical layout as their container.
        return ((LinearLayout) getView());
    }

    @Override
    public List<View> getViews() {
        return null;
    }

    @Override
    public Class<ListViewItem_PostingHeader_Data> getDataClass() {
        return ListViewItem_PostingHeader_Data.class;
    }

    @Override
    public void setData(Object po) {
        ListViewItem_PostingHeader_Data aData = (ListViewItem_PostingHeader_Data) po;
        // Runs before the null checks, so even null data makes this row the manager's overlay.
        aManagerPlayer.overlay = this;
        if (aData != null) {
            if (aData.aPromotionVideos != null) {
                aManagerPlayer.attachPlayer(playerHandler);
                // Replaces the manager's playlist with this row's promotion videos.
                aManagerPlayer.promotionPlaylist = aData.aPromotionVideos;
                if (aManagerPlayer.promotionPlaylist != null && aManagerPlayer.promotionPlaylist.size() > 0) {
                    // Two or more videos enable the track changer, and one video disables it;
                    // playerView may be null, so each call is guarded.
                    if(aManagerPlayer.promotionPlaylist.size() > 1) {
                        if(aManagerPlayer.playerView != null) {
                            aManagerPlayer.playerView.setEnableTrackChanger(true);
                        }
                    }
                    else {
                        if(aManagerPlayer.playerView != null) {
                            aManagerPlayer.playerView.setEnableTrackChanger(false);
                        }
                    }
                    // Plays the entry at the manager's current playlistIndex, which must be below
                    // the new playlist's size.
                    aManagerPlayer.setPromotionVideo(aManagerPlayer.promotionPlaylist.get(aManagerPlayer.playlistIndex));
                }
                else {

                    // An empty playlist only disables the track changer; no video is set.
                    if(aManagerPlayer.playerView != null) {
                        aManagerPlayer.playerView.setEnableTrackChanger(false);
                    }
                }
            }
        }
    }
}
