package com.sm1.EverySing.lib.manager;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.android.ml.dialog.Dialog__Progenitor;
import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrelix.lib.core.structure.util.JMDate;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrelix.lib.java.io.JMFileStream;
import com.sm1.EverySing.Common.LSA;
import com.sm1.EverySing.Common.LSA;
import com.sm1.EverySing.Common.LSA;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.asynctask.AsyncTaskIndeterminateDialog;
import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.sm1.EverySing.Common.dialog.DialogBasic2;
import com.sm1.EverySing.Common.dialog.DialogPageLoading;
import com.sm1.EverySing.Common.dialog.DialogYoutubeObtainCertification;
import com.sm1.EverySing.GNB05_My.dialog.DialogEmailAuth;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.Common.LoginMain;
import com.sm1.EverySing.lib.structure.SNUserVip;
import com.cyrerio.everysing.server.dbstr_enum.E_ItemPeriodType;
import com.cyrerio.everysing.server.dbstr_enum.E_UserStatusType;
import com.cyrerio.everysing.server.message.JMM_Item_Get_Information;
import com.cyrerio.everysing.server.message.JMM_Item_MyScore_Get_List;
import com.cyrerio.everysing.server.message.JMM_Purchase_Get_List;
import com.cyrerio.everysing.server.message.JMM_User_Get;
import com.cyrerio.everysing.server.message.JMM_User_Song_Favorite_Set;
import com.cyrerio.everysing.server.message.JMM_User_Song_Favorites_Get_List;
import com.cyrerio.everysing.server.structure.E_VipTicketType;
import com.cyrerio.everysing.server.structure.SNItem;
import com.cyrerio.everysing.server.structure.SNItemMyScore;
import com.cyrerio.everysing.server.structure.SNPurchase;
import com.cyrerio.everysing.server.structure.SNUser;
import com.cyrerio.everysing.server.structure.SNUserPolicy;
import com.cyrerio.everysing.server.structure.SNUser_Song_Favorite;

import app.analytics.BitmapUtil;
import app.analytics.AnalyticsEvents;
import app.analytics.PermissionRequester;
import app.analytics.ProfileImageLoader;
import app.analytics.UserPolicyFetcher;

import java.io.File;
import java.io.IOException;
import java.util.TimeZone;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrerio.everysing.server.message.JMM_User_Service_Google_Get;
import com.cyrelix.lib.android.AsyncTask_Void;
import app.permission.ConfirmAction;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;

/**
 * Every method declared directly in this class is static, and the state lives in the static fields
 * below, so every caller reads and changes the same cached user.
 */
public class Manager_User {
    ////////////////////////////////////////////////////////////////////////////////////////////
    //Variables
    ////////////////////////////////////////////////////////////////////////////////////////////
    //Data
    public static UserData userData = new UserData();
    /**
     * Entries carry their own user UUID, so one file can hold score items for several users;
     * lookups filter by getUserUUID().
     */
    public static UserScoreDatas userScores = new UserScoreDatas();
    /**
     * Cached result of the last checkVip call; checkVip resets it to false before deciding.
     */
    public static boolean isVip = false;
    /**
     * Set to true once the first refreshUser reply reaches its listener, whether or not that reply
     * succeeded; nothing in this class sets it back to false.
     */
    public static boolean isUserSynced = false;
    public static String mUuid;

