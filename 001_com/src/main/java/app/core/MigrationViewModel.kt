/*
 * Holds the migration's UI state as LiveData pairs, each a mutable source exposed read-only.
 * Creating the view model reads a path list from the bundle. When there is no bundle or no list,
 * it marks finished at once. Otherwise it launches the copy on its own IO scope, which is
 * cancelled in onCleared. A companion helper removes the recorded folder and its root folder under
 * external storage when they are empty.
 */
package app.core

import android.os.Bundle
import android.os.Environment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.sm1.EverySing.lib.Activity_Migration
import com.sm1.EverySing.lib.manager.Manager_MyRecord
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class MigrationViewModel(bundle: Bundle?) : ViewModel() {
  val loadingState = MutableLiveData<Boolean>()
  val loading = loadingState as LiveData<Boolean>
  val finishedState = MutableLiveData<Boolean>()
  val finished = finishedState as LiveData<Boolean>
  val progressState = MutableLiveData<Int>(0)
  val progress = progressState as LiveData<Int>
  val progressMessage = MutableLiveData<String>()
  val progressMessageLive = progressMessage as LiveData<String>
  private val scope = CoroutineScope(Dispatchers.IO)

  companion object {

    fun deleteEmptyFolders(viewModel: MigrationViewModel) {
      val mainFile = File(Environment.getExternalStorageDirectory().absolutePath + "/@Everysing")
      // There is nothing to clean when the root folder is absent.
      if (mainFile.exists().not()) return

      val folderPath = "${mainFile.absolutePath}${File.separator}${Manager_MyRecord.RECORDED}"
      val folder = File(folderPath)

      if (folder.exists()) {
        try {
          val files = folder.listFiles()
          // listFiles returns null when the path cannot be listed, and that case is treated the
          // same as an empty folder.
          if (files.isNullOrEmpty()) {
            folder.delete()
          }

          // The root is checked after the recorded folder, so deleting an empty recorded folder
          // can leave the root empty and deletable in the same call.
          val mainFiles = mainFile.listFiles()
          if (mainFiles.isNullOrEmpty()) {
            mainFile.delete()
          }
        } catch (e: Exception) {
          e.printStackTrace()
        }
      }
    }
  }

  init {
    if (bundle == null) finishedState.value = true
    else {
      if (bundle[Activity_Migration.MOVED_FILE_LIST_TAG] == null) {
        finishedState.value = true
      } else {
        bundle[Activity_Migration.MOVED_FILE_LIST_TAG]?.also { pathList ->
          (pathList as ArrayList<String>).let { list ->
            if (list.isEmpty()) {
              finishedState.value = true
            }

            ArrayList<File>(list.size).let { fileList ->
              for (path in list) {
                fileList.add(File(path))
              }

              scope.launch {
                CheckExistMoveFileListCoroutine(fileList, this@MigrationViewModel, bundle).invoke()
              }
            }
          }
        }
      }
    }
  }

  override fun onCleared() {
    scope.cancel()
  }
}
