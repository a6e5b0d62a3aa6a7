/*
 * Manages the app's signed-in state. It restores a saved session from the user data file, puts a
 * login prompt in front of actions that need a user, and handles the server's reply to each
 * sign-in message. Login state lives in Manager_User.userData, and a positive mUserUUID is the
 * only test for being signed in. The social sign-in handlers branch mostly alike on
 * Reply_ZZ_ResultCode. On 0 they apply the user and end through finishLoginFlow, on -101 they
 * prefill SnsUserInfo and open membership join, on -10 with Reply_IsInactive they show
 * InActiveDialog, and on other codes they toast the server message. Membership join reports back
 * through one static activity-result listener that is registered before the join screen starts.
 */
package com.sm1.EverySing.lib.manager;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.android.ml.dialog.Dialog__Progenitor;
import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrelix.lib.java.io.JMFileStream;
import com.sm1.EverySing.Common.LSA;
import com.sm1.EverySing.Common.LSA;
import com.sm1.EverySing.Common.LSA2.Sign;
import com.sm1.EverySing.Common.LoginMain;
import com.sm1.EverySing.Common.MembershipJoinMain;
import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.sm1.EverySing.Common.dialog.DialogPageLoading;
import com.sm1.EverySing.GNB00_Root.C00Root_View;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.message.JMM_User_IsInactive;
import com.cyrerio.everysing.server.message.JMM_User_Send_EverySing_ActiveVerificationEmail;
import com.cyrerio.everysing.server.message.JMM_User_SignIn_With_Facebook;
import com.cyrerio.everysing.server.message.JMM____Common;
import com.cyrerio.everysing.server.structure.E_SNS_Type;
import com.cyrerio.everysing.server.structure.LSA2;
import com.cyrerio.everysing.server.structure.SNDate;
import com.cyrerio.everysing.server.structure.SNUser;
import com.cyrerio.everysing.server.structure.Tool_Common;

import app.analytics.AnalyticsEvents;
import app.core.duet.SnsUserInfo;

import org.json.JSONObject;
import com.cyrerio.everysing.server.message.JMM_User_SignIn_With_EverySing;
import com.cyrerio.everysing.server.message.JMM_Purchase_Get_List;
import com.cyrerio.everysing.server.structure.SNPurchase;
import com.cyrerio.everysing.server.message.JMM_User_SignIn_With_GooglePlus;
import com.cyrerio.everysing.server.message.JMM_User_SignIn_With_KaKaoTalk;
import com.cyrerio.everysing.server.message.JMM_User_SignIn_With_CyreRio;
import com.cyrerio.everysing.server.message.JMM_User_SignIn_With_CyreRio_Japan;

public class Manager_Login {
    /**
     * Request code handed to startActivityForResult for the membership join screen and matched
     * again inside the result listener, so both places must keep using this same constant.
     */
    public static final int JOIN_REQUEST_CODE = 100;

    /**
     * When a user is already signed in, requireLogin calls this callback straight away instead of
     * showing the login prompt.
     */
    public interface LoginUpdateListener {
        void onLoginUpdated();
    }

    /**
     * Loads a saved session only when none is in memory. With no file, the data is cleared. With a
     * file whose user has a zero last-login time, the server is asked whether the account is
     * inactive. With a nonzero time, the session expires once that time falls outside a 180-day
     * window. Every failure path clears user data, and the finally block refreshes the user
     * whichever branch was taken.
     */
    public static void checkSavedLogin() {
        // A positive UUID means a session was already loaded in this run, so the file is not read
        // a second time.
        if (0 < Manager_User.userData.mUser.mUserUUID) {
            return;
        }
        // No saved file means there is nothing to restore, and clearing puts the in-memory data
        // into the signed-out state.
        if (!Manager_User.getUserDataFile().exists()) {
            Manager_User.clearUserData();
            return;
        }
        // The stream is final so that the asynchronous JMM_User_IsInactive callback below can
        // still close it.
        final JMFileStream readStream = new JMFileStream(Manager_User.getUserDataFile());

        try {
            Manager_User.userData.read(readStream);
            if (0 < Manager_User.userData.mUser.mUserUUID) {
                // A zero last-login time cannot be checked against the 180-day window, so the
                // server decides instead whether the account is inactive.
                if (0 == Manager_User.userData.mDateTime_LastLogined) {
                    Tool_App.createJMMSender(new JMM_User_IsInactive())
                            .setResultListener(new OnJMMResultListener() {
                                @Override
                                public void onResult(JMM message) {
                                    JMM_User_IsInactive postbody = (JMM_User_IsInactive) message;
                                    // On a nonzero result code the callback only closes the stream
                                    // and leaves userData as it was read from the file.
                                    if (postbody.Reply_ZZ_ResultCode == 0) {
                                        // An inactive account signs out and clears data, so the
                                        // app starts signed out.
                                        if (postbody.Reply_IsInactive == true) {
                                            signOut();
                                            readStream.close();
                                            Manager_User.clearUserData();
                                        } else {
                                            readStream.close();
                                            // Repeats the outer method's opening checks before
                                            // reading the file again.
                                            if (0 < Manager_User.userData.mUser.mUserUUID) {
                                                return;
                                            }
                                            if (!Manager_User.getUserDataFile().exists()) {
                                                Manager_User.clearUserData();
                                                return;
                                            }
                                            // Opens a second stream on the same file, and this
                                            // local hides the captured outer stream inside this
                                            // try.
                                            final JMFileStream readStream = new JMFileStream(Manager_User.getUserDataFile());
                                            try {
                                                Manager_User.userData.read(readStream);
                                                if (0 < Manager_User.userData.mUser.mUserUUID) {
                                                    readStream.close();
                                                    // A positive UUID after the second read refreshes
                                                    // the user; anything else clears the data.
                                                    Manager_User.refreshUser();
                                                } else {
                                                    readStream.close();
                                                    Manager_User.clearUserData();
                                                }
                                            } catch (Throwable e) {
                                                JMLog.ex(e);
                                                readStream.close();
                                                Manager_User.clearUserData();
                                            }

                                        }
                                    } else {
                                        readStream.close();
                                    }


                                }
                            })
                            .start();
                } else {
                    // 180 days
                    if (Tool_Common.isNotInInterval(Manager_User.userData.mDateTime_LastLogined, 15552000000L) == true) {
                        // Reached when isNotInInterval reports the last login outside 15552000000
                        // ms, which is 180 × 86,400,000 ms per day. Signing out and clearing data
                        // means the next start requires a fresh login.
                        signOut();
                        readStream.close();
                        Manager_User.clearUserData();
                    } else {
                        readStream.close();
                    }
                }
            } else {
                // The file was read but holds no positive UUID, which counts as signed out.
                readStream.close();
                Manager_User.clearUserData();
            }
        } catch (Throwable e) {
            // Any exception while reading the file, for example a truncated file, is logged and
            // treated as no saved session.
            JMLog.ex(e);
            readStream.close();
            Manager_User.clearUserData();
        } finally {
            // Runs on every path of the outer try, including before the JMM_User_IsInactive reply
            // arrives, so refreshUser sees the file contents that the callback may clear later.
            Manager_User.refreshUser();
        }
    }

