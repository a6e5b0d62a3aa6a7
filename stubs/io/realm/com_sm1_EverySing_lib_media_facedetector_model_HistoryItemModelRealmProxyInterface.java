// Stand-in for Realm (io.realm), which is not served: the accessor interface Realm generates for this model.
package io.realm;

import com.sm1.EverySing.lib.media.facedetector.model.*;

public interface com_sm1_EverySing_lib_media_facedetector_model_HistoryItemModelRealmProxyInterface {
	String realmGet$description();
	String realmGet$downloadStatus();
	boolean realmGet$has_trigger();
	int realmGet$num_bgms();
	int realmGet$num_effects();
	int realmGet$num_filters();
	int realmGet$num_masks();
	int realmGet$num_stickers();
	String realmGet$status();
	String realmGet$thumbnail();
	String realmGet$title();
	String realmGet$type();
	long realmGet$updated_at();
	String realmGet$uuid();
	String realmGet$zip_file();
	void realmSet$description(String description);
	void realmSet$downloadStatus(String downloadStatus);
	void realmSet$has_trigger(boolean has_trigger);
	void realmSet$num_bgms(int num_bgms);
	void realmSet$num_effects(int num_effects);
	void realmSet$num_filters(int num_filters);
	void realmSet$num_masks(int num_masks);
	void realmSet$num_stickers(int num_stickers);
	void realmSet$status(String status);
	void realmSet$thumbnail(String thumbnail);
	void realmSet$title(String title);
	void realmSet$type(String type);
	void realmSet$updated_at(long updated_at);
	void realmSet$uuid(String uuid);
	void realmSet$zip_file(String zip_file);
}
