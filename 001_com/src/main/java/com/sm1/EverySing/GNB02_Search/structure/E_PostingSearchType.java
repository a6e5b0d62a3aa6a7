/*
 * Kinds of posting search, by song, nickname, artist, part or contest.
 */
package com.sm1.EverySing.GNB02_Search.structure;

public enum E_PostingSearchType {
	Song,
	NickName,
	Artist,
	OnlyPostingPart,
	Contest,
	NonContest
}
