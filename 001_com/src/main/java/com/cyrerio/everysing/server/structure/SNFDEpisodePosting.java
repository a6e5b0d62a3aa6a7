/*
 * Pairs an episode with the user postings listed under it. The list starts empty, with
 * SNUserPosting.class as its element type.
 */
package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrelix.lib.core.structure.util.JMVector;

public class SNFDEpisodePosting extends JMStructure
{
    public SNFDEpisode mEpisode                                       = new SNFDEpisode();
    public JMVector<SNUserPosting> mPostingList                       = new JMVector<>(SNUserPosting.class);
}
