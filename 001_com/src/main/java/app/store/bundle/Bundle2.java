package app.store.bundle;

import j.a.c0;
import j.a.g0;
import j.a.q0;

/**
 * Plain data holder: each single-letter override returns one public field as it is, with no copy
 * or null check.
 */
public class Bundle2 extends g0 implements q0 {

    public String uuid;
    public long updated_at;
    public String status;
    public String description;
    public String title;
    public boolean is_bundle;
    public c0<FilterItemModel> items;

    public Bundle2() {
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
        // Prints -1 when items is null, so a missing list shows apart from an empty one, which
        // prints 0.
        sb.append(", items:"); sb.append(p()!=null?p().size():-1);
        sb.append("]");
        return sb.toString();
    }

    @Override public String a() {
        return uuid;
    }
    @Override public long b() {
        return updated_at;
    }
    @Override public String c() {
        return status;
    }
    @Override public String d() {
        return description;
    }
    @Override public String e() {
        return title;
    }
    @Override public boolean f() {
        return is_bundle;
    }
    @Override public c0<FilterItemModel> p() {
        return items;
    }
}
