package app.club.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.sm1.EverySing.GNB04_Town.CreateClubMain;

import app.text.filter.BanWordFilter;

/**
 * Watches the introduction field of the club creation screen: the first edit after a ban-word warning removes the marks.
 */
public class ClubInfoTextWatcher implements TextWatcher {
    public final CreateClubMain editor;

    public ClubInfoTextWatcher(CreateClubMain editor) {
        this.editor = editor;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (editor.infoProhibited) {
            BanWordFilter.INSTANCE.removeBanWordSpans(editable);
            editor.infoProhibited = false;
        }
    }
}
