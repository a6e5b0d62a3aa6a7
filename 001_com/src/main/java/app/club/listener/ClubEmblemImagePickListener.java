/*
 * Permission listener for the emblem screen. Once access is granted, it opens the single-image
 * gallery picker with request code 7677.
 */
package app.club.listener;

import com.sm1.EverySing.Common.ImageOneChoiceFromGallary;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.view.image.E_CropType;
import com.sm1.EverySing.GNB04_Town.ClubManageChangeEmblem;

import com.gun0912.tedpermission.PermissionListener;

import java.util.ArrayList;

public class ClubEmblemImagePickListener implements PermissionListener {

    public final ClubManageChangeEmblem emblem;

    public ClubEmblemImagePickListener(ClubManageChangeEmblem emblem) {
        this.emblem = emblem;
    }

    @Override
    public void onPermissionGranted() {
        E_CropType cropType = E_CropType.CIRCLE;
        // The request code must match the check in ClubEmblemActivityResultListener.
        emblem.getMLContent().getMLActivity().startActivityForResult(
                new ImageOneChoiceFromGallary(0,
                        LSA2.Town.Club81.get()),
                7677);
    }

    /**
     * Denial does nothing, so no picker opens and the emblem stays as it was.
     */
    @Override
    public void onPermissionDenied(ArrayList<String> arrayList) {
    }
}
