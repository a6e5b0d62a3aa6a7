/*
 * Empty generic holder bound to a JMM____Common message subtype.
 */
package app.analytics;

import com.cyrerio.everysing.server.message.JMM____Common;

public class MessageContainer<T_MESSAGE extends JMM____Common> {
}
