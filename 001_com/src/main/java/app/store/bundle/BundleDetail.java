package app.store.bundle;

import j.a.c0;
import j.a.g0;
import j.a.s0;

/**
 * Same fields and toString layout as Bundle2; only the implemented interface differs, so keep both
 * in step if their printed form should match.
 */
public class BundleDetail extends g0 implements s0 {
    public String uuid;
    public long updated_at;
    public String status;
    public String description;
    public String title;
    public boolean is_bundle;
    public c0<FilterItemModel> items;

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
