/*
 * Realm-stored category keyed by uuid that owns an ordered list of ItemModel entries. Every field
 * read and write, including those in toString, goes through the realmGet$/realmSet$ pairs of the
 * Realm proxy interface. That way the same code works whether the object is a plain instance or a
 * Realm-managed proxy.
 */
package com.sm1.EverySing.lib.media.facedetector.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_sm1_EverySing_lib_media_facedetector_model_CategoryModelRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class CategoryModel extends RealmObject
        implements com_sm1_EverySing_lib_media_facedetector_model_CategoryModelRealmProxyInterface {

    /**
     * Primary key: within one Realm, no two categories may share a uuid.
     */
    @PrimaryKey
    public String uuid;
    public String title;
    public boolean is_bundle;
    public long updated_at;
    public String description;
    public String status;

    /**
     * May be null on an unmanaged instance; toString handles that case.
     */
    public RealmList<ItemModel> items;

    /**
     * Realm's managed objects are proxy subclasses, and for them this call binds the object to its
     * Realm context. A plain new instance skips it.
     */
    public CategoryModel() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        sb.append("uuid:" + realmGet$uuid());
        sb.append(", title:" + realmGet$title());
        sb.append(", is_bundle:" + realmGet$is_bundle());
        sb.append(", updated_at: " + realmGet$updated_at());
        sb.append(", description: " + realmGet$description());
        sb.append(", status: " + realmGet$status());
        // Prints the item count, or -1 when the list is null, so an empty list (items:0) and a
        // missing one (items:-1) can be told apart.
        sb.append(", items:" + ((realmGet$items() != null) ? realmGet$items().size() : -1));
        sb.append("]");
        return sb.toString();
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public boolean realmGet$is_bundle() {
        return is_bundle;
    }

    @Override
    public RealmList realmGet$items() {
        return items;
    }

    @Override
    public String realmGet$status() {
        return status;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public long realmGet$updated_at() {
        return updated_at;
    }

    @Override
    public String realmGet$uuid() {
        return uuid;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    @Override
    public void realmSet$is_bundle(boolean is_bundle) {
        this.is_bundle = is_bundle;
    }

    @Override
    public void realmSet$items(RealmList items) {
        this.items = items;
    }

    @Override
    public void realmSet$status(String status) {
        this.status = status;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public void realmSet$updated_at(long updated_at) {
        this.updated_at = updated_at;
    }

    @Override
    public void realmSet$uuid(String uuid) {
        this.uuid = uuid;
    }
}
