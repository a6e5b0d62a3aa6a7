/*
 * Static predicates that read promotion and user-posting records to decide whether a promotion is
 * running, inside its date window, open to a record mode or limited to one singing style, plus one
 * call that reports an SNS share to the server. isPromotionAvailable is the base check that
 * isPromotionAvailableDate and isPromotionDirectUpload build on, and isIgnoreYoutubeAuth in turn
 * builds on the date check. No state is kept between calls. The share report goes out through a
 * sender started with a result listener, so its outcome arrives later in onResult rather than as a
 * return value.
 */
package com.sm1.EverySing.lib.manager;

import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.dbstr_enum.E_PromotionRecordMode;
import com.cyrerio.everysing.server.dbstr_enum.E_RecordMode;
import com.cyrerio.everysing.server.dbstr_enum.E_UserPosting_StarStatus;
import com.cyrerio.everysing.server.message.JMM_Promotion_UserPosting_Share;
import com.cyrerio.everysing.server.structure.SNPromotion;
import com.cyrerio.everysing.server.structure.SNSong;
import com.cyrerio.everysing.server.structure.SNUserPosting;

public class Manager_Partner
{
    /**
     * None and SNS_Size set no share flag in sendResultToServer, so passing either one returns
     * before any message is built into a request.
     */
    public enum SNS_Type
    {
        None,
        Facebook,
        KakaoTalk,
        KakaoStory,
        Twitter,
        SNS_Size
    }




    /**
     * True when at least one of the four share flags is set. There is no null guard, so the caller
     * must pass a non-null promotion.
     */
    public static boolean isAbleSNSShare(SNPromotion userPosting) {
        if
        (
            userPosting.mShareFacebook ||
            userPosting.mShareKakaoStory ||
            userPosting.mShareKakaoTalk ||
            userPosting.mShareTwitter
        )
        {
            return true;
        }
        else
        {
            return false;
        }
    }



    /**
     * Only the star status is read: null gives false, ApplyNow gives true, and every other status
     * gives false. No date is compared.
     */
    public static boolean isFanduAvailableDate(SNUserPosting userPosting)
    {
        if (userPosting == null)
        {
            return false;
        }
        else if (userPosting.mUserPosting_StarStatus == E_UserPosting_StarStatus.ApplyNow)
        {
            return true;
        }
        else
        {
            return false;
        }
    }



    /**
     * Base availability: a non-null promotion with a nonzero UUID whose mIsPromotionIng flag is
     * set.
     */
    private static boolean isPromotionAvailable(SNPromotion promotion)
    {
        if (promotion == null || promotion.mPromotionUUID == 0 || !promotion.mIsPromotionIng)
        {
            return false;
        }
        else
        {
            return true;
        }
    }

    public static boolean isPromotionAvailableDate(SNPromotion promotion)
    {
        // The time is read once, so both bounds below are compared against the same instant.
        long currentTime = JMDate.getCurrentTime();

        if (!isPromotionAvailable(promotion))
        {
            return false;
        }
        // the end date stays valid through the whole following day
        else if (promotion.mIsPromotionIng && promotion.mPromotionDate_Start.getTime() <= currentTime && promotion.mPromotionDate_End.getTime() + 86400000L >= currentTime)
        {
            // Reached when start <= now <= end + 86400000 ms (24 hours), both bounds inclusive;
            // e.g. an end time of 10:00 keeps this true until 10:00 the next day.
            return true;
        }
        else
        {
            return false;
        }
    }



    /**
     * True only when the CZZ_FujiTV_Apply pref is on and the posting has apply info with a
     * positive posting UUID and a season equal to the stored CZZ_FujiTV_Season pref. A null
     * posting gives false before any pref is read.
     */
    public static boolean isFujiAuditionSeasonPosting(SNUserPosting userPosting)
    {
        if (userPosting == null)
        {
            return false;
        }
        else if (!Manager_Pref.CZZ_FujiTV_Apply.get())
        {
            return false;
        }
        else if
        (
                userPosting.mFujiApplyInfo != null &&
                userPosting.mFujiApplyInfo.mUserPostingUUID > 0 &&
                userPosting.mFujiApplyInfo.mSeason == Manager_Pref.CZZ_FujiTV_Season.get()
        )
        {
            return true;
        }
        else
        {
            return false;
        }
    }



