// Stand-in for Realm (io.realm), which is not served: transactions open and close, nothing is stored.
package io.realm;

import android.content.Context;

public class Realm {
    public static RealmConfiguration defaultConfiguration;

    public static void init(Context context) {
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        return new Realm();
    }

    public void beginTransaction() {
    }

    public void commitTransaction() {
    }

    public void delete(Class<? extends RealmObject> clazz) {
    }

    public <E extends RealmObject> E copyToRealm(E object) {
        return object;
    }
}
