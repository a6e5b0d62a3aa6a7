/*
 * Lists FAQs for an int category and a target platform, which is All by default. A QA-test-device
 * flag is also sent, and unlike the one in the event list it is not marked deprecated.
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.dbstr_enum.E_Target_Platform;
import com.cyrerio.everysing.server.structure.SNFaq;

public class JMM_Faq_Get_List extends JMM____Common {

	public int Call_Category = 0;
	public E_Target_Platform Call_Target_Platform = E_Target_Platform.All;

	public boolean Call_IsQATestDevice = false;
	
	public JMVector<SNFaq> Reply_List_Faq = new JMVector<>(SNFaq.class);

	public JMM_Faq_Get_List() {

		// Sets the inherited List_Call_ListMaxCount to 40 for this message.
		List_Call_ListMaxCount = 40;
	}
}
