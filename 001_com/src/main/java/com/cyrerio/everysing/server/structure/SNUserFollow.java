/*
 * Pairs a user with a follow flag for use in follow lists.
 */
package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;

public class SNUserFollow extends JMStructure
{
	public SNUser								mUser										= new SNUser();
	public boolean								mIsFollow									= false;
}
