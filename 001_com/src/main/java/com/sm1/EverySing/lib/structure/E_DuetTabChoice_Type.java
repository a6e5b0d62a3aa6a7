/*
 * Has a single tab style, for the duet list: it supplies the tab text and pressed-fill colours and
 * stores the chosen tab in a preference.
 */
package com.sm1.EverySing.lib.structure;

import com.sm1.EverySing.lib.Tool_App;
import com.sm1.EverySing.lib.manager.Manager_Pref;
import com.cyrerio.everysing.server.structure.Clrs;

public enum E_DuetTabChoice_Type {
	C3Town {
		@Override
		public int getTxtColor() {
			return Clrs.C3Town_Sectioned_Tab_Text_Color.getARGB();
		}

		@Override
		public int getFilledColor() {
			return Clrs.C3Town_Sectioned_Tab_PressedFill_Color.getARGB();
		}

		// Stores the position first, so getLastSelectedTabIdx returns it once the refresh
		// (requested with argument 250) runs.
		@Override
		public void tabSelected(int pPosition) {
			Manager_Pref.C3Town_DuetList_Tab_Popular.set(pPosition);
			Tool_App.doRefreshContents(250);
		}

		@Override
		public int getLastSelectedTabIdx() {
			return Manager_Pref.C3Town_DuetList_Tab_Popular.get();
		}


	};

	abstract public int getTxtColor();

	abstract public int getFilledColor();

	abstract public void tabSelected(int pPosition);

	abstract public int getLastSelectedTabIdx();
}