    /**
     * Fills the current score item's item from the argument's JSON form rather than by assigning
     * the reference; an IOException is only printed and not rethrown to the caller.
     */
    public static void applyItemInfo(SNItem mItem){
        try {
            userData.mCurrentScoreItem.mItem.fromJSON(mItem.toJSON());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes all of userData to the userdata file. If anything throws, the error is logged and
     * clearUserData replaces userData with an empty UserData and deletes the file, so a failed
     * save also drops the in-memory user. The stream is closed in every case; this method is
     * synchronized on the class, saveUserScores is not.
     */
    public static synchronized void saveUserData(){
        JMFileStream jmFileStream = new JMFileStream(getUserDataFile());
        try {
            jmFileStream.writeObject(userData);
        } catch (Throwable t2) {
            JMLog.ex(t2);
            clearUserData();
        } finally {
            jmFileStream.close();
        }
    }

    /**
     * Same pattern as saveUserData for the score list, but a failed write calls clearUserData,
     * which resets userData and deletes the userdata file; userScores and its own file are left as
     * they are.
     */
    public static void saveUserScores(){
        JMFileStream jmFileStream = new JMFileStream(getUserScoreDataFile());
        try {
            jmFileStream.writeObject(userScores);
        } catch (Throwable t2) {
            JMLog.ex(t2);
            clearUserData();
        } finally {
            jmFileStream.close();
        }
    }

    /**
     * Builds a local VIP record from a purchase, marked VIP, checked now, with the purchase's end
     * and purchase times, and writes it as UTF JSON to the file Manager_VipLocalStorage names. If
     * conversion or writing throws, that file is deleted so no half-written record remains.
     */
    public static void saveVipPurchase(SNPurchase snPurchase){
        SNUserVip snUserVip = new SNUserVip();
        snUserVip.mIsVip = true;
        // Times are copied as millisecond values with setTime into the record's own date objects
        // instead of assigning the purchase's date objects.
        snUserVip.mDateTime_Checked.setTime(JMDate.getCurrentTime());
        snUserVip.mDateTime_End.setTime(snPurchase.mDateTime_End.getTime());
        snUserVip.mDateTime_Purchase.setTime(snPurchase.mDateTime_Purchase.getTime());


        try {
            String data = snUserVip.toJSON();
            Manager_File.writeUtfFile(Manager_VipLocalStorage.getFile_VipLocalStorageInfo(), data);
        } catch (Throwable t) {
            JMLog.uex(t);
            Manager_VipLocalStorage.getFile_VipLocalStorageInfo().delete();
        }
    }

    /**
     * Replaces every entry for the same user and item with one new entry at the end of the list,
     * then saves. The loop runs backwards so removing index i does not shift entries still to be
     * checked; with matches at indexes 1 and 3 it removes 3, then 1.
     */
    public static void updateUserScore(SNItemMyScore mSNItemMyScore){
        UserScoreData userScoreData = new UserScoreData();
        // While nobody is logged in getUserUUID() returns 0, so the entry is filed under user 0.
        userScoreData.mUserUUID = Manager_User.getUserUUID();
        userScoreData.mUserScoreItem = mSNItemMyScore;

        for(int i = userScores.mUserScoreDatas.size() - 1; i >= 0;--i){
            if(userScores.mUserScoreDatas.get(i).mUserUUID == Manager_User.getUserUUID() && userScores.mUserScoreDatas.get(i).mUserScoreItem.mItem.mItemUUID == mSNItemMyScore.mItem.mItemUUID){
                userScores.mUserScoreDatas.remove(i);
            }
        }

        userScores.mUserScoreDatas.add(userScoreData);
        Manager_User.saveUserScores();
    }

    /**
     * Path profile_<uuid>.png inside UserProfileLocalStorage under the private directory, using
     * the cached user's UUID. ensureDirectory is called on the folder; the file itself is only
     * named, not created or checked.
     */
    public static File getProfileImageFile(){
        File file = Manager_File.ensureDirectory(Manager_File.getPrivateDir().getAbsolutePath() + "/" + "UserProfileLocalStorage");

        return new File(file.getPath() + "/profile_" + userData.mUser.mUserUUID + ".png");
    }

    /**
     * Drawable used when the user has no own profile image; getProfileImageWithDefault renders it
     * into a file.
     */
    public static int getDefaultProfileResId()
    {
        return R.drawable.thumb_default_proflie_01;
    }

    /**
     * Checks network, login and the upload permission in the cached user policy, in that order;
     * the first failure shows a toast and returns, so the callback is not called. When all pass,
     * the server check runs and useYoutubeFlow decides what an account without a Google email
     * leads to.
     */
    public static void requireGoogleService(final UserCallback callback, final boolean useYoutubeFlow) {
        if (!JMProject_AndroidApp.isNetworkAvailable())  {
            JMProject_AndroidApp.toast(LSA.Error.NetworkIsNotAvailable.get());
            return;
        }

        if(!Manager_Login.isLoggedIn()) {
            JMProject_AndroidApp.toast(LSA.Error.UnidentifiedRoute.get());
            return;
        }

        if(!Manager_User.userData.mUserPolicy.mUpload_UserPosting) {
            JMProject_AndroidApp.toast(LSA.My.YouCantUploadUserPosting.get());
            return;
        }

        // The task asks the server for the linked Google email; Manager_User.GoogleServiceCheckTask decides what each
        // reply leads to.
        new Manager_User.GoogleServiceCheckTask(Tool_App.getCurrentContent(), callback, useYoutubeFlow).executeAsyncTask();
    }

    /**
     * Fetches the user's score list and reconciles one item with userScores. Without a login
     * nothing happens and the dialog is never shown. Three outcomes: the item is on the server
     * list and stored locally, so local dates are refreshed and files downloaded only if missing;
     * it is on the server list only, so details are fetched, the server entry stored and
     * downloaded; it is not on the server list, so a new entry is built from the item's details,
     * stored and downloaded.
     */
    public static void syncItemScore(final long mItemUUID) {
        final DialogPageLoading loadingDialog = new DialogPageLoading(Tool_App.getCurrentContent(), null);
        if (Manager_Login.isLoggedIn()) {
            loadingDialog.show();
            // A one-element array lets the anonymous listener set the flag; a captured local
            // variable would have to be final and could not change.
            final boolean[] isExisted = new boolean[1];
            Tool_App.createJMMSender(new JMM_Item_MyScore_Get_List()).setResultListener(new OnJMMResultListener() {
                @Override
                public void onResult(JMM jmm) {
                    final JMM_Item_MyScore_Get_List snItemMyScores = (JMM_Item_MyScore_Get_List) jmm;
                    // Any non-zero result code skips to the else branch at the end, which only
                    // closes the dialog.
                    if (snItemMyScores.Reply_ZZ_ResultCode == 0) {

                        isExisted[0] = false;

                        // Ends as the last server entry whose item UUID matches, found or not
                        // locally; it is only used below when no local entry matched.
                        SNItemMyScore errorReturnItem = null;
                        for (int i = 0; i < snItemMyScores.Reply_List_Score.size(); ++i) {
                            SNItemMyScore snItemMyScore = snItemMyScores.Reply_List_Score.get(i);

                            if (mItemUUID == snItemMyScore.mItem.mItemUUID) {
                                for (int j = 0; j < userScores.mUserScoreDatas.size(); ++j) {
                                    final UserScoreData userScoreData = userScores.mUserScoreDatas.get(j);

                                    // Each local entry of the logged-in user for this item is
                                    // updated, and each one whose files are missing sends its own
                                    // information request.
                                    if (userScoreData.mUserUUID == Manager_User.getUserUUID() && userScoreData.mUserScoreItem.mItem.mItemUUID == mItemUUID) {
                                        isExisted[0] = true;

                                        // The server's purchase date replaces the local one in
                                        // memory; the score file is rewritten only when the expiry
                                        // is replaced below.
                                        Manager_User.userScores.mUserScoreDatas.get(j).mUserScoreItem.mDateTime_Purchased = snItemMyScore.mDateTime_Purchased;
                                        if (userScoreData.mUserScoreItem.mDateTime_Expire != snItemMyScore.mDateTime_Expire) {
                                            Manager_User.userScores.mUserScoreDatas.get(j).mUserScoreItem.mDateTime_Expire = snItemMyScore.mDateTime_Expire;

                                            Manager_User.saveUserScores();
                                        }

                                        // Details are fetched and the item opened only when none
                                        // are cached for this user; with them cached, the loading
                                        // just ends.
                                        if (Manager_MyScoreLocalStorage.checkStorageFiles(Manager_User.getUserUUID(), userScoreData.mUserScoreItem.mItem.mItemUUID) == false) {
                                            JMM_Item_Get_Information information = new JMM_Item_Get_Information();
                                            information.Call_ItemUUID = snItemMyScore.mItem.mItemUUID;
                                            Tool_App.createJMMSender(information).setResultListener(new OnJMMResultListener() {
                                                @Override
                                                public void onResult(JMM jmm) {
                                                    JMM_Item_Get_Information informationReply = (JMM_Item_Get_Information) jmm;
                                                    if (informationReply.Reply_ZZ_ResultCode == 0) {
                                                        loadingDialog.dismiss();
                                                        Manager_MyScoreLocalStorage.startDownload(Tool_App.getCurrentContent(), Manager_User.getUserUUID(), informationReply.Reply_Item, null);
                                                    } else
                                                        loadingDialog.dismiss();
                                                }
                                            }).start();
                                        } else {
                                            loadingDialog.dismiss();
                                        }
                                    }
                                }
                                errorReturnItem = snItemMyScore;
                            }
                        }

                        // No local entry of this user for the item: the server's matching entry is
                        // used if there was one, otherwise a fresh entry is built.
                        if (isExisted[0] == false) {
                            if (errorReturnItem != null) {
                                final SNItemMyScore foundItem = errorReturnItem;
                                JMM_Item_Get_Information information = new JMM_Item_Get_Information();
                                information.Call_ItemUUID = foundItem.mItem.mItemUUID;
                                Tool_App.createJMMSender(information).setResultListener(new OnJMMResultListener() {
                                    @Override
                                    public void onResult(JMM jmm) {
                                        JMM_Item_Get_Information informationReply = (JMM_Item_Get_Information) jmm;
                                        if (informationReply.Reply_ZZ_ResultCode == 0) {
                                            // The item returned by the information request
                                            // replaces the one from the score list before the
                                            // entry is stored, so the saved entry carries that
                                            // reply's item.
                                            foundItem.mItem = informationReply.Reply_Item;
                                            Manager_User.updateUserScore(foundItem);
                                            loadingDialog.dismiss();
                                            Manager_MyScoreLocalStorage.startDownload(Tool_App.getCurrentContent(), Manager_User.getUserUUID(), informationReply.Reply_Item, null);
                                        } else
                                            loadingDialog.dismiss();

                                    }
                                }).start();
                            } else {
                                // Reached when the server list has no entry for the item, so
                                // purchase and expiry dates are made up locally from the item's
                                // period.
                                final SNItemMyScore newItem = new SNItemMyScore();
                                JMM_Item_Get_Information information = new JMM_Item_Get_Information();
                                information.Call_ItemUUID = mItemUUID;
                                Tool_App.createJMMSender(information).setResultListener(new OnJMMResultListener() {
                                    @Override
                                    public void onResult(JMM jmm) {
                                        JMM_Item_Get_Information informationReply = (JMM_Item_Get_Information) jmm;
                                        if (informationReply.Reply_ZZ_ResultCode == 0) {
                                            newItem.mDateTime_Purchased = new JMDate(JMDate.getCurrentTime());
                                            // Expiry is now plus the period in seconds times 1000;
                                            // a period of 86,400 s gives an expiry 86,400,000 ms
                                            // after now. The 1000L literal makes the product a
                                            // long even if the period field is an int.
                                            newItem.mDateTime_Expire = new JMDate(JMDate.getCurrentTime() + informationReply.Reply_Item.mItemPeriodInSec * 1000L);
                                            newItem.mItem = informationReply.Reply_Item;
                                            Manager_User.updateUserScore(newItem);
                                            loadingDialog.dismiss();
                                            Manager_MyScoreLocalStorage.startDownload(Tool_App.getCurrentContent(), Manager_User.getUserUUID(), informationReply.Reply_Item, null);
                                        } else
                                            loadingDialog.dismiss();
                                    }
                                }).start();
                            }
                        }
                    } else {
                        // A failed score-list request only closes the dialog; userScores is not
                        // touched.
                        loadingDialog.dismiss();
                    }
                }
            }).start();
        }
    }

    /**
     * Replaces userData with a fresh, empty UserData and deletes the userdata file if it exists.
     * userScores and the score file stay, and code still holding the old UserData object keeps its
     * contents.
     */
    public static void clearUserData() {
        Manager_User.userData = new UserData();
        if (Manager_User.getUserDataFile().exists())
            Manager_User.getUserDataFile().delete();
    }

    /**
     * Deletes the file getProfileImageWithDefault names, the rendered default or the downloaded
     * image depending on the cached flag, then asks the server for the user again; refreshUser
     * does nothing without network.
     */
    public static void resetProfile()
    {
        getProfileImageWithDefault().delete();
        refreshUser();
    }

    /**
     * onComplete2 is the only result; paths that end with a toast or a dialog simply do not call
     * it.
     */
    public interface UserCallback
    {
        public void onComplete2();
    }

    /**
     * Makes sure of a login through Manager_Login.requireLogin, then checks network and login
     * again inside its listener. A verified flag in the cache calls back at once; otherwise the
     * user is fetched in the background, and only a reply reporting the email verified stores the
     * flag, saves and calls back; otherwise the email auth dialog is shown and the callback is not
     * called.
     */
    public static void requireEmailVerified(final UserCallback callback)
    {
        Manager_Login.requireLogin(new Manager_Login.LoginUpdateListener() {
            @Override
            public void onLoginUpdated() {
                if(!JMProject_AndroidApp.isNetworkAvailable())  {
                    JMProject_AndroidApp.toast(LSA.Error.NetworkIsNotAvailable.get());
                    return;
                }

                if(!Manager_Login.isLoggedIn()) {
                    JMProject_AndroidApp.toast(LSA.Error.UnidentifiedRoute.get());
                    return;
                }

                if(userData.mUser.mIsEmailVerified) {
                    callback.onComplete2();
                    return;
                }

                // The background step stores the request in a field so the post-execute step can
                // read the reply.
                new AsyncTaskIndeterminateDialog(Tool_App.getCurrentContent()) {

                    public JMM_User_Get userRequest = null;

                    @Override
                    public void task2_InBackground() throws Throwable {
                        userRequest = new JMM_User_Get();
                        // Time zone in whole hours of the raw offset; integer division drops
                        // minutes, so +5:30 (19,800,000 ms) becomes 5, and getRawOffset leaves
                        // daylight saving out.
                        userRequest.Call_TimeZone = TimeZone.getDefault().getRawOffset() / (1000 * 60 * 60);
                        userRequest.Call_UserUUID = Manager_User.getUserUUID();
                        // A failed send and an unsuccessful reply both become an exception, so
                        // task9 receives it as t and shows the generic error toast.
                        if(!Tool_App.sendDefaultJMM(userRequest) || !userRequest.isSuccess()) {
                            throw new IOException("JMM_User_Get failure");
                        }
                    }

                    @Override
                    public void task9_InPostExecute(Throwable t, boolean bCanceled) {
                        super.task9_InPostExecute(t, bCanceled);

                        if(bCanceled) {
                            JMProject_AndroidApp.toast(LSA.Basic.Cancel.get());
                            return;
                        }
                        if(t != null) {
                            JMProject_AndroidApp.toast(LSA.Error.FailedByUnknownReason.get());
                            JMLog.uex(t);
                            return;
                        }

                        // Only the verified flag is copied from the reply into the cached user;
                        // its other fields are left as they were.
                        if(userRequest.Reply_User.mIsEmailVerified) {
                            userData.mUser.mIsEmailVerified = true;
                            Manager_User.saveUserData();
                            callback.onComplete2();
                            return;
                        } else {
                            Manager_User.showEmailAuthDialog();
                        }
                    }
                }.executeAsyncTask();
            }
        });
    }

    /**
     * After Manager_Login.requireLogin reports a login, goes on to requireGoogleService with
     * useYoutubeFlow false, so the callback also needs a linked Google email; without one the
     * login-required dialog appears instead.
     */
    public static void requireLogin(final UserCallback callback)
    {
        Manager_Login.requireLogin(new Manager_Login.LoginUpdateListener() {
            @Override
            public void onLoginUpdated() {
                Manager_User.requireGoogleService(callback, false);
            }
        });
    }

    /**
     * Chains both checks: the Google check runs only after email verification has called back, and
     * with useYoutubeFlow true a missing Google email leads to requireYoutubeCertification.
     */
    public static void requireEmailOrGoogle(final UserCallback callback)
    {
        Manager_User.requireEmailVerified(new UserCallback() {
            @Override
            public void onComplete2() {
                Manager_User.requireGoogleService(callback, true);
            }
        });
    }

    //Data I/O
    public static File getUserDataFile()
    {
        // Fixed file name with no user UUID in it, so the file holds whichever user was saved
        // last.
        return new File(Manager_File.getPrivateDir().getAbsolutePath() + "/userdata");
    }

    /**
     * Compares millisecond times; at exactly the expiry millisecond the stored item is still
     * returned, and one millisecond later a non-Unlimited item gives a new empty SNItem.
     */
    public static SNItem getCurrentItem() {
       // An expired item falls back to an empty one unless it never expires
       if(new JMDate(JMDate.getCurrentTime()).getDate().getTime() > userData.mCurrentScoreItem.mDateTime_Expire.getDate().getTime() && userData.mCurrentScoreItem.mItem.mItemPeriodType != E_ItemPeriodType.Unlimited)
           return new SNItem();
       else
           return userData.mCurrentScoreItem.mItem;
    }

    /**
     * Returns the cached object itself, so changes made by the caller change userData.mUser.
     */
    public static SNUser getUser()
    {
        return userData.mUser;
    }

    /**
     * With the default-image flag set, returns default_profile_<uuid>.png, first rendering the
     * default drawable into it through BitmapUtil if the file is missing; otherwise returns the
     * profile_<uuid>.png path. The returned file can still be absent: no context, no drawable or a
     * failed decode leave it unwritten.
     */
    public static File getProfileImageWithDefault() {
        if(userData.mUser.mIsDefaultProfileImg) {
            File imageDir = Manager_File.ensureDirectory(Manager_File.getPrivateDir().getAbsolutePath() + "/" + "UserProfileLocalStorage");

            File image = new File(imageDir.getPath() + "/default_profile_" + userData.mUser.mUserUUID + ".png");
            if (!image.exists()) {
                Context context = JMProject_AndroidApp.getContext();

                if (context != null) {
                    if (Tool_App.getCompatDrawable(context, getDefaultProfileResId()) != null) {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        // ARGB_8888 decodes with a full alpha channel instead of letting the
                        // decoder pick a smaller format.
                        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), getDefaultProfileResId(), options);
                        if (bitmap != null) {
                            BitmapUtil.saveBitmap(bitmap, image);
                        }
                    }
                }
            }
            return image;
        }
        else {
            // Same path as getProfileImageFile, built here without calling ensureDirectory on the
            // folder.
            return new File(Manager_File.getPrivateDir().getAbsolutePath() + "/UserProfileLocalStorage/profile_" + userData.mUser.mUserUUID + ".png");
        }
    }

