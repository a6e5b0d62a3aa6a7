/*
 * On each click, calls the user manager's requireYoutubeCertification with null, independent of
 * the stored parent.
 */
package app.membership;

import android.view.View;

import com.sm1.EverySing.Common.MembershipJoinMain;
import com.sm1.EverySing.lib.manager.Manager_User;

public class ClearUserClickListener implements View.OnClickListener {
	public final MembershipJoinMain aParent;

	public ClearUserClickListener(MembershipJoinMain parent) {
		this.aParent = parent;
	}

	@Override
	public void onClick(View v) {
		Manager_User.requireYoutubeCertification(null);
	}
}