    /**
     * Needs base availability plus mIsDirectUpload. The date window is not checked here.
     */
    public static boolean isPromotionDirectUpload(SNPromotion promotion)
    {
        if (!isPromotionAvailable(promotion) || !promotion.mIsDirectUpload)
        {
            return false;
        }
        else
        {
            return true;
        }
    }
    /**
     * Builds a share message for one posting with exactly one network flag set, then sends it
     * asynchronously. None or SNS_Size returns without sending anything.
     */
    public static void sendResultToServer(final SNS_Type sns_type, final long userPostingUUID)
    {
        JMM_Promotion_UserPosting_Share message = new JMM_Promotion_UserPosting_Share();
        {
            message.Call_UserPostingUUID = userPostingUUID;

            switch (sns_type)
            {
                case Facebook:
                    message.Call_IsShareFacebook = true;
                    break;
                case KakaoTalk:
                    message.Call_IsShareKakaoTalk = true;
                    break;
                case KakaoStory:
                    message.Call_IsShareKakaoStory = true;
                    break;
                case Twitter:
                    message.Call_IsShareTwitter = true;
                    break;
                default:
                    return;
            }
        }

        Tool_App.createSender(message).setResultListener(new OnJMMResultListener<JMM_Promotion_UserPosting_Share>() {
            @Override
            public void onResult(JMM_Promotion_UserPosting_Share message) {
                // Replies with a nonzero result code are dropped without any action. A popup is
                // requested only when the server sets Reply_IsShowSharePopup, and it uses the
                // server's message text.
                if (message.Reply_ZZ_ResultCode == 0) {
                    if (message.Reply_IsShowSharePopup) {
                        Manager_Partner.showSuccessDialog(null, message.Reply_ZZ_ResultMessage);
                    }
                }
            }
        }).start();
    }

    private static void showSuccessDialog(String title, String message)
    {
    }



    /**
     * A null promotion or a UUID of 0 means no promotion constraint, so any mode is accepted,
     * including None. All accepts any mode except None, and Audio and Video need an exact match.
     * For example, a Video promotion with an Audio recording gives false.
     */
    public static boolean isSupportedRecordType(SNPromotion promotion, E_RecordMode recordMode)
    {
        if (promotion == null || promotion.mPromotionUUID == 0)
        {
            return true;
        }
        else if (promotion.mPromotionRecordMode == E_PromotionRecordMode.All && recordMode != E_RecordMode.None)
        {
            return true;
        }
        else if (promotion.mPromotionRecordMode == E_PromotionRecordMode.Audio && recordMode == E_RecordMode.Audio)
        {
            return true;
        }
        else if (promotion.mPromotionRecordMode == E_PromotionRecordMode.Video && recordMode == E_RecordMode.Video)
        {
            return true;
        }
        else
        {
            return false;
        }
    }



    /**
     * Star-only means mIsSingWithStar is set and the solo, duet and freestyle flags are all clear.
     * The promotion must be non-null.
     */
    public static boolean isOnlySurpportedWithStar(SNPromotion promotion)
    {
        if (promotion.mIsSingWithStar && !promotion.mIsSingSolo && !promotion.mIsSingDuet && !promotion.mIsSingFreeStyle)
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * Solo must be the only style flag and the promotion must list exactly one song; a solo-only
     * promotion with two songs gives false.
     */
    public static boolean isOnlySurpportedSoloSong(SNPromotion promotion, JMVector<SNSong> songsOfPromotion)
    {
        if (!promotion.mIsSingWithStar && promotion.mIsSingSolo && !promotion.mIsSingDuet && !promotion.mIsSingFreeStyle && songsOfPromotion.size() == 1)
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * Same pattern as the solo check, with mIsSingDuet as the only flag set and exactly one song.
     */
    public static boolean isOnlySurpportedDuetSong(SNPromotion promotion, JMVector<SNSong> songsOfPromotion)
    {
        if (!promotion.mIsSingWithStar && !promotion.mIsSingSolo && promotion.mIsSingDuet && !promotion.mIsSingFreeStyle && songsOfPromotion.size() == 1)
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * Same pattern again, with mIsSingFreeStyle as the only flag set and exactly one song.
     */
    public static boolean isOnlySurpportedFreestyleSong(SNPromotion promotion, JMVector<SNSong> songsOfPromotion)
    {
        if (!promotion.mIsSingWithStar && !promotion.mIsSingSolo && !promotion.mIsSingDuet && promotion.mIsSingFreeStyle && songsOfPromotion.size() == 1)
        {
            return true;
        }
        else
        {
            return false;
        }
    }



    /**
     * True when the promotion passes the full date-window check and its mIsYoutubeAuth flag is
     * set. Any promotion failing isPromotionAvailableDate gives false, whatever the flag says.
     */
    public static boolean isIgnoreYoutubeAuth(SNPromotion promotion)
    {
        if (!isPromotionAvailableDate(promotion) || !promotion.mIsYoutubeAuth)
        {
            return false;
        }
        else
        {
            return true;
        }
    }
}
