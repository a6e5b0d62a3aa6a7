/*
 * Inflates posting_comment_count_layout, fills its label once from LSA2.Detail.Posting17, and
 * shows a count that is set later.
 */
package app.posting.view2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;

public class PostingCommentCountLayout extends FrameLayout {

    public TextView countTextView = null;
    public TextView commentTextView = null;


    public PostingCommentCountLayout(Context context) {
        super(context);

        LayoutInflater aInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without attaching and then added, so the root keeps its XML layout params.
        View aViewRoot = aInflater.inflate(R.layout.posting_comment_count_layout, this, false);

        addView(aViewRoot);

        countTextView = aViewRoot.findViewById(R.id.posting_comment_count_layout_count_textview);
        commentTextView = aViewRoot.findViewById(R.id.posting_comment_count_layout_comment_textview);

        commentTextView.setText(LSA2.Detail.Posting17.get());
    }

    /**
     * The count text is the result of Tool_App.formatCountShort(count); each call replaces the
     * previous text and leaves the label unchanged.
     */
    public void setCountText(int count) {
        countTextView.setText(Tool_App.formatCountShort(count));
    }
}
