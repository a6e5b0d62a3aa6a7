/*
 * Groups a user's permissions for uploading, commenting and reporting, each allowed by default,
 * plus a list of posting entries tied to commenting.
 */
package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.util.JMVector;

public class SNUserPolicy extends JMStructure
{
	public boolean								mUpload_UserPosting							= true;
	public boolean								mComment									= true;
	public boolean								mReport										= true;
	public JMVector<String> 					mComment_On_Postings						= new JMVector<String>(String.class);
}
