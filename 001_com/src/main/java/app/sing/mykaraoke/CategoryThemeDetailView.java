/*
 * Inflates the theme detail layout into a FrameLayout and exposes its title bar, song count text
 * and root view as public fields for callers to fill. ThemeBackgroundTarget later sets a loaded
 * image as the root view's background.
 */
package app.sing.mykaraoke;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sm1.EverySing.Common.view.ContentTitleView;
import com.sm1.EverySing.R;

public class CategoryThemeDetailView extends FrameLayout {
    public Context context = null;
    public ContentTitleView titleView = null;
    public TextView songCountView = null;
    public View rootView = null;

    public CategoryThemeDetailView(Context context) {
        super(context);

        this.context = context;
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated with attachToRoot false and then added by hand, which keeps the
        // inflated root reachable as rootView.
        rootView = inflater.inflate(R.layout.sing_category_theme_detail_layout, this, false);
        addView(rootView);

        titleView = (ContentTitleView)rootView.findViewById(R.id.sing_category_theme_layout_titlebar);
        songCountView = (TextView)rootView.findViewById(R.id.sing_category_theme_layout_song_count_textview);
        titleView.setTitleIndicatorVisible(false);
    }
}
