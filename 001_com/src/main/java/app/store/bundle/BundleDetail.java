package app.store.bundle;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * Same fields and toString layout as Bundle2; only the implemented interface differs, so keep both
 * in step if their printed form should match.
 */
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
        sb.append(a());
        sb.append(", title:");
        sb.append(e());
        sb.append(", is_bundle:");
        sb.append(f());
        sb.append(", updated_at: "); sb.append(b());
        sb.append(", description: "); sb.append(d());
        sb.append(", status: "); sb.append(c());
        // -1 marks a null items list; an empty list prints 0.
        sb.append(", items:"); sb.append(p()!=null?p().size():-1);
        sb.append("]");
        return sb.toString();
    }

    public String a() {
        return uuid;
    }
    public long b() {
        return updated_at;
    }
    public String c() {
        return status;
    }
    public String d() {
        return description;
    }
    public String e() {
        return title;
    }
    public boolean f() {
        return is_bundle;
    }
    public RealmList<FilterItemModel> p() {
        return items;
    }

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
