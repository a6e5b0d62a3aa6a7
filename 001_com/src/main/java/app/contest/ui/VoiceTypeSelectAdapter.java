/*
 * Supplies voice type chips to a FlowLayout TagAdapter, each shown as # followed by the type's
 * name. Selecting a chip adds its UUID to selectedUuids and unselecting asks the list to remove
 * it. Both then tell the optional listener the new checked state and the voice type.
 */
package app.contest.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNUUID;
import com.cyrerio.everysing.server.structure.SNVoiceType;

import com.sm1.EverySing.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

public class VoiceTypeSelectAdapter extends TagAdapter<SNVoiceType> {
    public Activity activity = null;
    public JMVector<SNVoiceType> voiceTypes = null;

    /**
     * Grows in selection order; a repeated onSelected for the same position adds the UUID again.
     */
    public JMVector<SNUUID> selectedUuids = new JMVector<>();
    public VoiceTypeSelectListener listener = null;

    public VoiceTypeSelectAdapter(final Activity activity, JMVector<SNVoiceType> voiceTypes, VoiceTypeSelectListener listener) {
        super(voiceTypes);
        this.activity = activity;
        this.voiceTypes = voiceTypes;
        this.listener = listener;
    }

    @Override
    public void onSelected(int position, View view) {
        // super runs first so the base TagAdapter handles the selection before this adapter
        // records it.
        super.onSelected(position, view);
        selectedUuids.add(voiceTypes.get(position).mVoiceTypeUUID);
        // A null listener only skips the notification; the UUID list still changes.
        if (listener != null)
            listener.onVoiceTypeSelected(true, voiceTypes.get(position));
    }

    @Override
    public void unSelected(int position, View view) {
        super.unSelected(position, view);
        // Removes the UUID taken from voiceTypes at the same position that was selected.
        selectedUuids.remove(voiceTypes.get(position).mVoiceTypeUUID);
        if (listener != null)
            listener.onVoiceTypeSelected(false, voiceTypes.get(position));
    }

    @Override
    public View getView(FlowLayout parent, int position, SNVoiceType item) {
        TextView tv = (TextView) LayoutInflater.from(activity).inflate(R.layout.listview_item_voice_type, parent, false);
        // For a type named Alto, the chip reads #Alto.
        tv.setText(String.format("#%s", item.mName));
        return tv;
    }

    public interface VoiceTypeSelectListener {
        void onVoiceTypeSelected(boolean isChecked, SNVoiceType voiceType);
    }
}
