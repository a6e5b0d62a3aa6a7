// Face filters and stickers of the recording screen: their categories, the applied ones and the recently used ones, applied through the camera SDK.
package app.camera.ar;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alraro.argearsdk.ARGearSDK;
import com.sm1.EverySing.Common.view.CommonCameraView;
import com.sm1.EverySing.lib.media.facedetector.model.ItemModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import app.store.bundle.Bundle2;
import app.store.bundle.BundleDetail;
import app.store.bundle.FilterItemModel;
import io.realm.Realm;

/**
 * applyItem downloads on a new thread but posts its apply and listener calls to the main looper
 * through mainHandler, so the current* fields it sets are written on the main thread.
 */
public class ArEffectManager {
    public interface ArHost {
        void onReady();
    }

    public interface RecordCallback {
    }

    public interface EffectCallback {
    }

    /**
     * applyItem calls onStart only when a download is needed, then onComplete or onFailure on the
     * main thread; it does not call onRetry.
     */
    public interface DownloadListener {
        void onStart();

        void onComplete();

        void onRetry();

        void onFailure();
    }

    public enum VideoQuality {LOW, NORMAL, HIGH}

    /**
     * Records whether the last applied item was a sticker or a filter, so one field can hold
     * either kind.
     */
    public static class AppliedItem {
        public final FilterItemModel mItemModel;
        public final boolean mIsSticker;

        public AppliedItem(FilterItemModel itemModel, boolean isSticker) {
            mItemModel = itemModel;
            mIsSticker = isSticker;
        }
    }

    public final Context context;
    public ArHost arHost;
    public RecordCallback recordCallback;
    public EffectCallback effectCallback;
    public CameraRatioProvider cameraProvider;
    public boolean isRecording = false;
    public VideoQuality videoQuality = VideoQuality.NORMAL;
    /**
     * Replaced by every apply() of either kind; clearItem and clearFilter leave it as it is.
     */
    public AppliedItem currentItem;
    /**
     * The sticker id and tag and the filter id and tag are set by apply() and reset to null by
     * clearItem or clearFilter respectively.
     */
    public String currentItemId;
    public String currentItemTag;
    public String currentFilterId;
    public String currentFilterTag;
    public final ArrayList<FilterItemModel> recentFilters = new ArrayList<>();
    public final ArrayList<FilterItemModel> recentStickers = new ArrayList<>();
    public final List<Bundle2> stickerCategories = new ArrayList<>();
    public final List<BundleDetail> filterCategories = new ArrayList<>();
    /** Items of the selected sticker category. */
    public List<FilterItemModel> items;
    /** Items of the selected filter category. */
    public List<FilterItemModel> filterItems;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public ArEffectManager(Context context) {
        this.context = context;
    }

    public List<Bundle2> getStickerCategories() {
        return stickerCategories;
    }

    public List<BundleDetail> getFilterCategories() {
        return filterCategories;
    }

    /** Makes the sticker or filter category with this id the selected one of its kind. */
    public void selectCategory(String categoryId) {
        // Both lists are searched, so an id found in both sets items and filterItems. With
        // duplicate ids the last match wins, and an unknown id keeps the previous selection.
        for (Bundle2 category : stickerCategories) {
            if (category.getId() != null && category.getId().equals(categoryId)) {
                items = category.getItems();
            }
        }
        for (BundleDetail category : filterCategories) {
            if (category.getId() != null && category.getId().equals(categoryId)) {
                filterItems = category.getItems();
            }
        }
    }

    public Realm getRealm() {
        // Each call opens a Realm instance that the caller has to close.
        return Realm.getDefaultInstance();
    }

    public CommonCameraView.CameraType getCameraType() {
        // Only an ArGearRenderer on facing 0 reports Front; any other provider, or facing -1 (no
        // camera), reports Back.
        if (cameraProvider instanceof ArGearRenderer && ((ArGearRenderer) cameraProvider).facing == 0) {
            return CommonCameraView.CameraType.Front;
        }
        return CommonCameraView.CameraType.Back;
    }

    public void stopRecording() {
        // When not recording, the SDK is not called, so a second stop does nothing.
        if (isRecording) {
            ARGearSDK.stopRecordVideo();
            isRecording = false;
        }
    }

    public File itemFile(FilterItemModel item) {
        // The file's presence is the cache test in applyItem; an item with id "abc" lives at
        // <filesDir>/ar_items/abc.
        return new File(new File(context.getFilesDir(), "ar_items"), item.getId());
    }

    /** Applies the item, first downloading its file when it is not here yet. */
    public void applyItem(final FilterItemModel item, final DownloadListener listener, final boolean isSticker) {
        final File file = itemFile(item);
        // A cached file is applied at once and onComplete runs on the caller's thread, without
        // onStart.
        if (file.exists()) {
            apply(item, file, isSticker);
            listener.onComplete();
            return;
        }
        listener.onStart();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final boolean ok = download(item.zip_file, file);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (ok) {
                            // Marked as downloaded before apply(), so listeners see the new status
                            // in onComplete.
                            item.downloadStatus = ItemModel.STATUS_OK;
                            apply(item, file, isSticker);
                            listener.onComplete();
                        } else {
                            listener.onFailure();
                        }
                    }
                });
            }
        }).start();
    }

    public void apply(FilterItemModel item, File file, boolean isSticker) {
        currentItem = new AppliedItem(item, isSticker);
        if (isSticker) {
            ARGearSDK.setItem(file.getPath());
            currentItemId = item.getId();
            currentItemTag = item.getTag();
        } else {
            ARGearSDK.setFilter(file.getPath());
            currentFilterId = item.getId();
            currentFilterTag = item.getTag();
        }
    }

    public static boolean download(String url, File file) {
        if (url == null) {
            return false;
        }
        File part = new File(file.getPath() + ".part");
        try {
            // Creates ar_items on the first download; the result is ignored, and a failure shows
            // up as an exception when the output is opened.
            file.getParentFile().mkdirs();
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            } finally {
                // Runs after try-with-resources has closed both streams.
                connection.disconnect();
            }
            // If the rename fails, false is returned and the .part file stays.
            return part.renameTo(file);
        } catch (Exception e) {
            part.delete();
            return false;
        }
    }

    public void clearItem() {
        // Passing null removes the sticker from the SDK; the filter is untouched.
        ARGearSDK.setItem(null);
        currentItemId = null;
        currentItemTag = null;
    }

    public void clearFilter() {
        ARGearSDK.setFilter(null);
        currentFilterId = null;
        currentFilterTag = null;
    }
}
