/*
 * Rates an uploaded song; the rating starts at 3 until it is set.
 */
package com.cyrerio.everysing.server.message;

public class JMM_SongUpload_Rating_Insert extends JMM____Common {

    public long Call_SongUUID = 0;
    public double Call_Rating = 3;
    public String Call_Comment = "";
}