    /**
     * Deferred through JMProject_AndroidApp.post, then either shows the login prompt or calls the
     * listener at once. The prompt cannot be dismissed by touching outside it.
     */
    public static void requireLogin(final LoginUpdateListener listener) {
        JMProject_AndroidApp.post(new Runnable() {
            @Override
            public void run() {
                if (Manager_Login.isLoggedIn() == false) {
                    final DialogLogin dialog = new DialogLogin(listener);
                    dialog.getDialog().setCanceledOnTouchOutside(false);
                    dialog.show();

                } else {
                    if (null != listener) {
                        listener.onLoginUpdated();
                    }
                }
            }
        });
    }

    /**
     * The single login test used throughout the class; a UUID of zero or below means signed out.
     */
    public static boolean isLoggedIn() {
        return 0 < Manager_User.userData.mUser.mUserUUID;
    }

    /**
     * Prompt built only by requireLogin, because the constructor is private. It is built on the
     * current MLContent, and its submit action dismisses the prompt and opens LoginMain.
     */
    public static class DialogLogin extends DialogBasic {
        private DialogLogin(final LoginUpdateListener listener) {
            super(Tool_App.getCurrentMLContent());

            hideButton(ButtonLayout.OnlySubmit);
            setContentType(ContentType.TEXT);
            titleView.setText(LSA.Settings.Login.get());
            setContentHtml(LSA.Basic.LoginRequiredDoYouWantToLogin.get());
            setOnSubmitListener(new OnDialogResultListener() {
                @Override
                public void onDialogResult(Dialog__Progenitor dialog) {
                    DialogBasic thisDialog = (DialogBasic) dialog;
                    goToLogin();

                }

                public void goToLogin() {

                    // The animation is set before startActivity so that it applies to the
                    // LoginMain launch.
                    dismiss();
                    getMLActivity().setStartActivityAnimation(R.anim.slide_bottom_in, R.anim.stay);
                    getMLActivity().startActivity(new LoginMain());
                }
            });
        }
    }

    /**
     * Posts refresh code -101, the same code signOut posts, so screens redraw for the new user. It
     * can optionally rebuild the root tabs, creating a C00Root_View when no main instance exists,
     * and then ends the current activity with RESULT_OK. A screen started with JOIN_REQUEST_CODE
     * that ends through here reports RESULT_OK, which the listener in startMembershipJoin answers
     * with finishLoginFlow(true).
     */
    public static void finishLoginFlow(boolean finishAfterLogin) {
        Tool_App.postRefreshContents(-101);
        if (finishAfterLogin) {
            if (null == C00Root_View.sMainInstance) {
                new C00Root_View().resetTabs();
            } else {
                C00Root_View.sMainInstance.resetTabs();
            }
        }
        // Sets RESULT_OK before finish so that the caller's activity-result listener receives it.
        Tool_App.getCurrentMLContent().getMLActivity().setResult(Activity.RESULT_OK);
        Tool_App.getCurrentMLContent().getMLActivity().finish();
    }

    /**
     * Logs the analytics event, clears the stored user and posts the -101 refresh so screens show
     * the signed-out state.
     */
    public static void signOut() {
        AnalyticsEvents.logEvent("signout");
        Manager_User.clearUserData();
        Tool_App.postRefreshContents(-101);
    }

