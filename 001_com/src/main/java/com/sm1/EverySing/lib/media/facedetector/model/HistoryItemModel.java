/*
 * Realm-stored record of a sticker or filter item, holding a full copy of an ItemModel's fields
 * plus a type tag. copy fills every field from the source item and sets type from the isSticker
 * flag, so the row holds its own values rather than a link to the item. As in the other models,
 * all access goes through the realmGet$/realmSet$ methods, so a Realm-managed proxy and a plain
 * instance behave alike.
 */
package com.sm1.EverySing.lib.media.facedetector.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_sm1_EverySing_lib_media_facedetector_model_HistoryItemModelRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class HistoryItemModel extends RealmObject
        implements com_sm1_EverySing_lib_media_facedetector_model_HistoryItemModelRealmProxyInterface {

    /**
     * STATUS_OK equals the "ok" literal that StickerListAdapter tests downloadStatus against.
     * Nothing in this class assigns either of these constants itself.
     */
    public final static String STATUS_NEED_DOWNLOAD = "need_download";
    public final static String STATUS_OK = "ok";

    /**
     * Values that copy writes into type: TYPE_STICKER when isSticker is true, TYPE_FILTER
     * otherwise.
     */
    public final static String TYPE_STICKER = "sticker";
    public final static String TYPE_FILTER = "filter";

    /**
     * Primary key copied unchanged from the source item, so one Realm holds at most one history
     * row per item uuid.
     */
    @PrimaryKey
    public String uuid;
    public String title;
    public String description;
    public String thumbnail;
    public String zip_file;

    /**
     * Counts of the item's parts, copied as they are from the source.
     */
    public int num_stickers;
    public int num_effects;
    public int num_bgms;
    public int num_filters;
    public int num_masks;

    public boolean has_trigger;
    public String status;
    public long updated_at;

    /**
     * Copied from the source item rather than reset, so a history row keeps the download state the
     * item had when it was copied.
     */
    public String downloadStatus;
    public String type; //filter or sticker

    /**
     * Debug string. Every field is read through its realmGet$ accessor, and null strings print as
     * null.
     */
    @Override
    public String toString() {
        return "[" +
                "uuid:" + realmGet$uuid() +
                ", title:" + realmGet$title() +
                ", description:" + realmGet$description() +
                ", thumbnail:" + realmGet$thumbnail() +
                ", zip_file:" + realmGet$zip_file() +
                ", num_stickers:" + realmGet$num_stickers() +
                ", num_effects:" + realmGet$num_effects() +
                ", num_bgms:" + realmGet$num_bgms() +
                ", num_filters:" + realmGet$num_filters() +
                ", num_masks:" + realmGet$num_masks() +
                ", has_trigger:" + realmGet$has_trigger() +
                ", status:" + realmGet$status() +
                ", updated_at:" + realmGet$updated_at() +
                ", downloadStatus:" + realmGet$downloadStatus() +
                ", type:" + realmGet$type() +
                "]";
    }

    /**
     * Binds a Realm-managed proxy instance to its Realm context; a plain new instance skips this.
     */
    public HistoryItemModel() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Overwrites every field of this object. Fourteen fields are taken straight from source
     * through its accessors, and type is set from isSticker. Example: copy(item, false, n) gives a
     * row with the item's uuid, title and counts, and type "filter".
     */
    public void copy(ItemModel source, boolean isSticker, int index) {
        realmSet$uuid(source.realmGet$uuid());
        realmSet$title(source.realmGet$title());
        realmSet$description(source.realmGet$description());
        realmSet$thumbnail(source.realmGet$thumbnail());
        realmSet$zip_file(source.realmGet$zip_file());
        realmSet$num_stickers(source.realmGet$num_stickers());
        realmSet$num_effects(source.realmGet$num_effects());
        realmSet$num_bgms(source.realmGet$num_bgms());
        realmSet$num_filters(source.realmGet$num_filters());
        realmSet$num_masks(source.realmGet$num_masks());
        realmSet$has_trigger(source.realmGet$has_trigger());
        realmSet$status(source.realmGet$status());
        realmSet$updated_at(source.realmGet$updated_at());
        realmSet$downloadStatus(source.realmGet$downloadStatus());
        // The flag alone picks the type; nothing in source is consulted for it.
        if (isSticker) {
            realmSet$type(TYPE_STICKER);
        } else {
            realmSet$type(TYPE_FILTER);
        }
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public String realmGet$downloadStatus() {
        return downloadStatus;
    }

    @Override
    public boolean realmGet$has_trigger() {
        return has_trigger;
    }

    @Override
    public int realmGet$num_bgms() {
        return num_bgms;
    }

    @Override
    public int realmGet$num_effects() {
        return num_effects;
    }

    @Override
    public int realmGet$num_filters() {
        return num_filters;
    }

    @Override
    public int realmGet$num_masks() {
        return num_masks;
    }

    @Override
    public int realmGet$num_stickers() {
        return num_stickers;
    }

    @Override
    public String realmGet$status() {
        return status;
    }

    @Override
    public String realmGet$thumbnail() {
        return thumbnail;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public String realmGet$type() {
        return type;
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
    public String realmGet$zip_file() {
        return zip_file;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    @Override
    public void realmSet$downloadStatus(String downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

    @Override
    public void realmSet$has_trigger(boolean has_trigger) {
        this.has_trigger = has_trigger;
    }

    @Override
    public void realmSet$num_bgms(int num_bgms) {
        this.num_bgms = num_bgms;
    }

    @Override
    public void realmSet$num_effects(int num_effects) {
        this.num_effects = num_effects;
    }

    @Override
    public void realmSet$num_filters(int num_filters) {
        this.num_filters = num_filters;
    }

    @Override
    public void realmSet$num_masks(int num_masks) {
        this.num_masks = num_masks;
    }

    @Override
    public void realmSet$num_stickers(int num_stickers) {
        this.num_stickers = num_stickers;
    }

    @Override
    public void realmSet$status(String status) {
        this.status = status;
    }

    @Override
    public void realmSet$thumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }

    @Override
    public void realmSet$updated_at(long updated_at) {
        this.updated_at = updated_at;
    }

    @Override
    public void realmSet$uuid(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public void realmSet$zip_file(String zip_file) {
        this.zip_file = zip_file;
    }
}
