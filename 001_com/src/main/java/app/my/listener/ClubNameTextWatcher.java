/*
 * Reacts to edits of the club name field by updating the typed-name flags on the owning
 * MyChannelInfoModify. It also clears ban-word highlighting left from an earlier rejection and
 * starts a fresh name check through a new ClubNameChecker. Only afterTextChanged does any work.
 */
package app.my.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.sm1.EverySing.GNB05_My.MyChannelInfoModify;

import app.text.filter.BanWordFilter;

public class ClubNameTextWatcher implements TextWatcher {
    public final MyChannelInfoModify channelInfoModify;

    public ClubNameTextWatcher(MyChannelInfoModify channelInfoModify) {
        this.channelInfoModify = channelInfoModify;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Trimming makes a name made only of spaces count as empty, which puts the status back to
        // its initial state.
        String nickName = editable.toString().trim();

        if (nickName.length() == 0) {
            channelInfoModify.nickNameStatus = MyChannelInfoModify.NickNameStatus.S0_Initial;
            channelInfoModify.hasTypedNickname = false;

        } else {
            // A single character does not count as typed: "a" gives false and "ab" gives true.
            channelInfoModify.hasTypedNickname = nickName.length() != 1;
        }

        // Spans are stripped only after a check has flagged the name. Resetting the flag means
        // later edits skip this step until the next rejection.
        if (channelInfoModify.nicknameProhibited) {
            BanWordFilter.INSTANCE.removeBanWordSpans(editable);
            channelInfoModify.nicknameProhibited = Boolean.FALSE;
        }

        // starts the delayed (1000 ms) club name check task
        MyChannelInfoModify.ClubNameChecker clubNameChecker = channelInfoModify.new ClubNameChecker();
        clubNameChecker.runTask();
    }
}
