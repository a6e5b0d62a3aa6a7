/*
 * Content view for the new-folder popup: it inflates the folder-name layout into this frame, sets
 * the hint and duplicate-name texts, and exposes the typed name. Callers read the name with
 * getFolderName and can prefill it with setFolderNameEditText.
 */
package app.ui.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.view.CommonEditText;
import com.sm1.EverySing.R;

public class NewFolderView extends FrameLayout {
    public Context context = null;
    public View view = null;

    public CommonEditText folderNameEditText = null;
    public TextView duplicateTextView = null;

    public NewFolderView(Context context) {
        super(context);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with attachToRoot false and then added by hand, so view holds the layout's root
        // rather than this frame.
        view = inflater.inflate(R.layout.sing_favorite_new_folder_layout, this, false);
        this.addView(view);

        duplicateTextView = (TextView) view.findViewById(R.id.sing_favorite_new_folder_duplicate_textview);
        folderNameEditText = (CommonEditText) view.findViewById(R.id.sing_favorite_new_folder_edittext);

        duplicateTextView.setText(LSA2.Sing.My_Bookmark10.get());
        folderNameEditText.setHint(LSA2.Sing.My_Bookmark8.get());
    }

    /**
     * Returns the current text as typed, with no trimming, so an empty field gives an empty
     * string.
     */
    public String getFolderName() {
        return folderNameEditText.getText().toString();
    }

    /**
     * A null name is ignored and the field keeps its current text.
     */
    public void setFolderNameEditText(String folderName) {
        if (folderName != null) {
            folderNameEditText.setText(folderName);
        }
    }
}
