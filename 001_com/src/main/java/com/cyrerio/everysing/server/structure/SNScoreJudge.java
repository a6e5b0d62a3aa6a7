/*
 * Holds four int score components, all starting at 0, with no range checks on the public fields.
 */
package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;

public class SNScoreJudge extends JMStructure
{
    public int m1dB;
    public int m2Speech;
    public int m3SSA;
    public int m9Score;
   
    public SNScoreJudge()
    {
        m1dB = 0;
        m2Speech = 0;
        m3SSA = 0;
        m9Score = 0;
    }
}
