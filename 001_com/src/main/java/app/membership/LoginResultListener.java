/*
 * Handles the join result for the login content. It first unregisters and clears the parent's join
 * listener, so it fires once. On request code 100 with RESULT_OK, it posts a content refresh,
 * resets the main tabs if aLoginAfterMoveTab is set, and finishes the current activity with
 * RESULT_OK. It always returns false.
 */
package app.membership;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.sm1.EverySing.Common.LoginMain;
import com.sm1.EverySing.GNB00_Root.C00Root_View;
import com.sm1.EverySing.lib.Tool_App;

public class LoginResultListener implements PreferenceManager.OnActivityResultListener {
	public final LoginMain aParent;

	public LoginResultListener(LoginMain parent) {
		this.aParent = parent;
	}

	@Override
	public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
		this.aParent.getMLActivity().removeOnActivityResultListener(this.aParent.joinActivityResultListener);
		this.aParent.joinActivityResultListener = null;

		if (requestCode == 100) {

			if (resultCode == Activity.RESULT_OK) {
				Tool_App.postRefreshContents(-101);
				if(this.aParent.aLoginAfterMoveTab){
					// With no main instance, the tabs are reset on a freshly built root view.
					if(C00Root_View.sMainInstance == null){
						(new C00Root_View()).resetTabs();
					}else{
						C00Root_View.sMainInstance.resetTabs();
					}
				}
				Tool_App.getCurrentMLContent().getMLActivity().setResult(Activity.RESULT_OK);
				Tool_App.getCurrentMLContent().getMLActivity().finish();
			}
		}
		return false;
	}
}
