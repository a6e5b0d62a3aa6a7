// Stand-in for Realm (io.realm), which is not served: plain objects and lists, nothing is stored.
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {
}
