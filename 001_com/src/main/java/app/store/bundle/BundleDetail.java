/*
 * Realm-stored record with the same fields and accessors as Bundle2 (id, update time, status,
 * description, title, a flag and a FilterItemModel list), summarised on one line by toString.
 */
package app.store.bundle;

import io.realm.RealmList;
import io.realm.RealmObject;

public class BundleDetail extends RealmObject {
    public String uuid;
    public long updated_at;
    public String status;
    public String description;
    public String title;
    public boolean is_bundle;
    public RealmList<FilterItemModel> items;

    public BundleDetail() {
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("[uuid:");
        sb.append(getUuid());
        sb.append(", title:");
        sb.append(getTitle());
        sb.append(", is_bundle:");
        sb.append(isBundle());
        sb.append(", updated_at: "); sb.append(getUpdatedAt());
        sb.append(", description: "); sb.append(getDescription());
        sb.append(", status: "); sb.append(getStatus());
        // A null list shows as -1 here, and an empty one as 0.
        sb.append(", items:"); sb.append(getItems()!=null?getItems().size():-1);
        sb.append("]");
        return sb.toString();
    }

    public String getUuid() {
        return uuid;
    }
    public long getUpdatedAt() {
        return updated_at;
    }
    public String getStatus() {
        return status;
    }
    public String getDescription() {
        return description;
    }
    public boolean isBundle() {
        return is_bundle;
    }

    /**
     * Alias of getUuid; there is no separate id field.
     */
    public String getId() {
        return uuid;
    }
    public String getTitle() {
        return title;
    }
    public RealmList<FilterItemModel> getItems() {
        return items;
    }
}
