/*
 * Deprecated message extending JMM____Common that takes a board identifier and returns a pre-built
 * SNBoard.
 */
package com.cyrerio.everysing.server.message;

import com.cyrerio.everysing.server.structure.SNBoard;

@Deprecated
public class JMM_Board_Get extends JMM____Common {

	public long Call_BoardUUID = 0;
	
	public SNBoard Reply_Board = new SNBoard();
	
}
