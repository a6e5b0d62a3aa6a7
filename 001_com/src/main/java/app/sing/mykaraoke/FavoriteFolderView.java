/*
 * Displays one favorite folder as a FrameLayout around an inflated layout with a background area,
 * an album image, a name and a song count. The constructor finds each child and keeps it in a
 * public field. Callers fill these fields directly, and the Glide folder targets use them to set
 * the background.
 */
package app.sing.mykaraoke;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sm1.EverySing.R;

public class FavoriteFolderView extends FrameLayout {
    public View rootView = null;
    /**
     * Receives the folder image as its background from FavoriteFolderTarget or
     * FavoriteFolderImageTarget.
     */
    public LinearLayout backgroundLayout = null;
    public ImageView albumImage = null;
    public TextView nameView = null;
    public TextView songCountView = null;


    public Context context;

    public FavoriteFolderView(Context context) {
        super(context);
        this.context = context;
        setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        LayoutInflater inflater = (LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated detached and added here, so rootView is a child of this frame
        // before the children are looked up.
        rootView = inflater.inflate(R.layout.sing_favorite_folder_layout, this, false);
        addView(rootView);
        backgroundLayout = (LinearLayout)rootView.findViewById(R.id.sing_favorite_folder_background_linear);
        albumImage = (ImageView)rootView.findViewById(R.id.sing_favorite_folder_album_imgview);
        nameView = (TextView)rootView.findViewById(R.id.sing_favorite_folder_name_textview);
        songCountView = (TextView)rootView.findViewById(R.id.sing_favorite_folder_song_count_textview);
    }
}
