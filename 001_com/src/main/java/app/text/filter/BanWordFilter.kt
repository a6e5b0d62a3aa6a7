package app.text.filter

import android.text.Editable
import android.text.Spannable
import java.util.Locale

/**
 * 입력된 문자열에 금지어가 있는지 확인하는 필터.
 *
 * 금지어는 ProhibitedWords 에 기록되고 관리 된다. ProhibitedWords 참고
 */
object BanWordFilter {

    /**
     * CharSequence 에서 금지어를 강조 처리 한다.
     */
    fun markBanWords(prohibitWords: List<String>, color:Int, targetEditable: Editable) : Boolean {
        val input = targetEditable.toString()
        var result = false

        prohibitWords.forEach {
            // Empty words are skipped because indexOf of an empty string is always 0, so the loop
            // would never advance.
            if (it.isNotEmpty()) {
                val banWord = it
                if (input.isNotBlank()) {
                    var indexOf = input.indexOf(banWord, 0, ignoreCase = true)

                    while (indexOf >= 0) {
                        result = true
                        targetEditable.setSpan(
                            BanWordSpan(color),
                            indexOf,
                            indexOf + banWord.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )

                        // The search resumes after the match, so matches never overlap: "aa" in
                        // "aaa" is marked once, at 0–2.
                        indexOf = input.indexOf(banWord, indexOf + banWord.length, ignoreCase = true)
                    }
                }
            }
        }

        return result
    }

    /**
     * CharSequence 에서 금지어에 대한 강조 처리를 제거한다.
     *
     * 이미 강조 처리가 끝난 CharSeuence 에서 BanWordSpan 객체만 삭제하도록 처리한다.
     */
    fun removeBanWordSpans(editable: Editable) {
        val input = editable.toString()
        // Only BanWordSpan instances are removed; other spans stay.
        editable.getSpans(0, input.length, BanWordSpan::class.java).forEach {
            editable.removeSpan(it)
        }
    }
}
