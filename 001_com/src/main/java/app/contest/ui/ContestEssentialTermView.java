/*
 * Builds a row for one required contest term. It inflates the term layout, shows the term title
 * and an agree line formatted with that title, and opens the term detail when the title is tapped.
 * The agree area's click listener comes from outside through setClickListener. The checked state
 * lives in the selected field, which setSelected reads back from the checkbox view.
 */
package app.contest.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.cyrerio.everysing.server.structure.SNContestTerms;

public class ContestEssentialTermView extends FrameLayout {

    public MLContent_Loading parent = null;
    public SNContestTerms terms = null;
    public View contentView = null;

    public boolean selected = false;

    public ContestEssentialTermView(final MLContent_Loading parent, final SNContestTerms terms) {
        super(parent.getMLActivity());
        this.parent = parent;
        this.terms = terms;

        // The layout is inflated with attachToRoot false and then added by hand, so contentView
        // holds the inflated layout root rather than this frame.
        this.contentView = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_contest_term_essential, this, false);
        addView(this.contentView);

        ((TextView) this.contentView.findViewById(R.id.contest_term_view_essential_title_txt)).setText(this.terms.mTitle);
        ((TextView) this.contentView.findViewById(R.id.contest_term_view_essential_agree_txt)).setText(String.format(this.parent.getMLActivity().getString(R.string.common_i_agree), this.terms.mTitle));

        this.contentView.findViewById(R.id.contest_term_view_essential_title_txt).setOnClickListener(new TermsAgreeClickListener(this));
    }

    /**
     * Returns the title as currently shown, trimmed, rather than terms.mTitle itself.
     */
    public String getTypeString() {
        return ((TextView) this.contentView.findViewById(R.id.contest_term_view_essential_title_txt)).getText().toString().trim();
    }

    /**
     * Reports the field instead of this frame's own View selected state.
     */
    @Override
    public boolean isSelected() {
        return this.selected;
    }

    public void setClickListener(OnClickListener clickListener) {
        this.contentView.findViewById(R.id.contest_term_view_essential_agree_layout).setOnClickListener(clickListener);
    }

    /**
     * Only the checkbox child receives the state; super is not called, so the frame's own selected
     * flag stays unchanged.
     */
    @Override
    public void setSelected(boolean value) {
        this.contentView.findViewById(R.id.contest_term_view_essential_agree_chb).setSelected(value);
        // Reading back from the checkbox keeps the field equal to what the checkbox actually
        // holds.
        this.selected = this.contentView.findViewById(R.id.contest_term_view_essential_agree_chb).isSelected();
    }

}
