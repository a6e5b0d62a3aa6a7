/*
 * Lets ViewModelProvider build a MigrationViewModel with the given bundle, which the default
 * no-argument factory cannot pass.
 */
package app.core

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class MigrationViewModelFactory : ViewModelProvider.NewInstanceFactory {
  private val bundle: Bundle?

  constructor(bundle: Bundle?) : super() {
    this.bundle = bundle
  }

  @Suppress("UNCHECKED_CAST")
  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    // Any class that MigrationViewModel cannot be assigned to is rejected.
    if (!modelClass.isAssignableFrom(MigrationViewModel::class.java)) {
      throw IllegalArgumentException("Not found ViewModel class.")
    }
    return MigrationViewModel(bundle) as T
  }
}
