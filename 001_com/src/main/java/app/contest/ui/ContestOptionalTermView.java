package app.contest.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.cyrerio.everysing.server.structure.SNContestTerms;

public class ContestOptionalTermView extends FrameLayout {

    public MLContent_Loading content = null;
    public SNContestTerms terms = null;
    public View layout = null;
    /**
     * Mirrors the checkbox's selected state as read back in setSelected; stays false until
     * setSelected is first called.
     */
    public boolean checked = false;

    public ContestOptionalTermView(MLContent_Loading content, SNContestTerms terms) {
        super(content.getMLActivity());
        this.content = content;
        this.terms = terms;
        // Inflated with attachToRoot false and then added explicitly, so layout is the inflated
        // root and its ids can be looked up through it.
        this.layout = ((LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_contest_term_optional, this, false);
        this.addView(layout);

        ((TextView)layout.findViewById(R.id.contest_term_view_optional_title_txt)).setText(terms.mTitle);
        ((TextView)layout.findViewById(R.id.contest_term_view_optional_agree_txt)).setText(content.getMLActivity().getString(R.string.agreement_optional) +
                String.format(content.getMLActivity().getString(R.string.common_i_agree), terms.mTitle));

        layout.findViewById(R.id.contest_term_view_optional_title_txt).setOnClickListener( new ContestTermTitleClickListener( this ) );
    }

    /**
     * Only installs the listener on the agreement area; toggling the checkbox through setSelected
     * is left to that listener.
     */
    public void setClickListener( OnClickListener listener ) {
        layout.findViewById(R.id.contest_term_view_optional_agree_layout).setOnClickListener(listener);
    }

    /**
     * The parent implementation is not called, so selection changes the checkbox, not this frame.
     */
    @Override
    public void setSelected( boolean selected ) {
        layout.findViewById(R.id.contest_term_view_optional_agree_chb).setSelected(selected);
        checked = layout.findViewById(R.id.contest_term_view_optional_agree_chb).isSelected();
    }

    @Override
    public boolean isSelected(){
        return checked;
    }

}
