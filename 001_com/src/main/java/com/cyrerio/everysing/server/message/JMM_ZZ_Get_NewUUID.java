/*
 * Deprecated message whose long Reply_NewUUID is set to 0 by the constructor.
 */
package com.cyrerio.everysing.server.message;

@Deprecated
public class JMM_ZZ_Get_NewUUID extends JMM____Common
{
	public long												Reply_NewUUID;
	
	public JMM_ZZ_Get_NewUUID()
	{
		super();
		Reply_NewUUID						= 0;
	}
}
