/*
 * Describes one participant in a duet: the user, their posting and the original posting, part and
 * order numbers, a comment, and the part name in three language variants.
 */
package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;

public class SNDuet extends JMStructure
{
    public SNUser       mUser                   = new SNUser();     /* 참가자 */
    public long         mUserPostingUUID        = 0;
    public long         mOriginalPostingUUID    = 0;
    public int          mPart                   = 0;
    public int          mOrder                  = 0;
    public String       mComment                = "";
    
    /**
     * The unsuffixed name and the _en and _ja names are separate strings, and none of them falls
     * back to another here.
     */
    public String mPartName                     = "";
    public String mPartName_en                  = "";
    public String mPartName_ja                  = "";
}
