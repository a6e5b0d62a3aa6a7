/*
 * Bundles the main screen's data in one message. The caller sends a user UUID, a time zone, an
 * IsFirst flag and a town list type. The reply carries app updates, user and inactive state, a
 * total view count, event popups and banners, promotions, app initial keys and values, a
 * fantastic-duo image, an ad entry and a list of user postings. The constructor sets the inherited
 * List_Call_ListMaxCount to 40.
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.E_Town_List_Type;
import com.cyrerio.everysing.server.structure.SNAdSing;
import com.cyrerio.everysing.server.structure.SNAppUpdate;
import com.cyrerio.everysing.server.structure.SNBoard;
import com.cyrerio.everysing.server.structure.SNEvent;
import com.cyrerio.everysing.server.structure.SNFantasticDuoImage;
import com.cyrerio.everysing.server.structure.SNPromotion;
import com.cyrerio.everysing.server.structure.SNUser;
import com.cyrerio.everysing.server.structure.SNUserPosting;

public class JMM_Main_Get_Information_Total extends JMM____Common {

	@Deprecated
	public boolean Call_IsQATestDevice = false;
	public boolean Call_IsFirst = false;

	public long Call_UserUUID = 0;
	// 클라이언트 timezone
	public int Call_TimeZone = -100;

	public JMVector<SNAppUpdate> Reply_List_AppUpdates = new JMVector<>(SNAppUpdate.class);
	public SNUser Reply_User = new SNUser();
	public boolean Reply_IsInactive = false;
	public long Reply_ViewCountTotal = 0;
	public JMVector<SNEvent> Reply_List_EventPopups = new JMVector<>(SNEvent.class);
	public JMVector<SNBoard> Reply_List_EventBanners = new JMVector<>(SNBoard.class);
	public JMVector<SNPromotion> Reply_List_Promotions = new JMVector<>(SNPromotion.class);
	/**
	 * Keys and values travel as two separate string vectors, and nothing in this class pairs them.
	 * Any code that matches them by index relies on both being filled in the same order.
	 */
	public JMVector<String> Reply_AppInitialKeys = new JMVector<>(String.class);
	public JMVector<String> Reply_AppInitialValues = new JMVector<>(String.class);
	public SNFantasticDuoImage Reply_FD = new SNFantasticDuoImage();
	public SNAdSing Reply_AdSing = new SNAdSing();

	/**
	 * This is a request field even though it is declared among the reply fields; it defaults to
	 * New.
	 */
	public E_Town_List_Type Call_Town_List_Type = E_Town_List_Type.New;

	public JMVector<SNUserPosting> Reply_List_UserPostings = new JMVector<>(SNUserPosting.class);

	public JMM_Main_Get_Information_Total() {
		List_Call_ListMaxCount = 40;
	}
}
