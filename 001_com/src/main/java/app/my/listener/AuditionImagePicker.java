/*
 * Permission listener that, once the permission is granted, opens the single-image gallery picker
 * from the audition form's activity. A denied permission does nothing.
 */
package app.my.listener;

import com.cyrelix.lib.android.ml.MLActivity;
import com.sm1.EverySing.Common.ImageOneChoiceFromGallary;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.view.image.E_CropType;
import com.sm1.EverySing.GNB05_My.MyAuditionApplyForm;

import com.gun0912.tedpermission.PermissionListener;

import java.util.ArrayList;

public class AuditionImagePicker implements PermissionListener
{
    public final MyAuditionApplyForm form;
    
    public AuditionImagePicker(MyAuditionApplyForm form)
    {
    
        this.form = form;
    }
    
    @Override
    public void onPermissionGranted()
    {
        MLActivity activity = form.getMLContent().getMLActivity();
        E_CropType cropType = E_CropType.SQUARE;
        // Request code 2222 must match the check in AuditionPhotoResultListener, or the picked
        // image is ignored there.
        activity.startActivityForResult(new ImageOneChoiceFromGallary(1, LSA2.My.Audition23.get()), 2222);
    }
    
    @Override
    public void onPermissionDenied(ArrayList<String> deniedPermissions)
    {
    
    }
}
