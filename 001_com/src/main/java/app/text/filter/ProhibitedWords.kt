/*
 * Lazily loads the prohibited-word list from a bundled CSV asset. It keeps the first column of
 * each row in a shared list, which later calls return without rereading.
 */
package app.text.filter

import android.content.Context
import app.csv.CsvReader
import java.io.InputStream
import java.io.InputStreamReader

/**
 * 금지어 목록. assets 의 CSV 파일에서 각 행의 첫 번째 열을 읽어 온다.
 */
object ProhibitedWords {

    const val FILE_NAME = "prohibitedWords.csv"
    var words = arrayListOf<String>()
        private set

    fun loadWords(context: Context): ArrayList<String> {
        // Loading runs only while the list is empty; if reading fails, nothing is added, so the
        // next call tries again.
        if (words.isEmpty()) {
            var inputStream : InputStream? = null
            var reader : CsvReader? = null
            try {
                inputStream = context.assets.open(FILE_NAME)
                reader = CsvReader(InputStreamReader(inputStream))

                words.addAll(reader.map {
                    it[0]
                })
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            inputStream?.close()
            reader?.input?.close()
        }
        return words
    }
}
