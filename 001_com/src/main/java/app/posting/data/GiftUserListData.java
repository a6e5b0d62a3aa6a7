/*
 * Plain holder of public fields, with no behavior: an MLContent_Loading, a gift user list message,
 * its SNItemGiftHistory entries and a gift count.
 */
package app.posting.data;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.cyrerio.everysing.server.message.JMM_UserPosting_Gift_User_List;
import com.cyrerio.everysing.server.structure.SNItemGiftHistory;

public class GiftUserListData {
    public MLContent_Loading loading;
    public JMM_UserPosting_Gift_User_List mJmmUserLists;
    public JMVector<SNItemGiftHistory> giftHistories;
    public int giftCount;
}
