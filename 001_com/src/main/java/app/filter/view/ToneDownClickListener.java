/*
 * Lowers the tone offset of a SingingMrToneControlLayout by one step and moves the key highlight.
 * A negative offset n lights keyImages[0][keyCount + n], a positive n lights keyImages[1][n - 1],
 * and zero lights no key. Afterwards it refreshes the center marker and reports the new offset to
 * toneListener. Stepping below -toneRange shows the limit toast instead.
 */
package app.filter.view;

import android.view.View;

import com.sm1.EverySing.GNB00_Singing.view.SingingMrToneControlLayout;

public class ToneDownClickListener implements View.OnClickListener{
    public final SingingMrToneControlLayout layout;

    public ToneDownClickListener(SingingMrToneControlLayout layout){
        this.layout = layout;
    }

    @Override
    public void onClick(View view) {
        if (layout.offset < 0) {// 마이너스 영역 일때
            // For example, with toneRange 3 at offset -3, -4 < -3, so only the toast shows and the
            // listener is not called.
            if (layout.offset - 1 < -layout.toneRange) {
                SingingMrToneControlLayout.showLimitToast(layout);
                return;
            } else {
                // For example, with keyCount 5 at offset -1, key 4 is cleared, the offset becomes
                // -2, and key 3 is lit.
                layout.keyImages[0][layout.keyCount + layout.offset].setSelected(false);

                SingingMrToneControlLayout.decrementOffset(layout);
                layout.keyImages[0][layout.keyCount + layout.offset].setSelected(true);
            }
        } else if (layout.offset > 0) {// 플러스 영역 일때
            layout.keyImages[1][layout.offset - 1].setSelected(false);

            SingingMrToneControlLayout.decrementOffset(layout);
            // From offset 1 the step reaches 0, which has no plus key to light.
            if(layout.offset != 0) {
                layout.keyImages[1][layout.offset - 1].setSelected(true);
            }
        } else {
            // From 0 the offset becomes -1, lighting keyImages[0][keyCount - 1].
            SingingMrToneControlLayout.decrementOffset(layout);
            layout.keyImages[0][layout.keyCount + layout.offset].setSelected(true);
        }

        layout.updateCenterSelect();

        if (layout.toneListener != null) {
            layout.toneListener.onToneChanged(layout.offset);
        }
    }
}