    /**
     * 0 stands for no user and is returned whenever Manager_Login reports no login, even if
     * userData still holds a user.
     */
    public static long getUserUUID()
    {
        if (Manager_Login.isLoggedIn())
        {
            return userData.mUser.mUserUUID;
        }
        return 0;
    }

    /**
     * Recomputes isVip and returns it: false when logged out, otherwise the result of isVipUser on
     * the cached user. The field is set before each return, so it matches the last value returned.
     */
    public static boolean checkVip()
    {
        isVip = false;
        if (!Manager_Login.isLoggedIn())
        {
            return isVip;
        }

        if (userData == null || !isVipUser(userData.mUser))
        {
            isVip = false;
        }
        else
            isVip = true;

        return isVip;
    }

    /**
     * False for a null user, missing ticket info or ticket type None; any other ticket type
     * counts, with no end-date check here.
     */
    public static boolean isVipUser(final SNUser user)
    {
        if (user == null || user.mUserVipTicketInfo == null || user.mUserVipTicketInfo.mVipTicketType == E_VipTicketType.None)
        {
            return false;
        }
        return true;
    }

    /**
     * Only the first entry for the song is looked at, and it counts when its folder UUID is
     * positive. Logged out or no entry gives false; unlike setSongFavorite, entries are not
     * filtered by user UUID.
     */
    public static boolean isSongFavorite(long mSongUUID)
    {
        if(!Manager_Login.isLoggedIn())
            return false;
        for(int i = 0;i < userData.mSong_Favorites.size(); ++i)
        {
            if(userData.mSong_Favorites.get(i).mSongUUID == mSongUUID){
                return (userData.mSong_Favorites.get(i).mFavoriteFolderUUID > 0) ? true : false;
            }
        }
        return false;
    }

