/*
 * Declares three notice categories, with only the built-in enum methods.
 */
package com.cyrerio.everysing.server.dbstr_enum;

public enum E_NoticeType
{
	Notice,
	FAQ,
	Event;
}
