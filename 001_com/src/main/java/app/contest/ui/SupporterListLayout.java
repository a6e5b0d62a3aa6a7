/*
 * A frame layout created on the activity of a loading content. It keeps that content and holds
 * fields for a content view, a supporter list and its SupporterAdapter, which start out null.
 */
package app.contest.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.sm1.EverySing.lib.MLContent_Loading;

public class SupporterListLayout extends FrameLayout {
    public MLContent_Loading loadingContent = null;
    public View contentView = null;
    public RecyclerView list = null;
    public SupporterAdapter adapter = null;

    public SupporterListLayout(MLContent_Loading content) {
        super(content.getMLActivity());
        loadingContent = content;
    }
}
