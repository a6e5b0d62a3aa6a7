// Moves recordings from the old folder (paths passed under MOVED_FILE_LIST_TAG) through MigrationViewModel, showing its progress, and closes when it reports finished.
package com.sm1.EverySing.lib;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class Activity_Migration extends FragmentActivity {
	public static final String MOVED_FILE_LIST_TAG = "MOVED_FILE_LIST_TAG";

	@Override
	@SuppressWarnings("unchecked")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final TextView progressText = new TextView(this);
		progressText.setGravity(Gravity.CENTER);
		progressText.setText("0 % ");
		setContentView(progressText);
		try {
			// The view model and its factory are Kotlin classes of app.core, looked up by name.
			ViewModelProvider.Factory factory = (ViewModelProvider.Factory) Class.forName("app.core.MigrationViewModelFactory").getConstructor(Bundle.class).newInstance(getIntent().getExtras());
			Class<? extends ViewModel> modelClass = (Class<? extends ViewModel>) Class.forName("app.core.MigrationViewModel");
			ViewModel model = new ViewModelProvider(this, factory).get(modelClass);
			((LiveData<String>) modelClass.getMethod("getProgressMessageLive").invoke(model)).observe(this, message -> progressText.setText(message));
			((LiveData<Boolean>) modelClass.getMethod("getFinished").invoke(model)).observe(this, finished -> { if (Boolean.TRUE.equals(finished)) finish(); });
		} catch (ReflectiveOperationException e) {
			finish();
		}
	}
}
