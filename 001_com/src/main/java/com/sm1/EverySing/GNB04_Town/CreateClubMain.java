/*
 * Builds a screen for creating a club: a title bar with back and check buttons, an emblem picker,
 * a public or permission choice, a name field and an introduction field. Tapping check runs local
 * gates in order (non-empty name, an existing emblem file, a non-empty introduction, banned words,
 * then the name state), and after login shows a confirmation dialog whose submit starts
 * createClub. NameChecker shares the state field with the tap handler: its background check sets a
 * CreateClubState from length rules and a server name-validation reply, and its result view shows
 * that state's message. createClub fetches a new UUID and sends the create message; on success
 * with an emblem file it uploads the file and sends an emblem-set message before opening the new
 * club and finishing the activity.
 */
package com.sm1.EverySing.GNB04_Town;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.android.ml.dialog.Dialog__Progenitor;
import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.sm1.EverySing.Common.ImageOneChoiceFromGallary;
import com.sm1.EverySing.Common.LSA;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.asynctask.AsyncTaskIndeterminateDialog;
import com.sm1.EverySing.Common.asynctask.AsyncTaskProgressDialog;
import com.sm1.EverySing.Common.dialog.AsyncTask_IndeterminateProgress_OnMLContent;
import com.sm1.EverySing.Common.dialog.DialogBasic;
import com.sm1.EverySing.Common.dialog.DialogList;
import com.sm1.EverySing.Common.view.CommonEditText;
import com.sm1.EverySing.Common.view.CommonEmblemCircleImageView;
import com.sm1.EverySing.Common.view.CommonRadioGroupLayout;
import com.sm1.EverySing.Common.view.LoginJoinEmailGenderOption;
import com.sm1.EverySing.Common.view.TitleBarLayout;
import com.sm1.EverySing.Common.view.image.E_CropType;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Login;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.sm1.EverySing.lib.manager.textchecker.AbstractChecker;
import com.cyrerio.everysing.server.dbstr_enum.E_ClubType;
import com.cyrerio.everysing.server.message.JMM_Club_Create;
import com.cyrerio.everysing.server.message.JMM_Club_Image_Emblem_Set;
import com.cyrerio.everysing.server.message.JMM_Club_NameValidation;

import app.club.listener.ClubInfoTextWatcher;
import app.club.listener.ClubNameTextWatcher;
import app.club.listener.CreateClubFocusListener;
import app.club.listener.CreateClubHitRectCheck;
import app.analytics.AnalyticsEvents;
import app.analytics.PermissionRequester;
import app.core.ContentStack;
import app.permission.ConfirmAction;
import app.text.filter.BanWordFilter;
import app.text.filter.ProhibitedWords;

import java.io.File;
import java.util.ArrayList;

/**
 * Views, flags and state are public fields, and the text watchers, focus listener and hit-rect
 * check are all constructed with this instance, so they can read and change the same fields the
 * check button reads.
 */
public class CreateClubMain extends MLContent_Loading
{
    public CreateClubMain()
    {
        super();
    }

    public View                                                   contentView              = null;
    public LinearLayout                                           betaLayout               = null;
    public TextView                                               betaTextView             = null;
    public CommonEmblemCircleImageView                            emblemImage              = null;
    public LinearLayout                                           emblemRegistLayout       = null;
    public TextView                                               emblemRegistText         = null;
    public TextView                                               pleaseRegistText         = null;
    public CommonRadioGroupLayout                                 publicOptionGroup        = null;
    public TextView                                               openClubInfoText         = null;
    public CommonEditText                                         clubNameEdit             = null;
    public TextView                                               duplicateText            = null;
    public CommonEditText                                         clubInfoEdit             = null;
    /**
     * Two radio items built in on0Create; createClub maps index 0 to E_ClubType.Public and any
     * other index to E_ClubType.Permission.
     */
    public LoginJoinEmailGenderOption.LoginJoinEmailGenderOptionItemLayoutItem[] options   = null;

    /**
     * Set when the check button is tapped with an empty, one-character or taken name. From then on
     * an empty or one-character name shows an error instead of staying silent.
     */
    public boolean submitWithEmptyName = false;

