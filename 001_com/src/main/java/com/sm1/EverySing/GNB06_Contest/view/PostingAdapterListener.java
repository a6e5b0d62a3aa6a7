/*
 * Holds a final reference to the preview screen and is installed as the adapter's preview click
 * listener, so adapter callbacks can reach that screen.
 */
package com.sm1.EverySing.GNB06_Contest.view;

import app.contest.ui.ContestPostingPreviewAdapter;

public class PostingAdapterListener implements ContestPostingPreviewAdapter.PreviewClickListener {
	public final UserPostingPreview preview;

	public PostingAdapterListener(UserPostingPreview preview) {
		this.preview = preview;
	}

}
