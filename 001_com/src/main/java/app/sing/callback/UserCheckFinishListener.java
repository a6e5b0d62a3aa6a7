package app.sing.callback;

import com.sm1.EverySing.GNB00_Singing.SingMixingStudioParent;
import com.sm1.EverySing.lib.manager.Manager_User;

/**
 * After the user check completes, starts the upload on the mixing studio held in the
 * SaveUploadListener's parent field.
 */
public class UserCheckFinishListener implements Manager_User.UserCallback {
    public final SingMixingStudioParent.SaveUploadListener studioHolder;

    public UserCheckFinishListener(SingMixingStudioParent.SaveUploadListener studioHolder) {
        this.studioHolder = studioHolder;
    }

    @Override
    public void onComplete2() {
        studioHolder.parent.uploadRecord();
    }
}
