/*
 * Shows a small report button over media playback and, when it is tapped, opens a dialog for
 * reporting a problem with the song. The click handler first records the media's current position
 * in whole seconds and then builds a Dialog_SongReport. That dialog's constructor lays out a
 * reason spinner and a free-text field inside a scale layout sized by the horizontal flag. On
 * submit, the song sequence, the selected reason index, the recorded second and the typed text go
 * into a JMM_Song_Report message. The message's result decides whether the dialog closes and is
 * shown as a toast.
 */
package com.sm1.EverySing.ui.view.specific;

import android.content.DialogInterface;
import android.graphics.Color;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.cyrelix.android.widget.ScalableLayout;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.media.CMMedia;
import com.sm1.EverySing.ui.dialog.Dialog_Basic;
import com.sm1.EverySing.ui.drawable.RectDrawable;
import com.sm1.EverySing.ui.view.MLEditText;
import com.sm1.EverySing.ui.view.MLLinearLayout;
import com.sm1.EverySing.ui.view.MLScalableLayout;
import com.sm1.EverySing.ui.view.MLTextView;
import com.sm1.EverySing.ui.view.adapter.VS_Report_SSA_SpinnerAdapter;
import com.cyrerio.everysing.server.message.JMM_Song_Report;
import com.cyrerio.everysing.server.structure.LSA;
import com.cyrerio.everysing.server.structure.SNSong;

public class VS_Report_SSA extends MLScalableLayout implements View.OnClickListener {
   SNSong mSong = null;
   /**
    * Selects the shorter 860 by 450 dialog layout and a 400 dp wide dialog instead of the 860 by
    * 660 layout; fixed at construction.
    */
   private boolean mIsHorizontal = false;
   private CMMedia mCMMedia = null;
   /**
    * Second of playback captured when the button was tapped; the submit handler reads it later, so
    * the report names that moment, not the moment Send is pressed.
    */
   int mPosition_Repoerted = 0;

   private static void log(String pLog) {
      JMLog.e("VS_Report_SSA] " + pLog);
   }

   public VS_Report_SSA(MLContent pMLContent, SNSong pSong, CMMedia pCMMedia, boolean pIsHorizontal) {
      super(pMLContent, 130, 54);
      mSong = pSong;
      mCMMedia = pCMMedia;
      mIsHorizontal = pIsHorizontal;

      // The whole 130 by 54 button is one click target, handled by onClick below.
      getView().setOnClickListener(this);

      addNewImageView(Tool_App.createButtonDrawable(R.drawable.cplayer_audio_report_bg_n, R.drawable.cplayer_audio_report_bg_p), 0, 0, 130, 54, true);
      addNewImageView(Tool_App.createButtonDrawable(R.drawable.cplayer_audio_report_icon_n, R.drawable.cplayer_audio_report_icon_p), 40, 7, 40, 40, true);
      // Width 1 is only a starting size; the wrap-content call on the next line resizes the label
      // to fit its text.
      MLTextView lTV_Report = addNewTextView(LSA.Basic.Report.get(), 23, 85, 0, 1, 54);
      lTV_Report.setTextColor(Color.WHITE);
      getView().setTextView_WrapContent(lTV_Report.getView(), ScalableLayout.TextView_WrapContent_Direction.Center_Horizontal, false);
   }

   /**
    * Defaults to the vertical layout.
    */
   public VS_Report_SSA(MLContent pMLContent, SNSong pSong, CMMedia pCMMedia) {
      this(pMLContent, pSong, pCMMedia, false);
   }

   @Override
   public void onClick(View pView) {
      // Integer division truncates, so a position of 65,900 ms is stored as 65.
      mPosition_Repoerted = mCMMedia.getCurrentPosition_msec() / 1000;
      // A new dialog is built on every tap, so the reason and text start fresh each time.
      new VS_Report_SSA.Dialog_SongReport().show();
   }

   class Dialog_SongReport extends Dialog_Basic {
      /**
       * Five reasons; the index sent to the server is the spinner position in this array, 0 to 4.
       */
      String[] mSpinners = new String[]{LSA.Sing.Report_Error1.get(), LSA.Sing.Report_Error2.get(), LSA.Sing.Report_Error3.get(), LSA.Sing.Report_Error4.get(), LSA.Sing.Report_Error5.get()};
      String mDescription;
      MLEditText mET_Text;
      private MLScalableLayout mSL_SongReport;
      private MLTextView mTV_Label;
      private MLLinearLayout mLSP_SongReportType;
      private Spinner mSP_SongReportType;

      public Dialog_SongReport() {
         this.mDescription = LSA.Sing.Report_Error1.get();
         // Must run before the filter step below, because initLayout is what creates mET_Text.
         this.initLayout();
         // Caps the detail text at 120 characters.
         InputFilter[] lFilterArray = new InputFilter[]{new InputFilter.LengthFilter(120)};
         this.mET_Text.getView().setFilters(lFilterArray);
         this.setSubmitText(LSA.Basic.Send.get());
         this.setCancelText(LSA.Basic.Cancel.get());
         this.setOnSubmitListener(new Dialog_Basic.OnBasicSubmitClickListener() {
            @Override
            public void onSubmit(DialogInterface pDialog) {
               log("신고하기 다이얼로그 빡!");
               log("  SongSeq:" + VS_Report_SSA.this.mSong.Seq.get());
               log("  Position:" + VS_Report_SSA.this.mPosition_Repoerted);
               log("  Detail:" + Dialog_SongReport.this.mET_Text.getView().getText().toString());
               // Reason index and text are read when Send is pressed, together with the position
               // saved at click time.
               JMM_Song_Report lJMM = new JMM_Song_Report(VS_Report_SSA.this.mSong.Seq.get(), Dialog_SongReport.this.getSelectedSongReportIDX(), VS_Report_SSA.this.mPosition_Repoerted, Dialog_SongReport.this.mET_Text.getView().getText().toString());
               lJMM.setOnResultListener(new OnJMMResultListener<JMM_Song_Report>() {
                  @Override
                  public void onResult(JMM_Song_Report pResult) {
                     // On failure the dialog stays open with its input, so the user can send
                     // again; the server's message is toasted in both cases.
                     if (pResult.isSuccess()) {
                        Dialog_SongReport.this.dismiss();
                     }
                     Tool_App.toastL(pResult.Reply_ZZ_ResultMessage);
                  }
               });
               lJMM.startMessage();
            }
         });
      }

