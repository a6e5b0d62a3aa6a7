/*
 * Reset handler for the tone control. A click does nothing when offset is already 0. Otherwise it
 * resets the layout's selection and, if a listener is set, reports the offset as read after
 * resetSelection has run.
 */
package app.filter.view;

import android.view.View;

import com.sm1.EverySing.GNB00_Singing.view.SingingMrToneControlLayout;

public class MrToneClickListener implements View.OnClickListener {

        public final SingingMrToneControlLayout toneLayout;

        public MrToneClickListener(SingingMrToneControlLayout layout) {
            toneLayout = layout;
        }

        @Override
        public void onClick(View view) {
            if (toneLayout.offset != 0) {
                SingingMrToneControlLayout.resetSelection(toneLayout);
                if(toneLayout.toneListener != null) {
                    toneLayout.toneListener.onToneChanged(toneLayout.offset);
                }
            }
        }
    }
