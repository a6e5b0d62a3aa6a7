package app.contest.ui;

import android.app.Activity;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNUUID;
import com.cyrerio.everysing.server.structure.SNVoiceType;

import d.o.a.a.c;

/**
 * The voice types are passed to the superclass and also kept here. selectedUuids starts empty.
 */
public class VoiceTypeSelectAdapter extends c<SNVoiceType> {
    public Activity activity = null;
    public JMVector<SNVoiceType> voiceTypes = null;

    public JMVector<SNUUID> selectedUuids = new JMVector<>();
    public VoiceTypeSelectListener listener = null;

    public VoiceTypeSelectAdapter(final Activity activity, JMVector<SNVoiceType> voiceTypes, VoiceTypeSelectListener listener) {
        super(voiceTypes);
        this.activity = activity;
        this.voiceTypes = voiceTypes;
        this.listener = listener;
    }

    /**
     * Receives the toggled voice type and whether it is now checked.
     */
    public interface VoiceTypeSelectListener {
        void onVoiceTypeSelected(boolean isChecked, SNVoiceType voiceType);
    }
}
