/*
 * Main screen of the sing section. on0Create sets a main-style title bar with the sing buttons and
 * adds a SingTabLayout that holds the tabbed content; reloadPage asks that layout to refresh its
 * tabs. Depending on a country preference, the back key either follows default handling or closes
 * the whole app.
 */
package com.sm1.EverySing.GNB03_Sing;

import com.sm1.EverySing.Common.view.TitleBarLayout2;
import com.sm1.EverySing.lib.MLContent_Loading;
import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.cyrerio.everysing.server.structure.LSA2;

import app.sing.mykaraoke.SingTabLayout;

import android.support.v4.app.ActivityCompat;

public class Sing_main_v extends MLContent_Loading
{
	public SingTabLayout mSingTabLayout = null;

	public Sing_main_v()
	{

	}

	@Override
	public void on0Create()
	{
		super.on0Create();

		TitleBarLayout2 titleBar = new TitleBarLayout2(getMLActivity());
		titleBar.setTitleType(TitleBarLayout2.TITLE_TYPE.MAIN);
		titleBar.setTitleText(LSA2.Common.Navaigation4.get());
		titleBar.setButtons(TitleBarLayout2.TITLE_BUTTON_TYPE.SING);
		setTitleBar(titleBar);

		mSingTabLayout = new SingTabLayout(this);
		getRoot().addView(mSingTabLayout);
		Tool_App.hideKeyboardForContent(this);
	}

	@Override
	public boolean onPressed_Back()
	{
		// In a contest country the normal back handling runs. Anywhere else, back ends every
		// activity in the task with finishAffinity and then stops the process with System.exit.
		if (Manager_Pref.CZZ_Is_Contest_Country.getValue()) {
			return super.onPressed_Back();
		} else {
			// 그 외에는 앱 종료
			ActivityCompat.finishAffinity(this.getMLActivity());
			System.exit(0);
		}

		return super.onPressed_Back();
	}

	@Override
	public void onDataLoadingComplete()
	{
		super.onDataLoadingComplete();
	}

	@Override
	public void on3Resume()
	{
		super.on3Resume();
	}

	@Override
	public void on7Pause()
	{
		super.on7Pause();
	}

	@Override
	public void reloadPage()
	{
		super.reloadPage();

		// mSingTabLayout is only created in on0Create, so a reload before that does nothing beyond
		// the base class.
		if (mSingTabLayout != null) {
			mSingTabLayout.refreshTab();
		}

	}
	
	@Override
	public void onRefreshContents(int contentKey, Object... objects)
	{
		super.onRefreshContents(contentKey, objects);
	}
}
