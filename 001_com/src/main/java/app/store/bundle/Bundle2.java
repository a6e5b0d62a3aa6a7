/*
 * Realm-persisted record holding an id, an update time, a status, a description, a title, a flag
 * and a list of FilterItemModel entries, with a toString that prints every field on one line and
 * the list only as a count.
 */
package app.store.bundle;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * Plain data holder: each getter returns one public field as it is, with no copy
 * or null check.
 */
public class Bundle2 extends RealmObject {

    public String uuid;
    public long updated_at;
    public String status;
    public String description;
    public String title;
    public boolean is_bundle;
    public RealmList<FilterItemModel> items;

    public Bundle2() {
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
        // Prints -1 when the list is null, so a missing list is told apart from an empty one,
        // which prints 0.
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
     * Returns the same uuid as getUuid; both read one field.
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
