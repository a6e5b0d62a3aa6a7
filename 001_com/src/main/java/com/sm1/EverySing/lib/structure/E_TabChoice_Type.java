/*
 * Gives tab styles for two screens, each with its own text and pressed-fill colours and its own
 * preference for the last selected tab. Calling tabSelected saves the position and requests a
 * content refresh. getLastSelectedTabIdx reads the same preference back, so the choice survives
 * until it is overwritten.
 */
package com.sm1.EverySing.lib.structure;

import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.cyrerio.everysing.server.structure.Clrs;

public enum E_TabChoice_Type {
	C3Town {
		@Override
		public int getTxtColor() {
			return Clrs.C3Town_Sectioned_Tab_Text_Color.getARGB();
		}

		@Override
		public int getFilledColor() {
			return Clrs.C3Town_Sectioned_Tab_PressedFill_Color.getARGB();
		}

		// Saves before refreshing, so the refreshed contents can read the new index; this constant
		// passes 300 to the refresh.
		@Override
		public void tabSelected(int pPosition) {
			Manager_Pref.C3Town_UserChannel_LastSelectedTabIndex_Changed_Popular.set(pPosition);
			Tool_App.doRefreshContents(300);
		}

		@Override
		public int getLastSelectedTabIdx() {
			return Manager_Pref.C3Town_UserChannel_LastSelectedTabIndex_Changed_Popular.get();
		}
	},
	C4My {
		@Override
		public int getTxtColor() {
			return Clrs.C4My_Sectioned_Tab_Text_Color.getARGB();
		}

		@Override
		public int getFilledColor() {
			return Clrs.C4My_Sectioned_Tab_PressedFill_Color.getARGB();
		}

		// Same order as the other constant, but it writes a separate preference and passes 400 to
		// the refresh. Selecting a tab here leaves the other screen's saved index unchanged.
		@Override
		public void tabSelected(int pPosition) {
			Manager_Pref.C4My_10MyChannel_LastSelectedTabIndex_Changed_Popular.set(pPosition);
			Tool_App.doRefreshContents(400);
		}

		@Override
		public int getLastSelectedTabIdx() {
			return Manager_Pref.C4My_10MyChannel_LastSelectedTabIndex_Changed_Popular.get();
		}
	};

	abstract public int getTxtColor();

	abstract public int getFilledColor();

	abstract public void tabSelected(int pPosition);

	abstract public int getLastSelectedTabIdx();
}
