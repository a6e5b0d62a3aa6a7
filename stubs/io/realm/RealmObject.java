// Stand-in for Realm (io.realm), which is not served: plain objects and lists, nothing is stored.
package io.realm;

public abstract class RealmObject {
}
