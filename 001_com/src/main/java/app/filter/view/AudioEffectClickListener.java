/*
 * Click handler for one audio effect button: it keeps the item data it is given and, on each
 * click, passes that item's effect type to the item's change listener.
 */
package app.filter.view;

import android.view.View;

public class AudioEffectClickListener implements View.OnClickListener{

    public final AudioEffectRadioButton.AudioEffectItemData option;

    public AudioEffectClickListener(AudioEffectRadioButton aAudioEffectRadioButton,
                             AudioEffectRadioButton.AudioEffectItemData aAudioEffectItemData) {

        option = aAudioEffectItemData;
    }

    @Override
    public void onClick(View v) {
        option.aAudioEffectChangedLister.onAudioEffectChanged(option.aFXType);
    }
}
