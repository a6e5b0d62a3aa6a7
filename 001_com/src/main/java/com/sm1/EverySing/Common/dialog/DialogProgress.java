/*
 * Shows a progress dialog with a bar, a percent or count label, an optional cancel button and an
 * optional random tip. The constructor inflates its layout into the DialogBlank root. The first
 * instance that shows tips also fills the static didYouKnowList by reflection over LSA.DidYouKnow.
 * setProgressValue stores the value and reschedules the updater runnable. The updater redraws from
 * current, total and unit, and re-posts itself every 30 ms while the dialog is showing; onDismiss
 * removes it. Callers set total and unit before feeding values.
 */
package com.sm1.EverySing.Common.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.android.ml.dialog.Dialog__Progenitor;
import com.cyrelix.lib.android.ml.dialog.OnDialogResultListener;
import com.cyrelix.lib.core.JMString;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.LSA;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.R;

import dialog.edit.EditMarker;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class DialogProgress extends DialogBlank implements EditMarker {
	///////////////////////////////////////////////////////////////////////////////////////////////////////////
	//	Constructor
	///////////////////////////////////////////////////////////////////////////////////////////////////////////
	public DialogProgress(MLContent inMLContent) {
		// Defaults to showing a tip and hiding the cancel button.
		this(inMLContent, true, false);
	}

	public DialogProgress(MLContent inMLContent, boolean inUseKnow, boolean inUseCancel) {
		super(inMLContent);

		getMLContent().getRootContainer().setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		getRoot().setLayoutParams(new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, Gravity.FILL));
		getRoot().setGravity(Gravity.CENTER);

		// The dialog can be cancelled, for example by the back key, but not by touching outside
		// it.
		getDialog().setCancelable(true); // cancel true
		getDialog().setCanceledOnTouchOutside(false);

		// create layout
		LayoutInflater sLayoutInflater = (LayoutInflater)getMLActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.rootView = sLayoutInflater.inflate(R.layout.singing_progress_dialog_layout, getRoot(), false);
		this.progressBar = (ProgressBar)rootView.findViewById(R.id.singing_progress_dialog_layout_progressbar);
		this.knowLayout = (LinearLayout)rootView.findViewById(R.id.singing_progress_dialog_layout_know_layout);
		this.knowText = (TextView)rootView.findViewById(R.id.singing_progress_dialog_layout_know_textview);
		this.infoText = (TextView)rootView.findViewById(R.id.singing_progress_dialog_layout_info_textview);
		this.progressText = (TextView)rootView.findViewById(R.id.singing_progress_dialog_layout_progress_textview);
		this.percentText = (TextView)rootView.findViewById(R.id.singing_progress_dialog_layout_progress_percent_textview);
		this.cancelText = (TextView)rootView.findViewById(R.id.singing_progress_dialog_layout_cancel_textview);
		this.cancelText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Runs the parent's cancel handling first through superOnCancel, then dismisses;
				// onDismiss then stops the updater.
				dismissFromButton(DialogProgress.this, true);
				dismiss();
			}
		});

		knowText.setText(LSA2.Song.Song_Download1_1.get());

		if(!inUseCancel) {
			cancelText.setVisibility(View.GONE);
		}

		getRoot().addView(rootView);


		if(inUseKnow) {
			knowText.setVisibility(View.VISIBLE);
			// The list is static, so it is built once and shared; later dialogs only pick from it.
			if(didYouKnowList == null) {
				didYouKnowList = new JMVector<String>();

				// collect every static JMString tip except the title entry
				Field[] sFields = LSA.DidYouKnow.class.getFields();
				for(Field sField : sFields) {
					// Only static fields are read, so sField.get(null) needs no instance. The
					// field named DidYouKnow is skipped, and any field whose read throws is
					// ignored by the empty catch.
					if (Modifier.isStatic(sField.getModifiers())){

						try {
							Object sValue = sField.get(null);
							if(sValue instanceof JMString) {
								if(sField.getName().compareTo("DidYouKnow") != 0) {
									JMString sJMString = (JMString) sValue;
									String sTxt = sJMString.get();

									didYouKnowList.add(sTxt);
								}
							}
						} catch (Throwable e) {}
					}
				}
			}

			if(didYouKnowList.size() > 0) {
				// Math.random() is in [0, 1), so the index runs from 0 to size-1; with 5 tips,
				// 0.99 gives index 4.
				infoText.setText(didYouKnowList.get((int)(Math.random() * didYouKnowList.size())));
			} else {
				// With no tips, both the header and the info text are hidden.
				knowText.setVisibility(View.GONE);
				infoText.setVisibility(View.GONE);
			}
		} else {
			knowText.setVisibility(View.GONE);
		}
	}

	/**
	 * Calls the parent's onCancel through the private superOnCancel, so an onCancel override
	 * further down the hierarchy is not run.
	 */
	public static void dismissFromButton(DialogProgress inDialogProgress, boolean inDismissFromButon) {
		inDialogProgress.superOnCancel(inDialogProgress.getDialog());
	}

	public DialogProgress setProgressText(String inString) {
		// Null, empty or whitespace-only text hides the view with GONE; any other text shows it
		// again, so a later call can bring it back.
		if(inString == null || inString.trim().length() == 0) {
			progressText.setVisibility(View.GONE);
		} else {
			progressText.setText(inString);
			progressText.setVisibility(View.VISIBLE);
		}
		return this;
	}

	public DialogProgress setInfoText(String inString) {
		if(inString == null || inString.trim().length() == 0) {
			infoText.setVisibility(View.GONE);
		} else {
			infoText.setText(inString);
			infoText.setVisibility(View.VISIBLE);
		}
		return this;
	}

	public DialogBlank setCancelListenerTyped(OnDialogResultListener<DialogBlank> inOnDialogResultListener) {
		return super.setOnCancelListener(inOnDialogResultListener);
	}

	public void setProgressValue(int inProgressValue) {
		// The value is stored now and drawn later. The pending updater is removed before it is
		// posted again, so repeated calls restart one redraw loop instead of stacking several.
		current = inProgressValue;
		JMProject_AndroidApp.postCancel(updater);
		JMProject_AndroidApp.post(updater);
	}

	public Runnable updater = new Runnable() {
		@Override
		public void run() {
			// Ends the loop once the dialog is gone or hidden, because this return skips the
			// re-post at the end.
			if(getDialog() == null || !getDialog().isShowing()) return;

			// total -1 means no total was set, and in that case the label text is left unchanged.
			boolean isTotalValid = total != -1;
			if(isTotalValid) {
				// With unit "%", current 45 of total 200 gives 22.5, shown as 22% because the cast
				// truncates; any other unit shows "45/200" followed by the unit.
				if(unit.equals("%")) {
					float per = (float)current / (float)total * 100.0f;
					String.format( "%.2f", per);
					percentText.setText(String.valueOf((int)per) + unit);
				} else {
					percentText.setText(current + "/" + total + unit);
				}
			}

			// The bar gets the same truncated ratio times 100; for example, 45 of 200 sets
			// progress 22.
			progressBar.setProgress((int)((float)current / (float)total * 100.0f));

			// Re-posts itself every 30 ms, so the display follows current even when
			// setProgressValue is not called again.
			JMProject_AndroidApp.postDelayed(updater, 30);
		}
	};

	///////////////////////////////////////////////////////////////////////////////////////////////////////////
	//	Override
	///////////////////////////////////////////////////////////////////////////////////////////////////////////
	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
		// Removes the queued updater so the redraw loop does not run on after the dialog closes.
		JMProject_AndroidApp.postCancel(updater);
	}

	public View rootView = null;
	public ProgressBar progressBar = null;
	public LinearLayout knowLayout = null;
	public TextView knowText = null;
	public TextView infoText = null;
	public TextView progressText = null;
	public TextView percentText = null;
	public TextView cancelText = null;

	/**
	 * Static and shared by every instance; filled by the first constructor call that shows tips.
	 */
	public static JMVector<String> didYouKnowList = null;

	/**
	 * Empty by default. "%" switches the label to a percentage; any other value is appended after
	 * current/total.
	 */
	public String unit = "";
	/**
	 * -1 is the "not set" value that updater checks before writing the label.
	 */
	public int total = -1;

	public int current = 0;
	/**
	 * When true, onPressed_Back reports the back press as handled without passing it to the
	 * parent.
	 */
	public boolean blocksBack = false;

	@Override
	public boolean onPressed_Back() {
		if(blocksBack) return true;
		else return super.onPressed_Back();
	}

	@Override
	public DialogBlank setOnCancelListener(OnDialogResultListener<DialogBlank> inOnDialogResultListener) {
		return super.setOnCancelListener(inOnDialogResultListener);
	}

	// runs DialogBlank's cancel handling without any override in this class hierarchy
	private void superOnCancel(DialogInterface inDialogInterface) {
		super.onCancel(inDialogInterface);
	}
}
