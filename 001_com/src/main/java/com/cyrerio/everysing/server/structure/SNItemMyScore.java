/*
 * Links an item to its purchase and expiry times; the constructor creates a fresh item and two new
 * dates, so no field starts null.
 */
package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.util.JMDate;

public class SNItemMyScore extends JMStructure
{
	public SNItem	mItem;
	public JMDate	mDateTime_Expire;
	public JMDate	mDateTime_Purchased;

	public SNItemMyScore()
	{
		super();

		mItem				= new SNItem();
		mDateTime_Expire	= new JMDate();
		mDateTime_Purchased	= new JMDate();
	}
}