    /**
     * Walks a slash-separated key path through nested JSON objects. For "picture/data/url" the
     * loop descends into "picture" and then "data", and optString reads "url" from the result. A
     * missing intermediate object or a missing leaf gives "". For a single key such as "email" the
     * loop does not run and the root is read directly.
     */
    public static String getNestedString(JSONObject root, String keyChain) {
        String[] keys = keyChain.split("/");

        JSONObject target = root;
        for (int i = 0; i < (keys.length - 1); i++) {
            target = target.optJSONObject(keys[i]);
            // A missing level ends the walk with target null, and the return below then yields "".
            if (null == target) {
                break;
            }
        }

        return null != target ? target.optString(keys[keys.length - 1], "") : "";
    }

    /**
     * Shows a loading dialog that touching outside cannot cancel, and fills the Facebook sign-in
     * message from the user JSON fields email, id and picture/data/url. The message is sent only
     * when the email length check passes; otherwise a one-button notice built from LSA2 strings is
     * shown instead.
     */
    public static void signInWithFacebook(final JSONObject user, final boolean finishAfterLogin) {
        final DialogPageLoading loading = new DialogPageLoading(Tool_App.getCurrentMLContent(), "");
        loading.show();
        loading.getDialog().setCanceledOnTouchOutside(false);

        JMM_User_SignIn_With_Facebook postbody = new JMM_User_SignIn_With_Facebook();
        postbody.Call_Email = getNestedString(user, "email");
        postbody.Call_Facebook_ID = getNestedString(user, "id");
        postbody.Call_Facebook_PicturePath = getNestedString(user, "picture/data/url");

        if (postbody.Call_Email.length() <= 0 || postbody.Call_Email.length() > 3) {
            Tool_App.createJMMSender(postbody)
                    .setResultListener(new OnJMMResultListener() {
                        // Resets the profile before applying the returned user and favorites with
                        // remember set to true. setUserId runs after applyLoginUser, so
                        // getUserUUID already returns the new user's id.
                        public final void onSignInSuccess(SNUser su, JMVector fp, String msg) {
                            Manager_User.resetProfile();
                            Manager_User.applyLoginUser(su, fp, true);
                            Manager_Pref.CUser_LastLoginMethod.setValue("Facebook");
                            JMProject_AndroidApp.toastL(msg);
                            AnalyticsEvents.logEventWithParam("signin", "facebook");
                            AnalyticsEvents.setUserId(Manager_User.getUserUUID());
                            finishLoginFlow(finishAfterLogin);
                        }

                        @Override
                        public void onResult(JMM message) {
                            JMM_User_SignIn_With_Facebook postbody = (JMM_User_SignIn_With_Facebook) message;

                            // When the loading dialog was canceled, the reply is dropped and no
                            // login state changes.
                            if (null != loading) {
                                if (loading.isCanceled()) {
                                    return;
                                }
                                loading.dismiss();
                            }

                            if (0 == postbody.Reply_ZZ_ResultCode) {

                                onSignInSuccess(postbody.Reply_User, postbody.Reply_FavoritePurchases, postbody.Reply_ZZ_ResultMessage);

                            } else if (-101 == postbody.Reply_ZZ_ResultCode) {
                                SNDate birthDay;
                                String[] birthSplit = getNestedString(user, "birthday").split("/");
                                // For "03/15/1990" the split gives three parts and the SNDate is
                                // built as (1990, 3, 15). Any other shape, including the empty
                                // string from a missing field, falls back to new SNDate().
                                if (birthSplit.length == 3) {
                                    //age 계산을 위해서는 입력값은 0 month, 1 day, 2 year 로 되어 있음.
                                    birthDay = new SNDate(Integer.parseInt(birthSplit[2]), Integer.parseInt(birthSplit[0]), Integer.parseInt(birthSplit[1]));
                                } else {
                                    birthDay = new SNDate();
                                }

                                String gender = getNestedString(user, "gender");
                                // The match is exact and case-sensitive, so "Male" or a missing
                                // field maps to "".
                                if (gender.compareTo("male") == 0) {
                                    gender = "M";
                                } else if (gender.compareTo("female") == 0) {
                                    gender = "F";
                                } else {
                                    gender = "";
                                }

                                // Code -101 leads to membership join prefilled from the Facebook
                                // profile, with the name used as both name and nickname.
                                SnsUserInfo userInfo = new SnsUserInfo();
                                userInfo.mSNS_Type = E_SNS_Type.FACEBOOK;
                                userInfo.mTMP_BirthDay = birthDay;
                                userInfo.mTMP_Email = getNestedString(user, "email");
                                userInfo.mTMP_Gender = gender;
                                userInfo.mTMP_ID = getNestedString(user, "id");
                                userInfo.mTMP_Name = getNestedString(user, "name");
                                userInfo.mTMP_NickName = getNestedString(user, "name");
                                userInfo.mTMP_PicturePath = getNestedString(user, "picture/data/url");
                                startMembershipJoin(userInfo);

                            } else if (-10 == postbody.Reply_ZZ_ResultCode) {
                                // 비활성화 계정
                                if (postbody.Reply_IsInactive) {
                                    // When Reply_IsInactive is false under -10, nothing is shown.
                                    new InActiveDialog(Tool_App.getCurrentMLContent(), postbody.Reply_User).show();
                                }

                            } else {
                                JMProject_AndroidApp.toastL(postbody.Reply_ZZ_ResultMessage);
                            }
                        }
                    })
                    .start();
        } else {
            DialogBasic dialogBasic = new DialogBasic(Tool_App.getCurrentMLContent());
            String title = LSA2.Town.Feed13.get();
            dialogBasic.titleView.setText(title);
            dialogBasic.setContentHtml(LSA2.Sign.Join29_1.get());
            dialogBasic.setOnSubmitListener(new OnDialogResultListener() {
                @Override
                public void onDialogResult(Dialog__Progenitor dialog) {
                    DialogBasic thisDialog = (DialogBasic) dialog;

                    thisDialog.dismiss();
                }
            })
                    .show();
        }
    }

