// One sticker or filter item of a face-effect category, stored with Realm like the other models here.
package com.sm1.EverySing.lib.media.facedetector.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Realm persists the public fields below. Each realmGet$/realmSet$ pair only reads or writes its
 * field, with no checks.
 */
public class ItemModel extends RealmObject {
    /**
     * Only these two status strings are named in this class; nothing here checks that status or
     * downloadStatus holds one of them.
     */
    public final static String STATUS_NEED_DOWNLOAD = "need_download";
    public final static String STATUS_OK = "ok";

    /**
     * Realm keeps uuid unique within the table: copying in a second object with an existing uuid
     * fails unless the copy is done with update.
     */
    @PrimaryKey
    public String uuid;
    public String title;
    public String description;
    public String thumbnail;
    public String zip_file;
    /**
     * These counts are stored exactly as given; nothing here checks that they are non-negative.
     */
    public int num_stickers;
    public int num_effects;
    public int num_bgms;
    public int num_filters;
    public int num_masks;
    /**
     * Until set, has_trigger is false and every count is 0, as for any Java field.
     */
    public boolean has_trigger;
    public String status;
    /**
     * Stored as a raw long; this class neither converts nor compares it.
     */
    public long updated_at;
    /**
     * Set separately from status through its own setter; changing one does not change the other.
     */
    public String downloadStatus;

    /**
     * For an object that Realm does not manage, these accessors work on the plain field, so a set
     * followed by a get returns the same value.
     */
    public String realmGet$uuid() {
        return uuid;
    }

    public void realmSet$uuid(String value) {
        this.uuid = value;
    }

    public String realmGet$title() {
        return title;
    }

    public void realmSet$title(String value) {
        this.title = value;
    }

    public String realmGet$description() {
        return description;
    }

    public void realmSet$description(String value) {
        this.description = value;
    }

    public String realmGet$thumbnail() {
        return thumbnail;
    }

    public void realmSet$thumbnail(String value) {
        this.thumbnail = value;
    }

    public String realmGet$zip_file() {
        return zip_file;
    }

    public void realmSet$zip_file(String value) {
        this.zip_file = value;
    }

    public int realmGet$num_stickers() {
        return num_stickers;
    }

    public void realmSet$num_stickers(int value) {
        this.num_stickers = value;
    }

    public int realmGet$num_effects() {
        return num_effects;
    }

    public void realmSet$num_effects(int value) {
        this.num_effects = value;
    }

    public int realmGet$num_bgms() {
        return num_bgms;
    }

    public void realmSet$num_bgms(int value) {
        this.num_bgms = value;
    }

    public int realmGet$num_filters() {
        return num_filters;
    }

    public void realmSet$num_filters(int value) {
        this.num_filters = value;
    }

    public int realmGet$num_masks() {
        return num_masks;
    }

    public void realmSet$num_masks(int value) {
        this.num_masks = value;
    }

    public boolean realmGet$has_trigger() {
        return has_trigger;
    }

    public void realmSet$has_trigger(boolean value) {
        this.has_trigger = value;
    }

    public String realmGet$status() {
        return status;
    }

    public void realmSet$status(String value) {
        this.status = value;
    }

    public long realmGet$updated_at() {
        return updated_at;
    }

    public void realmSet$updated_at(long value) {
        this.updated_at = value;
    }

    public String realmGet$downloadStatus() {
        return downloadStatus;
    }

    public void realmSet$downloadStatus(String value) {
        this.downloadStatus = value;
    }

}
