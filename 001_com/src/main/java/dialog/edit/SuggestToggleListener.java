/*
 * Click handler that toggles a SuggestDialog's dropdown. Based on the dialog's expanded flag, it
 * flips the header's selected state, switches the dropdown between VISIBLE and GONE, and stores
 * the new flag.
 */
package dialog.edit;

import android.view.View;

public class SuggestToggleListener implements View.OnClickListener{
    public final SuggestDialog suggestDialog;
    public SuggestToggleListener(SuggestDialog suggestDialog){
        this.suggestDialog = suggestDialog;
    }
    @Override
    public void onClick(View v) {
        if (!this.suggestDialog.expanded) {
            this.suggestDialog.headerLayout.setSelected(true);
            this.suggestDialog.dropdownLayout.setVisibility(View.VISIBLE);
            this.suggestDialog.expanded = true;
        } else  {
            this.suggestDialog.headerLayout.setSelected(false);
            // GONE rather than INVISIBLE, so the collapsed dropdown takes up no layout space.
            this.suggestDialog.dropdownLayout.setVisibility(View.GONE);
            this.suggestDialog.expanded = false;
        }
    }
}
