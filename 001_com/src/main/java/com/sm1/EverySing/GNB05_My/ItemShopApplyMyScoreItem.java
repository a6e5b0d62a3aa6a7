/*
 * Lets the user choose which owned score item is applied, or the blank first entry, and confirm
 * the choice. on0Create builds the title bar and inflates the layout. While the use-score
 * preference is off, it lays a touch-absorbing dim view over the list. loadMyScoreItems requests
 * the list, and its callback reads presenter.myScores to build one radio row per entry and
 * preselect the current item. The check button opens a dialog whose submit passes the selected
 * entry to Manager_User.showItemDetail and then leaves the screen.
 */
package com.sm1.EverySing.GNB05_My;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.android.ml.dialog.Dialog__Progenitor;
import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.sm1.EverySing.Common.view.CommonRadioGroupLayout;
import com.sm1.EverySing.Common.view.CommonSettingToggleLayout;
import com.sm1.EverySing.Common.view.TitleBarLayout;
import com.sm1.EverySing.GNB05_My.dialog.DialogMyScorePreview;
import com.sm1.EverySing.GNB05_My.presenter.ItemShopPresenter;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.message.JMM_Item_MyScore_Get_List;
import com.cyrerio.everysing.server.structure.SNItemMyScore;

import app.network.callback.LoadingCallback;
import app.client.core.my.widget.radio.MyScoreRadioItemView;
import app.core.ContentStack;
import app.analytics.AnalyticsEvents;

public class ItemShopApplyMyScoreItem extends MLContent_Loading {
    public View contentView = null;

    public CommonRadioGroupLayout 		radioGroup 		= null;
    public MyScoreRadioItemView.Item[] radioItems = null;

    public CommonSettingToggleLayout   useScoreToggle   = null;
    public TextView                    useScoreOffTextView = null;
    public LinearLayout                noUseScoreLayout = null;

    public ItemShopPresenter presenter = null;
    /**
     * Static and shared by every instance: each call to the flag-taking constructor overwrites it.
     * The handlers in this class read aFinishOnBack instead.
     */
    public static boolean finishOnBack = false;
    // Public and named with "a", so MLContent's parcel carries it when the screen opens in its own activity.
    public boolean aFinishOnBack = false;

    /**
     * Covers the radio list while the use-score setting is off, and its touch listener swallows
     * every touch so nothing under it can be picked.
     */
    public ImageView whiteDimImageView = null;

    /**
     * Stores the flag twice: in the shared static and in the per-instance field that the back and
     * submit handlers actually read.
     */
    public ItemShopApplyMyScoreItem(boolean finishOnBack) {
        ItemShopApplyMyScoreItem.finishOnBack = finishOnBack;
        aFinishOnBack = finishOnBack;
    }

    public ItemShopApplyMyScoreItem() {
    }

