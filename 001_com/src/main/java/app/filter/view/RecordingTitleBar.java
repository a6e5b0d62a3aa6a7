/*
 * Inflates a title bar for the singing screen and switches it between a recording state, with a
 * blinking mark, and a paused state. setRec drives the switch and owns the blink task, which
 * reposts itself through JMProject_AndroidApp. setOffMode keeps the mark hidden.
 */
package app.filter.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.android.ml.MLContent;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.view.OpacityBackgroundTextView;
import com.sm1.EverySing.GNB00_Singing.view.SingingTitleAndArtistTextLayout;
import com.sm1.EverySing.R;

public class RecordingTitleBar extends FrameLayout
{
    public MLContent content = null;

    public SingingTitleAndArtistTextLayout titleLayout = null;
    public FrameLayout pausedFrame;
    public LinearLayout recLayout = null;
    public ImageView recImage = null;
    public LinearLayout pausedLayout = null;
    public OpacityBackgroundTextView proposalText = null;
    public boolean offMode = false;

    public RecordingTitleBar(MLContent content)
    {
        // The activity of content becomes this view's Context, so it must exist at construction.
        super(content.getMLActivity());
        this.content = content;

        View view = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.singing_titlebar_layout, this, false);
        addView(view);

        titleLayout = (SingingTitleAndArtistTextLayout) view.findViewById(R.id.singing_title_layout_title_artist_layout);
        pausedFrame = (FrameLayout) view.findViewById(R.id.singing_rec_button_layout_rec_paused_layout);
        recLayout = (LinearLayout) view.findViewById(R.id.singing_rec_button_layout_rec_layout);
        recImage = (ImageView) view.findViewById(R.id.singing_rec_button_layout_rec_imageview);
        pausedLayout = (LinearLayout) view.findViewById(R.id.singing_rec_button_layout_paused_layout);
        proposalText = (OpacityBackgroundTextView) view.findViewById(R.id.singing_proposal_textview);
        proposalText.setText(LSA2.Song.Record_Common3.get());

        // Starts in the paused state, which also cancels any pending blink.
        setRec(false);

    }

    /**
     * Hides the recording mark at once. While offMode is true, setRec leaves recLayout alone and
     * starts no blink, but still cancels one. Setting it back to false does not show the mark again.
     */
    public void setOffMode(boolean offMode)
    {
        this.offMode = offMode;
        recLayout.setVisibility(GONE);
    }

    public void setRec(boolean b)
    {
        if (b)
        {
            if (offMode == false)
            {
                recLayout.setVisibility(View.VISIBLE);
                // The first blink lands one second after recording starts.
                JMProject_AndroidApp.postDelayed(changeVisibility2Task, 1000);
            }
            pausedLayout.setVisibility(View.GONE);
        }
        else
        {
            pausedLayout.setVisibility(View.VISIBLE);

            if (offMode == false)
            {
                recLayout.setVisibility(View.GONE);
            }
            // Cancelled in offMode too, since a blink started before offMode was set still runs.
            JMProject_AndroidApp.postCancel(changeVisibility2Task);
        }
    }

    // Blinks the recording indicator once per second
    public Runnable changeVisibility2Task = new Runnable()
    {
        @Override
        public void run()
        {
            // Each run flips the selected state, sets alpha 0.2 when selected and 1.0 otherwise,
            // then reposts itself. The mark therefore dims and returns on a two-second cycle until
            // setRec(false) cancels it.
            if (recImage != null)
            {
                recImage.setSelected(!recImage.isSelected());
                if (recImage.isSelected())
                    recImage.setAlpha(0.2f);
                else
                    recImage.setAlpha(1.0f);
                JMProject_AndroidApp.postDelayed(this, 1000);
            }
        }
    };

    public void setReportClickListener(OnClickListener onClickListener)
    {
        // proposalText is found in the constructor, so this can be called at any time after
        // construction.
        proposalText.setOnClickListener(onClickListener);
    }

}
