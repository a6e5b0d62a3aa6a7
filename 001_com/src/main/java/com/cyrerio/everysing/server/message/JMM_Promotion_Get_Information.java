/*
 * Fetches one promotion's details for a target promotion and user. The reply holds the promotion
 * itself, its videos, star postings, and song lists split into solo, duet, free style,
 * user-posting and an undivided list. Every list is built with its element class, and the
 * constructor sets the list size to 20.
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNPromotion;
import com.cyrerio.everysing.server.structure.SNPromotionVideo;
import com.cyrerio.everysing.server.structure.SNSong;
import com.cyrerio.everysing.server.structure.SNUserPosting;

public class JMM_Promotion_Get_Information extends JMM____Common {

    public long Call_Target_PromotionUUID = 0;
    public long Call_Target_UserUUID = 0;

    public SNPromotion Reply_Promotion = new SNPromotion();
    public JMVector<SNPromotionVideo> Reply_List_PromotionVideos = new JMVector<>(SNPromotionVideo.class);
    public JMVector<SNUserPosting> Reply_List_StarPostings = new JMVector<>(SNUserPosting.class);
    public JMVector<SNSong> Reply_List_Songs_Solo = new JMVector<>(SNSong.class);
    public JMVector<SNSong> Reply_List_Songs_Duet = new JMVector<>(SNSong.class);
    public JMVector<SNSong> Reply_List_Songs_FreeStyle = new JMVector<>(SNSong.class);
    public JMVector<SNSong> Reply_List_Songs = new JMVector<>(SNSong.class);
    public JMVector<SNSong> Reply_List_Songs_UserPosting = new JMVector<>(SNSong.class);

    /**
     * This is one inherited value for the whole message, not a separate limit for each of the
     * reply lists.
     */
    public JMM_Promotion_Get_Information() {
        this.List_Call_ListMaxCount = 20;
    }
}
