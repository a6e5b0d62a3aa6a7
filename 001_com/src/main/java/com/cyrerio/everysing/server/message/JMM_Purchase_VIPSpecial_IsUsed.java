/*
 * Reply_Used starts true, so a reply that never sets it reads as used.
 */
package com.cyrerio.everysing.server.message;

public class JMM_Purchase_VIPSpecial_IsUsed extends JMM____Common {

    public boolean Reply_Used = true;
}
