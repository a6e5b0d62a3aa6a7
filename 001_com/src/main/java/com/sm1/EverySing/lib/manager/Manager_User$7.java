package com.sm1.EverySing.lib.manager;

import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.message.JMM_User_Song_Favorites_Get_List;

/**
 * On result code 0, replaces the cached favorites with the server's list, saves and posts a
 * content refresh. Any other code keeps the local list.
 */
public class Manager_User$7 implements OnJMMResultListener {
    public Manager_User$7() {
    }

    @Override
    public void onResult(JMM jmm) {
        JMM_User_Song_Favorites_Get_List favoritesReply = (JMM_User_Song_Favorites_Get_List) jmm;
        if (favoritesReply.Reply_ZZ_ResultCode == 0) {
            Manager_User.userData.mSong_Favorites.clear();
            Manager_User.userData.mSong_Favorites.add(favoritesReply.Reply_FavoritePurchases);
            Manager_User.saveUserData();
            Tool_App.postRefreshContents(-101);
        }
    }
}
