package app.sing.callback;

import android.view.View;

import com.cyrelix.lib.core.JMCountry;
import com.sm1.EverySing.Common.dialog.DialogPageLoading;
import com.sm1.EverySing.GNB00_Singing.SingMixingStudioParent;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_MyRecord;
import com.sm1.EverySing.lib.manager.Manager_Pref;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;

import java.util.Random;

import app.analytics.AdBannerFactory;
import app.analytics.AdLoadCallback;

/**
 * Handles the save-and-export button in the mixing studio. It stops playback, then either shows
 * the evaluation dialog under a test flag or saves the record with a loading dialog. When the save
 * finishes, an existing recording being edited just returns a result. A new recording may get a
 * rewarded ad first, and the save result dialog is shown after the ad closes, or after it fails or
 * is skipped. The loading dialog is dismissed on every exit path.
 */
public class SaveAndExportClickListener implements View.OnClickListener {
    public final SingMixingStudioParent studio;

    public SaveAndExportClickListener(SingMixingStudioParent studio) {
        this.studio = studio;
    }

    @Override
    public void onClick(View view) {
        try {
            if (studio.player != null) {
                studio.player.stop();
            }
            // With this test flag set, no file is saved here and no loading dialog is shown.
            if (Manager_Pref.CZZ_Test_Mr.get()) {
                SingMixingStudioParent.showEvalDialog(studio, studio.getSong().mIsUserUpload, studio.getSong().mIsRated);
            } else {
                DialogPageLoading loadingDialog = new DialogPageLoading(studio.getMLContent(), null);
                loadingDialog.show();
                Manager_MyRecord.mListener = new Manager_MyRecord.Listener() {
                    @Override
                    public void onFinished() {
                        Manager_MyRecord.mListener = null;
                        // Editing an existing recording skips ads and result dialogs. It returns
                        // -1, which is Activity.RESULT_OK, and closes the activity.
                        if (studio.isEditingExisting()) {
                            loadingDialog.dismiss();
                            studio.getMLActivity().setResult(-1, null);
                            studio.getMLActivity().finish();
                            return;
                        }
                        // The interstitial is skipped when the highlight roll applies to this product type
                        int highlightIter = 1;
                        if (Manager_Pref.CZZ_HighLight.get()) {
                            // roll falls between 1 and 10.
                            int roll = new Random().nextInt(10) + 1;
                            // Since && binds tighter than ||, highlightIter stays 1 only for
                            // product type 569 or 570 with a roll of 7 or less. For example, type
                            // 569 with roll 5 keeps it at 1, while type 569 with roll 8, or any
                            // other type, sets it to 0.
                            if (studio.getUserRecorded().mSong_ProductType != 569 && studio.getUserRecorded().mSong_ProductType != 570
                                    || roll > 7) {
                                highlightIter = 0;
                            }
                        } else {
                            highlightIter = 0;
                        }
                        // The ad path needs both shouldShowAd and highlightIter at 0. Otherwise
                        // the result dialog follows straight away.
                        if (AdBannerFactory.shouldShowAd() && highlightIter == 0) {
                            int prob = Tool_App.randomInRange(0, 100);
                            if (prob >= 0) {
                                // The ad unit id depends on the country: Japan uses the second
                                // string and every other country uses the first.
                                AdBannerFactory.loadRewardedAd(
                                        studio.getMLActivity(),
                                        Tool_App.getCurrentCountry() != JMCountry.Japan ? "N_AOS_Interstitial_Save_AdX" : "ca-app-pub-0000000000000000/0000000000",
                                        new AdLoadCallback() {
                                            @Override
                                            public void onAdReady(RewardedAd interstitialAd) {
                                                // The loading dialog closes just before the ad
                                                // shows. The result dialog waits for onAdClosed.
                                                loadingDialog.dismiss();
                                                interstitialAd.show(studio.getMLActivity(), null);
                                            }

                                            @Override
                                            public void onAdClosed() {
                                                super.onAdClosed();
                                                SingMixingStudioParent.showSaveResultDialog(studio);
                                            }

                                            @Override
                                            public void onAdFailedToLoad(LoadAdError error) {
                                                super.onAdFailedToLoad(error);
                                                loadingDialog.dismiss();
                                                // A failed ad load still ends on the result dialog,
                                                // so the user is never left without one.
                                                SingMixingStudioParent.showSaveResultDialog(studio);
                                            }
                                        }
                                );
                            } else {
                                loadingDialog.dismiss();
                                SingMixingStudioParent.showSaveResultDialog(studio);
                            }
                        } else {
                            loadingDialog.dismiss();
                            SingMixingStudioParent.showSaveResultDialog(studio);
                        }
                    }
                };
                // If the save throws, the listener is cleared and the dialog is closed before the
                // exception is rethrown. The outer catch then prints it.
                try {
                    studio.saveRecordFile();
                } catch (Exception e) {
                    Manager_MyRecord.mListener = null;
                    loadingDialog.dismiss();
                    throw e;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