    /**
     * Single static slot shared by both startMembershipJoin variants. Each listener removes
     * whatever the field holds at result time and then nulls it, so only one pending join is
     * tracked at a time.
     */
    public static PreferenceManager.OnActivityResultListener mResultListener;

    /**
     * Offers to resend the activation email for an inactive account. The user must be non-null,
     * because its nickname is read during construction. Cancel only dismisses, and submit requests
     * a verification email for the user's UUID and then shows a confirmation.
     */
    public static class InActiveDialog extends DialogBasic {
        public InActiveDialog(MLContent mlContent, final SNUser user) {
            super(mlContent);
            hideButton(ButtonLayout.SubmitAndCancel);
            String submitButtonText = Sign.Login21.get();
            submitButton.setText(submitButtonText);
            setContentHtml(Sign.Login20.get(user.mNickName));
            setOnCancelListener(new OnDialogResultListener() {
                @Override
                public void onDialogResult(Dialog__Progenitor dialog) {
                    DialogBasic thisDialog = (DialogBasic) dialog;
                    thisDialog.dismiss();

                }
            });
            setOnSubmitListener(new OnDialogResultListener() {
                @Override
                public void onDialogResult(Dialog__Progenitor dialog) {
                    DialogBasic thisDialog = (DialogBasic) dialog;
                    thisDialog.dismiss();
                    // Declared as JMM____Common, so the user UUID is set through the common
                    // message type.
                    JMM____Common postbody = new JMM_User_Send_EverySing_ActiveVerificationEmail();
                    postbody.Call_ZZ_UserUUID = user.mUserUUID;
                    Tool_App.createJMMSender(postbody)
                            .setResultListener(new OnJMMResultListener() {
                                @Override
                                public void onResult(JMM message) {
                                    JMM_User_Send_EverySing_ActiveVerificationEmail postbody = (JMM_User_Send_EverySing_ActiveVerificationEmail) message;
                                    // The reply's result code is not checked, so the confirmation
                                    // appears for any reply.
                                    showActivationSentDialog();
                                }

                                public void showActivationSentDialog() {

                                    DialogBasic dialog = new DialogBasic(getMLContent());
                                    dialog.hideButton(ButtonLayout.OnlySubmit);
                                    dialog.setContentHtml(Sign.Login22.get(user.mNickName, user.mEmail));
                                    dialog.setOnSubmitListener(new OnDialogResultListener() {
                                        @Override
                                        public void onDialogResult(Dialog__Progenitor dialog) {
                                            DialogBasic thisDialog = (DialogBasic) dialog;
                                            thisDialog.dismiss();
                                        }
                                    });
                                    // show() returns the dialog wrapper, so outside-touch cancel
                                    // is turned off right after the confirmation appears.
                                    dialog.show().getDialog().setCanceledOnTouchOutside(false);
                                }
                            }).start();
                }
            });

        }
    }

