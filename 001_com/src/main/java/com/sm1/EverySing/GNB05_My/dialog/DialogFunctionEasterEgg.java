/*
 * Dialog of five checkboxes, each mirroring a boolean test preference in Manager_Pref. The
 * constructor loads every box from its preference, and apply writes every box back and then
 * dismisses. If the dialog closes without apply, no preference is written. The recorder box also
 * depends on CPlayer_Native_Check and CPlayer_Native_Enable, which this dialog reads but never
 * writes.
 */
package com.sm1.EverySing.GNB05_My.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;

import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.android.ml.dialog.Dialog__Progenitor;
import com.sm1.EverySing.Common.dialog.Dialog__Parent;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.manager.Manager_Pref;

public class DialogFunctionEasterEgg extends Dialog__Parent {

    public DialogFunctionEasterEgg(MLContent parent)
    {
        super( parent, new MLContent() );


        LayoutInflater inflater = (LayoutInflater) this.getMLActivity()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        contentView = inflater.inflate( R.layout.dialog_function_easteregg, getRoot(), false );

        // Layout ids 1 to 5 map in order to the Lolicam, Mr, PunchInOut, Recorder and DimView
        // flags.
        lolicamCheckBox = contentView.findViewById( R.id.dialog_function_easteregg_1 );
        mrCheckBox = contentView.findViewById( R.id.dialog_function_easteregg_2 );
        punchInOutCheckBox = contentView.findViewById( R.id.dialog_function_easteregg_3 );
        recorderCheckBox = contentView.findViewById( R.id.dialog_function_easteregg_4 );

        dimViewCheckBox =  contentView.findViewById( R.id.dialog_function_easteregg_5 );

        applyButton = contentView.findViewById( R.id.dialog_function_easteregg_apply );


        // Each if/else pair here copies the stored flag into its box.
        if( Manager_Pref.CZZ_Test_Lolicam.getBoolean() == true )
        {
            lolicamCheckBox.setChecked(true);
        }
        else
        {
            lolicamCheckBox.setChecked(false);
        }

        if( Manager_Pref.CZZ_Test_Mr.getBoolean() == true )
        {
            mrCheckBox.setChecked(true);
        }
        else
        {
            mrCheckBox.setChecked(false);
        }

        if( Manager_Pref.CZZ_Test_PunchInOut.getBoolean() == true )
        {
            punchInOutCheckBox.setChecked(true);
        }
        else
        {
            punchInOutCheckBox.setChecked(false);
        }

        // When CPlayer_Native_Check is set, native support decides. If CPlayer_Native_Enable is
        // false, the box is unchecked and disabled regardless of CZZ_Test_Recorder. If it is true,
        // the box first becomes checked and is then overwritten by CZZ_Test_Recorder. When the
        // check flag is unset, CZZ_Test_Recorder alone decides.
        if( Manager_Pref.CPlayer_Native_Check.getBoolean() == true )
        {
            recorderCheckBox.setChecked( Manager_Pref.CPlayer_Native_Enable.getBoolean() == true );

            if( Manager_Pref.CPlayer_Native_Enable.getBoolean() == false )
            {
                // A disabled box keeps its unchecked state, so pressing apply stores false into
                // CZZ_Test_Recorder even if it was true.
                recorderCheckBox.setEnabled(false);
            }
            else
            {
                if( Manager_Pref.CZZ_Test_Recorder.getBoolean() == true )
                {
                    recorderCheckBox.setChecked(true);
                }
                else
                {
                    recorderCheckBox.setChecked(false);
                }
            }
        }
        else
        {
            if( Manager_Pref.CZZ_Test_Recorder.getBoolean() == true )
            {
                recorderCheckBox.setChecked(true);
            }
            else
            {
                recorderCheckBox.setChecked(false);
            }
        }

        if( Manager_Pref.CZZ_Test_DimView.getBoolean() == true )
        {
            dimViewCheckBox.setChecked(true);
        }
        else
        {
            dimViewCheckBox.setChecked(false);
        }


        // Added with match-parent width and height.
        getRoot().addView(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT );

        applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each pair of branches stores the box's current checked state into its flag. All
                // five flags are written on every apply, including those the user did not touch.
                if( lolicamCheckBox.isChecked() == true )
                {
                    Manager_Pref.CZZ_Test_Lolicam.setBoolean( true );
                }
                else
                {
                    Manager_Pref.CZZ_Test_Lolicam.setBoolean( false );
                }

                if( mrCheckBox.isChecked() == true )
                {
                    Manager_Pref.CZZ_Test_Mr.setBoolean( true );
                }
                else
                {
                    Manager_Pref.CZZ_Test_Mr.setBoolean( false );
                }

                if( punchInOutCheckBox.isChecked() == true )
                {
                    Manager_Pref.CZZ_Test_PunchInOut.setBoolean( true );
                }
                else
                {
                    Manager_Pref.CZZ_Test_PunchInOut.setBoolean( false );
                }

                if( recorderCheckBox.isChecked() == true )
                {
                    Manager_Pref.CZZ_Test_Recorder.setBoolean( true );
                }
                else
                {
                    Manager_Pref.CZZ_Test_Recorder.setBoolean( false );
                }

                if( dimViewCheckBox.isChecked() == true )
                {
                    Manager_Pref.CZZ_Test_DimView.setBoolean( true );
                }
                else
                {
                    Manager_Pref.CZZ_Test_DimView.setBoolean( false );
                }

                // Dismisses only after all five flags are written.
                dismiss();
            }
        });
    }

    /**
     * Field initializers run before the constructor body, so these null defaults do not overwrite
     * the views looked up there.
     */
    public View contentView = null;

    public CheckBox lolicamCheckBox = null;
    public CheckBox punchInOutCheckBox = null;
    public CheckBox mrCheckBox = null;
    public CheckBox recorderCheckBox = null;
    public CheckBox dimViewCheckBox = null;

    public Button applyButton = null;

    /**
     * The cast requires super.show() to return this dialog. Outside taps are then disabled, so a
     * tap outside does not close the dialog.
     */
    @Override
    public Dialog__Progenitor show() {
        DialogFunctionEasterEgg show = (DialogFunctionEasterEgg) super.show();

        show.getRoot().requestLayout();
        show.getRoot().forceLayout();
        show.getDialogRoot().requestLayout();
        show.getDialogRoot().forceLayout();
        show.getDialog().setCanceledOnTouchOutside(false);
        return show;
    }
}
