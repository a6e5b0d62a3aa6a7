/*
 * Posts loading, runs the file copy on a fresh IO coroutine and waits for it, then posts finished
 * to the view model.
 */
package app.core

import android.os.Bundle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.io.File

class CheckExistMoveFileListCoroutine(
  private val fileList: ArrayList<File>,
  private val viewModel: MigrationViewModel,
  private val bundle: Bundle
) {
  suspend operator fun invoke() {
    viewModel.loadingState.postValue(true)
    // Joining keeps finished from being posted before the copy loop returns.
    Job().let { job ->
      CoroutineScope(job + Dispatchers.IO).launch {
        FileMoveCoroutine(viewModel, fileList).invoke()
      }.join()
    }

    viewModel.finishedState.postValue(true)
  }
}
