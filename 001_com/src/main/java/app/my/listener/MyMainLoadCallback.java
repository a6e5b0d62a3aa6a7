/*
 * Populates the "my" main screen after its data loads. It reads the signed-in user from
 * Manager_User and the loaded state from the view's presenter. From these it sets the profile and
 * nickname, a status badge, the boost end date, the club area, the unread markers, the tambourine
 * and coin counts, and a click handler for each menu area. It then stops loading, shows the login
 * layout, and updates the new mark on the root navigation. On failure it runs the base handling
 * and only stops the loading state.
 */
package app.my.listener;

import android.text.format.DateFormat;
import android.view.View;

import com.sm1.EverySing.GNB00_Root.C00Root_View;
import com.sm1.EverySing.GNB05_My.My_main_v;
import com.sm1.EverySing.R;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_User;
import com.cyrerio.everysing.server.dbstr_enum.E_UserStarType;
import com.cyrerio.everysing.server.structure.LSA2;

import app.core.ContentStack;
import app.network.callback.LoadingCallback;
import app.util.text.StringUtils;

public class MyMainLoadCallback extends LoadingCallback {
    public final My_main_v myMainView;

    public MyMainLoadCallback(My_main_v myMainView) {
        this.myMainView = myMainView;
    }

    @Override
    public void onComplete(boolean isSuccess, MLContent_Loading content_loading) {
        // If the view no longer has an activity, the method returns before touching any widget.
        if (myMainView.getMLActivity() == null) {
            return;
        }

        My_main_v mainView = myMainView;

        mainView.profileImage.setUserProfileImage(Manager_User.getProfileImageWithDefault());
        mainView.nameText.setText(Manager_User.userData.mUser.mNickName);

        // Admin is checked before VIP, so a user who is both gets the official badge. INVISIBLE
        // hides the image but keeps its space in the layout.
        if (Manager_User.userData.mUser.mUserStarType == E_UserStarType.Admin) {
            mainView.vipImage.setVisibility(View.VISIBLE);
            mainView.vipImage.setImageResource(R.drawable.badge_official_01);

        } else if (Manager_User.checkVip()) {
            mainView.vipImage.setVisibility(View.VISIBLE);
            mainView.vipImage.setImageResource(R.drawable.badge_premium_profile);

        } else {
            mainView.vipImage.setVisibility(View.INVISIBLE);
        }

        if (mainView.presenter.boostInfo.mIsBoost) {
            // The label is the fixed prefix followed by the boost end date formatted as yy.MM.dd.
            mainView.boosterText.setText(StringUtils.newBuilderWithString("종료 ").append(DateFormat.format("yy.MM.dd", mainView.presenter.boostInfo.mDateTime_End.getDate())).toString());
            mainView.boosterHelpImage.setOnClickListener(new BoosterDialogClick(mainView));
            mainView.boosterLayout.setVisibility(View.VISIBLE);

        } else {
            // GONE removes the whole booster row from the layout when no boost is active.
            mainView.boosterLayout.setVisibility(View.GONE);
        }

        // The club area has three cases in order. A joined club with a UUID above 0 shows its
        // emblem and name, plus the unread dot when needed. Otherwise a pending join request with
        // a UUID above 0 shows the requested club's emblem with Main4 text. Otherwise the default
        // thumbnail appears with Main3 text, and the dot stays hidden in both of these cases.
        if (mainView.presenter.joinedClub.mClubUUID > 0L) {
            mainView.clubImage.setClubEmblemImage(mainView.presenter.joinedClub);
            mainView.clubText.setText(mainView.presenter.joinedClub.mClubName);
            if (mainView.presenter.hasUnreadClub) {
                mainView.clubNewImage.setVisibility(View.VISIBLE);
            } else {
                mainView.clubNewImage.setVisibility(View.INVISIBLE);
            }

        } else if (mainView.presenter.clubJoinRequest.mRequestUUID > 0L) {
            mainView.clubImage.setClubEmblemImage(mainView.presenter.clubJoinRequest.mClub);
            mainView.clubText.setText(LSA2.My.Main4.get());
            mainView.clubNewImage.setVisibility(View.INVISIBLE);

        } else {
            mainView.clubImage.setImageResource(R.drawable.thumb_default_club_03);
            mainView.clubText.setText(LSA2.My.Main3.get());
            mainView.clubNewImage.setVisibility(View.INVISIBLE);
        }

        // The club image gets its click handler in all three club cases.
        mainView.clubImage.setOnClickListener(new MyClubClick(mainView));
        mainView.updateVipInfo();
        // These markers use GONE, so hidden ones take no space, unlike the club dot, which uses
        // INVISIBLE.
        mainView.contestNewBadge.setVisibility(mainView.presenter.hasUnreadContest ? View.VISIBLE : View.GONE);
        mainView.auditionNewBadge.setVisibility(mainView.presenter.hasUnreadAudition ? View.VISIBLE : View.GONE);
        mainView.eventNewBadge.setVisibility(mainView.presenter.hasUnreadEvent ? View.VISIBLE : View.GONE);
        mainView.noticeNewBadge.setVisibility(mainView.presenter.hasUnreadNews ? View.VISIBLE : View.GONE);

        mainView.tambourineText.setText(Tool_App.formatWithThousandsSeparators(mainView.presenter.donatableTambourine));
        mainView.coinText.setText(Tool_App.formatWithThousandsSeparators(mainView.presenter.coinCount));

        mainView.profileLayout.setOnClickListener(new MyProfileClick(mainView));
        mainView.favoriteLayout.setOnClickListener(new MyFavoriteClick(mainView));
        mainView.activeLayout.setOnClickListener(new MyActivityHistoryClick(mainView));
        mainView.donationLayout.setOnClickListener(new MySupportPrizeClick(mainView));
        mainView.tambourineLayout.setOnClickListener(new MyTambourineClick(mainView));
        mainView.coinLayout.setOnClickListener(new MyCoinClick(mainView));
        mainView.vipLayout.setOnClickListener(new VipMonthlyClick(mainView));

        // The menu icons are set and shown at full opacity along with the wallet and VIP areas, so
        // a successful load always leaves these controls visible and fully opaque.
        mainView.favoriteImage.setImageResource(R.drawable.icon_more_like);
        mainView.favoriteImage.setAlpha(1.0F);
        mainView.favoriteText.setAlpha(1.0F);
        mainView.activeImage.setImageResource(R.drawable.icon_more_myactivity);
        mainView.activeImage.setAlpha(1.0F);
        mainView.activeText.setAlpha(1.0F);
        mainView.donationImage.setImageResource(R.drawable.icon_more_exchange);
        mainView.donationImage.setAlpha(1.0F);
        mainView.donationText.setAlpha(1.0F);
        mainView.walletLayout.setVisibility(View.VISIBLE);
        mainView.vipLayout.setVisibility(View.VISIBLE);

        myMainView.stopLoading();
        myMainView.updateVipInfo();

        myMainView.loginLayout.setVisibility(View.VISIBLE);

        // The navigation mark follows presenter.hasUnread(). When no root navigator holder is set,
        // only this screen is updated.
        int newMarkVisibility = myMainView.presenter.hasUnread() ? View.VISIBLE : View.GONE;
        if (ContentStack.rootNavigatorHolder != null) {
            // tab 4 is the "my" tab in the root navigation bar
            ((C00Root_View) ContentStack.rootNavigatorHolder).gnbButtons[4].setNewMarkVisible(newMarkVisibility);
        }
    }

    @Override
    public void onFailed(ErrorType errorType, MLContent_Loading content_loading) {
        // The base failure handling runs first, then the loading state is stopped. The screen's
        // widgets are not filled in.
        super.onFailed(errorType, content_loading);
        myMainView.stopLoading();
    }
}
