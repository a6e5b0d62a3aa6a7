/*
 * A collapsible panel that lists the top users' postings for a song, switching between a solo and
 * a duet variant. The constructor inflates the layout, caches its child views in public fields and
 * attaches the open/close click listeners. toggleExpanded flips the panel between shown and
 * hidden. bindUsers fills the header text and then builds either a row of user items plus a
 * trailing "more" item, or an info message when there is nothing to list. Every item tap logs an
 * analytics event and then opens a BestUsersMain screen through the content's activity.
 */
package app.filter.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.analytics.AnalyticsEvents;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.LSA2;
import com.sm1.EverySing.Common.view.CommonUserCircleImageView;
import com.sm1.EverySing.GNB00_Singing.BestUsersMain;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.structure.SNUser;
import com.cyrerio.everysing.server.structure.SNUserPosting;

public class BestUsersView extends FrameLayout {
    /**
     * Supplies the activity that serves as this view's context and launches BestUsersMain; the
     * item click handlers skip both logging and navigation when it is null.
     */
    public MLContent content = null;

    public LayoutInflater inflater = null;
    public View root = null;
    public View outsideTouchBg = null;
    public LinearLayout toggleButton = null;
    public FrameLayout bestUsersLayout = null;
    public ImageView arrowImage = null;

    public TextView duetText = null;
    public LinearLayout userList = null;
    public TextView infoText = null;

    /**
     * content must be non-null, because its activity is read before any field is set. The layout
     * is inflated with this view as the parent but not attached, so its XML layout attributes are
     * resolved before addView attaches it.
     */
    public BestUsersView(MLContent content) {
        super(content.getMLActivity());
        this.content = content;

        this.inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.root = this.inflater.inflate(R.layout.sing_option_best_users_layout, this, false);

        this.addView(root);

        this.outsideTouchBg = this.root.findViewById(R.id.sing_option_show_best_user_open_outside_touch_bg);
        this.toggleButton = (LinearLayout)root.findViewById(R.id.sing_option_show_best_user_open_close_btn);
        this.bestUsersLayout = (FrameLayout)root.findViewById(R.id.sing_option_show_best_user_layout);
        this.arrowImage = root.findViewById(R.id.arrow_key);
        this.duetText = root.findViewById(R.id.sing_option_show_duet_layout_show_duet_layout_duet_textview);
        this.userList = (LinearLayout)root.findViewById(R.id.sing_option_show_duet_layout_user_layout);
        this.infoText = root.findViewById(R.id.sing_option_show_duet_layout_show_duet_layout_info_1st_textview);

        outsideTouchBg.setOnClickListener(new BestUsersOutsideClickListener(this));
        toggleButton.setOnClickListener(new ToggleClickListener(this));
    }

    /**
     * Static so that ToggleClickListener can call it with its stored owner. The panel, the
     * outside-touch background and the arrow change together: visible hides both views and shows
     * the up arrow, and any other state (GONE or INVISIBLE) shows both and sets the down arrow.
     */
    public static void toggleExpanded(BestUsersView bestUsers) {
        if (bestUsers.bestUsersLayout.getVisibility() == View.VISIBLE) {
            bestUsers.bestUsersLayout.setVisibility(View.GONE);
            bestUsers.outsideTouchBg.setVisibility(View.GONE);
            bestUsers.arrowImage.setImageResource(R.drawable.up_best_user);
        } else {
            bestUsers.bestUsersLayout.setVisibility(View.VISIBLE);
            bestUsers.outsideTouchBg.setVisibility(View.VISIBLE);
            bestUsers.arrowImage.setImageResource(R.drawable.down_best_user);
        }
    }

