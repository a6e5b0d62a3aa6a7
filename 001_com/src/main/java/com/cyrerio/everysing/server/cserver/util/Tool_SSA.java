/*
 * Parses SSA subtitle text into an SSALyrics, made of the header before the first "Dialogue:" plus
 * one SSALine per dialogue entry, and rebuilds that text with each word annotated in another
 * language. The file and string constructors store the language, the trimmed text and the parsed
 * lyrics. The conversion methods then walk mSSALyrics line by line and word by word, rebuild each
 * line's convert text from word headers and words, and join the header with each line's
 * getLine(true) output. getSubLanguage also needs setSub_Ja_Ko to have filled mSma_Ja_Ko first,
 * and setDelayTime shifts line timings in place.
 */
package com.cyrerio.everysing.server.cserver.util;

import com.cyrelix.lib.core.JMLanguage;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.everysing.server.structure.JaToKo;
import com.cyrerio.everysing.server.structure.Lyric_Dbg_Hash_Value;
import com.cyrerio.everysing.server.structure.SNLyrics;
import com.cyrerio.everysing.server.structure.SNLyricsLine;
import com.cyrerio.everysing.server.structure.SNLyricsWord;
import com.cyrerio.everysing.server.structure.SSALine;
import com.cyrerio.everysing.server.structure.SSALyrics;
import com.cyrerio.everysing.server.structure.SSAWord;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;

public class Tool_SSA {

	/**
	 * One row of the tab-separated side file: mWord is the first field, mKO the third and mRuby
	 * the fifth.
	 */
	public class SMA_JA_KO {
		public String mWord;
		public String mRuby;
		public String mKO;
	}

	/**
	 * Set only by the file and string constructors; it stays null after the SSALyrics constructor.
	 */
	public String mLyricsString;
	public SSALyrics mSSALyrics;
	/**
	 * Source language of the lyrics; getConverterLanguage and getConverterLanguageVer3 throw
	 * unless it is Korean.
	 */
	public JMLanguage mLanguage;

	/**
	 * Outer list has one entry per accepted block of the side file and inner list one entry per
	 * text line of that block; null until setSub_Ja_Ko runs.
	 */
	public ArrayList<ArrayList<SMA_JA_KO>> mSma_Ja_Ko;
	
	
	/**
	 * Buffers the whole file in 4 KB reads, then decodes it with the JDK "UNICODE" charset, an
	 * alias of UTF-16, which picks the byte order from a byte-order mark. Any failure, including a
	 * missing file, is rethrown wrapped in a RuntimeException.
	 */
	public static String fileToUNICODEString(File file) {
		String input = "";

		try {
			byte[] buffer = new byte[4096];
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			InputStream in = new FileInputStream(file);
			for (int n; (n = in.read(buffer)) != -1;) {
				bos.write(buffer, 0, n);
			}

			bos.close();
			in.close();
			// Decoding only after all bytes are collected means a two-byte unit split across two
			// reads is still decoded correctly.
			input = new String(bos.toByteArray(), "UNICODE");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}

		return input;
	}
	
