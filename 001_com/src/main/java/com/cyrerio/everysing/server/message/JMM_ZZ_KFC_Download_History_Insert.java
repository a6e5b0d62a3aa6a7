/*
 * Declares no fields; it carries only what JMM____Common and its superclasses define.
 */
package com.cyrerio.everysing.server.message;

public class JMM_ZZ_KFC_Download_History_Insert extends JMM____Common
{
}
