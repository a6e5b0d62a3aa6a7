package app.store.bundle;

import j.a.g0;
import j.a.y0;

public class Category extends g0 implements y0 {
    public String uuid;
    public boolean isCategory;

    /**
     * Every instance starts flagged as a category; only setIsCategory(false) clears it.
     */
    public Category() {
        setIsCategory(true);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("[uuid:");
        sb.append(a());
        sb.append(", isCategory:");
        sb.append(s());
        sb.append("]");
        return sb.toString();
    }

    @Override public String a() {
        return uuid;
    }
    @Override public boolean s() {
        return isCategory;
    }

    public void setIsCategory(boolean isCategory) {
        this.isCategory = isCategory;
    }
}
