/*
 * A text view whose descriptionText is built once at construction as " ... " followed by the
 * LSA2.Contest.Detail4 string.
 */
package com.sm1.EverySing.GNB00_Posting.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.cyrerio.everysing.server.structure.LSA2;

public class PartAndDescriptionTextView extends AppCompatTextView {
    public final String descriptionText;

    public PartAndDescriptionTextView(Context context, AttributeSet attr) {
        super(context, attr);
        descriptionText = " ... " + LSA2.Contest.Detail4;
    }
}
