package app.club.listener;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.sm1.EverySing.GNB04_Town.CreateClubMain;

import app.text.filter.BanWordFilter;

/**
 * Watches the name field of the club creation screen: the first edit after a ban-word warning
 * removes the marks and hides the warning under the field.
 */
public class ClubNameTextWatcher implements TextWatcher {
    public final CreateClubMain activity;

    public ClubNameTextWatcher(CreateClubMain activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (activity.nameProhibited) {
            BanWordFilter.INSTANCE.removeBanWordSpans(editable);
            activity.nameProhibited = false;
            activity.duplicateText.setVisibility(View.GONE);
        }
    }
}
