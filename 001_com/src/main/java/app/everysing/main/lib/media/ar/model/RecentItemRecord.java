// One recently used face filter or sticker, stored with Realm when the recording screen closes.
package app.everysing.main.lib.media.ar.model;

import io.realm.RealmObject;

import app.store.bundle.FilterItemModel;

public class RecentItemRecord extends RealmObject {
    public String uuid;
    public String title;
    public String thumbnail;
    public String zip_file;
    public String status;
    public String downloadStatus;
    public boolean isSticker;

    public void fill(FilterItemModel item, boolean isSticker) {
        this.uuid = item.uuid;
        this.title = item.title;
        this.thumbnail = item.thumbnail;
        this.zip_file = item.zip_file;
        this.status = item.status;
        this.downloadStatus = item.downloadStatus;
        this.isSticker = isSticker;
    }
}
