/*
 * Shows an error message passed in the launching Intent's "message" extra, with a send button
 * above a scrolling text view. The button asks Logger.buildReportIntent for an Intent carrying the
 * message and starts it only when one is returned. The layout is built entirely in code.
 */
package com.alraro.argear.debug;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alraro.argear.core.BaseActivity;

public class ExceptionActivity extends BaseActivity {

	private final String tag = new StringBuilder("ExceptionActivity@")
			.append(Integer.toHexString(this.hashCode()))
			.toString();
	private String message;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Null when the extra is absent; the text view then shows nothing.
		message = getIntent().getStringExtra("message");

		LinearLayout rootLayout = new LinearLayout(this);
		rootLayout.setOrientation(LinearLayout.VERTICAL);
		LinearLayout.LayoutParams relp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);

		ViewGroup.LayoutParams flp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);

		Button button = new Button(this);
		button.setText("send");
		rootLayout.addView(button, flp);
		button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Nothing happens on click if no report intent can be built.
				Intent intent = Logger.buildReportIntent(message);
				if(intent != null) {
					startActivity(intent);
				}
			}
		});

		ScrollView scrollLayout = new ScrollView(this);
		// The scroll view sits below the button, so long messages scroll while the button stays in
		// place.
		rootLayout.addView(scrollLayout);

		TextView textView = new TextView(this);
		textView.setText(message);
		textView.setLayoutParams(flp);
		scrollLayout.addView(textView);

		setContentView(rootLayout, relp);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public String getTag() {
		return "ExceptionActivity";
	}
}
