/*
 * The reply flag Reply_Used starts false, the opposite default to the IsUsed message.
 */
package com.cyrerio.everysing.server.message;

public class JMM_Purchase_VIPSpecial_Insert extends JMM____Common {

    public boolean Reply_Used = false;
}
