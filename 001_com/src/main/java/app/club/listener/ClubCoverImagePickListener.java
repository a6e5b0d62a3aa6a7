/*
 * Permission listener for the cover screen. Once access is granted, it opens the single-image
 * gallery picker with request code 7678.
 */
package app.club.listener;

import com.sm1.EverySing.Common.ImageOneChoiceFromGallary;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.view.image.E_CropType;
import com.sm1.EverySing.GNB04_Town.ClubManageChangeCover;

import com.gun0912.tedpermission.PermissionListener;

import java.util.ArrayList;

public class ClubCoverImagePickListener implements PermissionListener {

    public final ClubManageChangeCover cover;

    public ClubCoverImagePickListener(ClubManageChangeCover cover) {
        this.cover = cover;
    }

    @Override
    public void onPermissionGranted() {
        E_CropType cropType = E_CropType.QUARDANGLE_LANDSCAPE;
        // The request code must match the check in ClubCoverActivityResultListener, which reads
        // the chosen path from the returned Intent.
        cover.getMLContent().getMLActivity().startActivityForResult(
                new ImageOneChoiceFromGallary(2,
                        LSA2.Town.Club72.get()),
                7678);
    }

    /**
     * Denial does nothing, so no picker opens and the cover stays as it was.
     */
    @Override
    public void onPermissionDenied(ArrayList<String> arrayList) {

    }
}
