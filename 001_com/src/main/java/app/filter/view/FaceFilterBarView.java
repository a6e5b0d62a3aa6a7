/*
 * Bottom bar for picking face filters. It holds the AR effect manager, a close button, a
 * horizontally scrolling row of category views and a loading panel; the constructor leaves all of
 * these null, so they must be assigned after construction. playerListener mirrors the effect
 * download lifecycle on filterPanel: it starts the loading indicator when a download starts and
 * stops it on completion, retry or failure.
 */
package app.filter.view;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.List;

import app.camera.ar.ArEffectManager;
import app.store.bundle.BundleDetail;

public class FaceFilterBarView extends FrameLayout {

    public ArEffectManager filterPlayer                                 = null;
    public LinearLayout closeButton                                     = null;
    public HorizontalScrollView filterScrollView                        = null;
    public LinearLayout filterContainer                                 = null;
    public FaceLoadingView filterPanel                                  = null;
    public SingingFaceFilterCategoryView[] filterItemViews              = null;
    public List<BundleDetail> filterItems                               = null;
    public ImageView filterImageView;
    /**
     * -1 means no category is selected.
     */
    public int selectedIndex                                            = -1;

    public FaceFilterBarView(Context context) {
        super(context);
    }

    /**
     * closeButton must be assigned before this call, or it throws NullPointerException.
     */
    public void setCloseFilter(OnClickListener listener){
        closeButton.setOnClickListener(listener);
    }

    /**
     * filterPanel must be set before the manager reports any download event, and filterItemViews
     * must be set before onComplete is called.
     */
    public ArEffectManager.DownloadListener playerListener = new ArEffectManager.DownloadListener() {
        @Override
        public void onStart() {
            filterPanel.startLoading();
        }

        @Override
        public void onComplete() {
            // Clears every item except selectedIndex; with -1, all items are cleared. The loading
            // indicator is stopped here as well as on retry or failure.
            filterPanel.stopLoading();
            for(int i = 0; i < filterItemViews.length; i += 1) {
                if(i != selectedIndex) {
                    filterItemViews[i].clearSelectedItem();

                }
            }
        }

        @Override
        public void onRetry() {
            filterPanel.stopLoading();
        }

        @Override
        public void onFailure() {
            filterPanel.stopLoading();
        }
    };


}