    /**
     * Written only by NameChecker.checkInBackground and read by the check-button handler, where S5
     * blocks submission, and by updateResultView, which shows the state's message. It starts at
     * S0_Initial, whose empty message hides the error text.
     */
    public CreateClubState                                                  state         = CreateClubState.S0_Initial;
    private CreateClubState                                                 getState()            { return state; }
    private void                                                            setState(CreateClubState i_state){ state = i_state; }

    /**
     * 클럽 UUID
     */
    public long       clubUuid = 0;

    /**
     * 클럽 엠블럼 이미지
     */
    public File       emblemFile = null;

    /**
     * Filled by the upload task in createClub with the key returned for the emblem file, then sent
     * as Call_TempS3Key in the emblem-set message.
     */
    public String     tempS3Key  = null;

    /**
     * Non-null while the emblem choice list exists; a second tap on the emblem returns early while
     * it is set. Both item handlers and the dismiss listener reset it to null so the list can open
     * again.
     */
    public DialogList dialogList = null;

    /**
     * Each constant carries the message shown under the name field; an empty message makes
     * updateResultView hide that text. The strings are read once, when the enum class is
     * initialised.
     */
    public enum CreateClubState
    {
        S0_Initial(""),
        S1_Valid(""),
        S2_NickName_TypeNickname(LSA2.Home.Club18_1.get()),
        S5_NickName_IsAlreadyRegistered(LSA2.Home.Club18.get()),
        S9_NetworkError(LSA.Error.NetworkIsNotAvailable.get()),
        ;

        public String message;

        private CreateClubState(String i_message)
        {
            message = i_message;
        }
    }

