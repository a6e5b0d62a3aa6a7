/*
 * Holds a user's VIP flag, false by default, next to purchase, end and last-check date fields,
 * each starting as a new JMDate.
 */
package com.sm1.EverySing.lib.structure;

import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.util.JMDate;

public class SNUserVip extends JMStructure
{
    public JMDate mDateTime_Purchase = new JMDate();
    public JMDate mDateTime_End = new JMDate();
    public JMDate mDateTime_Checked = new JMDate();
    public boolean mIsVip = false;
}
