/*
 * Renders one club history entry as a two-line row. setData shows the entry's image, turns its
 * JSON mContent into a sentence with getHistoryText, and adds the creation date. getHistoryText
 * picks a localized template by the history type's ordinal and fills it from keys in the JSON.
 * setData catches any JSONException, from malformed JSON or a missing key.
 */
package com.sm1.EverySing.GNB04_Town.view.listview_item;

import android.widget.FrameLayout;

import com.cyrelix.lib.core.structure.JMStructure;
import com.sm1.EverySing.Common.view.CommonUserList2Lines;
import com.sm1.EverySing.Common.view.listview.CMListItemViewParent;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.structure.E_Club_HistoryType;
import com.cyrerio.everysing.server.structure.LSA2;
import com.cyrerio.everysing.server.structure.SNClubHistory;

import org.json.JSONException;
import org.json.JSONObject;

public class ListViewItemClubManageHistory2Lines extends CMListItemViewParent {

    public static class ListViewItem_ClubManagerHistory_Data extends JMStructure {
        public SNClubHistory aSnClubHistory = null;

        public ListViewItem_ClubManagerHistory_Data(){
            super();
        }

        public ListViewItem_ClubManagerHistory_Data(SNClubHistory aSnClubHistory) {
            this.aSnClubHistory = aSnClubHistory;
        }
    }

    public CommonUserList2Lines userList = null;


    @Override
    public void createView() {
        FrameLayout rootLayout = new FrameLayout(getMLActivity());
        setView(rootLayout);

        userList = new CommonUserList2Lines(getMLActivity());
        rootLayout.addView(userList);
    }

    @Override
    public Class<ListViewItem_ClubManagerHistory_Data> getDataClass() {
        return ListViewItem_ClubManagerHistory_Data.class;
    }

    @Override
    public void setData(Object data) {
        ListViewItem_ClubManagerHistory_Data dataItem = (ListViewItem_ClubManagerHistory_Data) data;

        // Null data or a null history entry leaves the row unchanged.
        if (null != dataItem) {
            if (null != dataItem.aSnClubHistory) {

                // mS3Key_Image is dereferenced without a check, so it must be non-null.
                userList.setUserImage(dataItem.aSnClubHistory.mS3Key_Image.mCloudFrontUrl);
                userList.setVIP(false);
                JSONObject jsonObj = null;

                try{
                    // mContent must be non-null. Empty content leaves jsonObj null, which only
                    // ordinal 3 in getHistoryText tolerates because every other case reads from
                    // it.
                    if (0 < dataItem.aSnClubHistory.mContent.length()) {
                        jsonObj = new JSONObject(dataItem.aSnClubHistory.mContent);
                    }

                    String strTemp = getHistoryText(dataItem.aSnClubHistory.mClubHistoryType, jsonObj);

                    //유저명 없음
                    userList.setTexts(null,
                            strTemp
                            , Tool_App.formatYearMonthDay(dataItem.aSnClubHistory.mDateTime_Created));

                } catch (JSONException e) {
                    // Malformed content or a missing key shows an empty text with the date.
                    e.printStackTrace();
                    userList.setTexts(null,
                            ""
                            , Tool_App.formatYearMonthDay(dataItem.aSnClubHistory.mDateTime_Created));
                }

            }
        }
    }


    /**
     * Returns an empty string for ordinals outside 0 to 7. Reordering E_Club_HistoryType would
     * change which template each type gets.
     */
    public final String getHistoryText(E_Club_HistoryType historyType, JSONObject jObj) throws JSONException{
        String strTemp = "";
        String strUserName = "";
        String strClubName = "";
        String strBefore = "";
        String strAfter = "";

        // cases follow the declaration order of E_Club_HistoryType
        switch (historyType.ordinal()) {
            case 0:
                // Ordinal 0: the leader's nickname and the club name fill Club145. Both UUID keys
                // must also be present.
                JSONObject User = jObj.getJSONObject("Leader");
                strUserName = User.getString("NickName");
                // throws JSONException if missing
                User.getLong("UserUUID");

                JSONObject Club = jObj.getJSONObject("Club");
                strClubName = Club.getString("ClubName");
                Club.getLong("ClubUUID");

                strTemp = LSA2.Town.Club145.get(strUserName, strClubName);
                break;

            case 1:
                // Ordinal 1: the previous and current leader nicknames fill Club146, and both UUID
                // keys must be present.
                JSONObject prevLeader = jObj.getJSONObject("PrevLeader");
                strBefore = prevLeader.getString("NickName");
                prevLeader.getLong("UserUUID");

                JSONObject existLeader = jObj.getJSONObject("CurrLeader");
                strAfter = existLeader.getString("NickName");
                existLeader.getLong("UserUUID");

                strTemp = LSA2.Town.Club146.get(strBefore, strAfter);
                break;

            case 2:
                // Ordinal 2: integer levels, e.g. Level {Before 3, After 4} gives Club148(3, 4).
                JSONObject Club2 = jObj.getJSONObject("Level");
                int nLevel = Club2.getInt("Before");
                int nAfterLevel = Club2.getInt("After");

                strTemp = LSA2.Town.Club148.get(nLevel, nAfterLevel);
                break;

            case 3:
                // Ordinal 3 uses a fixed text and never touches jObj, so it also works with empty
                // content.
                strTemp = com.sm1.EverySing.Common.LSA2.Town.Club150.get();
                break;

            case 4:
                // Ordinal 4: the user's nickname, held in strClubName, fills Club151.
                JSONObject banish = jObj.getJSONObject("User");
                strClubName = banish.getString("NickName");

                strTemp = LSA2.Town.Club151.get(strClubName);
                break;

            case 5:
                // Ordinal 5: the nickname and Description fill two templates joined by a newline,
                // and the second template comes from the Common LSA2 class.
                JSONObject withdraw_user = jObj.getJSONObject("User");
                strUserName = withdraw_user.getString("NickName");
                strAfter = withdraw_user.getString("Description");

                strTemp =
                        LSA2.Town.Club152_1.get(strUserName)
                        + "\n"
                        + com.sm1.EverySing.Common.LSA2.Town.Club152_2.get(strAfter);
                break;

            case 6:
                // Ordinal 6: same shape as ordinal 5, but both templates come from the
                // server-structure LSA2.
                JSONObject invite = jObj.getJSONObject("User");
                strUserName = invite.getString("NickName");
                strAfter = invite.getString("Description");

                strTemp = LSA2.Town.Club153_1.get(strUserName)
                        + "\n"
                        + LSA2.Town.Club153_2.get(strAfter);
                break;

            case 7:
                // Ordinal 7: each side maps case-insensitively, "Public" to Club156 and any other
                // value to Club158. For example, Before "PUBLIC" with After "Approval" gives
                // Club149(Club156, Club158).
                JSONObject setting = jObj.getJSONObject("Setting");
                strBefore = setting.getString("Before");
                strAfter = setting.getString("After");

                if (strBefore.equalsIgnoreCase("Public")){
                    strBefore = com.sm1.EverySing.Common.LSA2.Town.Club156.get();
                } else {
                    strBefore = com.sm1.EverySing.Common.LSA2.Town.Club158.get();
                }
                if (strAfter.equalsIgnoreCase("Public")){
                    strAfter = com.sm1.EverySing.Common.LSA2.Town.Club156.get();
                } else {
                    strAfter = com.sm1.EverySing.Common.LSA2.Town.Club158.get();
                }

                strTemp = com.sm1.EverySing.Common.LSA2.Town.Club149.get(strBefore, strAfter);
                break;

        }
        return strTemp;
    }


}
