/*
 * A frame that inflates the duet part legend, showing three colored swatches with labels for
 * partner, own part and together. The constructor inflates the layout, keeps each image and text
 * view, and sets their label text from LSA2 strings. setPart then colors them, so it must come
 * after construction and needs song for the own-part color. setBackgroundColor paints both the
 * frame and the inflated child.
 */
package app.filter.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.view.CommonCircleImageView;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.cyrerio.everysing.server.structure.SNSong;
import app.core.duet.SingPart;

public class PartInfoLayout extends FrameLayout {
    public SNSong song = null;
    public CommonCircleImageView partnerImage = null;
    public TextView partnerText = null;
    public CommonCircleImageView myImage = null;
    public TextView myText = null;
    public CommonCircleImageView togetherImage = null;
    public TextView togetherText = null;
    public View partLayout = null;

    public PartInfoLayout(Context context, SNSong song) {
        super(context);
        this.song = song;

        LayoutInflater vi = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated with this frame as parent so its layout params resolve, but it is
        // not attached here. The addView call below is what puts it in the frame.
        partLayout = vi.inflate(R.layout.singing_part_info_layout, this, false);

        addView(partLayout);

        partnerImage = partLayout.findViewById(R.id.singing_part_info_partner_layout_imageview);
        partnerText = partLayout.findViewById(R.id.singing_part_info_layout_partner_textview);
        partnerText.setText(LSA2.Song.Filter8.get());

        myImage = partLayout.findViewById(R.id.singing_part_info_my_layout_imageview);
        myText = partLayout.findViewById(R.id.singing_part_info_layout_my_textview);
        myText.setText(LSA2.Song.Filter9.get());

        togetherImage = partLayout.findViewById(R.id.singing_part_info_together_layout_imageview);
        togetherText = partLayout.findViewById(R.id.singing_part_info_layout_together_textview);
        togetherText.setText(LSA2.Song.Filter10.get());
    }

    @Override
    public void setBackgroundColor(int color) {
        super.setBackgroundColor(color);
        // The color is also applied to the inflated child, so the frame and the child show the
        // same color.
        partLayout.setBackgroundColor(color);
    }

    /**
     * The partner and together swatches always get fixed resource colors. Only the own-part swatch
     * and label depend on the part argument.
     */
    public void setPart(int part) {
        partnerImage.setImageColor(Tool_App.getColor(getContext(), R.color.common_lyrics_duet_other_base_color));
        partnerText.setTextColor(Tool_App.getColor(getContext(), R.color.common_lyrics_duet_other_base_color));

        // Any code other than SingPart.A.code, including an unknown one, falls to part B's color,
        // taken from song through Tool_App.getPartColor.
        if (part == SingPart.A.code) {
            myImage.setImageColor(Tool_App.getPartColor(song, SingPart.A, true));
            myText.setTextColor(Tool_App.getPartColor(song, SingPart.A, true));
        } else {
            myImage.setImageColor(Tool_App.getPartColor(song, SingPart.B, true));
            myText.setTextColor(Tool_App.getPartColor(song, SingPart.B, true));
        }
        togetherImage.setImageColor(Tool_App.getColor(getContext(), R.color.common_lyrics_def_base_color));
        togetherText.setTextColor(Tool_App.getColor(getContext(), R.color.common_lyrics_def_base_color));
    }
}
