/*
 * Raises the tone offset by one step, mirroring the tone-down listener. It clears the old key and
 * lights the new one, where n > 0 uses keyImages[1][n - 1] and n < 0 uses keyImages[0][keyCount +
 * n]. It then refreshes the center marker and reports the offset to toneListener. Stepping above
 * toneRange shows the limit toast and returns early.
 */
package app.filter.view;

import android.view.View;

import com.sm1.EverySing.GNB00_Singing.view.SingingMrToneControlLayout;

public class ToneUpClickListener implements View.OnClickListener{
    public final SingingMrToneControlLayout layout;

    public ToneUpClickListener(SingingMrToneControlLayout layout){
        this.layout = layout;
    }

    @Override
    public void onClick(View view) {
        if (layout.offset > 0) {// 플러스 영역 일때
            // For example, with toneRange 3 at offset 3, 4 > 3, so nothing changes and the
            // listener is not called.
            if (layout.offset + 1 > layout.toneRange) {
                SingingMrToneControlLayout.showLimitToast(layout);
                return;
            } else {
                layout.keyImages[1][layout.offset - 1].setSelected(false);

                SingingMrToneControlLayout.incrementOffset(layout);
                layout.keyImages[1][layout.offset - 1].setSelected(true);
            }
        } else if (layout.offset < 0) {// 마이너스 영역 일때
            layout.keyImages[0][layout.keyCount + layout.offset].setSelected(false);

            SingingMrToneControlLayout.incrementOffset(layout);
            // From -1 the step reaches 0, so no minus key is lit.
            if(layout.offset != 0) {
                layout.keyImages[0][layout.keyCount + layout.offset].setSelected(true);
            }
        } else {// 0일때
            SingingMrToneControlLayout.incrementOffset(layout);
            // From 0 the offset becomes 1, lighting keyImages[1][0].
            layout.keyImages[1][layout.offset - 1].setSelected(true);
        }

        layout.updateCenterSelect();

        if (layout.toneListener != null) {
            layout.toneListener.onToneChanged(layout.offset);
        }
    }
}