	/**
	 * Splits the text on '/' into blocks. Blocks starting with '^' are ignored, a block whose
	 * second line starts with '#' is skipped, and one whose second line starts with '@' stops
	 * parsing so nothing after it is read. Every other block becomes one entry whose lines are
	 * each split on tabs; for example "A\tx\tB" yields word A, Korean text B and a null reading.
	 */
	public void setSub_Ja_Ko(File file) {
		String fileString = fileToUNICODEString(file);
		String line[] = fileString.split("/");
		
		mSma_Ja_Ko = new ArrayList<>();
		for(String lines:line) {
			if(!lines.startsWith("^")) {
				// The markers are tested on wordLine[1], the line after the slash, because
				// wordLine[0] is whatever text follows the '/' on the same line.
				String wordLine[] = lines.split("\n");
				if (wordLine.length > 1 && wordLine[1].startsWith("#")) {
					continue;
				}
				if(wordLine.length > 1 && wordLine[1].startsWith("@")) {
					break;
				}
				ArrayList<SMA_JA_KO> smaWord = new ArrayList<>();
				for(String sparClocksWord : wordLine) {
					String word[] = sparClocksWord.split("\t");
					SMA_JA_KO dataWord = new SMA_JA_KO();
					System.out.println("word : " + sparClocksWord);
					dataWord.mWord = word[0];
					// A row without a third field gets an empty Korean text rather than null, so
					// getSubLanguage can trim mKO without a null check.
					try {
						dataWord.mKO = word[2];
					} catch (Exception e) {
						dataWord.mKO = "";
					}
					// A row without a fifth field leaves mRuby null; the readers of mRuby test for
					// null before using it.
					try {
						dataWord.mRuby = word[4];
					} catch (Exception e) {

					}
					smaWord.add(dataWord);
				}
				mSma_Ja_Ko.add(smaWord);
			}
		}
		
		// Debug dump to standard output: each entry's Korean texts joined with no separator, one
		// entry per output line.
		for(ArrayList<SMA_JA_KO> smaWord : mSma_Ja_Ko) {
			System.out.print("line : ");
			for(SMA_JA_KO sparClochWord : smaWord) {
				System.out.print(sparClochWord.mKO);
			}
			System.out.println("");
		}

	}

	/**
	 * Reads the file as UTF-8 through Tool_JMM; aWidth and aHeight are handed to every SSALine
	 * built.
	 */
	public Tool_SSA(File file, JMLanguage language, int aWidth, int aHeight) {
		getSSA(Tool_JMM.fileToUTF8String(file), language, aWidth, aHeight);
	}

	public Tool_SSA(String string, JMLanguage language, int aWidth, int aHeight) {
		getSSA(string, language, aWidth, aHeight);
	}

	/**
	 * Wraps lyrics that were already parsed, so mLyricsString stays null.
	 */
	public Tool_SSA(SSALyrics ssaLyrics, JMLanguage language) throws Exception {
		mSSALyrics = ssaLyrics;
		mLanguage = language;
	}

	/**
	 * mLyricsString gets the trimmed text, but parseSSA receives the untrimmed string and takes
	 * the header from it.
	 */
	private SSALyrics getSSA(String string, JMLanguage language, int aWidth, int aHeight) {
		mLanguage = language;
		mLyricsString = string.trim();
		mSSALyrics = parseSSA(string, aWidth, aHeight);
		return mSSALyrics;
	}

	/**
	 * Returns the result of the string overload, whose lines are set through setLines rather than
	 * setSSALines.
	 */
	public static SNLyrics parse(File file, int aWidth, int aHeight) throws IOException {
		return Tool_SSA.parse(Tool_JMM.fileToUTF8String(file), aWidth, aHeight);
	}

	public static SSALyrics parseSSA(File file, int aWidth, int aHeight) throws IOException {
		return Tool_SSA.parseSSA(Tool_JMM.fileToUTF8String(file), aWidth, aHeight);
	}

	public static SNLyrics parse(String ruby, int aWidth, int aHeight) throws IOException {
		String trimRuby = ruby.trim();
		// Element 0 holds everything before the first dialogue line, so both loops start at 1. For
		// example "H\nDialogue: a\nDialogue: b" splits into "H", " a" and " b", giving two lines
		// with indices 0 and 1.
		String[] lineArray = trimRuby.split("\nDialogue:");

		JMVector<SNLyricsLine> aLineList = new JMVector<SNLyricsLine>(SNLyricsLine.class);

		SSALyrics ssaLyrics = new SSALyrics();

		for (int index = 1; index < lineArray.length; index++) {
			// The limit of 10 keeps commas inside the tenth SSA field, the dialogue text, from
			// splitting it further.
			String[] split = lineArray[index].split(",", 10);
			aLineList.add(new SSALine(ssaLyrics, split, aWidth, aHeight, index - 1));
		}
		ssaLyrics.setLines(aLineList);
		return ssaLyrics;
	}