    /**
     * Makes the given score item current and makes sure its files are present. A local entry of
     * this user for the item is replaced by the argument, saved as current, and downloaded only if
     * Manager_MyScoreLocalStorage reports missing files; without a local entry the item becomes
     * current and syncItemScore reconciles it with the server.
     */
    public static void showItemDetail(SNItemMyScore mSNItem)
    {
        final DialogPageLoading loadingDialog = new DialogPageLoading(Tool_App.getCurrentContent(), null);
        loadingDialog.show();

        // An item UUID of 0 takes its own path: the item is made current and saved, an information
        // request for UUID 0 is sent, and the method returns without looking at userScores.
        if(mSNItem.mItem.mItemUUID == 0) {
            Manager_User.userData.mCurrentScoreItem = mSNItem;
            applyItemInfo(mSNItem.mItem);
            saveUserData();
            final JMM_Item_Get_Information information = new JMM_Item_Get_Information();
            information.Call_ItemUUID = mSNItem.mItem.mItemUUID;
            Tool_App.createJMMSender(information).setResultListener(new OnJMMResultListener() {
                @Override
                public void onResult(JMM jmm) {
                    final JMM_Item_Get_Information informationReply = (JMM_Item_Get_Information) jmm;
                    if (informationReply.Reply_ZZ_ResultCode == 0) {
                        loadingDialog.dismiss();
                        Manager_MyScoreLocalStorage.startDownload(Tool_App.getCurrentContent(), Manager_User.getUserUUID(), informationReply.Reply_Item, null);
                    } else {
                        loadingDialog.dismiss();
                    }
                }
            }).start();
            loadingDialog.dismiss();
            return;
        }

        boolean isExisted = false;
        for(int i = 0;i < userScores.mUserScoreDatas.size(); ++i)
        {
            if(userScores.mUserScoreDatas.get(i).mUserScoreItem.mItem.mItemUUID == mSNItem.mItem.mItemUUID && userScores.mUserScoreDatas.get(i).mUserUUID == getUserUUID()){
                // The argument object itself replaces the stored score, so the list,
                // mCurrentScoreItem below and the caller then share one object.
                Manager_User.userScores.mUserScoreDatas.get(i).mUserScoreItem = mSNItem;
                Manager_User.userScores.mUserScoreDatas.get(i).mUserScoreItem.mDateTime_Purchased = mSNItem.mDateTime_Purchased;
                if(userScores.mUserScoreDatas.get(i).mUserScoreItem.mDateTime_Expire != mSNItem.mDateTime_Expire){
                    Manager_User.userScores.mUserScoreDatas.get(i).mUserScoreItem.mDateTime_Expire = mSNItem.mDateTime_Expire;
                }
                // The score file is saved before the user data that points at the same score
                // object.
                Manager_User.saveUserScores();
                Manager_User.userData.mCurrentScoreItem = userScores.mUserScoreDatas.get(i).mUserScoreItem;
                Manager_User.saveUserData();
                isExisted = true;

                // With the files already present no request is sent; the dialog is closed at the
                // end of the method.
                if(Manager_MyScoreLocalStorage.checkStorageFiles(Manager_User.getUserUUID(), mSNItem.mItem.mItemUUID) == false){
                    final JMM_Item_Get_Information information = new JMM_Item_Get_Information();
                    information.Call_ItemUUID = mSNItem.mItem.mItemUUID;
                    Tool_App.createJMMSender(information).setResultListener(new OnJMMResultListener() {
                        @Override
                        public void onResult(JMM jmm) {
                            final JMM_Item_Get_Information informationReply = (JMM_Item_Get_Information) jmm;
                            if (informationReply.Reply_ZZ_ResultCode == 0) {
                                    loadingDialog.dismiss();
                                    Manager_MyScoreLocalStorage.startDownload(Tool_App.getCurrentContent(), Manager_User.getUserUUID(), informationReply.Reply_Item, null);
                            } else{
                                    loadingDialog.dismiss();
                            }
                        }
                    }).start();
                }
            }
        }

        if(isExisted == false)
        {
            Manager_User.userData.mCurrentScoreItem = mSNItem;
            applyItemInfo(mSNItem.mItem);
            // syncItemScore shows its own loading dialog and works through server replies, so this
            // method does not wait for it.
            syncItemScore(mSNItem.mItem.mItemUUID);
        }

        loadingDialog.dismiss();
    }

