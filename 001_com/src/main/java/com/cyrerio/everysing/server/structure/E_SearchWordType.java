/*
 * Three kinds of search word list: Recommended, Popular and VoiceType.
 */
package com.cyrerio.everysing.server.structure;

public enum E_SearchWordType
{
    Recommended, Popular, VoiceType;
}
