/*
 * Shows the two parts, A and B, of a duet, each as a small and a big thumbnail built from a
 * profile image and a coloured ring. The constructor inflates one layout and caches all twelve
 * child views. setPartAUser and setPartBUser fill in images and ring colours. When the given
 * user's mUserUUID equals Manager_User.getUserUUID() by ==, they also record that part in
 * currentRole. setDisplayMode and resetLayout both read currentRole to choose which thumbnails
 * show, so the user setters must run first; while currentRole is null both display methods change
 * nothing.
 */
package app.filter.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import app.core.duet.PartnerType;
import app.core.duet.SingPart;

import com.sm1.EverySing.Common.view.CommonCircleImageView;
import com.sm1.EverySing.Common.view.CommonUserCircleImageView;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.structure.SNSong;
import com.cyrerio.everysing.server.structure.SNUser;

public class DuetThumbnailView extends FrameLayout {

    /**
     * Passed to Tool_App.getPartColor to colour the ring of the part the current user sings.
     */
    public SNSong song = null;

    /**
     * Small part-A group; the profile and ring views below sit inside it.
     */
    public FrameLayout partAThumbnail = null;
    public CommonUserCircleImageView partAProfileImageView = null;
    public CommonCircleImageView partARingImageView = null;

    public FrameLayout partBThumbnail = null;
    public CommonUserCircleImageView partBProfileImageView = null;
    public CommonCircleImageView partBRingImageView = null;

    /**
     * Big part-A group; the full (non-profileOnly) setters fill it alongside the small one, and
     * setDisplayMode swaps it with the small one.
     */
    public FrameLayout bigPartAThumbnail = null;
    public CommonUserCircleImageView bigPartAProfileImageView = null;
    public CommonCircleImageView bigPartARingImageView = null;

    public FrameLayout bigPartBThumbnail = null;
    public CommonUserCircleImageView bigPartBProfileImageView = null;
    public CommonCircleImageView bigPartBRingImageView = null;

    /**
     * Set only by setPartAUser or setPartBUser on a current-user match and never cleared here, so
     * whichever of the two matched last decides the role.
     */
    public SingPart currentRole = null;


