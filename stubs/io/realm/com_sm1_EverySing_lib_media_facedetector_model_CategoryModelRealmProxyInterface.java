// Stand-in for Realm (io.realm), which is not served: the accessor interface Realm generates for this model.
package io.realm;

import com.sm1.EverySing.lib.media.facedetector.model.*;

public interface com_sm1_EverySing_lib_media_facedetector_model_CategoryModelRealmProxyInterface {
	String realmGet$description();
	boolean realmGet$is_bundle();
	RealmList realmGet$items();
	String realmGet$status();
	String realmGet$title();
	long realmGet$updated_at();
	String realmGet$uuid();
	void realmSet$description(String description);
	void realmSet$is_bundle(boolean is_bundle);
	void realmSet$items(RealmList items);
	void realmSet$status(String status);
	void realmSet$title(String title);
	void realmSet$updated_at(long updated_at);
	void realmSet$uuid(String uuid);
}
