package com.cyrerio.everysing.server.structure;

/**
 * Reading of a Korean lyric word in another language's script, for Tool_SSA's lyric conversion.
 * English ("en") gets the Revised Romanization, syllable by syllable; for other languages there is
 * no table, so get returns null and the word stays as it is.
 */
public class Lyric_Dbg_Hash_Value
{
	static final String[] INITIAL = {"g", "kk", "n", "d", "tt", "r", "m", "b", "pp", "s", "ss", "", "j", "jj", "ch", "k", "t", "p", "h"};
	static final String[] MEDIAL = {"a", "ae", "ya", "yae", "eo", "e", "yeo", "ye", "o", "wa", "wae", "oe", "yo", "u", "wo", "we", "wi", "yu", "eu", "ui", "i"};
	static final String[] FINAL = {"", "k", "k", "k", "n", "n", "n", "t", "l", "k", "m", "l", "l", "l", "p", "l", "m", "p", "p", "t", "t", "ng", "t", "t", "k", "t", "p", "t"};

	public final String mISOCode;

	public Lyric_Dbg_Hash_Value(String pISOCode) {
		mISOCode = pISOCode;
	}

	/** The word in the target script, or null when it has no reading there (or holds no Hangul). */
	public String get(String pWord) {
		if (pWord == null || !"en".equals(mISOCode)) return null;
		StringBuilder lOut = new StringBuilder();
		boolean lHangul = false;
		for (int i = 0; i < pWord.length(); i++) {
			char c = pWord.charAt(i);
			if (c >= 0xAC00 && c <= 0xD7A3) {
				int s = c - 0xAC00;
				lOut.append(INITIAL[s / 588]).append(MEDIAL[(s % 588) / 28]).append(FINAL[s % 28]);
				lHangul = true;
			} else {
				lOut.append(c);
			}
		}
		return lHangul ? lOut.toString() : null;
	}
}
