package com.sm1.EverySing.Common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMProject;

import org.junit.After;
import org.junit.Test;

// This version's LSA2 (joined from its pieces) keeps its own texts and takes the rest from the server package's LSA2.
public class LSA2Test {
	@After
	public void clear() {
		JMProject.setProject(null);
	}

	@Test
	public void thisVersionsTextsWinAndTheOtherVersionFillsTheGaps() {
		LSATest.language(JMLanguage.English);
		assertEquals("CLUB", LSA2.Detail.Posting3.get());
		assertEquals("Club", com.cyrerio.everysing.server.structure.LSA2.Detail.Posting3.get());
		assertSame(com.cyrerio.everysing.server.structure.LSA2.Home.Club12, LSA2.Home.Club12);
	}
}
