package com.sm1.EverySing.ui.dialog.specific;

import com.sm1.EverySing.ui.dialog.Dialog_Basic;

/**
 * Holds the blocked-user list dialog while one is open (the block list itself is the screen
 * C4My_70Block), so a row that opens a user's channel can close it first.
 */
public class DialogS_Block_List {
	public static Dialog_Basic mDB;
}
