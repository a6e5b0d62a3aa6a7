/*
 * Shows a centred, full-screen dialog with an artist image, a fixed prompt line, a caller-supplied
 * comment and an OK button that dismisses it. The constructor builds the whole view tree and
 * records the instance in a static slot. onDismiss clears that slot. The static isShowing lets
 * other code ask whether such a dialog is on screen without holding a reference to it.
 */
package com.sm1.EverySing.GNB00_Singing.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrelix.lib.android.ml.MLContent;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.dialog.DialogBlank;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Glide;

public class DialogFanduArtist extends DialogBlank {
    private ImageView mArtistImageView = null;
    private TextView m1stTextView = null;
    private TextView m2ndTextView = null;

    public DialogFanduArtist(MLContent mlParent, String strImageUrl, String strComment) {
        super(mlParent);

        // Window dimming is set to 0.05, almost transparent; the backdrop colour comes from the
        // root background set below.
        WindowManager.LayoutParams wmLayoutParams = this.getDialog().getWindow().getAttributes();
        wmLayoutParams.dimAmount = 0.05f;
        this.getDialog().getWindow().setAttributes(wmLayoutParams);

        // Recorded before the views are built. A later instance overwrites an earlier one, so
        // isShowing reflects only the newest dialog.
        sDialog = this;

        LinearLayout.LayoutParams _Params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.getMLContent().getRootContainer().setLayoutParams(_Params);

        this.getRoot().setBackgroundColor(Tool_App.getColor(this.getMLActivity(), R.color.dialog_bg_dim_color));

        FrameLayout.LayoutParams _FrmParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        this.getRoot().setLayoutParams(_FrmParams);

        this.getRoot().setGravity(Gravity.CENTER);


        // The root is passed only for layout params, with attachToRoot false, so the view is added
        // explicitly on the next line.
        View _Root = ((LayoutInflater) this.getMLActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.singing_fandu_artist_dialog_layout, this.getRoot(), false);
        this.getRoot().addView(_Root);

        {
            TextView tvOK = _Root.findViewById(R.id.singing_fandu_artist_dialog_layout_ok_textview);
            tvOK.setText(LSA2.Common.Dialog5.get());
            tvOK.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogFanduArtist.this.dismiss();
                }
            });
        }

        mArtistImageView = _Root.findViewById(R.id.singing_fandu_artist_dialog_layout_artist_imageview);
        // Loading is handed to the Glide manager, with the URL passed through as given.
        Manager_Glide.getInstance().loadUrl(mArtistImageView, strImageUrl);

        m1stTextView = _Root.findViewById(R.id.singing_fandu_artist_dialog_layout_face_textview);
        m1stTextView.setText("얼굴이 잘 보이게 녹화해주세요!");

        m2ndTextView = _Root.findViewById(R.id.singing_fandu_artist_dialog_layout_comment_textview);
        m2ndTextView.setText(strComment);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        // The identity check keeps a newer instance registered when an older one is dismissed
        // after it.
        if (sDialog == this) {
            sDialog = null;
        }
    }

    private static DialogFanduArtist sDialog = null;
    /**
     * True only while an instance is recorded and its underlying dialog reports showing. After
     * dismiss the slot is null and this returns false.
     */
    public static boolean isShowing() {
        if(sDialog!=null) {
            if (sDialog.getDialog() != null && sDialog.getDialog().isShowing()) {
                return true;
            }
        }

        return false;
    }
}
