/*
 * Shifts text's baseline by the font ascent times a ratio, both when drawn and when measured, so
 * layout and drawing agree.
 */
package com.sm1.EverySing.Common;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public class CustomCharacterSpan extends MetricAffectingSpan{
    double ratio = 1.5;

    public CustomCharacterSpan() {
        super();
    }

    public CustomCharacterSpan(double ratio) {
        this.ratio = ratio;
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        // Ascent is negative, so with ascent -20 and ratio 1.5 the shift becomes -30, raising the
        // text.
        tp.baselineShift += (int) (tp.ascent() * ratio);
    }
    @Override
    public void updateMeasureState(TextPaint tp) {
        tp.baselineShift += (int) (tp.ascent() * ratio);
    }
}
