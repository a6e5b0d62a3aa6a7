/*
 * Message that takes a key and replies with parallel key and value string vectors; nothing here
 * keeps their lengths equal.
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;

public class JMM_ZZ_ServerValue_Get extends JMM____Common
{
	public String											Call_Key														= "";
	
	public JMVector<String>									Reply_Keys														= new JMVector<String>(String.class);
	public JMVector<String>									Reply_Values													= new JMVector<String>(String.class);
}