    @Override
    public void on0Create()
    {
        super.on0Create();

        // Records one analytics event each time the screen is created.
        AnalyticsEvents.logEvent("town_club_create");

        TitleBarLayout headerLayout = new TitleBarLayout(this.getMLActivity());
        // The back button only finishes the activity; the check button carries the whole submit
        // flow below.
        headerLayout.setTitleText(LSA2.Home.Club7.get())
                    .setTitleType(TitleBarLayout.TITLE_TYPE.BACK, new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View i_view)
                        {
                            CreateClubMain.this.getMLActivity().finish();
                        }
                    })
                    .addCheckButton(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View i_view)
                        {
                        	// An empty or blank name sets submitWithEmptyName before the check
                        	// starts, so the checker picks S2_NickName_TypeNickname instead of the
                        	// silent S0_Initial and the user sees a prompt.
                        	if(clubNameEdit.getText().toString().trim().isEmpty())
                        	{
								submitWithEmptyName = true;

                            new NameChecker().startCheck();

								return;
							}

							// A missing emblem, or a file that no longer exists on disk, stops the
							// tap with no message; choosing the default emblem clears emblemFile
							// and so also stops here.
							if(emblemFile == null || emblemFile.exists() == false)
                        	{
								return;
							}

							// The introduction is not trimmed here, so a text of only spaces
							// passes this gate.
							if(clubInfoEdit.getText().toString().isEmpty())
							{
								return;
							}

                            // markBanWords colours matches in the given text and returns true when
                            // any word from the loaded list is found. Both fields are checked on
                            // every tap before returning, so matches in the name and in the
                            // introduction are both marked in one pass.
                            if(BanWordFilter.INSTANCE.markBanWords(ProhibitedWords.INSTANCE.loadWords(getRoot().getContext()),
									getMLActivity().getResources().getColor(R.color.error_field_text),clubNameEdit.getText()))
							{
								duplicateText.setVisibility(View.VISIBLE);
								duplicateText.setText(getMLActivity().getResources().getString(R.string.report_prohibited_words_msg));
								nameProhibited = true;
							}
							if(BanWordFilter.INSTANCE.markBanWords(ProhibitedWords.INSTANCE.loadWords(getRoot().getContext()),
									getMLActivity().getResources().getColor(R.color.error_field_text),clubInfoEdit.getText()))
							{
								Toast.makeText(getMLActivity(),getMLActivity().getResources().getString(R.string.report_prohibited_words_msg),Toast.LENGTH_SHORT).show();
								infoProhibited = true;
							}
							// The flags are cleared by the name and introduction watchers on the next
							// edit of their field; until then every tap stops here.
							if(nameProhibited||infoProhibited)
							{
								return;
							}
							// A name the check reported as taken, or a one-character name, is not
							// submitted; the check runs again to show why.
							if(getState() == CreateClubState.S5_NickName_IsAlreadyRegistered || clubNameEdit.getText().toString().trim().length() == 1)
							{
								submitWithEmptyName = true;
								new NameChecker().startCheck();
								return;
							}

                            // The confirmation dialog is built only inside the login callback, so
                            // no club is created without a logged-in user.
                            Manager_Login.requireLogin(new Manager_Login.LoginUpdateListener()
                            {
                                @Override
                                public void onLoginUpdated()
                                {
                                    final DialogBasic dialog = new DialogBasic(getMLContent());
                                    String          title = LSA2.Home.Club7.get();
                                    dialog.titleView.setText(title);
                                    dialog.setContentType(DialogBasic.ContentType.TEXT);
                                    // The message is built from the trimmed name, the same value
                                    // createClub sends as Call_ClubName.
                                    String contentString = LSA2.Home.Club26.get(clubNameEdit.getText().toString().trim());
                                    dialog.setContentHtml(contentString);
                                    dialog.hideButton(DialogBasic.ButtonLayout.SubmitAndCancel);

                                    View.OnClickListener listener = new View.OnClickListener()
                                    {
                                        @Override
                                        public void onClick(View v)
                                        {
                                            dialog.dismiss();
                                        }
                                    };
                                    // The cancel button is only wired when the dialog provides
                                    // one; it just closes the dialog.
                                    if(dialog.cancelButton != null)
                                    {
                                        dialog.cancelButton.setOnClickListener(listener);

                                    }

                                    String strDone = LSA2.Home.Club25.get();
                                    dialog.submitButton.setText(strDone);
                                    dialog.setOnSubmitListener(new OnDialogResultListener<DialogBasic>()
                                    {
                                        @Override
                                        public void onDialogResult(DialogBasic i_dialog)
                                        {
                                            DialogBasic self = i_dialog;
                                            // createClub starts its own background task, so the
                                            // dialog is dismissed right after the create has been
                                            // started.
                                            createClub(CreateClubMain.this);
                                            self.dismiss();
                                        }
                                    }).show();
                                }
                            });
                        }
                    });
        this.getRoot().addView(headerLayout);

        LayoutInflater inflater = (LayoutInflater)getMLActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without attaching and then added by hand, so the content view sits under the
        // title bar in the root.
        contentView = inflater.inflate(R.layout.club_create_club_layout, this.getRoot(), false);
        this.getRoot().addView(contentView);

        betaLayout = (LinearLayout) contentView.findViewById(R.id.club_create_club_bata_linear);
        betaTextView = (TextView) contentView.findViewById(R.id.club_create_club_bata_textview);

        emblemImage = (CommonEmblemCircleImageView) contentView.findViewById(R.id.club_create_club_emblem_imageview);
        emblemRegistLayout = (LinearLayout) contentView.findViewById(R.id.club_create_club_emblem_regist_layout_linearlayout);
        emblemRegistText = (TextView) contentView.findViewById(R.id.club_create_club_emblem_regist_textview);
        pleaseRegistText = (TextView) contentView.findViewById(R.id.club_create_club_please_regist_club_textview);

        publicOptionGroup = (CommonRadioGroupLayout) contentView.findViewById(R.id.club_create_club_public_option_radiogroup);
        openClubInfoText = (TextView) contentView.findViewById(R.id.club_create_club_openclub_info_textview);

        clubNameEdit = (CommonEditText) contentView.findViewById(R.id.club_create_club_club_name_edittext);
        duplicateText = (TextView) contentView.findViewById(R.id.club_create_club_club_duplicate_textview);

        clubInfoEdit = (CommonEditText) contentView.findViewById(R.id.club_create_club_club_info_edittext);

        // LoginJoinEmailGenderOption supplies the view used for each radio item of the public
        // option group.
        publicOptionGroup.setViewClass(new LoginJoinEmailGenderOption(getMLActivity()));
        options = new LoginJoinEmailGenderOption.LoginJoinEmailGenderOptionItemLayoutItem[2];
        options[0] = new LoginJoinEmailGenderOption.LoginJoinEmailGenderOptionItemLayoutItem(LSA2.Home.Club13.get());
        options[1] = new LoginJoinEmailGenderOption.LoginJoinEmailGenderOptionItemLayoutItem(LSA2.Home.Club15.get());
        publicOptionGroup.createItems(options);

        // Matches the index-0 text set by the listener below, since the group starts on its first
        // item.
        openClubInfoText.setText(LSA2.Home.Club14.get());


        // Keeps the explanation text in step with the choice: index 0 shows Club14, any other
        // index shows Club16.
        publicOptionGroup.setListener(new CommonRadioGroupLayout.OnRadioIndexChangedListener()
        {
            @Override
            public void onChangedIndex(int i_index)
            {
                if(i_index == 0)
                {
                    openClubInfoText.setText(LSA2.Home.Club14.get());

                }else{
                    openClubInfoText.setText(LSA2.Home.Club16.get());

                }
            }
        });

        //text
        {
            betaTextView.setText(LSA2.Home.Club34.get());

            emblemRegistText.setText(LSA2.Home.Club10.get());
            pleaseRegistText.setText(LSA2.Home.Club11.get());

            //이름정하기 힌트
            clubNameEdit.setHint(LSA2.Home.Club17.get());

            //소개글 힌트
            clubInfoEdit.setHint(LSA2.Home.Club21.get());
        }

        emblemImage.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View i_view)
            {
                // Blocks a second list while one is open or waiting behind the recording warning.
                if(dialogList != null)
                { return; }

                DialogList list = new DialogList(getMLContent());
                String strTitle = LSA2.Home.Club22.get();
                String strItem2 = LSA2.Home.Club23.get();
                String strItem3 = LSA2.Home.Club24.get();
                list.setDialogTitle(strTitle);
                list.addItem(strItem2, new View.OnClickListener()//스마트 기기에서 선택
                {
                    @Override
                    public void onClick(View v)
                    {
                    	// The list is closed and the field cleared before the gallery is opened.
                    	dialogList.dismiss();
                    	dialogList = null;

                        // Registered before the gallery is started. It removes itself on the first
                        // activity result it gets, before looking at the request code, so a result
                        // for any other request also unregisters it.
                        galleryResultListener = new PreferenceManager.OnActivityResultListener() {
                            @Override
                            public boolean onActivityResult(int i_requestCode, int i_resultCode, Intent i_data) {
                                getMLContent().getMLActivity().removeOnActivityResultListener(galleryResultListener);
                                galleryResultListener = null;

                                // Matches the request code passed to startActivityForResult below;
                                // other results are ignored.
                                if (i_requestCode == 5324) {
                                    if (i_data != null) {
                                        ArrayList<String> listSelectedImages = i_data.getStringArrayListExtra("SELECTED_GALLARY_IMAGES");
                                        // Only the first returned path is used; an empty list
                                        // leaves the current emblem unchanged.
                                        if (listSelectedImages.size() > 0) {
                                            if (listSelectedImages.get(0) != null) {
                                                emblemFile = new File(listSelectedImages.get(0));
                                                emblemImage.setClubEmblemImage(emblemFile);
                                            }
                                        }
                                    }
                                }
                                // Returning false reports the result as not consumed by this
                                // listener.
                                return false;
                            }
                        };
                        getMLContent().getMLActivity().addOnActivityResultListener(galleryResultListener);

                        // On denial nothing happens and the gallery is not opened; the result
                        // listener stays registered until a later activity result arrives.
                        PermissionRequester.requestStorage(new ConfirmAction() {
                            @Override
                            public void onDenied(ArrayList<String> errors) {

                            }

                            @Override
                            public void onGranted() {
                                // A circular crop type is set here but not passed to the gallery
                                // call below.
                                E_CropType cropType = E_CropType.CIRCLE;
                                String strGalleryTitle = LSA2.Home.Club22.get();
                                getMLContent().getMLActivity().startActivityForResult(new ImageOneChoiceFromGallary(0, strGalleryTitle)
                                        , 5324);
                            }
                        }, PermissionRequester.StorageMode.CHOICE_PICTURE);
                    }
                }, true);
                list.addItem(strItem3, new View.OnClickListener()//기본 엠블럼
                {
                    @Override
                    public void onClick(View v)
                    {
						// Choosing the default emblem deletes the file at the chosen path and
						// clears emblemFile, which means the check button returns early until
						// another image is picked.
						dialogList.dismiss();
						dialogList = null;

						if(emblemFile!=null)
						{
							emblemFile.delete();
							emblemFile = null;
						}
						emblemImage.setImageDrawable(null);
                    }
                }, false);
                // setOnDismissListener returns the list, so the field points at the same dialog
                // and is cleared whenever it is dismissed.
                dialogList = list.setOnDismissListener(new OnDialogResultListener<DialogList>() {
                    @Override
                    public void onDialogResult(DialogList i_dialog)
                    {
                       clearDialogList();
                    }

					void clearDialogList()
					{
					    dialogList = null;
					}
                });
                // The list is shown only from the warning dialog's callback, after that dialog is
                // done.
                Tool_App.showRecordingWarningDialog(getMLContent(), () -> dialogList.show());
            }
        });


        //소개글 글자수 제한
        InputFilter[] InfoFilterArray = new InputFilter[1];
        // Limits the introduction to 2000 characters as the user types.
        InfoFilterArray[0] = new InputFilter.LengthFilter(2000);
        clubInfoEdit.setFilters(InfoFilterArray);


        //클럽명 글자수제한
        InputFilter[] profileNickEditNameFilters = new InputFilter[2];
        // Limits the club name to 12 characters; both filters apply to every edit, including
        // pasted text.
        profileNickEditNameFilters[0] = new InputFilter.LengthFilter(12);//12자 제한
        profileNickEditNameFilters[1] = Tool_App.lFilterForEnKorNum_NicknameCheck;//한글영문 숫자만
        clubNameEdit.setFilters(profileNickEditNameFilters);


        //클럽명 입력
        clubNameEdit.addTextChangedListener(new ClubNameTextWatcher(this));
        //소개글 입력
        clubInfoEdit.addTextChangedListener(new ClubInfoTextWatcher(this));

        //닉네임 포커스에 따른 반응
        clubNameEdit.setOnFocusChangeListener(new CreateClubFocusListener(this));

    }

    @Override
    public void on9Destroy()
    {
        super.on9Destroy();
    }

    //클럽명 중복 체크
    public class NameChecker extends AbstractChecker
    {
        /**
         * Gives the checker base class the content, the text to check and the two hooks below:
         * checkInBackground sets state, and updateResultView shows the message for that state.
         */
        @Override
        public MLContent getContent()
        { return CreateClubMain.this.getMLContent(); }

        @Override
        public String getInputText()
        { return clubNameEdit.getText().toString(); }

        @Override
        public void updateResultView(boolean i_isFinalLoop, boolean i_needRequestLayoutForScroll)
        {
            // The view is driven only by the state chosen in checkInBackground; S0 and S1 have
            // empty messages and hide the error text.
            String message = getState().message;
            if(message.length() > 0)
            {
                duplicateText.setVisibility(View.VISIBLE);
                duplicateText.setText(message);

                // On the final pass the message is also shown as a toast, and focus is cleared
                // then requested again on the name field to bring it back to the error.
                if(i_isFinalLoop)
                {
                    JMProject_AndroidApp.toastL(message);

                    clubNameEdit.clearFocus();
                    clubNameEdit.requestFocus();
                }else{
                    // 스크롤 처리 필요한 경우
                    if(i_needRequestLayoutForScroll)
                    {
                        // A relayout is forced first, then after 100 ms CreateClubHitRectCheck is
                        // posted with the error text view, so it runs once the new layout is in
                        // place.
                        getRoot().requestLayout();
                        getRoot().forceLayout();
                        JMProject_AndroidApp.postDelayed(new CreateClubHitRectCheck(CreateClubMain.this, duplicateText), 100L);
                    }
                }
            }else{
                duplicateText.setVisibility(View.GONE);
            }
        }

        @Override
        public boolean checkInBackground(AsyncTaskIndeterminateDialog i_task)
        {
            // Cancellation is checked between every step, so a stale check stops without changing
            // the state or sending more messages.
            if(i_task.isAsyncTaskCancelled())
            { return false; }
            String strNickNameInput = clubNameEdit.getText().toString().trim();

            //빈 경우 제출한 뒤에만 에러 메시지
            if(strNickNameInput.length() <= 0)
            {
                if(!submitWithEmptyName)
                {
                    setState(CreateClubState.S0_Initial);
                }else{
                    setState(CreateClubState.S2_NickName_TypeNickname);
                }
                return(false);
            }
            if(i_task.isAsyncTaskCancelled())
            { return false; }

            // 사용할수 없는 글자수
            if(strNickNameInput.length() == 1)
            {
                if(!submitWithEmptyName)
                {
                    setState(CreateClubState.S0_Initial);
                }else{
                    setState(CreateClubState.S2_NickName_TypeNickname);
                }
                return(false);
            }
            if(i_task.isAsyncTaskCancelled())
            { return false; }
            // 중복확인 메시지 보냄
            JMM_Club_NameValidation checkTask = new JMM_Club_NameValidation();
            checkTask.Call_ClubName = clubNameEdit.getText().toString().trim();
            // The reply fields are read straight after this call, so the check waits here for the
            // server answer.
            Tool_App.sendDefaultJMM(checkTask);

            if(i_task.isAsyncTaskCancelled())
            { return false; }
            // An unsuccessful exchange maps to S9_NetworkError, whose message is the
            // network-unavailable error.
            if(!checkTask.isSuccess())
            {
                setState(CreateClubState.S9_NetworkError);
                return(false);
            }

            if(i_task.isAsyncTaskCancelled())
            { return false; }

            // Only a reply marked valid returns true and sets S1_Valid, whose empty message hides
            // the error text; any other reply means the name is taken.
            if(checkTask.Reply_IsValid)
            {
                setState(CreateClubState.S1_Valid);
                return(true);
            }
            setState(CreateClubState.S5_NickName_IsAlreadyRegistered);
            return(false);
        }
    }

    /**
     * Both flags are set by the check-button handler; while either is true every tap returns
     * before the name state is looked at.
     */
    public boolean nameProhibited = false; // 금지어 단어를 클럽명에 입력 했을시 하단에 안내문구와 함께 설정
    public boolean infoProhibited = false; // 금지어 단어를 소개글에 입력 했을시 설정



	//클럽 만들기
    @SuppressLint("StaticFieldLeak")
    public static void createClub(final CreateClubMain i_this)
    {

        // Static, so the task and its listeners reach the screen only through i_this.
        AsyncTask_IndeterminateProgress_OnMLContent createTask = new AsyncTask_IndeterminateProgress_OnMLContent(i_this.getMLContent()
                                                                                                   , 1000L)
        {
            @Override
            public void task2_InBackground() throws Throwable
            {
                // Only the UUID is fetched in the background; the create message is built on the
                // result path from the current field values.
                i_this.clubUuid = Tool_App.fetchNewUuid();
            }

            @Override
            public void task9_InPostExecute(Throwable i_tr, boolean i_isCanceledOnOff)
            {
                super.task9_InPostExecute(i_tr, i_isCanceledOnOff);
                // A cancelled task ends here with no message and no club created.
                if(i_isCanceledOnOff)
                {
                    return;
                }
                // A failed UUID fetch shows a generic error, logs the throwable and sends nothing.
                if(i_tr != null)
                {
                    JMProject_AndroidApp.toast(LSA.Error.FailedByUnknownReason.get());
                    JMLog.uex(i_tr);
                    return;
                }

                JMM_Club_Create sender = new JMM_Club_Create();
                sender.Call_ClubUUID = i_this.clubUuid;
                // Radio index 0 creates a public club; any other selection creates one that needs
                // permission to join.
                sender.Call_ClubType = (i_this.publicOptionGroup.getSelectedIndex() == 0 ? E_ClubType.Public
                                                                                         : E_ClubType.Permission);
                sender.Call_ClubName = i_this.clubNameEdit.getText().toString().trim();
                // The description is sent as typed, without trimming, unlike the name.
                sender.Call_ClubDescription = i_this.clubInfoEdit.getText().toString();
                Tool_App.createJMMSender(sender).setResultListener(new OnJMMResultListener()
                {
                    @Override
                    public void onResult(JMM i_jmm)
                    {
                        JMM_Club_Create jmm = (JMM_Club_Create) i_jmm;
                        if(jmm.isSuccess())
                        {
                            // Once the club exists, the user data and contents are refreshed. This
                            // screen is finished after the emblem step, or at once without an emblem.
                            Manager_User.refreshUser();
                            Tool_App.postRefreshContents(Tool_App.RefreshContents_MyMain);
                            //클럽생성 화면 종료

                    		try
                            {
                    			// Re-checks the file on disk, since time has passed since the tap
                    			// on the check button.
                    			if((i_this.emblemFile != null) && (i_this.emblemFile.exists() == true))
                                {
                                	// Passing this task to the upload call below lets it receive
                                	// the upload progress.
                                	new AsyncTaskProgressDialog(i_this.getMLContent(), false)
                                	{
                                        @Override
                                        public void task2_InBackground() throws Throwable
                                        {
                                        	i_this.tempS3Key = Tool_App.uploadTempFileToS3(i_this.emblemFile, this);
                                        }
										@Override
										public void task9_InPostExecute(Throwable i_tr, boolean i_isCanceledOnOff)
										{
											super.task9_InPostExecute(i_tr, i_isCanceledOnOff);

											// The club already exists at this point, so a failed
											// or cancelled upload only shows a toast and still
											// opens the new club.
											if(i_tr != null || i_isCanceledOnOff)
											{
												JMProject_AndroidApp.toast(com.cyrerio.everysing.server.structure.LSA2.Home.Club23_1.get());

												ContentStack.openContent(new ClubMain(i_this.clubUuid, Manager_User.getUserUUID()));
		                        				i_this.getMLActivity().finish();
		                        				return;
											}

				                        	// The emblem is attached by sending the temporary key
				                        	// returned from the upload together with the new
				                        	// club's UUID.
				                        	JMM_Club_Image_Emblem_Set jmmImageSet = new JMM_Club_Image_Emblem_Set();
				                        	jmmImageSet.Call_ClubUUID = i_this.clubUuid;
				                        	jmmImageSet.Call_TempS3Key = i_this.tempS3Key;

				                        	Tool_App.createJMMSender(jmmImageSet).setResultListener(new OnJMMResultListener()
				                                {
		                                            @Override
		                                            public void onResult(JMM i_jmm)
		                                            {
		                                            	JMM_Club_Image_Emblem_Set jmm = (JMM_Club_Image_Emblem_Set) i_jmm;

		                                            	// A non-zero result code shows the same toast; in
		                                            	// both cases the new club is opened and the activity
		                                            	// finished.
		                                            	if(jmm.Reply_ZZ_ResultCode != 0)
		                                            	{
		                                            		JMProject_AndroidApp.toast(com.cyrerio.everysing.server.structure.LSA2.Home.Club23_1.get());
		                                            	}

		                                            	ContentStack.openContent(new ClubMain(i_this.clubUuid, Manager_User.getUserUUID()));
		                                        		i_this.getMLActivity().finish();
		                                            }
		                                        }).start();
										}

                                	}.executeAsyncTask();

                                }
                                else
                                {
                                    // Without an emblem the activity is finished without opening
                                    // the new club.
                                    i_this.getMLActivity().finish();
                                }
                            }
                            catch (Throwable i_throwable)
                            {
                            	// Any throwable from starting the emblem step is only printed.
                            	i_throwable.printStackTrace();
                            }
                		}
                	}
                }).start();
            }
        };
        // This task has no cancel path, so a started create always reaches the send step unless
        // fetching fails.
        createTask.executeAsyncTask();
    }


    /**
     * Kept in a field so the listener can remove itself from the activity when its result arrives.
     */
    public PreferenceManager.OnActivityResultListener galleryResultListener = null;
}