    @Override
    public void on0Create() {
        super.on0Create();

        AnalyticsEvents.logScreenView("store_purchase_history_scoresetting");
        presenter = new ItemShopPresenter(this);
        {
            TitleBarLayout titleBarLayout = new TitleBarLayout(getMLActivity());
            titleBarLayout.setTitleText(LSA2.My.Item_Shop28.get());
            // Back finishes the whole activity when the screen was opened on its own, and
            // otherwise pops only this content off the stack.
            titleBarLayout.setTitleType(TitleBarLayout.TITLE_TYPE.BACK, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (aFinishOnBack) {
                        getMLActivity().finish();
                    } else
                        ContentStack.popContent();
                }
            });
            titleBarLayout.setTitleType(TitleBarLayout.TITLE_TYPE.BACK).addCheckButton(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An index of -1 means no row is selected, so the check button does nothing
                    // and no dialog appears.
                    if (radioGroup.getSelectedIndex() == -1)
                        return;

                    final DialogBasic dialog = new DialogBasic(getMLContent());
                    dialog.hideButton(DialogBasic.ButtonLayout.SubmitAndCancel);

                    {
                        String titleText = LSA2.My.Item_Shop40.get();
                        dialog.titleView.setText(titleText);
                    }
                    dialog.setContentHtml(LSA2.My.Item_Shop41.get());
                    dialog.setOnSubmitListener(new OnDialogResultListener() {
                        @Override
                        public void onDialogResult(Dialog__Progenitor result) {
                            ((DialogBasic) result).dismiss();
                            // The radio index maps straight onto presenter.myScores, because one
                            // row was built per list entry in order. Index 0 is the blank entry
                            // inserted by loadMyScoreItems.
                            Manager_User.showItemDetail(presenter.myScores.get(radioGroup.getSelectedIndex()));
                            AnalyticsEvents.logEventWithParam("store_score_history_setting_use",
                                    String.valueOf(presenter.myScores.get(radioGroup.getSelectedIndex()).mItem.mItemUUID));

                            // Leaves the screen the same way as the back button, after the choice
                            // is applied and logged.
                            if (aFinishOnBack) {
                                getMLActivity().finish();
                            } else
                                ContentStack.popContent();
                        }
                    }).show();

                }
            });

            setTitleBar(titleBarLayout);
        }

        LayoutInflater layoutInflater = (LayoutInflater) getMLActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = layoutInflater.inflate(R.layout.item_shop_apply_my_effect_layout, getRoot(), false);
        getRoot().addView(contentView);

        radioGroup = contentView.findViewById(R.id.item_shop_apply_my_effect_radio);
        useScoreToggle = contentView.findViewById(R.id.item_shop_apply_my_effect_radio_use_score);
        useScoreOffTextView = contentView.findViewById(R.id.item_shop_use_score_off_textview);
        noUseScoreLayout = contentView.findViewById(R.id.item_shop_apply_my_effect_no_use_score_linear);
        whiteDimImageView = contentView.findViewById(R.id.item_shop_apply_my_effect_radio_white_dim_imageview);
        // Returning true consumes every touch event, so while this view is visible the radio group
        // under it gets no input.
        whiteDimImageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });

        // Score use already on: the toggle, the explanation layout and the overlay are all hidden.
        // Off: the overlay blocks the list and the toggle starts unchecked.
        if (Manager_Pref.CZZ_Setting_UseScore.get()) {
            useScoreToggle.setVisibility(View.GONE);
            noUseScoreLayout.setVisibility(View.GONE);
            whiteDimImageView.setVisibility(View.GONE);
        } else {
            whiteDimImageView.setVisibility(View.VISIBLE);
            useScoreToggle.setCheck(false);
        }

        useScoreOffTextView.setText(LSA2.My.Item_Shop42.get());
        useScoreToggle.setData(LSA2.My.Setting5.get(), new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only the switch to on is handled. It saves the preference and hides the same
                // three views as the on case in on0Create, so the toggle cannot be seen again to
                // switch it back.
                if (isChecked) {
                    Manager_Pref.CZZ_Setting_UseScore.set(true);

                    useScoreToggle.setVisibility(View.GONE);
                    noUseScoreLayout.setVisibility(View.GONE);
                    whiteDimImageView.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onRefreshContents(int localRefreshType, Object... args) {
        super.onRefreshContents(localRefreshType, args);
        // Only refresh type -100 reloads the list; every other type goes only to the superclass.
        if(localRefreshType == -100)
            loadMyScoreItems();
    }

    @Override
    public void reloadPage() {
        super.reloadPage();
        loadMyScoreItems();
    }

    /**
     * Shows the loading state and then ends in one of two ways. With no network it calls the
     * callback's onFailed at once and sends no request. Otherwise the request result goes through
     * MyScoreListResultListener to the callback, and both callback paths end with stopLoading.
     */
    public final void loadMyScoreItems() {
        startLoading();

        LoadingCallback callback = new LoadingCallback() {
            @Override
            public void onComplete(boolean result, MLContent_Loading content) {
                radioGroup.setViewClass(new MyScoreRadioItemView(getMLActivity()));
                // Prepends an empty SNItemMyScore at index 0. For example, 3 scores from the
                // server give 4 entries and 4 radio rows, with row 0 blank.
                presenter.myScores.add(0, new SNItemMyScore());
                radioItems = new MyScoreRadioItemView.Item[presenter.myScores.size()];
                radioGroup.setOrientation(LinearLayout.VERTICAL);
                int currentIndex = 0;
                // radioCount rises together with i, so each row lands at the same index as its
                // entry.
                for (int i = 0 , radioCount = 0 ; i < presenter.myScores.size() ; i++, radioCount++) {
                    final SNItemMyScore myScore = presenter.myScores.get(i);
                    radioItems[radioCount] = new MyScoreRadioItemView.Item(myScore, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            long itemUUID = myScore.mItem.mItemUUID;
                            // An entry whose item UUID is 0 opens no preview. Otherwise the item
                            // is fetched, and the preview dialog reads presenter.item once the
                            // load completes.
                            if(itemUUID != 0) {
                                presenter.loadItemInfo(itemUUID, new LoadingCallback() {
                                    @Override
                                    public void onComplete(boolean result, MLContent_Loading content) {
                                        new DialogMyScorePreview(getMLContent(), presenter.item).show();
                                    }

                                    @Override
                                    public void onFailed(ErrorType errorType, MLContent_Loading content) {
                                        super.onFailed(errorType, content);
                                    }
                                });
                            }
                        }
                    });
                    // The last entry whose UUID matches the current item wins. If nothing matches
                    // or there is no current item, currentIndex stays 0 and the blank row is
                    // selected. For example, a match at i=2 selects row 2.
                    if (Manager_User.getCurrentItem() != null && presenter.myScores.get(i).mItem.mItemUUID == Manager_User.getCurrentItem().mItemUUID) {
                        currentIndex = i;
                    }
                }
                radioGroup.createItems(radioItems);

                // The selection is set only after createItems, so that the index refers to rows
                // that already exist.
                radioGroup.setSelectIndex(currentIndex);
                stopLoading();
            }

            @Override
            public void onFailed(ErrorType errorType, MLContent_Loading content) {
                super.onFailed(errorType, content);
                stopLoading();
            }
        };
        if (!JMProject_AndroidApp.isNetworkAvailable()) {
            callback.onFailed(LoadingCallback.ErrorType.NETWORK_DISABLE, presenter.loading);
        } else {
            Tool_App.createRequest(new JMM_Item_MyScore_Get_List()).setResultListener(new ItemShopPresenter.MyScoreListResultListener(presenter, callback)).start();
        }
    }
}
