/*
 * Holds a layout, duet, part type, score and position until onDone runs, then passes them to the
 * layout's bindScoreImage with a title from SingPausedMainLayout.buildDuetTitle.
 */
package app.filter.view;

import com.sm1.EverySing.GNB00_Singing.view.SingPausedMainLayout;
import com.cyrerio.everysing.server.dbstr_enum.E_SongPartDisplayType;
import com.cyrerio.everysing.server.structure.SNDuet;
import com.cyrerio.everysing.server.structure.SNItemScore;

import app.network.callback.ActionListener;

public class ScoreDisplayCallback implements ActionListener
{
    private final SingPausedMainLayout layout;
    private final SNDuet duet;
    private final E_SongPartDisplayType partType;
    private final SNItemScore score;
    private final int position;


    /**
     * Values are captured here, and the score object is read only when onDone runs.
     */
    public ScoreDisplayCallback(SingPausedMainLayout layout, SNDuet duet, E_SongPartDisplayType partType, SNItemScore score, int position)
    {
        this.layout = layout;
        this.duet = duet;
        this.partType = partType;
        this.score = score;
        this.position = position;
    }


    @Override
    public void onDone()
    {
        // Like ScoreResultCallback, except the third bindScoreImage argument is fixed at 7 and
        // buildDuetTitle takes the duet and its part type.
        layout.bindScoreImage(score, SingPausedMainLayout.buildDuetTitle(
                layout, duet, partType
        ), 7, position);
    }
}
