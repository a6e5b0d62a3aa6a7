/*
 * Reply-only query that returns one sellable flag, false until the reply sets it.
 */
package com.cyrerio.everysing.server.message;

public class JMM_EverySing_IsSellable_Get extends JMM____Common {

	public boolean Reply_IsSellable = false;

}
