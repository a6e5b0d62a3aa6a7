/*
 * Text style that BanWordFilter applies to prohibited-word ranges: it recolors the text and clears
 * any underline.
 */
package app.text.filter

import android.annotation.SuppressLint
import android.text.TextPaint
import android.text.style.CharacterStyle

class BanWordSpan(val color : Int):CharacterStyle() {
    @SuppressLint("ResourceAsColor")

    override fun updateDrawState(tp: TextPaint) {
        tp.color = color
        tp.isUnderlineText = false
    }
}
