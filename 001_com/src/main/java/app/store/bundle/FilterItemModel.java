// One face filter or sticker item of a bundle: the stored item model, read under the names the filter views use.
package app.store.bundle;

import com.sm1.EverySing.lib.media.facedetector.model.ItemModel;

public class FilterItemModel extends ItemModel {
    public String getId() {
        return uuid;
    }

    public String getName() {
        return title;
    }

    public String getTag() {
        return title;
    }

    public String getThumbnailUrl() {
        return thumbnail;
    }

    public String getStatus() {
        return status;
    }

    public String getDownloadStatus() {
        return downloadStatus;
    }
}
