/*
 * Captures the singing score card as an image and hands it to the system share sheet. In the
 * background it draws the host dialog's shareView into a square bitmap and writes it as a JPEG to
 * a fixed file in the external cache. Afterwards it shows a toast if the task was cancelled or
 * failed. On success it hides shareView and opens a chooser with an ACTION_SEND intent. The intent
 * carries the file plus a subject and text built from the song name and the user's nickname. It
 * needs main.shareView to exist before it runs, which SingPausedMain.showScoreShare provides.
 */
package com.sm1.EverySing.GNB00_Singing.dialog;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.JMLog;
import com.sm1.EverySing.Common.LSA;
import com.sm1.EverySing.Common.asynctask.AsyncTaskIndeterminateDialog;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_File;
import com.sm1.EverySing.lib.manager.Manager_User;

import java.io.File;
import java.io.FileOutputStream;

public class ShareScoreTask extends AsyncTaskIndeterminateDialog
{
    public final SingPausedMain main;

    /**
     * 마지막 공유 파일을 저장함.
     */
    public File lastScoreFile;

    public ShareScoreTask(SingPausedMain main, MLContent parent)
    {
        super(parent);

        this.main = main;
    }

    @Override
    public void task2_InBackground() throws Throwable
    {
        // getDimension returns pixels as a float, and the cast truncates any fraction.
        int width = (int) (this.main.getMLContent().getMLActivity().getResources().getDimension(R.dimen.singing_score_share_layout_width_height));
        int height = (int) (this.main.getMLContent().getMLActivity().getResources().getDimension(R.dimen.singing_score_share_layout_width_height));
        // shareView는 정사각형이기에.

        // 마지막 분석 결과를 bitmap 으로 저장.
        Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888); // 비트맵 생성.
        Canvas c = new Canvas(b);
        // The view paints its current drawing from the bitmap's origin, and anything beyond width
        // by height is clipped.
        this.main.shareView.draw(c);
        // The file name never changes, so each share overwrites the previous image.
        this.lastScoreFile = new File(Manager_File.getExternalCacheDir2().getPath() + "/lastscore.jpg"); // 파일 생성.
        FileOutputStream out = null;
        try
        {
            out = new FileOutputStream(this.lastScoreFile);
            // Quality 90 on the 0 to 100 JPEG scale.
            b.compress(Bitmap.CompressFormat.JPEG, 90, out); //비트맵을 이미지로 저장.
            out.flush();
        }
        finally
        {
            // The nested finally recycles the bitmap even when close throws. Any exception still
            // reaches task9_InPostExecute as throwable.
            try
            {
                if (out != null)
                    out.close();
            }
            finally
            {
                b.recycle();
            }
        }
    }

    @Override
    public void task9_InPostExecute(Throwable throwable, boolean isCancelled)
    {
        super.task9_InPostExecute(throwable, isCancelled);

        if (isCancelled == true)
        {
            JMProject_AndroidApp.toast(LSA.Basic.Cancel.get());
        }
        else
        {
            // 저장 실패.
            if (throwable != null)
            {
                JMProject_AndroidApp.toast(LSA.Error.FailedByUnknownReason.get());
                JMLog.uex(throwable);
            }
            // 저장 성공.
            else
            {
                // Only the success path hides the share view; after a cancel or failure it stays
                // on screen.
                this.main.shareView.setVisibility(View.GONE); // 사라지게함.
                // 공유를 위한 것.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("image/*");
                // The cached JPEG goes in as EXTRA_STREAM through a URI from Tool_App.getFileUri.
                intent.putExtra(Intent.EXTRA_STREAM, Tool_App.getFileUri(JMProject_AndroidApp.getApplication().getAppContext(), intent, lastScoreFile));
                intent.putExtra(Intent.EXTRA_SUBJECT, LSA.Sing.Score_Share_Title.get(this.main.song.mSongName, Manager_User.userData.mUser.mNickName));
                intent.putExtra(Intent.EXTRA_TEXT, LSA.Sing.Score_Share_Content.get(this.main.song.mSongName, Manager_User.userData.mUser.mNickName));

                this.main.getMLActivity().startActivity(Intent.createChooser(intent, LSA.Posting.Share.get()));
            }
        }
    }
}
