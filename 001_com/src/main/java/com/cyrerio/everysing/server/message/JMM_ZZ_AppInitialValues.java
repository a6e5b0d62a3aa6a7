/*
 * Message that takes a key and replies with two string vectors.
 */
package com.cyrerio.everysing.server.message;

import com.cyrelix.lib.core.structure.util.JMVector;

public class JMM_ZZ_AppInitialValues extends JMM____Common
{
	public String											Call_Key														= "";
	
	/**
	 * Keys and values come back as parallel vectors; nothing here keeps their lengths equal.
	 */
	public JMVector<String>									Reply_AppInitialKeys											= new JMVector<String>(String.class);
	public JMVector<String>									Reply_AppInitialValues											= new JMVector<String>(String.class);
}
