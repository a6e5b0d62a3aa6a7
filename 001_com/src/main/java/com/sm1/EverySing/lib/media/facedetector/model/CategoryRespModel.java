/*
 * Plain holder, not a Realm object, for a response that carries a name, a status, a last update
 * time and the category and filter lists. Its toString is used for logging.
 */
package com.sm1.EverySing.lib.media.facedetector.model;

import io.realm.RealmList;

public class CategoryRespModel {
    public String api_key;
    public String name;
    public String description;
    public String status;
    public long last_updated_at;

    public RealmList<CategoryModel> categories;

    public RealmList<FilterModel> filters;
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        sb.append("api_key:" + api_key);
        sb.append(", name:" + name);
        sb.append(", description:" + description);
        sb.append(", status:" + status);
        sb.append(", last_updated_at:" + last_updated_at);
        // Each list prints as its size, or -1 when null, as in the Realm models.
        sb.append(", categories:" + ((categories != null) ? categories.size() : -1));
        sb.append(", filters:" + ((filters != null) ? filters.size() : -1));
        sb.append("]");
        return sb.toString();
    }
}