	/**
	 * Same splitting as parse, but also keeps the header text and stores the lines with
	 * setSSALines.
	 */
	public static SSALyrics parseSSA(String ssaRuby, int aWidth, int aHeight) {
		String trimRuby = ssaRuby.trim();
		String[] lineArray = trimRuby.split("\nDialogue:");

		JMVector<SSALine> aLineList = new JMVector<SSALine>(SSALine.class);

		SSALyrics ssaLyrics = new SSALyrics();
		// The input must contain "Dialogue:"; otherwise indexOf returns -1 and substring throws
		// StringIndexOutOfBoundsException.
		ssaLyrics.mLyricsHeader = ssaRuby.substring(0, ssaRuby.indexOf("Dialogue:"));
		// replaceAll takes a regular expression, but this font name has no special characters, so
		// every occurrence in the header is replaced literally.
		ssaLyrics.mLyricsHeader = ssaLyrics.mLyricsHeader.replaceAll("나눔명조", "helvetica");
		
		for (int index = 1; index < lineArray.length; index++) {
			String[] split = lineArray[index].split(",", 10);

			aLineList.add(new SSALine(ssaLyrics, split, aWidth, aHeight, index - 1));
		}
		ssaLyrics.setSSALines(aLineList);
		return ssaLyrics;
	}