    /* constructor */
    public DuetThumbnailView(Context context, SNSong song) {
        super(context);

        this.song = song;
        setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));

        // Inflated with this as parent so the root's layout params resolve, but attached
        // explicitly by addView on the next line.
        View view = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.singing_record_duet_thumbnail_layout, this, false);
        addView(view);

        this.partAThumbnail = (FrameLayout) view.findViewById(R.id.singing_record_duet_thumbnail_layout_thumbnail_part_a);
        this.partAProfileImageView = (CommonUserCircleImageView) view.findViewById(R.id.singing_record_duet_thumbnail_layout_thumbnail_part_a_profile_imageview);
        this.partARingImageView = (CommonCircleImageView) view.findViewById(R.id.singing_record_duet_thumbnail_layout_thumbnail_part_a_ring_imageview);
        this.partBThumbnail = (FrameLayout) view.findViewById(R.id.singing_record_duet_thumbnail_layout_thumbnail_part_b);
        this.partBProfileImageView = (CommonUserCircleImageView) view.findViewById(R.id.singing_record_duet_thumbnail_layout_thumbnail_part_b_profile_imageview);
        this.partBRingImageView = (CommonCircleImageView) view.findViewById(R.id.singing_record_duet_thumbnail_layout_thumbnail_part_b_ring_imageview);

        this.bigPartAThumbnail = (FrameLayout) view.findViewById(R.id.singing_record_duet_thumbnail_layout_thumbnail_big_part_a);
        this.bigPartAProfileImageView = (CommonUserCircleImageView) view.findViewById(R.id.singing_record_duet_thumbnail_layout_thumbnail_big_part_a_profile_imageview);
        this.bigPartARingImageView = (CommonCircleImageView) view.findViewById(R.id.singing_record_duet_thumbnail_layout_thumbnail_big_part_a_ring_imageview);

        this.bigPartBThumbnail = (FrameLayout) view.findViewById(R.id.singing_record_duet_thumbnail_layout_thumbnail_big_part_b);
        this.bigPartBProfileImageView = (CommonUserCircleImageView) view.findViewById(R.id.singing_record_duet_thumbnail_layout_thumbnail_big_part_b_profile_imageview);
        this.bigPartBRingImageView = (CommonCircleImageView) view.findViewById(R.id.singing_record_duet_thumbnail_layout_thumbnail_big_part_b_ring_imageview);
    }


    /* public functions */
    public void setDisplayMode(PartnerType partnerType) {
        // Partner mode shows the big thumbnail of the part the current user is not singing and
        // hides that part's small one, leaving the user's own small thumbnail visible at 0.4
        // alpha; e.g. currentRole B shows big A and a dimmed small B.
        if (partnerType == PartnerType.Partner) {
            if (this.currentRole == SingPart.B) {
                this.bigPartBThumbnail.setVisibility(INVISIBLE);
                this.partAThumbnail.setVisibility(INVISIBLE);
                this.bigPartAThumbnail.setVisibility(VISIBLE);
                // The small thumbnail being hidden gets alpha 1.0 back, since another branch may
                // have left it at 0.4.
                this.partAThumbnail.setAlpha(1.0f);
                this.partBThumbnail.setVisibility(VISIBLE);
                this.partBThumbnail.setAlpha(0.4f);
            } else if (this.currentRole == SingPart.A) {
                this.bigPartAThumbnail.setVisibility(INVISIBLE);
                this.partBThumbnail.setVisibility(INVISIBLE);
                this.bigPartBThumbnail.setVisibility(VISIBLE);
                this.partBThumbnail.setAlpha(1.0f);
                this.partAThumbnail.setVisibility(VISIBLE);
                this.partAThumbnail.setAlpha(0.4f);
            }
        } else if (partnerType == PartnerType.My) {
            // My mode is the mirror of Partner: the user's own big thumbnail shows and the other
            // part's small one is dimmed; e.g. currentRole A shows big A and small B at 0.4.
            if (this.currentRole == SingPart.A) {
                this.bigPartBThumbnail.setVisibility(INVISIBLE);
                this.partAThumbnail.setVisibility(INVISIBLE);
                this.bigPartAThumbnail.setVisibility(VISIBLE);
                this.partAThumbnail.setAlpha(1.0f);
                this.partBThumbnail.setVisibility(VISIBLE);
                this.partBThumbnail.setAlpha(0.4f);
            } else if (this.currentRole == SingPart.B) {
                this.bigPartAThumbnail.setVisibility(INVISIBLE);
                this.partBThumbnail.setVisibility(INVISIBLE);
                this.bigPartBThumbnail.setVisibility(VISIBLE);
                this.partBThumbnail.setAlpha(1.0f);
                this.partAThumbnail.setVisibility(VISIBLE);
                this.partAThumbnail.setAlpha(0.4f);
            }
        } else if (partnerType == PartnerType.Together) {
            // Together mode shows both big thumbnails and hides both small ones at full alpha; the
            // current user's big thumbnail is brought to front so it lies over the partner's.
            if (this.currentRole == SingPart.A) {
                this.bigPartAThumbnail.bringToFront();
            } else if (this.currentRole != SingPart.B) {
                return;
            } else {
                this.bigPartBThumbnail.bringToFront();
            }
            this.partAThumbnail.setVisibility(INVISIBLE);
            this.bigPartAThumbnail.setVisibility(VISIBLE);
            this.partAThumbnail.setAlpha(1.0f);
            this.partBThumbnail.setVisibility(INVISIBLE);
            this.bigPartBThumbnail.setVisibility(VISIBLE);
            this.partBThumbnail.setAlpha(1.0f);
        }
    }

    public void resetLayout() {
        // Before any current-user match there is no role, and the call does nothing.
        if (this.currentRole == null) {
            return;
        }

        // Both small thumbnails end up visible at full alpha and both big ones hidden, undoing any
        // setDisplayMode mode.
        this.bigPartAThumbnail.setVisibility(INVISIBLE);
        this.partAThumbnail.setVisibility(VISIBLE);
        this.partBThumbnail.setAlpha(1.0f);
        this.bigPartBThumbnail.setVisibility(INVISIBLE);
        this.partBThumbnail.setVisibility(VISIBLE);
        this.partAThumbnail.setAlpha(1.0f);
    }

    public void setPartAUser(SNUser user, boolean profileOnly) {
        // profileOnly touches just the small profile and ring: the ring is hidden, and the big
        // views and currentRole stay as they were.
        if (profileOnly) {
            // The current user's picture comes from Manager_User.getProfileImageWithDefault rather
            // than from the passed user object.
            if (user != null) {
                if (user.mUserUUID == Manager_User.getUserUUID()) {
                    this.partAProfileImageView.setUserProfileImage(Manager_User.getProfileImageWithDefault());
                } else {
                    this.partAProfileImageView.setUserProfileImage(user);
                }
                this.partARingImageView.setVisibility(INVISIBLE);
                return;
            }
            // A null user gets the default profile drawable.
            this.partAProfileImageView.setImageResource(R.drawable.thumb_default_proflie_01);
            this.partARingImageView.setVisibility(INVISIBLE);
        } else if (user != null) {
            // On a current-user match, both rings get the song's part-A colour and currentRole
            // becomes A; the return skips the other-user colouring below.
            if (user.mUserUUID == Manager_User.getUserUUID()) {
                this.partAProfileImageView.setUserProfileImage(Manager_User.getProfileImageWithDefault());
                this.bigPartAProfileImageView.setUserProfileImage(Manager_User.getProfileImageWithDefault());
                this.partARingImageView.setImageColor(Tool_App.getPartColor(this.song, SingPart.A, true));
                this.bigPartARingImageView.setImageColor(Tool_App.getPartColor(this.song, SingPart.A, true));
                this.currentRole = SingPart.A;
                return;
            }
            this.partAProfileImageView.setUserProfileImage(user);
            this.bigPartAProfileImageView.setUserProfileImage(user);
            // Any other user gets the shared other-singer colours, the base colour on the small
            // ring and the overlap colour on the big one.
            this.partARingImageView.setImageColor(Tool_App.getCompatColor(getContext(), R.color.common_lyrics_duet_other_base_color));
            this.bigPartARingImageView.setImageColor(Tool_App.getCompatColor(getContext(), R.color.common_lyrics_duet_other_overlap_color));
        } else {
            // A null user in full mode gets the default drawable on both sizes, with both rings
            // hidden.
            this.partAProfileImageView.setImageResource(R.drawable.thumb_default_proflie_01);
            this.bigPartAProfileImageView.setImageResource(R.drawable.thumb_default_proflie_01);
            this.partARingImageView.setVisibility(INVISIBLE);
            this.bigPartARingImageView.setVisibility(INVISIBLE);
        }
    }

    /**
     * Same steps as setPartAUser, applied to the part-B views with SingPart.B colours.
     */
    public void setPartBUser(SNUser user, boolean profileOnly) {
        if (profileOnly) {
            if (user != null) {
                if (user.mUserUUID == Manager_User.getUserUUID()) {
                    this.partBProfileImageView.setUserProfileImage(Manager_User.getProfileImageWithDefault());
                } else {
                    this.partBProfileImageView.setUserProfileImage(user);
                }
                this.partBRingImageView.setVisibility(INVISIBLE);
                return;
            }
            this.partBProfileImageView.setImageResource(R.drawable.thumb_default_proflie_01);
            this.partBRingImageView.setVisibility(INVISIBLE);
        } else if (user != null) {
            if (user.mUserUUID == Manager_User.getUserUUID()) {
                this.partBProfileImageView.setUserProfileImage(Manager_User.getProfileImageWithDefault());
                this.bigPartBProfileImageView.setUserProfileImage(Manager_User.getProfileImageWithDefault());
                this.partBRingImageView.setImageColor(Tool_App.getPartColor(this.song, SingPart.B, true));
                this.bigPartBRingImageView.setImageColor(Tool_App.getPartColor(this.song, SingPart.B, true));
                // A match here overwrites a role of A set by an earlier setPartAUser call.
                this.currentRole = SingPart.B;
                return;
            }
            this.partBProfileImageView.setUserProfileImage(user);
            this.bigPartBProfileImageView.setUserProfileImage(user);
            this.partBRingImageView.setImageColor(Tool_App.getCompatColor(getContext(), R.color.common_lyrics_duet_other_base_color));
            this.bigPartBRingImageView.setImageColor(Tool_App.getCompatColor(getContext(), R.color.common_lyrics_duet_other_overlap_color));
        } else {
            this.partBProfileImageView.setImageResource(R.drawable.thumb_default_proflie_01);
            this.bigPartBProfileImageView.setImageResource(R.drawable.thumb_default_proflie_01);
            this.partBRingImageView.setVisibility(INVISIBLE);
            this.bigPartBRingImageView.setVisibility(INVISIBLE);
        }
    }
}
