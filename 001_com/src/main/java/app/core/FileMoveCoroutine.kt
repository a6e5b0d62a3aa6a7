/*
 * Copies each listed file into a recorded folder under the app's external files directory and
 * posts a percentage to the view model after each successful copy. After the loop it calls the
 * view model's empty-folder cleanup. An IOException from one copy is logged and the loop moves on
 * to the next file. Any other exception ends the remaining work and is logged.
 */
package app.core

import app.analytics.AnalyticsEvents
import com.cyrelix.lib.android.JMProject_AndroidApp
import com.sm1.EverySing.lib.manager.Manager_File
import com.sm1.EverySing.lib.manager.Manager_MyRecord
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FileMoveCoroutine(
  private val viewModel: MigrationViewModel,
  private val fileList: ArrayList<File>
) {
  suspend operator fun invoke() {
    try {
      JMProject_AndroidApp.getApplication().appContext.let { baseContext ->
        val folderPath = "${baseContext.getExternalFilesDir(null)}/Everysing" + File.separator + Manager_MyRecord.RECORDED
        File(folderPath).let { file ->
          if (file.exists().not()) {
            file.mkdirs()
          }

          for (i in 0 until fileList.size) {
            val newFile = File(folderPath + File.separator + fileList[i].name)
            try {
              Manager_File.copyFile(fileList[i].path, newFile.path)
              // Publish the copy progress as a percentage of the files handled so far
              withContext(Dispatchers.Main) {
                viewModel.progress.value?.let {
                  ((i + 1) * 100 / fileList.size).let { progress ->
                    if (it != progress) {
                      viewModel.progressState.postValue(progress)
                      viewModel.progressMessage.postValue("$progress % ")
                    }
                  }
                }
              }
            } catch (e: IOException) {
              // A failed copy posts no progress for its index.
              AnalyticsEvents.logDebugMessage("startFileMoveCoroutine IOException" + e.stackTraceToString())
            }
          }

          // Runs only if the loop finishes without an exception reaching the outer catch.
          MigrationViewModel.deleteEmptyFolders(viewModel)
        }
      }
    } catch (e: Exception) {
      buildString {
        append("startFileMoveCoroutine Exception")
        append(e.stackTraceToString())
      }.let {
        AnalyticsEvents.logDebugMessage(it)
      }
    }
  }
}