    /**
     * Registers the result listener before starting MembershipJoinMain so that the join result
     * cannot arrive unobserved. Only RESULT_OK under JOIN_REQUEST_CODE completes the login flow
     * with the tabs reset; any other result just ends tracking.
     */
    public static void startMembershipJoin(final SnsUserInfo userInfo) {
        mResultListener = new PreferenceManager.OnActivityResultListener() {
            @Override
            public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
                // Unregisters on the first result of any request code, so an unrelated result also
                // ends tracking of the join.
                Tool_App.getCurrentMLContent().getMLActivity().removeOnActivityResultListener(mResultListener);
                mResultListener = null;
                if (requestCode == JOIN_REQUEST_CODE) {
                    if (resultCode == Activity.RESULT_OK) {
                        finishLoginFlow(true);
                    }
                }
                // Returning false marks the result as not handled, so other registered listeners
                // still receive it.
                return false;
            }
        };
        Tool_App.getCurrentMLContent().getMLActivity().addOnActivityResultListener(mResultListener);
        Tool_App.getCurrentMLContent().startActivityForResult(new MembershipJoinMain(userInfo), JOIN_REQUEST_CODE);
    }

    /**
     * Same flow as startMembershipJoin, but it forwards isSavedPassword to MembershipJoinMain. The
     * CyreRio handler passes true and the Japan handler passes false.
     */
    public static void startMembershipJoinWithFlag(final SnsUserInfo userInfo, boolean isSavedPassword) {
        mResultListener = new PreferenceManager.OnActivityResultListener() {
            @Override
            public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
                Tool_App.getCurrentMLContent().getMLActivity().removeOnActivityResultListener(mResultListener);
                mResultListener = null;
                if (requestCode == JOIN_REQUEST_CODE) {
                    if (resultCode == Activity.RESULT_OK) {
                        finishLoginFlow(true);
                    }
                }
                return false;
            }
        };
        Tool_App.getCurrentMLContent().getMLActivity().addOnActivityResultListener(mResultListener);
        Tool_App.getCurrentMLContent().startActivityForResult(new MembershipJoinMain(userInfo, isSavedPassword), JOIN_REQUEST_CODE);
    }

	/**
	 * Handles the email sign-in reply. The loading dialog must be non-null, because it is used
	 * without a check. Unlike the social handlers, it passes the caller's rememberLogin to
	 * applyLoginUser and does not reset the profile first.
	 */
	public static class EmailSignInResultListener implements OnJMMResultListener {
	    public final DialogPageLoading loading;
	    public final boolean rememberLogin;
	    public final boolean finishAfterLogin;

	    public EmailSignInResultListener(DialogPageLoading loading, boolean rememberLogin, boolean finishAfterLogin) {
	        this.loading = loading;
	        this.rememberLogin = rememberLogin;
	        this.finishAfterLogin = finishAfterLogin;
	    }

	    @Override
	    public void onResult(final JMM message) {
	        final JMM_User_SignIn_With_EverySing postbody = (JMM_User_SignIn_With_EverySing)message;

	        // A canceled loading dialog drops the reply without touching login state.
	        if (loading.isCanceled()) {
	            return;
	        }
	        loading.dismiss();

	        if (0 == postbody.Reply_ZZ_ResultCode) {

	            Manager_User.applyLoginUser(postbody.Reply_User, postbody.Reply_FavoritePurchases, rememberLogin);
	            Manager_Pref.CUser_LastLoginMethod.setValue("Everysing");
	            AnalyticsEvents.logEventWithParam("signin", "email");
	            AnalyticsEvents.setUserId(Manager_User.getUserUUID());
	            Manager_Login.finishLoginFlow(finishAfterLogin);

	        } else if (-101 == postbody.Reply_ZZ_ResultCode) {

	            // For email sign-in, -101 only shows a short toast instead of opening membership
	            // join.
	            JMProject_AndroidApp.toast(postbody.Reply_ZZ_ResultMessage);

	        } else if (-10 == postbody.Reply_ZZ_ResultCode) {
	            // 비활성화 계정
	            if (postbody.Reply_IsInactive) {
	                new Manager_Login.InActiveDialog(Tool_App.getCurrentMLContent(), postbody.Reply_User).show();
	            } else {
	                JMProject_AndroidApp.toast(postbody.Reply_ZZ_ResultMessage);
	            }

	        } else if (-20 == postbody.Reply_ZZ_ResultCode) {
	            // Code -20 shows the server's message as HTML in a one-button dialog; any code not
	            // listed here produces no UI.
	            final DialogBasic dialog = new DialogBasic(Tool_App.getCurrentMLContent());
	            dialog.setContentHtml(postbody.Reply_ZZ_ResultMessage);
	            dialog.hideButton(DialogBasic.ButtonLayout.OnlySubmit);
	            dialog.setOnSubmitListener(new OnDialogResultListener<DialogBasic>() {
	                @Override
	                public void onDialogResult(DialogBasic dialog) {
	                    dialog.dismiss();
	                }
	            }).show();
	            dialog.show();
	        }
	    }
	}

	/**
	 * Scans the purchase list without checking the result code. Each item whose name begins with
	 * exactly "VIP", case-sensitive, is saved and triggers a VIP refresh: "VIP_1M" matches and
	 * "vip_1m" does not. When several items match, each is saved in list order, so the last match
	 * is saved last.
	 */
	public static class VipPurchaseListResultListener implements OnJMMResultListener {
	    @Override
	    public void onResult(final JMM message) {
	        JMM_Purchase_Get_List postbody = (JMM_Purchase_Get_List)message;
	        // The empty SNPurchase is only a starting value; with no matching item nothing is
	        // saved or refreshed.
	        SNPurchase vipPurchase = new SNPurchase();
	        if(postbody.Reply_List_Purchase.size() > 0) {

	            for(int i = 0 ; i < postbody.Reply_List_Purchase.size() ;i++) {
	                SNPurchase snPurchase = postbody.Reply_List_Purchase.get(i);
	                if(snPurchase.mItemName.substring(0,3).compareTo("VIP") == 0) {
	                    vipPurchase = snPurchase;
	                    Manager_User.saveVipPurchase(vipPurchase);
	                    Tool_App.postRefreshContents(Tool_App.RefreshContents_My_VIP);
	                }
	            }

	        }
	    }
	}

	/**
	 * Handles the Google sign-in reply without a loading dialog. The profile values are captured
	 * at construction to prefill membership join on -101.
	 */
	public static class GoogleSignInResultListener implements OnJMMResultListener {
		public final boolean finishAfterLogin;
		public final String picturePath;
		public final String email;
		public final String googleId;
		public final String nickName;

		public GoogleSignInResultListener(boolean finishAfterLogin, String picturePath, String email, String googleId, String nickName) {
			this.finishAfterLogin = finishAfterLogin;
			this.picturePath = picturePath;
			this.email = email;
			this.googleId = googleId;
			this.nickName = nickName;
		}

		/**
		 * Besides applying the user, this stores the Top100 age group and gender preferences by
		 * passing the current stored values into getAgeGroup and getGender. It also posts refresh
		 * -101 itself before finishLoginFlow posts it again.
		 */
		public final void onSignInSuccess(final SNUser su, final JMVector fp, String msg) {
			Manager_User.resetProfile();
			Manager_User.applyLoginUser(su, fp, true);
			Manager_Pref.CUser_LastLoginMethod.setValue("Google");
			Manager_Pref.C1SingTop100_LastAgeGroup.setValue(su.getAgeGroup(Manager_Pref.C1SingTop100_LastAgeGroup.getValue()));
			Manager_Pref.C1SingTop100_LastGender.setValue(su.getGender(Manager_Pref.C1SingTop100_LastGender.getValue()));

			Tool_App.postRefreshContents(-101);
			JMProject_AndroidApp.toastL(msg);
			AnalyticsEvents.logEventWithParam("signin", "google");
			AnalyticsEvents.setUserId(Manager_User.getUserUUID());
			Manager_Login.finishLoginFlow(finishAfterLogin);
		}

		@Override
		public void onResult(JMM message) {
			JMM_User_SignIn_With_GooglePlus postbody = (JMM_User_SignIn_With_GooglePlus)message;

			if (0 == postbody.Reply_ZZ_ResultCode) {

				onSignInSuccess(postbody.Reply_User, postbody.Reply_FavoritePurchases, postbody.Reply_ZZ_ResultMessage);

			} else if (-101 == postbody.Reply_ZZ_ResultCode) {

				// Rewrites the size query of the picture URL. "a/photo.jpg?sz=50" is cut at the
				// last '?' and becomes "a/photo.jpg?sz=256". A path without '?' is kept as is, and
				// a null path stays null.
				String fixedPath = null;
				if (null != picturePath) {
					fixedPath = picturePath;
					if (picturePath.contains("?")) {
						fixedPath = picturePath.substring(0, picturePath.lastIndexOf('?')) + "?sz=256";
					}
				}

				SnsUserInfo userInfo = new SnsUserInfo();
				userInfo.mSNS_Type = E_SNS_Type.GOOGLE;
				userInfo.mTMP_Email = email;
				userInfo.mTMP_ID = googleId;
				// The single Google display name fills both name and nickname.
				userInfo.mTMP_Name = userInfo.mTMP_NickName = nickName;
				userInfo.mTMP_PicturePath = fixedPath;
				Manager_Login.startMembershipJoin(userInfo);

			} else if (-10 == postbody.Reply_ZZ_ResultCode) {
				// 비활성화 계정
				if (postbody.Reply_IsInactive) {
					new Manager_Login.InActiveDialog(Tool_App.getCurrentMLContent(), postbody.Reply_User).show();
				}

			} else {
				JMProject_AndroidApp.toastL(postbody.Reply_ZZ_ResultMessage);
			}
		}
	}

	/**
	 * Handles the KakaoTalk sign-in reply. The loading dialog must be non-null, and a canceled
	 * dialog suppresses all handling.
	 */
	public static class KakaoSignInResultListener implements OnJMMResultListener {
		public final DialogPageLoading loading;
		public final boolean finishAfterLogin;
		public final SNDate birthDay;
		public final String email;
		public final String gender;
		public final String kakaoId;
		public final String name;
		public final String nickName;
		public final String picturePath;

		public KakaoSignInResultListener(DialogPageLoading loading, boolean finishAfterLogin, SNDate birthDay, String email, String gender,
				String kakaoId, String name, String nickName, String picturePath) {
			this.loading = loading;
			this.finishAfterLogin = finishAfterLogin;
			this.birthDay = birthDay;
			this.email = email;
			this.gender = gender;
			this.kakaoId = kakaoId;
			this.name = name;
			this.nickName = nickName;
			this.picturePath = picturePath;
		}

		public final void onSignInSuccess(final SNUser su, final JMVector fp, String msg) {
			// Applies the same cancel rule as onResult, so a direct call also does nothing after
			// the user canceled.
			if (loading.isCanceled()) {
				return;
			}
			Manager_User.resetProfile();
			Manager_User.applyLoginUser(su, fp, true);
			// Unlike the Google and CyreRio handlers, the age group and gender preferences are left
			// unchanged.
			Manager_Pref.CUser_LastLoginMethod.setValue("Kakao");

			JMProject_AndroidApp.toastL(msg);
			AnalyticsEvents.logEventWithParam("signin", "kakaotalk");
			AnalyticsEvents.setUserId(Manager_User.getUserUUID());
			Manager_Login.finishLoginFlow(finishAfterLogin);
		}

		@Override
		public void onResult(JMM message) {
			JMM_User_SignIn_With_KaKaoTalk postbody = (JMM_User_SignIn_With_KaKaoTalk)message;

			// Everything, including error toasts, runs only when the loading dialog was not
			// canceled; otherwise the reply is ignored silently.
			if (loading.isCanceled() == false) {
				loading.dismiss();

				if (0 == postbody.Reply_ZZ_ResultCode) {

					onSignInSuccess(postbody.Reply_User, postbody.Reply_FavoritePurchases, postbody.Reply_ZZ_ResultMessage);

				} else if (-101 == postbody.Reply_ZZ_ResultCode) {

					SnsUserInfo userInfo = new SnsUserInfo();
					userInfo.mSNS_Type = E_SNS_Type.KAKAO;
					userInfo.mTMP_BirthDay = birthDay;
					userInfo.mTMP_Email = email;
					userInfo.mTMP_Gender = gender;
					userInfo.mTMP_ID = kakaoId;
					userInfo.mTMP_Name = name;
					userInfo.mTMP_NickName = nickName;
					userInfo.mTMP_PicturePath = picturePath;
					Manager_Login.startMembershipJoin(userInfo);

				} else if (-10 == postbody.Reply_ZZ_ResultCode) {
					// 비활성화 계정
					if (postbody.Reply_IsInactive) {
						new Manager_Login.InActiveDialog(Tool_App.getCurrentMLContent(), postbody.Reply_User).show();
					}

				} else {
					JMProject_AndroidApp.toastL(postbody.Reply_ZZ_ResultMessage);
				}
			}
		}
	}

	/**
	 * Result handler for CyreRio sign-in. The profile fields are kept to prefill membership join on
	 * -101.
	 */
	public static class CyreRioSignInResultListener implements OnJMMResultListener {
		public final boolean finishAfterLogin;
		public final SNDate birthDay;
		public final String email;
		public final String gender;
		public final String cyrerioId;
		public final String name;
		public final String nickName;
		public final String picturePath;

		public CyreRioSignInResultListener(boolean finishAfterLogin, SNDate birthDay, String email, String gender, String cyrerioId,
				String name, String nickName, String picturePath) {
			this.finishAfterLogin = finishAfterLogin;
			this.birthDay = birthDay;
			this.email = email;
			this.gender = gender;
			this.cyrerioId = cyrerioId;
			this.name = name;
			this.nickName = nickName;
			this.picturePath = picturePath;
		}

		/**
		 * setUserId follows applyLoginUser so that analytics receives the newly applied user's id.
		 */
		public final void onSignInSuccess(SNUser su, JMVector fp, String msg) {
			Manager_User.resetProfile();
			Manager_User.applyLoginUser(su, fp, true);
			// Records the last login method as "CyreRio". The Japan handler records the same value.
			Manager_Pref.CUser_LastLoginMethod.setValue("CyreRio");
			Manager_Pref.C1SingTop100_LastAgeGroup.setValue(su.getAgeGroup(Manager_Pref.C1SingTop100_LastAgeGroup.getValue()));
			Manager_Pref.C1SingTop100_LastGender.setValue(su.getGender(Manager_Pref.C1SingTop100_LastGender.getValue()));

			JMProject_AndroidApp.toastL(msg);
			AnalyticsEvents.logEventWithParam("signin", "cyrerio");
			AnalyticsEvents.setUserId(Manager_User.getUserUUID());
			Manager_Login.finishLoginFlow(finishAfterLogin);
		}

		@Override
		public void onResult(JMM message) {
			// Code -101 prefills join from the captured CyreRio profile.
			JMM_User_SignIn_With_CyreRio postbody = (JMM_User_SignIn_With_CyreRio)message;

			if (0 == postbody.Reply_ZZ_ResultCode) {

				onSignInSuccess(postbody.Reply_User, postbody.Reply_FavoritePurchases, postbody.Reply_ZZ_ResultMessage);

			} else if (-101 == postbody.Reply_ZZ_ResultCode) {

				SnsUserInfo userInfo = new SnsUserInfo();
				userInfo.mSNS_Type = E_SNS_Type.CYRERIO;
				userInfo.mTMP_BirthDay = birthDay;
				userInfo.mTMP_Email = email;
				userInfo.mTMP_Gender = gender;
				userInfo.mTMP_ID = cyrerioId;
				userInfo.mTMP_Name = name;
				userInfo.mTMP_NickName = nickName;
				userInfo.mTMP_PicturePath = picturePath;
				Manager_Login.startMembershipJoinWithFlag(userInfo, true);

			} else if (-10 == postbody.Reply_ZZ_ResultCode) {
				// 비활성화 계정
				if (postbody.Reply_IsInactive) {
					new Manager_Login.InActiveDialog(Tool_App.getCurrentMLContent(), postbody.Reply_User).show();
				}

			} else {
				JMProject_AndroidApp.toastL(postbody.Reply_ZZ_ResultMessage);
			}
		}
	}

	/**
	 * Result handler for CyreRio Japan sign-in. It records the login method "CyreRio" but logs the
	 * analytics value "smtownjapan".
	 */
	public static class CyreRioJapanSignInResultListener implements OnJMMResultListener {
		public final boolean finishAfterLogin;
		public final SNDate birthDay;
		public final String email;
		public final String gender;
		public final String cyrerioId;
		public final String name;
		public final String nickName;
		public final String picturePath;

		public CyreRioJapanSignInResultListener(boolean finishAfterLogin, SNDate birthDay, String email, String gender, String cyrerioId,
				String name, String nickName, String picturePath) {
			this.finishAfterLogin = finishAfterLogin;
			this.birthDay = birthDay;
			this.email = email;
			this.gender = gender;
			this.cyrerioId = cyrerioId;
			this.name = name;
			this.nickName = nickName;
			this.picturePath = picturePath;
		}

		public final void onSignInSuccess(SNUser su, JMVector fp, String msg) {
			Manager_User.resetProfile();
			Manager_User.applyLoginUser(su, fp, true);
			Manager_Pref.CUser_LastLoginMethod.setValue("CyreRio");
			Manager_Pref.C1SingTop100_LastAgeGroup.setValue(su.getAgeGroup(Manager_Pref.C1SingTop100_LastAgeGroup.getValue()));
			Manager_Pref.C1SingTop100_LastGender.setValue(su.getGender(Manager_Pref.C1SingTop100_LastGender.getValue()));

			JMProject_AndroidApp.toastL(msg);
			AnalyticsEvents.logEventWithParam("signin", "smtownjapan");
			AnalyticsEvents.setUserId(Manager_User.getUserUUID());
			Manager_Login.finishLoginFlow(finishAfterLogin);
		}

		@Override
		public void onResult(JMM message) {
			JMM_User_SignIn_With_CyreRio_Japan postbody = (JMM_User_SignIn_With_CyreRio_Japan)message;

			// On code 0 the server message is always toasted, and the user is applied only when
			// isSuccess() also holds. Otherwise no login state changes.
			if (0 == postbody.Reply_ZZ_ResultCode) {
				JMProject_AndroidApp.toastL(postbody.Reply_ZZ_ResultMessage);
				if(postbody.isSuccess())
					onSignInSuccess(postbody.Reply_User, postbody.Reply_FavoritePurchases, postbody.Reply_ZZ_ResultMessage);

			} else if (-101 == postbody.Reply_ZZ_ResultCode) {

				SnsUserInfo userInfo = new SnsUserInfo();
				userInfo.mSNS_Type = E_SNS_Type.CYRERIO;
				userInfo.mTMP_BirthDay = birthDay;
				userInfo.mTMP_Email = email;
				userInfo.mTMP_Gender = gender;
				userInfo.mTMP_ID = cyrerioId;
				userInfo.mTMP_Name = name;
				userInfo.mTMP_NickName = nickName;
				userInfo.mTMP_PicturePath = picturePath;
				// Starts membership join with isSavedPassword set to false, where the CyreRio handler
				// passes true.
				Manager_Login.startMembershipJoinWithFlag(userInfo, false);

			} else if (-10 == postbody.Reply_ZZ_ResultCode) {
				// 비활성화 계정
				if (postbody.Reply_IsInactive) {
					new Manager_Login.InActiveDialog(Tool_App.getCurrentMLContent(), postbody.Reply_User).show();
				}

			} else {
				JMProject_AndroidApp.toastL(postbody.Reply_ZZ_ResultMessage);
			}
		}
	}

    // Names the rest of the app calls these by.
    public interface OnLoginedListener extends LoginUpdateListener {}
    /**
     * Same behavior as requireLogin: it prompts when signed out or calls the listener when signed
     * in.
     */
    public static void doLoginedJob(OnLoginedListener listener) {requireLogin(listener);}
    /**
     * Never prompts; it does nothing when signed out or when the listener is null.
     */
    public static void doLoginedJobWithoutLoginDialog(OnLoginedListener listener) {
        if (isLoggedIn() && listener != null) listener.onLoginUpdated();
    }
    public static boolean isLogined() {return isLoggedIn();}
    /**
     * A null user gives false; otherwise it compares mUserStarType with Star.
     */
    public static boolean isStar(com.cyrerio.everysing.server.structure.SNUser user) {return user != null && user.mUserStarType == com.cyrerio.everysing.server.dbstr_enum.E_UserStarType.Star;}
    /**
     * A null user gives false; otherwise it compares mUserStarType with FantasticDuo.
     */
    public static boolean isFantastic(com.cyrerio.everysing.server.structure.SNUser user) {return user != null && user.mUserStarType == com.cyrerio.everysing.server.dbstr_enum.E_UserStarType.FantasticDuo;}
    /**
     * isLoggedin goes into the parameter where the sign-in handlers pass their remember flag.
     */
    public static void setUser(com.cyrerio.everysing.server.structure.SNUser user, com.cyrelix.lib.core.structure.util.JMVector<com.cyrerio.everysing.server.structure.SNUser_Song_Favorite> favorites, boolean isLoggedin) {Manager_User.applyLoginUser(user, favorites, isLoggedin);}
    public static com.cyrerio.everysing.server.structure.SNUser getUser() {return Manager_User.getUser();}
    /**
     * Builds a new profile drawable from the current user on every call.
     */
    public static com.sm1.EverySing.ui.drawable.robustdrawable.RD_S3_CloudFront getUserProfileDrawable() {return new com.sm1.EverySing.ui.drawable.robustdrawable.RD_S3_CloudFront(getUser());}
    public static long getUserUUID() {return Manager_User.getUserUUID();}
    public static boolean isVIP() {return Manager_User.checkVip();}
    public static void logout() {signOut();}
    public static boolean isFavoritedSong(long songUUID) {return Manager_User.isSongFavorite(songUUID);}
    public static com.cyrerio.everysing.server.structure.SNUserPolicy getUserPolicy() {return Manager_User.userData.mUserPolicy;}
    /**
     * Short-circuit evaluation means getUser() is only dereferenced when a user is signed in.
     */
    public static boolean canTownJob() {return isLoggedIn() && getUser().mIsEmailVerified;}
    /**
     * The listener must be non-null, because evaluating listener::onLoginUpdated on a null
     * reference throws NullPointerException before requireEmailVerified runs.
     */
    public static void doTownJob(final OnLoginedListener listener) {Manager_User.requireEmailVerified(listener::onLoginUpdated);}
    /**
     * True when comments are allowed globally or when the posting UUID's decimal string is in the
     * per-posting list; for example, UUID 42 is looked up as "42".
     */
    public static boolean getUserCommentPolicy(long postingUUID) {return getUserPolicy().mComment || getUserPolicy().mComment_On_Postings.contains(String.valueOf(postingUUID));}
}