    /**
     * Reads the score file, if it exists, into the existing userScores object, then makes the
     * current score item the last entry that belongs to getUserUUID(), which is 0 when logged out.
     * A read error is logged and the stream is closed either way.
     */
    public static void loadUserScores()
    {
        if (Manager_User.getUserScoreDataFile().exists())
        {
            JMFileStream jmFileStream = new JMFileStream(Manager_User.getUserScoreDataFile());

            try
            {
                Manager_User.userScores.read(jmFileStream);

                for(int i = 0;i < userScores.mUserScoreDatas.size(); ++i)
                {
                    // Later matches overwrite earlier ones, so the last matching entry in the list
                    // wins.
                    if( userScores.mUserScoreDatas.get(i).mUserUUID == getUserUUID()){
                        userData.mCurrentScoreItem = userScores.mUserScoreDatas.get(i).mUserScoreItem;
                    }
                }
            }
            catch (Throwable t)
            {
                JMLog.ex(t);
            }
            finally {
                jmFileStream.close();
            }
        }
    }

    /**
     * Changes the local favorites, saves them, then sends the same change to the server whatever
     * happened locally. A positive folder UUID moves this user's entry for the song to that folder
     * or adds a new entry; zero or less removes the entry. A failed server reply is not reflected
     * back into the local list.
     */
    public static void setSongFavorite(final long mSongUUID, long mFavoriteUUID, final boolean doFavoriteCinima)
    {
        if(!Manager_Login.isLoggedIn())
            return;

        boolean isExisted = false;
        for(int i = 0;i < userData.mSong_Favorites.size(); ++i)
        {
            if(userData.mSong_Favorites.get(i).mSongUUID == mSongUUID && userData.mSong_Favorites.get(i).mUserUUID == getUserUUID()){
                if(mFavoriteUUID > 0){
                    userData.mSong_Favorites.get(i).mFavoriteFolderUUID = mFavoriteUUID;
                }
                else {
                    // Removing inside the loop is harmless here because the break right after ends
                    // the loop.
                    userData.mSong_Favorites.remove(i);
                    AnalyticsEvents.logEventWithParam("favorite_song_delete", String.valueOf(mSongUUID));
                }
                isExisted = true;
                break;
            }
        }

        // A non-positive folder with no existing entry changes nothing locally, but the save and
        // server request below still run.
        if(isExisted == false && mFavoriteUUID > 0){
            final SNUser_Song_Favorite snUser_song_favorite = new SNUser_Song_Favorite();
            snUser_song_favorite.mDateTime_Favorite = new JMDate();
            snUser_song_favorite.mFavoriteFolderUUID = mFavoriteUUID;
            snUser_song_favorite.mSongUUID = mSongUUID;
            snUser_song_favorite.mUserUUID = Manager_User.getUserUUID();

            userData.mSong_Favorites.add(snUser_song_favorite);

            // The toast and the add event fire only for a newly created entry, not when an
            // existing entry moves folders.
            JMProject_AndroidApp.toast(LSA2.Sing.My_Bookmark12.get());

            AnalyticsEvents.logEventWithParam("favorite_song_add", String.valueOf(mSongUUID));
        }

        Manager_User.saveUserData();
        JMM_User_Song_Favorite_Set jmm = new JMM_User_Song_Favorite_Set();
        jmm.Call_FavoriteFolderUUID = mFavoriteUUID;
        jmm.Call_SongUUID = mSongUUID;
        Tool_App.createJMMSender(jmm).setResultListener(new OnJMMResultListener() {
            @Override
            public void onResult(JMM jmm) {
                JMM_User_Song_Favorite_Set reply = (JMM_User_Song_Favorite_Set) jmm;
                if(reply.Reply_ZZ_ResultCode == 0) {
                    // The favorite-file refresh is posted only when the server accepted the change
                    // and the caller asked for it.
                    if(doFavoriteCinima)
                    {
                        Tool_App.postRefreshContents(Tool_App.RefreshContents_FavoriteFileChanged);
                    }
                }
            }
        }).start();

    }

    /**
     * Without network it returns at once and isUserSynced stays unchanged. Otherwise the user is
     * fetched (UUID 0 when logged out); on success an O1_Joined account is applied or signed out
     * by the password check, and any other status signs out. An unsuccessful reply changes nothing
     * except isUserSynced.
     */
    public static void refreshUser()
    {
        if(!JMProject_AndroidApp.isNetworkAvailable())
            return;

        JMM_User_Get jmm = new JMM_User_Get();
        // Same whole-hour time zone as requireEmailVerified, with daylight saving left out.
        jmm.Call_TimeZone = TimeZone.getDefault().getRawOffset() / (1000 * 60 * 60);
        jmm.Call_UserUUID = Manager_User.getUserUUID();

        Tool_App.createJMMSender(jmm).setResultListener(
                new OnJMMResultListener() {
                    @Override
                    public void onResult(JMM jmm) {

                        JMM_User_Get jmm_user_get = (JMM_User_Get)jmm;

                        if (jmm_user_get.isSuccess())
                        {
                            final SNUser snUser = ((JMM_User_Get)jmm).Reply_User;

                            if(snUser.mUserStatusType == E_UserStatusType.O1_Joined)
                            {
                                // A password changed elsewhere since the last login signs the user out
                                if (snUser.mDateTime_LastPasswordChanged.getTime() <= userData.mUser.mDateTime_LastPasswordChanged.getTime()) {
                                    // Equal timestamps count as unchanged: with 1,000 cached and
                                    // 1,000 from the server the user is applied, with 2,000 from
                                    // the server the sign-out branch runs. The cached favorites
                                    // are passed back and isLoggedin true stamps the login time
                                    // and saves.
                                    Manager_User.applyLoginUser(jmm_user_get.Reply_User, userData.mSong_Favorites, true);
                                } else {
                                    Manager_Login.signOut();
                                }
                            }
                            else
                            {
                                Manager_Login.signOut();
                            }
                        }

                        // Set on every reply that reaches this listener, successful or not.
                        if (!isUserSynced)
                            isUserSynced = true;
                    }
                }
        ).start();
    }

