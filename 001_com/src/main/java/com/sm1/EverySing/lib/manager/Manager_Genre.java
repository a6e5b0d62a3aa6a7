/*
 * Caches the song tag list fetched from the server and checks whether a tag has any songs.
 * initGetSongTagList sends the request and replaces the cached vector only on result code 0. Until
 * that reply arrives, getSongTag returns the empty vector created at class load, and after a
 * failed request it keeps returning the previous list. isExistSongTag reports its answer through a
 * shared static field that its listener writes.
 */
package com.sm1.EverySing.lib.manager;

import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.message.JMM_Song_Get_List;
import com.cyrerio.everysing.server.message.JMM_Tag_Get;
import com.cyrerio.everysing.server.structure.SNTag;

public class Manager_Genre {
    private static JMVector<SNTag> mTag = new JMVector<>(SNTag.class);
    /**
     * Written by the listener in isExistSongTag and read right after the call; it is shared across
     * calls, so it holds the answer for the last tag checked.
     */
    private static boolean mIsExist;

    //==============================================================================================
    static void log(String pLog) {
        JMLog.e("Manager_Genre] " + pLog);
    }

    public static void initGetSongTagList(){
        JMM_Tag_Get lJMM_Tag_Get = new JMM_Tag_Get();
        Tool_App.createSender(lJMM_Tag_Get).setResultListener(new OnJMMResultListener<JMM_Tag_Get>() {
            @Override
            public void onResult(JMM_Tag_Get pJMM) {
                // Any nonzero result code leaves the previous tag list in place.
                if (pJMM.Reply_ZZ_ResultCode == 0) {
                    log("ljh30633x initGetSongTagList setSongTag before");
                    setSongTag(pJMM.Reply_Tags);
                }
            }
        }).start();
    }

    private static void setSongTag(final JMVector<SNTag> pTag){
        mTag= pTag;
    }

    public static JMVector<SNTag> getSongTag(){
        log("ljh30633x getSongTag before");
        return mTag;
    }

    public static boolean isExistSongTag(final int pTag){
        final JMM_Song_Get_List lSongGetList = new JMM_Song_Get_List();
        log("ljh30633x isExistSongTag="+pTag);
        // Asks the server for the song list filtered by this tag index, on the calling thread, so the
        // listener has set mIsExist before it is returned: true only for result code 0 with a
        // non-empty list.
        lSongGetList.Call_TagIDX = pTag;
        Tool_App.createSender(lSongGetList).setReplyNotOnUIThread().setResultListener(new OnJMMResultListener<JMM_Song_Get_List>() {
            @Override
            public void onResult(JMM_Song_Get_List pJMM) {
                if (pJMM.Reply_ZZ_ResultCode == 0) {
                    // An empty song list means the tag has nothing to show, so the answer is
                    // false.
                    if(pJMM.Reply_List_Songs.size() == 0 || pJMM.Reply_List_Songs.size() < 0){
                        mIsExist = false;
                        log("ljh30633x isExistSongTag 1");
                    }else{
                        log("ljh30633x isExistSongTag 2");
                        mIsExist = true;
                    }
                } else {
                    log("ljh30633x isExistSongTag 3 ");
                    // A failed request is reported the same way as a tag with no songs.
                    mIsExist = false;
                }
            }
        }).run();

        log("ljh30633x isExistSongTag End mIsExist="+mIsExist);

        return mIsExist;
    }
}
