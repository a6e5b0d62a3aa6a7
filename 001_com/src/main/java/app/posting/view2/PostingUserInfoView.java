/*
 * Shows a fixed number of user rows for a posting, each with a profile photo, badge, nickname,
 * club and part/description text. The constructor inflates userCount rows and stores their child
 * views in parallel arrays indexed by row. bindUsers later fills row i from users[i], part[i] and
 * description[i], and tapping a row's photo or nickname opens that user's channel. Rows are
 * created only once, so the row count is fixed for the view's life.
 */
package app.posting.view2;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sm1.EverySing.Common.view.CommonUserCircleImageView;
import com.sm1.EverySing.GNB00_Posting.view.PartAndDescriptionTextView;
import com.sm1.EverySing.GNB00_UserChannel.UserChannelParent;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.dbstr_enum.E_UserStarType;
import com.cyrerio.everysing.server.dbstr_enum.E_UserStatusType;
import com.cyrerio.everysing.server.structure.LSA2;
import com.cyrerio.everysing.server.structure.SNUser;

public class PostingUserInfoView extends LinearLayout {

	/**
	 * The number of rows inflated in the constructor. Every array below has this length, and
	 * bindUsers accepts only a users array of the same size.
	 */
	public final int userCount;

	public View[] itemViews = null;
	public CommonUserCircleImageView[] profileImages = null;
	public ImageView[] vipImages = null;
	public TextView[] nicknameTexts = null;
	public TextView[] clubTexts = null;
	public PartAndDescriptionTextView[] descriptionTexts = null;

	public PostingUserInfoView(Context context, int userCount) {
		super(context);
		this.userCount = userCount;

		setOrientation(VERTICAL);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		setPadding((int) getResources().getDimension(R.dimen.common_left_right_padding), 0, (int) getResources().getDimension(R.dimen.common_left_right_padding), 0);
		setBackgroundColor(Tool_App.getCompatColor(getContext(), R.color.pale_lavender));

		LayoutInflater layoutInflater = (LayoutInflater) (getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE));

		itemViews = new View[this.userCount];
		profileImages = new CommonUserCircleImageView[this.userCount];
		vipImages = new ImageView[this.userCount];
		nicknameTexts = new TextView[this.userCount];
		clubTexts = new TextView[this.userCount];
		descriptionTexts = new PartAndDescriptionTextView[this.userCount];
		for (int i = 0; i < this.userCount; i++) {
            View userLayout = layoutInflater.inflate(R.layout.posting_user_info_layout, this, false);
			addView(userLayout);
			
			itemViews[i] = userLayout;
			profileImages[i] = (CommonUserCircleImageView)userLayout.findViewById(R.id.posting_user_info_layout_profile_imageview);
            vipImages[i] = (ImageView) userLayout.findViewById(R.id.posting_user_info_layout_vip_imageview);
			nicknameTexts[i] = (TextView) userLayout.findViewById(R.id.posting_user_info_layout_nickname_textview);
			clubTexts[i] = (TextView) userLayout.findViewById(R.id.posting_user_info_layout_club_textview);
			descriptionTexts[i] = (PartAndDescriptionTextView) userLayout.findViewById(R.id.posting_user_info_layout_description_textview);
		}
	}
	
	public void bindUsers(SNUser[] users, String[] part, String[] description) {
		// A length mismatch leaves every row untouched and raises no error. part and description
		// must have at least userCount entries, and each users element must be non-null, or an
		// exception is thrown.
		if (users.length != userCount) return;

		for (int i = 0; i < userCount; i++) {
			final SNUser user = users[i];
			// Only joined users show their photo, badge and real nickname. Any other status resets
			// the photo, hides the badge and shows the LSA2 Posting22 text instead.
			if (user.mUserStatusType == E_UserStatusType.O1_Joined) {
				profileImages[i].setUserProfileImage(user);

				// Admin takes precedence over VIP: an admin who is also a VIP gets only the
				// official badge.
				if (users[i].mUserStarType == E_UserStarType.Admin) {
					vipImages[i].setVisibility(VISIBLE);
					vipImages[i].setImageResource(R.drawable.badge_official_03);
				} else  if(Manager_User.isVipUser(users[i])) {
                    vipImages[i].setVisibility(VISIBLE);
                    vipImages[i].setImageResource(R.drawable.badge_premium_profile);
                }
                else vipImages[i].setVisibility(GONE);

				nicknameTexts[i].setText(user.mNickName);
			} else {
				profileImages[i].resetImageView();
                vipImages[i].setVisibility(GONE);
				nicknameTexts[i].setText(LSA2.Contest.Posting22.get());
			}

			if (users[i].mClub != null) {
				clubTexts[i].setVisibility(VISIBLE);

				// The club line shows only when a club exists and its name is non-blank after
				// trimming; a name of three spaces hides it.
				if (users[i].mClub.mClubName != null && user.mClub.mClubName.trim().length() != 0) {
					clubTexts[i].setText(user.mClub.mClubName);
				} else {
					clubTexts[i].setVisibility(GONE);
				}
			} else {
				clubTexts[i].setVisibility(GONE);
			}

			// The description block shows if either part or description is non-blank. A null
			// description is treated as empty, so part Vocal with a null description renders as
			// Vocal followed by a space.
			if((part[i] != null && part[i].trim().length() != 0) || (description[i] != null && description[i].trim().length() != 0)) {
				PartAndDescriptionTextView descriptionTextView = descriptionTexts[i];
				String partText = part[i];
				String descriptionText = description[i];
				if (descriptionText == null) {
					descriptionText = "";
				}
				String fullText;
				if (partText == null) {
					descriptionTextView.setText(descriptionText);
					fullText = descriptionText;
				} else {
					// 파트 부분만 글자 크기와 색상을 다르게 표시
					SpannableStringBuilder builder = new SpannableStringBuilder(partText + " " + descriptionText);
					fullText = partText + " " + descriptionText;
					// The size and colour spans cover only the first partText.length() characters.
					// For part Vocal and description hi, the text is "Vocal hi" and both spans
					// cover indices 0 to 5, leaving the space and description unstyled.
					builder.setSpan(new AbsoluteSizeSpan((int) descriptionTextView.getContext().getResources()
							.getDimension(R.dimen.font_common_fo16)), 0, partText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					builder.setSpan(new ForegroundColorSpan(Tool_App.getCompatColor(descriptionTextView.getContext(), R.color.font_common_fo16)),
							0, partText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					descriptionTextView.setText(builder);
				}
				// The task is posted to the view's message queue, so it runs after this binding
				// returns. It receives the plain full text plus the separate part and description.
				descriptionTextView.post(new ExpandableTextTask(descriptionTextView, fullText, partText, descriptionText));

				descriptionTexts[i].setVisibility(VISIBLE);
			} else {
				descriptionTexts[i].setVisibility(GONE);
			}

			if (profileImages[i] != null) {
				// Each listener captures its own final user, so row i opens the channel of the
				// user bound last to that row; rebinding replaces the earlier listener.
				profileImages[i].setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						UserChannelParent.openUserChannel(user.mUserUUID, true);
					}
				});
			}

			if (nicknameTexts[i] != null) {
				nicknameTexts[i].setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						UserChannelParent.openUserChannel(user.mUserUUID, true);
					}
				});
			}
		}
	}
}