      /**
       * Order matters: the first step creates mSL_SongReport, the next two create the spinner and
       * the text field, and only then can addViewMainScreen place them into that layout.
       */
      private void initLayout() {
         this.initMainScreenLayout();
         this.initSpinnerLayout();
         this.initEditTxtLauout();
         this.addViewMainScreen();
      }

      private void initMainScreenLayout() {
         if(VS_Report_SSA.this.mIsHorizontal) {
            this.mSL_SongReport = new MLScalableLayout(this.getMLContent(), 860, 450);
            // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the dialog is 400 dp wide and as tall
            // as its content.
            this.init(LSA.Sing.Report_Title.get(), this.mSL_SongReport.getView(), false, MLLinearLayout.MLLinearLayout_LayoutType.HorMatch, Dialog_Basic.MLDialog_Basic_Style.HorizontalSubmitAndCancel, new ViewGroup.LayoutParams(Tool_App.dp(400), -2));
            this.mTV_Label = this.mSL_SongReport.addNewTextView(LSA.Sing.Report_Content.get(), 30, 0, 5, 800, 60);
         } else {
            this.mSL_SongReport = new MLScalableLayout(this.getMLContent(), 860, 660);
            this.init(LSA.Sing.Report_Title.get(), this.mSL_SongReport.getView(), Dialog_Basic.MLDialog_Basic_Style.SubmitAndCancel);
            this.mTV_Label = this.mSL_SongReport.addNewTextView(LSA.Sing.Report_Content.get(), 50, 30, 10, 800, 60);
         }

         // -1 is opaque white as an ARGB int, and gravity 1 is Gravity.CENTER_HORIZONTAL.
         this.mTV_Label.setTextColor(-1);
         this.mTV_Label.setGravity(1);
      }

      private void drawSpinnerBackground() {
         this.mLSP_SongReportType = new MLLinearLayout(this.getMLContent(), MLLinearLayout.MLLinearLayout_Style.Vertical);
         this.mLSP_SongReportType.setBackgroundDrawable(new RectDrawable(2, Color.rgb(165, 165, 165)));
      }

      private void initSpinnerLayout() {
         this.drawSpinnerBackground();
         VS_Report_SSA_SpinnerAdapter sAdapter = new VS_Report_SSA_SpinnerAdapter(this.getMLActivity(), android.R.layout.simple_spinner_item, this.mSpinners);
         this.mSP_SongReportType = new Spinner(this.getMLActivity());
         this.mSP_SongReportType.setPrompt(LSA.Sing.Report_Title.get());
         this.mSP_SongReportType.setAdapter(sAdapter);
         sAdapter.notifyDataSetChanged();
         this.mSP_SongReportType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> av, View v, int position, long what) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> av) {
            }
         });
         // Starts on the first reason.
         this.setSongReportType(0);
      }

      private void initEditTxtLauout() {
         this.mET_Text = new MLEditText(this.getMLContent());
         this.mET_Text.getView().setHint(LSA.Sing.SingReport_Notice.get());
         // 48 is Gravity.TOP, so typed text starts at the top of the tall field.
         this.mET_Text.getView().setGravity(48);
         this.mET_Text.setBackgroundDrawable(new RectDrawable(2, Color.rgb(165, 165, 165)));
         this.mET_Text.getView().setMaxLines(7);
         this.mET_Text.getView().setHintTextColor(Color.rgb(165, 165, 165));
         this.mET_Text.getView().setTextColor(Color.WHITE);
      }

      private void addViewMainScreen() {
         // The background layout is added before the spinner, and the spinner is placed one unit
         // in from its left and top edges, at 51,101 with size 759 by 119.
         this.mSL_SongReport.addView(this.mLSP_SongReportType.getView(), 50, 100, 760, 120);
         this.mSL_SongReport.addView(this.mSP_SongReportType, 51, 101, 759, 119);
         this.mSL_SongReport.addView(this.mET_Text.getView(), 50, 230, 760, 428);
         this.mSL_SongReport.getView().setScale_TextSize(this.mET_Text.getView(), 45);
         // The default positions fit the 660-high layout (230 + 428 = 658); the horizontal layout
         // is only 450 high, so the text field moves up to 180 and shrinks to 250, ending at 430.
         if(VS_Report_SSA.this.mIsHorizontal) {
            this.mSL_SongReport.moveChildView(this.mLSP_SongReportType.getView(), 50, 70, 760, 100);
            this.mSL_SongReport.moveChildView(this.mSP_SongReportType, 51, 71, 759, 99);
            this.mSL_SongReport.moveChildView(this.mET_Text.getView(), 50, 180, 760, 250);
         }

      }

      private void setSongReportType(int pTypeIDX) {
         this.mSP_SongReportType.setSelection(pTypeIDX);
      }

      /**
       * Reads the spinner's position at call time, so it reflects the user's latest choice.
       */
      final int getSelectedSongReportIDX() {
         return this.mSP_SongReportType.getSelectedItemPosition();
      }
   }
}
