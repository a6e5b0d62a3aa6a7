/*
 * Fetches one magazine by UUID and returns it as an SNMagazine.
 */
package com.cyrerio.everysing.server.message;

import com.cyrerio.everysing.server.structure.SNMagazine;

public class JMM_Magazine_Get_Information extends JMM____Common 
{

	public long Call_MagazineUUID = 0;

	public SNMagazine Reply_Magazine = new SNMagazine();

}
