/*
 * Checks the joined LSA tables: texts that follow the project's language, fields without a text
 * that show their own name, nickname arguments, the server package's name for the same entries,
 * and score texts reached by reflection.
 */
package com.sm1.EverySing.Common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.cyrelix.lib.core.IJMProject;
import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMProject;

import org.junit.After;
import org.junit.Test;

import java.lang.reflect.Field;
import java.util.Date;

// The joined string tables: texts by language, fields without a text, the names other packages use for them.
public class LSATest {
	/**
	 * Installs a stub project whose language picks the text and whose format, String.format, fills
	 * the arguments.
	 */
	static void language(final JMLanguage pLanguage) {
		JMProject.setProject(new IJMProject() {
			public JMLanguage getLanguage() { return pLanguage; }
			public String format(String pattern, Object... arguments) { return String.format(pattern, arguments); }
			public Date parseFromDateTimeFormat(String pValue) { return null; }
		});
	}

	@After
	public void clear() {
		JMProject.setProject(null);
	}

	@Test
	public void errorTextsFollowTheLanguage() {
		language(JMLanguage.Korean);
		assertEquals("알 수 없는 이유로 실패했습니다.", LSA.Error.FailedByUnknownReason.get());
		language(JMLanguage.English);
		assertEquals("Failed by unknown reason", LSA.Error.FailedByUnknownReason.get());
	}

	@Test
	public void aFieldWithoutTextShowsItsNameInEveryLanguage() {
		language(JMLanguage.Japanese);
		assertEquals("Day", LSA.VIP.Day.get());
		// Both a VIP and an Error field fall back to their field name under Japanese.
		assertEquals("BannedKeyword_Town", LSA.Error.BannedKeyword_Town.get());
	}

	@Test
	public void followTextsTakeTheNickname() {
		language(JMLanguage.English);
		assertEquals("Follow Kim", LSA.Follow.Follow.get("Kim"));
		assertEquals("Blocked 'Kim'", LSA.Follow.Blocked.get("Kim"));
		language(JMLanguage.Korean);
		assertEquals("Kim님을 팔로우 합니다", LSA.Follow.Follow.get("Kim"));
	}

	@Test
	public void theServerPackageNameIsTheSameTable() {
		// assertSame: the server package's entry is the very same object, not a copy.
		assertSame(LSA.Error.FailedByUnknownReason, com.cyrerio.everysing.server.structure.LSA.Error.FailedByUnknownReason);
		// u hands back the text it is given.
		assertEquals("x", com.cyrerio.everysing.server.structure.LSA.u("x"));
	}

	@Test
	public void scoreMentsAreFoundByFieldName() {
		// The pause dialog looks the score texts up by their field names.
		int lScoreFields = 0;
		// getFields lists only public fields, so the score texts must stay public for the lookup
		// by name to find them.
		for (Field lField : LSA.Sing.class.getFields()) if (lField.getName().startsWith("Score_")) lScoreFields++;
		assertTrue(lScoreFields > 0);
	}
}