    /**
     * isLeadPart only matters when isDuet is true; it picks the header text, the empty-state text,
     * and it is passed through to BestUsersMain. Each call adds new children to userList, so it is
     * meant to be called on a list that is still empty.
     */
    public void bindUsers(final boolean isDuet, JMVector<SNUserPosting> postings, final boolean isLeadPart) {
        if (isDuet) {
            if (isLeadPart) {
                this.duetText.setText(LSA2.Song.Setting21.get());
            } else {
                this.duetText.setText(LSA2.Song.Setting19.get());
            }
        } else {
            this.duetText.setText(LSA2.Song.Setting17.get());
        }

        if (postings != null && postings.size() > 0) {
            this.infoText.setVisibility(View.GONE);
            // At most four user items are shown. For example, 7 postings give listCount 4, so the
            // loop builds 4 user items and then 1 "more" item, 5 children in all; 2 postings give
            // 2 users plus "more".
            int listCount = Math.min(postings.size(), 4);

            // Up to four users, followed by one extra "more" item.
            for (int j = 0; j < listCount + 1; j++) {
                View item = this.inflater.inflate(R.layout.sing_option_best_user_layout, this, false);

                CommonUserCircleImageView profileImage = (CommonUserCircleImageView)item.findViewById(R.id.sing_option_show_best_user_layout_profile_imageview);
                View badge = item.findViewById(R.id.sing_option_show_best_user_layout_profile_premium_badge);

                TextView nickname = (TextView)item.findViewById(R.id.sing_option_show_best_user_layout_user_nickname_textview);
                ImageView countIcon = (ImageView)item.findViewById(R.id.sing_option_show_best_user_layout_count_imageview);
                TextView countText = (TextView)item.findViewById(R.id.sing_option_show_best_user_layout_count_textview);

                // This is the same as j < listCount, so only the last pass (j == listCount) falls
                // through to the "more" item.
                if (j + 1 < listCount + 1) {
                    // Final so the click handler below captures this posting; the same handler
                    // also reads mSong, mUserPostingUUID and mUser from it.
                    final SNUserPosting posting = postings.get(j);
                    SNUser user = posting.mUser;

                    profileImage.setUserProfileImage(user);

                    // The badge is INVISIBLE rather than GONE, so it keeps its space and items
                    // line up whether or not the user is VIP.
                    if (Manager_User.isVipUser(user)) {
                        badge.setVisibility(View.VISIBLE);
                    } else {
                        badge.setVisibility(View.INVISIBLE);
                    }

                    nickname.setText(user.mNickName);

                    // Duet lists show each posting's duet count with the duet icon, and solo lists
                    // show its like count with the solo icon, both shortened by
                    // Tool_App.formatCountShort.
                    if (isDuet) {
                        countIcon.setImageResource(R.drawable.ic_sing_duet);
                        countText.setText(Tool_App.formatCountShort(posting.mCount_Duet));
                    } else {
                        countIcon.setImageResource(R.drawable.ic_sing_solo);
                        countText.setText(Tool_App.formatCountShort(posting.mCount_Like));
                    }

                    item.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (BestUsersView.this.content != null) {
                                AnalyticsEvents.logTop20ItemEvent(
                                        "sing_option_top20_item",
                                        Long.toString(posting.mSong.mSongUUID.mUUID),
                                        Long.toString(posting.mUserPostingUUID.mUUID),
                                        Long.toString(posting.mUser.mUserUUID)
                                );
                                // This opens BestUsersMain focused on this posting; the "more"
                                // item opens the same screen without a posting.
                                BestUsersView.this.content.getMLActivity().startActivity(new BestUsersMain(isDuet, posting, isLeadPart));
                            }
                        }
                    });

                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                    );

                    // Only user items get this right margin as fresh params; the "more" item keeps
                    // the params it got from its inflated layout.
                    params.rightMargin = (int)this.getResources().getDimension(R.dimen.sing_option_show_best_user_layout_right_margin);
                    item.setLayoutParams(params);
                } else {
                    // The "more" item reuses the user item layout. It shows a stretched background
                    // with the "more" image on top and hides the text, badge and count views with
                    // INVISIBLE so its size still matches the user items.
                    profileImage.setUserProfileImage(R.drawable.bg_sing_duet_more);
                    profileImage.setScaleType(ImageView.ScaleType.FIT_XY);
                    item.findViewById(R.id.sing_option_show_best_user_layout_more_imageview).setVisibility(View.VISIBLE);

                    nickname.setVisibility(View.INVISIBLE);
                    badge.setVisibility(View.INVISIBLE);
                    countIcon.setVisibility(View.INVISIBLE);
                    countText.setVisibility(View.INVISIBLE);

                    item.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (BestUsersView.this.content != null) {
                                // The parameter "0" is sent because no posting is tied to this
                                // item.
                                AnalyticsEvents.logEventWithParam(
                                        "sing_option_top20_list",
                                        Long.toString(0L)
                                );
                                BestUsersView.this.content.getMLActivity().startActivity(
                                        new BestUsersMain(isDuet, isLeadPart)
                                );
                            }
                        }
                    });
                }

                // Items are appended in posting order, so the highest-listed posting comes first
                // and "more" comes last.
                this.userList.addView(item);
            }
        } else {
            // The message follows the same solo / duet-lead / duet-other split as the header text.
            if (isDuet) {
                if (isLeadPart) {
                    this.infoText.setText(LSA2.Song.Setting22.get());
                } else {
                    this.infoText.setText(LSA2.Song.Setting20.get());
                }
            } else {
                this.infoText.setText(LSA2.Song.Setting18.get());
            }
            // Only the list is hidden in this branch; the visibility of infoText is not changed
            // here.
            this.userList.setVisibility(View.GONE);
        }

    }
}
