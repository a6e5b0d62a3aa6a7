/*
 * Asks to delete the purchase given by item UUID, which defaults to 0.
 */
package com.cyrerio.everysing.server.message;

public class JMM_Purchase_Delete extends JMM____Common {

    public long Call_ItemUUID = 0;
}
