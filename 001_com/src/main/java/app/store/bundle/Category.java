/*
 * Realm-stored record of a uuid and a category flag; toString prints both values.
 */
package app.store.bundle;

import io.realm.RealmObject;

public class Category extends RealmObject {
    public String uuid;
    public boolean isCategory;

    /**
     * Each object made through this constructor starts with the flag true; setIsCategory or the
     * public field can change it later.
     */
    public Category() {
        setIsCategory(true);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("[uuid:");
        sb.append(getUuid());
        sb.append(", isCategory:");
        sb.append(isCategory());
        sb.append("]");
        return sb.toString();
    }

    public String getUuid() {
        return uuid;
    }
    public boolean isCategory() {
        return isCategory;
    }

    public void setIsCategory(boolean isCategory) {
        this.isCategory = isCategory;
    }
}