	/**
	 * Writes getLyricsToString() as UTF-8, replacing any existing file; exceptions are caught
	 * here, so the caller receives neither a result nor an error.
	 */
	public static void writeToFile(SSALyrics ssaLyrics, File file) {
		Writer writer = null;
		try {
			writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file), "UTF-8"));
			writer.write(ssaLyrics.getLyricsToString());
			writer.close();
		} catch (Exception e) {
		}
	}

	public SSALyrics getSSALyrics() {
		return mSSALyrics;
	}

	/**
	 * Looks up each trimmed word in a Lyric_Dbg_Hash_Value built for the target's ISO code. A
	 * match is written one character at a time, each with its own word header and a share of the
	 * word's duration; words without a match keep their text and full duration. A Korean target
	 * returns the lyrics unchanged.
	 */
	public String getConverterLanguage(JMLanguage targetLanguage) throws Exception {
		String lyrics = mSSALyrics.mLyricsHeader;

		if (mLanguage != JMLanguage.Korean) {
			throw new Exception("한국어 자막에서만 가능합니다.");
		}
		if (targetLanguage == JMLanguage.Korean) {
			return mSSALyrics.getLyricsToString();
		}

		Lyric_Dbg_Hash_Value wapiValue = new Lyric_Dbg_Hash_Value(targetLanguage.getISOCode());

		for (int index = 0; index < mSSALyrics.mSSALines.size(); index++) {
			SSALine line = mSSALyrics.mSSALines.get(index);
			line.setConvertText("");

			// Each header gets the color of the piece written before it: the line default first,
			// then the previous word's mColor. The overlap color stays the line default.
			int tempDefaultColor = line.mDefaultColor;
			int tempDefaultColor_Overlap = line.mDefaultColor_Overlap;

			for (int wordIndex = 0; wordIndex < line.mWords.size(); wordIndex++) {

				SSAWord word = line.getSSAWords().get(wordIndex);
				String value = wapiValue.get(word.mWord.trim());
				JMLog.d(word.mWord + value);
				if (value != null) {
					// Spread the word's duration evenly over the translated characters; the last one takes the remainder
					for (int valueIndex = 0; valueIndex < value.length(); valueIndex++) {
						// Example: a duration of 100 over a three-character value gives 33 and 33,
						// and the last character gets 100 - 66 = 34, so the pieces add up to the
						// word's duration.
						long duration = word.getSSADuration() / value.length();
						if (valueIndex == value.length() - 1) {
							duration = word.getSSADuration() - duration * (value.length() - 1);
						}
						line.setConvertText(line.getConvertText() + line.setWordHeader(word, duration, tempDefaultColor, tempDefaultColor_Overlap));
						line.setConvertText(line.getConvertText() + value.substring(valueIndex, valueIndex + 1));
						tempDefaultColor = word.mColor;
					}

					// A zero-length karaoke tag followed by a space separates translated words;
					// none is added after the last word of the line.
					if (wordIndex < line.mWords.size() - 1) {
						line.setConvertText(line.getConvertText() + "{\\K0} ");
					}
				} else {
					line.setConvertText(line.getConvertText() + line.setWordHeader(word, word.getSSADuration(), tempDefaultColor, tempDefaultColor_Overlap));
					line.setConvertText(line.getConvertText() + word.mWord);
					tempDefaultColor = word.mColor;
				}
			}
			lyrics += line.getLine(true);

			// Lines are joined with "\n" and none follows the last line; nothing is inserted
			// between the header and the first line.
			if (index < mSSALyrics.mSSALines.size() - 1) {
				lyrics += "\n";
			}
		}

		return lyrics;
	}

	/**
	 * Keeps every word with its full duration and appends the looked-up value in brackets, so word
	 * "X" with value "Y" becomes "X[Y]"; words without a match are written alone.
	 */
	public String getConverterLanguageVer3(JMLanguage targetLanguage) throws Exception {
		String lyrics = mSSALyrics.mLyricsHeader;

		if (mLanguage != JMLanguage.Korean) {
			throw new Exception("한국어 자막에서만 가능합니다.");
		}
		if (targetLanguage == JMLanguage.Korean) {
			return mSSALyrics.getLyricsToString();
		}

		Lyric_Dbg_Hash_Value wapiValue = new Lyric_Dbg_Hash_Value(targetLanguage.getISOCode());

		for (int index = 0; index < mSSALyrics.mSSALines.size(); index++) {
			SSALine line = mSSALyrics.mSSALines.get(index);
			line.setConvertText("");

			int tempDefaultColor = line.mDefaultColor;
			int tempDefaultColor_Overlap = line.mDefaultColor_Overlap;

			for (int wordIndex = 0; wordIndex < line.mWords.size(); wordIndex++) {
				SSAWord word = line.getSSAWords().get(wordIndex);
				String value = wapiValue.get(word.mWord.trim());

				line.setConvertText(line.getConvertText() + line.setWordHeader(word, word.getSSADuration(), tempDefaultColor, tempDefaultColor_Overlap));
				if (value == null) {
					line.setConvertText(line.getConvertText() + word.mWord);
				} else {

					line.setConvertText(line.getConvertText() + word.mWord + "[" + value + "]");
				}
				tempDefaultColor = word.mColor;
			}
			lyrics += line.getLine(true);

			if (index < mSSALyrics.mSSALines.size() - 1) {
				lyrics += "\n";
			}
		}

		return lyrics;
	}

	/**
	 * Annotates each SSA word from mSma_Ja_Ko, matched by line and word position, so setSub_Ja_Ko
	 * must run first. English romanizes the reading, or the word when there is no reading, through
	 * JaToKo; Korean uses mKO and Japanese uses the reading. The annotation goes in brackets after
	 * the trimmed word. Unlike the converters above, this method does not check mLanguage.
	 */
	public String getSubLanguage(JMLanguage targetLanguage) throws Exception {
		String lyrics = mSSALyrics.mLyricsHeader;

		JaToKo jaToKo = new JaToKo();
		
		// Number of blank SSA lines seen so far; it is subtracted from the line index when reading
		// mSma_Ja_Ko.
		int iInputAllSpaceDataSki = 0;
		
		for (int index = 0; index < mSSALyrics.mSSALines.size(); index++) {
			SSALine line = mSSALyrics.mSSALines.get(index);
			line.setConvertText("");

			int tempDefaultColor = line.mDefaultColor;
			int tempDefaultColor_Overlap = line.mDefaultColor_Overlap;
			
			JMLog.d("line : " + line.getLine_Pure());
			
			// Blank lines have no entry in mSma_Ja_Ko, so later lines are shifted back by this count
			if(line.getLine_Pure().trim().length() == 0) {
				iInputAllSpaceDataSki++;
			}
			
			
			for (int wordIndex = 0; wordIndex < line.mWords.size(); wordIndex++) {
				SSAWord word = line.getSSAWords().get(wordIndex);
				// mSma_Ja_Ko needs an entry for each non-blank line with at least as many rows as
				// the SSA line has words; otherwise get throws IndexOutOfBoundsException.
				SMA_JA_KO srp_jat_ko = mSma_Ja_Ko.get(index - iInputAllSpaceDataSki).get(wordIndex);
				String value = null;
				switch (targetLanguage) {
				case English:
					// Romanization of the next row's reading, or of its word when it has no
					// reading, used to join the current row's final character with a following
					// sound that isRelativeSound accepts.
					String lastFischer = "";
					if (wordIndex + 1 < mSma_Ja_Ko.get(index - iInputAllSpaceDataSki).size()) {
						SMA_JA_KO thisSrp_jat_ko = mSma_Ja_Ko.get(index - iInputAllSpaceDataSki).get(wordIndex+1);
						if(thisSrp_jat_ko.mRuby != null && thisSrp_jat_ko.mRuby.trim().length() > 0) {
							lastFischer = jaToKo.getJaToEng(thisSrp_jat_ko.mRuby.trim().substring(0));
						}else if(thisSrp_jat_ko.mWord != null && thisSrp_jat_ko.mWord.trim().length() > 0) {
							lastFischer = jaToKo.getJaToEng(thisSrp_jat_ko.mWord.trim().substring(0));
						}
					}
					value = "";
					if (srp_jat_ko.mRuby != null && srp_jat_ko.mRuby.trim().length() > 0) {
						// Each character is romanized alone, or together with the following
						// character when isRelativeSound accepts that character; the final
						// character may pair with lastFischer instead.
						for (int valueIndex = 0; valueIndex < srp_jat_ko.mRuby.length(); valueIndex++) {
							String iValue = null;
							if(valueIndex == srp_jat_ko.mRuby.length() - 1) {
								if(lastFischer != null && jaToKo.isRelativeSound(lastFischer)) {
									iValue = jaToKo.getJaToEng(srp_jat_ko.mRuby.substring(valueIndex, valueIndex+1) + lastFischer);
								}else {
									iValue = jaToKo.getJaToEng(srp_jat_ko.mRuby.substring(valueIndex, valueIndex+1));
								}
							}else {
								if(jaToKo.isRelativeSound(srp_jat_ko.mRuby.substring(valueIndex+1, valueIndex+2))) {
									iValue = jaToKo.getJaToEng(srp_jat_ko.mRuby.substring(valueIndex, valueIndex+2));
								}else {
									iValue = jaToKo.getJaToEng(srp_jat_ko.mRuby.substring(valueIndex, valueIndex+1));
								}
							}
							if (iValue != null && iValue.length() > 0) {
								value += iValue;
							}
						}
					} else if (srp_jat_ko.mWord != null && srp_jat_ko.mWord.trim().length() > 0) {
						for (int valueIndex = 0; valueIndex < srp_jat_ko.mWord.length(); valueIndex++) {
							
							String iValue = null;
							if(valueIndex == srp_jat_ko.mWord.length() - 1) {
								if(lastFischer != null && jaToKo.isRelativeSound(lastFischer)) {
									iValue = jaToKo.getJaToEng(srp_jat_ko.mWord.substring(valueIndex, valueIndex+1) + lastFischer);
								}else {
									iValue = jaToKo.getJaToEng(srp_jat_ko.mWord.substring(valueIndex, valueIndex+1));
								}
							}else {
								if(jaToKo.isRelativeSound(srp_jat_ko.mWord.substring(valueIndex+1, valueIndex+2))) {
									iValue = jaToKo.getJaToEng(srp_jat_ko.mWord.substring(valueIndex, valueIndex+2));
								}else {
									iValue = jaToKo.getJaToEng(srp_jat_ko.mWord.substring(valueIndex, valueIndex+1));
								}
							}
							
							if (iValue != null && iValue.length() > 0) {
								value += iValue;
							}
						}
					}
					break;
				case Korean:
					// An empty mKO becomes null, so the word is written without brackets.
					value = srp_jat_ko.mKO.trim();
					if (value.length() == 0) {
						value = null;
					}
					break;
				case Japanese:
					if (srp_jat_ko.mRuby != null && srp_jat_ko.mRuby.trim().length() > 0) {
						value = srp_jat_ko.mRuby;
					} else {
						value = "";
					}
					break;
				// Other target languages get an empty value, which the check below turns into
				// null, leaving every word unannotated.
				default:
					value = "";
					break;
				}
				// Any blank result, from any branch, is treated as no annotation.
				if(value == null || value.trim().length() == 0) {
					value = null;
				}
				
				JMLog.d(word.mWord + value + line.mWords.size());
				
				line.setConvertText(line.getConvertText() + line.setWordHeader(word, word.getSSADuration(), tempDefaultColor, tempDefaultColor_Overlap));
				if (value == null) {
					line.setConvertText(line.getConvertText() + word.getWord_Pure());
				} else {
					// trim removes the word's line break, so it is added back after the bracket;
					// for example "X\n" with value "y" is written as "X[y]\n".
					String enterString = "";
					if (word.getWord_Pure().contains("\n")) {
						enterString = "\n";
					}
					line.setConvertText(line.getConvertText() + word.getWord_Pure().trim() + "[" + value + "]" + enterString);
				}
				tempDefaultColor = word.mColor;
			}
			lyrics += line.getLine(true);

			if (index < mSSALyrics.mSSALines.size() - 1) {
				lyrics += "\n";
			}
		}

		return lyrics;
	}
	
	/**
	 * Annotates from each SSAWord's own reading, or its plain text when it has no reading, without
	 * the side file. Each character goes through JaToKo to English or Korean, with one character
	 * of lookahead that can cross into the next word. Other target languages leave iValue null, so
	 * the value stays empty and the word is written unannotated.
	 */
	public String getSubXingLang(JMLanguage targetLanguage) throws Exception {
		String lyrics = mSSALyrics.mLyricsHeader;

		JaToKo jaToKo = new JaToKo();
		
		for (int index = 0; index < mSSALyrics.mSSALines.size(); index++) {
			SSALine line = mSSALyrics.mSSALines.get(index);
			line.setConvertText("");

			int tempDefaultColor = line.mDefaultColor;
			int tempDefaultColor_Overlap = line.mDefaultColor_Overlap;

			// True at the start of a line and after a blank word; passed to getJaToKo and cleared
			// once a non-blank word is converted.
			boolean iInputSpaceData = true;
			
			for (int wordIndex = 0; wordIndex < line.mWords.size(); wordIndex++) {
				SSAWord word = line.getSSAWords().get(wordIndex);
				String value = null;
				
				
				if(word.getWord_Ruby() != null && word.getWord_Ruby().trim().length() > 0) {
					value = "";
					for (int valueIndex = 0; valueIndex < word.getWord_Ruby().length(); valueIndex++) {
						String iValue = null;
						
						String nextSound = "";
						// The last character looks ahead to the first character of the next word's
						// reading, or of its plain text when the reading is null; other characters
						// look at the next character of the same text.
						if(valueIndex == word.getWord_Ruby().length() - 1) {
							if(wordIndex + 1 < line.mWords.size()) {
								SNLyricsWord nextWord = line.getSSAWords().get(wordIndex + 1);
								if(nextWord.getWord_Ruby() != null) {
									nextSound = nextWord.getWord_Ruby().substring(0, 1);
								}else if(nextWord.getWord_Pure().length() > 0){
									nextSound = nextWord.getWord_Pure().substring(0, 1);
								}
							}
						}else {
							nextSound = word.getWord_Ruby().substring(valueIndex+1, valueIndex+2);
						}
						
						// The lookahead character is kept only when isRelativeSound accepts it, so
						// it is converted together with the current character.
						if(!jaToKo.isRelativeSound(nextSound)) {
							nextSound = "";
						}
						
						switch (targetLanguage) {
						case English:
							iValue = jaToKo.getJaToEng(word.getWord_Ruby().substring(valueIndex, valueIndex+1) + nextSound);
							break;
						case Korean:
							iValue = jaToKo.getJaToKo(word.getWord_Ruby().substring(valueIndex, valueIndex+1) + nextSound, iInputSpaceData);
							break;
						}
						if (iValue != null) {
							value += iValue;
						}
					}
					
					// A reading that converts to nothing yields no brackets.
					if(value.length() <= 0) {
						value = null;
					}
					iInputSpaceData = false;
				}else {
					value = "";
					for (int valueIndex = 0; valueIndex < word.getWord_Pure().length(); valueIndex++) {
						String iValue = null;
						
						String nextSound = "";
						if(valueIndex == word.getWord_Pure().length() - 1) {
							if(wordIndex + 1 < line.mWords.size()) {
								SNLyricsWord nextWord = line.getSSAWords().get(wordIndex + 1);
								if(nextWord.getWord_Ruby() != null) {
									nextSound = nextWord.getWord_Ruby().substring(0, 1);
								}else if(nextWord.getWord_Pure().length() > 0){
									nextSound = nextWord.getWord_Pure().substring(0, 1);
								}
							}
						}else {
							nextSound = word.getWord_Pure().substring(valueIndex+1, valueIndex+2);
						}
						
						if(!jaToKo.isRelativeSound(nextSound)) {
							nextSound = "";
						}
						
						switch (targetLanguage) {
						case English:
							iValue = jaToKo.getJaToEng(word.getWord_Pure().substring(valueIndex, valueIndex+1) + nextSound);
							break;
						case Korean:
							iValue = jaToKo.getJaToKo(word.getWord_Pure().substring(valueIndex, valueIndex+1) + nextSound,iInputSpaceData);
							break;
						}
						if (iValue != null) {
							value += iValue;
						}
					}
					if(value.length() <= 0) {
						value = null;
					}
					// A blank word is never annotated and marks the following word as coming after
					// a space.
					if(word.getWord_Pure().trim().length() == 0) {
						iInputSpaceData = true;
						value = null;
					}else {
						iInputSpaceData = false;
					}
				}
				
				line.setConvertText(line.getConvertText() + line.setWordHeader(word, word.getSSADuration(), tempDefaultColor, tempDefaultColor_Overlap));
				if (value == null) {
					line.setConvertText(line.getConvertText() + word.getWord_Pure());
				} else {
					String enterString = "";
					if (word.getWord_Pure().contains("\n")) {
						enterString = "\n";
					}
					// As in getSubLanguage, a line break in the word is moved after the bracketed
					// annotation.
					line.setConvertText(line.getConvertText() + word.getWord_Pure().trim() + "[" + value + "]" + enterString);
				}
				tempDefaultColor = word.mColor;
			}
			lyrics += line.getLine(true);

			if (index < mSSALyrics.mSSALines.size() - 1) {
				lyrics += "\n";
			}
		}

		return lyrics;
	}

	/**
	 * Adds nDelayTime, in the same unit as mStart and mEnd, to both ends of each line; a negative
	 * value moves lines earlier and nothing stops the times from going below zero.
	 */
	public void setDelayTime(long nDelayTime) {
		for (SNLyricsLine line : mSSALyrics.mSSALines) {
			line.mStart += nDelayTime;
			line.mEnd += nDelayTime;
		}
	}

}
