package com.cyrelix.lib.core;

import static org.junit.Assert.assertEquals;

import com.cyrerio.everysing.server.structure.LSA2;

import org.junit.After;
import org.junit.Test;

import java.text.MessageFormat;
import java.util.Date;

// JMString gives the text of the project's current language, and falls back when it has none.
public class JMStringTest {
	/**
	 * Installs a project stub whose language drives the lookup and whose format is MessageFormat,
	 * so placeholders look like {0}.
	 */
	static void language(final JMLanguage pLanguage) {
		JMProject.setProject(new IJMProject() {
			public JMLanguage getLanguage() { return pLanguage; }
			public String format(String pattern, Object... arguments) { return MessageFormat.format(pattern, arguments); }
			public Date parseFromDateTimeFormat(String pValue) { return null; }
		});
	}

	@After
	public void clear() {
		// The project is static state; clearing it keeps one case's language from leaking into the
		// next.
		JMProject.setProject(null);
	}

	@Test
	public void textOfTheCurrentLanguage() {
		language(JMLanguage.Japanese);
		assertEquals("端末選択", LSA2.Chromecast.Connection2.get());
		language(JMLanguage.Korean);
		assertEquals("기기 선택", LSA2.Chromecast.Connection2.get());
	}

	@Test
	public void missingLanguageFallsBackToEnglish() {
		language(JMLanguage.Chinese);
		assertEquals("Select Device", LSA2.Chromecast.Connection2.toString());
	}

	@Test
	public void chineseVariantsStandInForEachOther() {
		language(JMLanguage.Chinese_Simplified);
		assertEquals("非正常操作。", JMString.Error.IllegalAccess.get());
	}

	@Test
	public void withoutEnglishTheFirstTextIsUsed() {
		// Korean is added before Japanese, so with Chinese and no English the first-added text is
		// returned.
		JMString lOnlyKorean = new JMString() {{ str(JMLanguage.Korean, "하나"); str(JMLanguage.Japanese, "ひとつ"); }};
		language(JMLanguage.Chinese);
		assertEquals("하나", lOnlyKorean.get());
	}

	@Test
	public void argumentsGoThroughTheProjectsFormat() {
		JMString lCount = new JMString() {{ str(JMLanguage.English, "{0} songs"); }};
		language(JMLanguage.English);
		assertEquals("3 songs", lCount.get(3));
	}
}
