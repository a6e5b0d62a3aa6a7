/*
 * Shifts the text baseline by ratio times the font ascent, both when drawing and when measuring.
 */
package app.membership;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public class BaselineShiftSpan extends MetricAffectingSpan {
	public double ratio = 1.5;
	public BaselineShiftSpan(double ratio) {
		super();
		this.ratio = ratio;
	}

	@Override
	public void updateDrawState(TextPaint tp) {
		// Ascent is negative, so ascent -20 with ratio 1.5 adds -30 and raises the text.
		tp.baselineShift += (int) (tp.ascent() * ratio);
	}

	@Override
	public void updateMeasureState(TextPaint tp) {
		tp.baselineShift += (int) (tp.ascent() * ratio);
	}
}