    public static File getUserScoreDataFile()
    {
        // Fixed name shared by all users; entries are told apart by their own user UUID.
        return new File(Manager_File.getPrivateDir().getAbsolutePath() + "/userscoredata");
    }

    /**
     * Installs a user and favorites list into userData and runs the follow-up work. The
     * profile-image step comes first because it reads the old cached user's UUID, flag and URL
     * before mUser is replaced. isLoggedin true stamps the login time, loads scores and saves;
     * false calls clearUserData, which drops the user just set, then reloads scores. Then VIP
     * purchases are fetched or the local VIP file removed, the profile image loader is posted, and
     * with a login the favorites and policy are fetched.
     */
    public static void applyLoginUser(SNUser mUser, JMVector<SNUser_Song_Favorite> mFavoritePurchase, boolean isLoggedin)
    {
        // An exception while locating or deleting the image is only printed, and the rest of the
        // method still runs.
        if(mUser.mIsDefaultProfileImg){
            try
            {
                Manager_User.getProfileImageWithDefault();
                if(Manager_User.getProfileImageWithDefault().exists())
                    Manager_User.getProfileImageWithDefault().delete();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        else {
            // The new image is downloaded only when the URL differs, after storage permission (see
            // Manager_User.ProfileImageDownloadAction).
            if(mUser.mIsDefaultProfileImg == false && mUser.mS3Key_Image.mCloudFrontUrl != Manager_User.userData.mUser.mS3Key_Image.mCloudFrontUrl){
                // The download starts only once storage permission is granted; a denial does
                // nothing, leaving the old image file in place.
                PermissionRequester.requestStorage(new Manager_User.ProfileImageDownloadAction(mUser), PermissionRequester.StorageMode.CREATE_NEW_FOLDER);
            }
        }

        Manager_User.userData.mUser = mUser;
        // The list is taken by reference, so refreshUser, which passes userData.mSong_Favorites,
        // keeps the same list object.
        userData.mSong_Favorites = mFavoritePurchase;

        if(isLoggedin){
            Manager_User.userData.mDateTime_LastLogined = JMDate.getCurrentTime();
            Manager_User.loadUserScores();
            Manager_User.saveUserData();
        }
        else {
            // clearUserData replaces userData, so the user and favorites assigned just above are
            // discarded; loadUserScores then reads into userScores with getUserUUID() as it is
            // now.
            Manager_User.clearUserData();
            Manager_User.loadUserScores();
        }

        // checkVip also refreshes the isVip field; a VIP user's purchase list goes to
        // Manager_Login.VipPurchaseListResultListener.
        if(checkVip()){
            Tool_App.createJMMSender(new JMM_Purchase_Get_List()).setResultListener(new Manager_Login.VipPurchaseListResultListener()).start();
        }
        else {
            // The directory's existence is checked, then the info file inside it is deleted.
            if (Manager_VipLocalStorage.getDir_VipLocalStorage().exists()) {
                Manager_VipLocalStorage.getFile_VipLocalStorageInfo().delete();
            }
        }

        if (Manager_User.userData != null)
        {
            JMProject_AndroidApp.post(new ProfileImageLoader());
        }

        if(Manager_Login.isLoggedIn()) {
            // The reply is handled off the UI thread; Manager_User.FavoritesResultListener replaces the favorites list.
            Tool_App.createJMMSender(new JMM_User_Song_Favorites_Get_List()).setReplyNotOnUIThread().setResultListener(new Manager_User.FavoritesResultListener()).start();
        }
        if(Manager_Login.isLoggedIn()) {
            new UserPolicyFetcher().start();
        }
    }

    /**
     * Cancel only dismisses the dialog. The cancel button shows the localized Close text, or is
     * hidden when that text is null, and touches outside the dialog do not close it.
     */
    public static void showEmailAuthDialog() {
        DialogBasic2 newDialog = new DialogEmailAuth().setOnCancelListener(new OnDialogResultListener() {
            @Override
            public void onDialogResult(Dialog__Progenitor d) {
                DialogBasic2 dialogBasic2 =(DialogBasic2)d;
                dialogBasic2.dismiss();
            }
        });

        String cancelText = LSA.Basic.Close.get();
        if (cancelText != null)
            newDialog.cancelButton.setText(cancelText);
        else
            newDialog.cancelButton.setVisibility(View.GONE);

        newDialog.show().getDialog().setCanceledOnTouchOutside(false);
    }

    /**
     * Unless the ignore preference is set, shows the certification dialog: submit opens the
     * login-required dialog without calling back, and cancel dismisses and calls back when a
     * callback was given. With the preference set it calls back at once.
     */
    public static void requireYoutubeCertification(final UserCallback callback)
    {
        if(!Manager_Pref.CZZ_Setting_Obtain_Youtube_Certification_Ignore.getBoolean()) {
            new DialogYoutubeObtainCertification(Tool_App.getCurrentContent())
                    .setOnSubmitListener(new OnDialogResultListener() {
                        @Override
                        public void onDialogResult(Dialog__Progenitor d) {
                            DialogBasic dialogBasic = (DialogBasic)d;
                            Manager_User.showLoginRequiredDialog();
                            dialogBasic.dismiss();
                        }
                    })
                    .setOnCancelListener(new OnDialogResultListener() {
                        @Override
                        public void onDialogResult(Dialog__Progenitor d) {
                            DialogBasic dialogBasic = (DialogBasic)d;
                            dialogBasic.dismiss();
                            if(callback != null)
                                callback.onComplete2();
                        }
                    }).show();
        }
        else {
            callback.onComplete2();
        }
    }

    /**
     * Confirm opens the login screen from the current activity; cancel only closes the dialog.
     */
    public static void showLoginRequiredDialog(){
        DialogBasic loginDialog = new DialogBasic(Tool_App.getCurrentContent());
        loginDialog.titleView.setText(LSA2.My.Setting68_2.get());
        loginDialog.setContentHtml(LSA2.My.Setting68_3.get());
        loginDialog.submitButton.setText(LSA2.My.Setting68.get());
        loginDialog
                .setOnSubmitListener(new OnDialogResultListener() {
                    @Override
                    public void onDialogResult(Dialog__Progenitor d) {
                        DialogBasic dialogBasic = (DialogBasic) d;

                        // LoginMain is started from the current content's activity before the
                        // dialog is dismissed.
                        Tool_App.getCurrentContent().getMLActivity().startActivity(new LoginMain(false));
                        dialogBasic.dismiss();
                    }
                })
                .setOnCancelListener(new OnDialogResultListener() {
                    @Override
                    public void onDialogResult(Dialog__Progenitor d) {
                        DialogBasic dialogBasic = (DialogBasic) d;
                        dialogBasic.dismiss();
                    }
                }).show();

    }

    ////////////////////////////////////////////////////////////////////////////////////////////
    //UserScoreData
    ////////////////////////////////////////////////////////////////////////////////////////////
    public static class UserScoreData extends JMStructure
    {
        /**
         * 0 when the entry was stored while nobody was logged in, since getUserUUID() returns 0
         * then.
         */
        public long mUserUUID = 0;
        public SNItemMyScore mUserScoreItem = new SNItemMyScore();
    }

    /**
     * Wraps the list so it can be written and read as one JMStructure through JMFileStream.
     */
    public static class UserScoreDatas extends JMStructure
    {
        public JMVector<UserScoreData> mUserScoreDatas = new JMVector<UserScoreData>(UserScoreData.class);
    }

    ////////////////////////////////////////////////////////////////////////////////////////////
    //UserData
    ////////////////////////////////////////////////////////////////////////////////////////////
    public static class UserData extends JMStructure
    {
        /**
         * Replaced as a whole by applyLoginUser; requireEmailVerified changes only its verified
         * flag.
         */
        public SNUser mUser = new SNUser();
        /**
         * Replaced by applyLoginUser, cleared and refilled by FavoritesResultListener, and edited
         * by setSongFavorite.
         */
        public JMVector<SNUser_Song_Favorite> mSong_Favorites = new JMVector<SNUser_Song_Favorite>(SNUser_Song_Favorite.class);
        public long mUserPolicy_LastUpdatedDateTime = 0;
        /**
         * Read by requireGoogleService for the upload permission.
         */
        public SNUserPolicy mUserPolicy = new SNUserPolicy();
        /**
         * Milliseconds from JMDate.getCurrentTime(), set each time applyLoginUser runs with
         * isLoggedin true.
         */
        public long mDateTime_LastLogined = 0;
        /**
         * Set by showItemDetail and loadUserScores and read by getCurrentItem, which hides it once
         * expired.
         */
        public SNItemMyScore mCurrentScoreItem = new SNItemMyScore();
    }

	/**
	 * Sends the Google-service request for the current user in the background with a 60-second
	 * timeout, turning a failed send or unsuccessful reply into an exception. Afterwards a cancel
	 * or an error shows a toast; on success a non-empty Google email calls back (if a callback was
	 * given), and an empty or null email opens the YouTube certification flow when useYoutubeFlow
	 * is true, otherwise the login-required dialog.
	 */
	public static class GoogleServiceCheckTask extends AsyncTaskIndeterminateDialog {
	    public GoogleServiceCheckTask(MLContent content, Manager_User.UserCallback userCallback, boolean useYoutubeFlow) {
	        super(content);
	        this.googleServiceRequest = null;
	        this.callback = userCallback;
	        this.useYoutubeFlow = useYoutubeFlow;
	    }

	    /**
	     * Null until the background step runs; the post-execute step reads the reply from it.
	     */
	    public JMM_User_Service_Google_Get googleServiceRequest = null;
	    public final Manager_User.UserCallback callback;
	    public final boolean useYoutubeFlow;

	    @Override
	    public void task2_InBackground() throws Throwable {
	        JMM_User_Service_Google_Get request = new JMM_User_Service_Google_Get();
	        this.googleServiceRequest = request;
	        request.Call_Target_UserUUID = Manager_User.getUserUUID();
	        // 60000 ms, a 60-second limit for this request.
	        if (Tool_App.sendJMMWithTimeout(this.googleServiceRequest, 60000) && this.googleServiceRequest.isSuccess()) {
	            return;
	        }
	        throw new IOException("JMM_User_Service_Google_Get failure");
	    }

	    @Override
	    public void task9_InPostExecute(Throwable t, boolean bCanceled) {
	        super.task9_InPostExecute(t, bCanceled);
	        if (bCanceled) {
	            JMProject_AndroidApp.toast(LSA.Basic.Cancel.get());
	        } else if (t != null) {
	            JMProject_AndroidApp.toast(LSA.Error.FailedByUnknownReason.get());
	            JMLog.uex(t);
	        } else {
	            JMM_User_Service_Google_Get request = this.googleServiceRequest;
	            if (request.Reply_Email_Google != null && !request.Reply_Email_Google.isEmpty()) {
	                Manager_User.UserCallback userCallback = this.callback;
	                if (userCallback != null) {
	                    userCallback.onComplete2();
	                    return;
	                }
	                return;
	            }
	            // The same request is checked again; this condition is the opposite of the one
	            // above, so only a missing or empty email gets here.
	            JMM_User_Service_Google_Get checkedRequest = this.googleServiceRequest;
	            if (checkedRequest.Reply_Email_Google == null || checkedRequest.Reply_Email_Google.isEmpty()) {
	                if (this.useYoutubeFlow) {
	                    Manager_User.requireYoutubeCertification(this.callback);
	                } else {
	                    Manager_User.showLoginRequiredDialog();
	                }
	            }
	        }
	    }
	}

	/**
	 * On a successful information reply closes the parent's loading dialog and starts the download
	 * for the current user; any other result only closes it. No score entry is written.
	 */
	public static class ScoreItemOpenListener implements OnJMMResultListener {
	    public ScoreItemOpenListener(Manager_User.ScoreItemLoading parentListener) {
	        this.parentListener = parentListener;
	    }

	    /**
	     * Supplies the loading dialog shared with the other listeners of the same load.
	     */
	    public final Manager_User.ScoreItemLoading parentListener;

	    @Override
	    public void onResult(JMM jmm) {
	        JMM_Item_Get_Information information = (JMM_Item_Get_Information) jmm;
	        if (information.Reply_ZZ_ResultCode == 0) {
	            this.parentListener.loadingDialog.dismiss();
	            Manager_MyScoreLocalStorage.startDownload(Tool_App.getCurrentContent(), Manager_User.getUserUUID(), information.Reply_Item, null);
	            return;
	        }
	        this.parentListener.loadingDialog.dismiss();
	    }
	}

	/**
	 * On success puts the reply's item into the given score, stores it through updateUserScore,
	 * closes the dialog and starts the download; a failed reply only closes the dialog.
	 */
	public static class ScoreItemUpdateListener implements OnJMMResultListener {
	    public ScoreItemUpdateListener(Manager_User.ScoreItemLoading parentListener, SNItemMyScore score) {
	        this.parentListener = parentListener;
	        this.score = score;
	    }

	    public final Manager_User.ScoreItemLoading parentListener;

	    public final SNItemMyScore score;

	    @Override
	    public void onResult(JMM jmm) {
	        JMM_Item_Get_Information information = (JMM_Item_Get_Information) jmm;
	        if (information.Reply_ZZ_ResultCode == 0) {
	            this.score.mItem = information.Reply_Item;
	            Manager_User.updateUserScore(this.score);
	            this.parentListener.loadingDialog.dismiss();
	            Manager_MyScoreLocalStorage.startDownload(Tool_App.getCurrentContent(), Manager_User.getUserUUID(), information.Reply_Item, null);
	            return;
	        }
	        this.parentListener.loadingDialog.dismiss();
	    }
	}

	/**
	 * For a score not yet known locally: on success stamps purchase as now and expiry as now plus
	 * the item period, attaches the reply's item, stores it and downloads. A null score or a
	 * failed reply only closes the dialog.
	 */
	public static class ScoreItemPurchaseListener implements OnJMMResultListener {
	    public ScoreItemPurchaseListener(Manager_User.ScoreItemLoading parentListener, SNItemMyScore score) {
	        this.parentListener = parentListener;
	        this.score = score;
	    }

	    public final Manager_User.ScoreItemLoading parentListener;

	    public final SNItemMyScore score;

	    @Override
	    public void onResult(JMM jmm) {
	        JMM_Item_Get_Information information = (JMM_Item_Get_Information) jmm;
	        if (information.Reply_ZZ_ResultCode == 0) {
	            SNItemMyScore target = this.score;
	            if (target != null) {
	                target.mDateTime_Purchased = new JMDate(JMDate.getCurrentTime());
	                // The period is in seconds and converted with 1000L; a 3,600 s period gives an
	                // expiry 3,600,000 ms after now.
	                this.score.mDateTime_Expire = new JMDate(JMDate.getCurrentTime() + (information.Reply_Item.mItemPeriodInSec * 1000L));
	                SNItemMyScore scoreWithItem = this.score;
	                scoreWithItem.mItem = information.Reply_Item;
	                Manager_User.updateUserScore(scoreWithItem);
	                this.parentListener.loadingDialog.dismiss();
	                Manager_MyScoreLocalStorage.startDownload(Tool_App.getCurrentContent(), Manager_User.getUserUUID(), information.Reply_Item, null);
	                return;
	            }
	        }
	        this.parentListener.loadingDialog.dismiss();
	    }
	}

	/**
	 * Permission callback from applyLoginUser: when storage access is granted, downloads the
	 * user's image URL in the background into getProfileImageFile; a denial does nothing.
	 */
	public static class ProfileImageDownloadAction implements ConfirmAction {
	    public ProfileImageDownloadAction(SNUser user) {
	        this.user = user;
	    }

	    /**
	     * The URL comes from this user, while getProfileImageFile names the file from userData's
	     * UUID at the time the download runs.
	     */
	    public final SNUser user;

	    @Override
	    public void onGranted() {
	        new AsyncTask_Void() {
	            @Override
	            public void task2_InBackground() throws Throwable {
	                HttpURLConnection httpURLConnection = null;
	                InputStream inputStream = null;
	                OutputStream outputStream = null;
	                try {
	                    httpURLConnection = (HttpURLConnection) new java.net.URL(user.mS3Key_Image.mCloudFrontUrl).openConnection();
	                    // 10-second connect timeout; no read timeout is set here.
	                    httpURLConnection.setConnectTimeout(10000);
	                    httpURLConnection.connect();
	                    inputStream = httpURLConnection.getInputStream();
	                    byte[] buffer = new byte[8192];
	                    // The first read happens before the output file is opened, so a failure on
	                    // it leaves any existing file untouched; after that each chunk of up to
	                    // 8192 bytes is written until read returns -1.
	                    int read = inputStream.read(buffer);
	                    File profileImageFile = Manager_User.getProfileImageFile();
	                    outputStream = new FileOutputStream(profileImageFile);
	                    while (read >= 0) {
	                        outputStream.write(buffer, 0, read);
	                        read = inputStream.read(buffer);
	                    }
	                } catch (Throwable th) {
	                    // Any failure deletes the file getProfileImageWithDefault names, which
	                    // with the default flag off is the same profile file written above.
	                    Manager_User.getProfileImageWithDefault().delete();
	                    JMLog.ex(th);
	                } finally {
	                    // Each close sits in its own try so a failure closing one stream does not
	                    // skip the others.
	                    if (outputStream != null) {
	                        try {
	                            outputStream.close();
	                        } catch (Throwable ignored) {
	                        }
	                    }
	                    if (inputStream != null) {
	                        try {
	                            inputStream.close();
	                        } catch (Throwable ignored) {
	                        }
	                    }
	                    if (httpURLConnection != null) {
	                        try {
	                            httpURLConnection.disconnect();
	                        } catch (Throwable ignored) {
	                        }
	                    }
	                }
	            }
	        }.executeAsyncTask();
	    }

	    @Override
	    public void onDenied(ArrayList<String> arrayList) {
	    }
	}

	/**
	 * On success replaces the cached favorites with the server list, saves and posts refresh code
	 * -101; a failed reply leaves the list unchanged.
	 */
	public static class FavoritesResultListener implements OnJMMResultListener {
	    public FavoritesResultListener() {
	    }

	    @Override
	    public void onResult(JMM jmm) {
	        JMM_User_Song_Favorites_Get_List favoritesReply = (JMM_User_Song_Favorites_Get_List) jmm;
	        if (favoritesReply.Reply_ZZ_ResultCode == 0) {
	            // Cleared first so favorites removed on the server do not linger locally.
	            Manager_User.userData.mSong_Favorites.clear();
	            Manager_User.userData.mSong_Favorites.add(favoritesReply.Reply_FavoritePurchases);
	            Manager_User.saveUserData();
	            Tool_App.postRefreshContents(-101);
	        }
	    }
	}

    // Names the rest of the app calls these by.
    public static boolean isVIP() {return checkVip();}
    /**
     * Both VIP aliases go through checkVip, so they also refresh the isVip field.
     */
    public static boolean isVip() {return checkVip();}
    public static boolean isPremiumUser(SNUser user) {return isVipUser(user);}
    public static boolean isFavoriteSong(long songUUID) {return isSongFavorite(songUUID);}
    public static void refreshUserInfo() {refreshUser();}
    /**
     * Forwards straight to applyLoginUser, with all of its side effects, including the server
     * requests it sends.
     */
    public static void setUser(SNUser user, JMVector<SNUser_Song_Favorite> favorites, boolean isLoggedin) {applyLoginUser(user, favorites, isLoggedin);}
    public static void updataUser() {refreshUser();}
    public static File getUserProfileImageFile() {return getProfileImageFile();}

	/**
	 * The parent of ScoreItemOpenListener, ScoreItemUpdateListener and ScoreItemPurchaseListener: it carries the loading dialog they close.
	 */
	public static class ScoreItemLoading {
		/**
		 * One dialog shared by the listeners of a single load; whichever reply arrives calls
		 * dismiss on it.
		 */
		public final DialogPageLoading loadingDialog;
		public ScoreItemLoading(DialogPageLoading loadingDialog) {
			this.loadingDialog = loadingDialog;
		}
	}
}
