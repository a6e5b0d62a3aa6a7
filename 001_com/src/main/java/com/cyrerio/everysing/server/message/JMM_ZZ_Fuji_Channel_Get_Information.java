/*
 * Message with no Call_ fields of its own, replying with a title, an SNBannerImage and a vector of
 * SNVideo.
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.SNBannerImage;
import com.cyrerio.everysing.server.structure.SNVideo;

public class JMM_ZZ_Fuji_Channel_Get_Information extends JMM____Common
{
	public String											Reply_Title														= "";
	public SNBannerImage									Reply_Banner													= new SNBannerImage();
	public JMVector<SNVideo>								Reply_List_Videos												= new JMVector<SNVideo>(SNVideo.class);

	public JMM_ZZ_Fuji_Channel_Get_Information()
	{
		// Sets the inherited List_Call_ListMaxCount to 20.
		List_Call_ListMaxCount						= 20;
	}
}
