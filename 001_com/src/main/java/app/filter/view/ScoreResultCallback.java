/*
 * Holds a layout, duet, part type, section number, score and position. When onDone runs, it asks
 * the layout's bindScoreImage to show the score under a title from
 * SingPausedMainLayout.buildDuetTitle.
 */
package app.filter.view;

import com.sm1.EverySing.GNB00_Singing.view.SingPausedMainLayout;
import com.cyrerio.everysing.server.dbstr_enum.E_SongPartDisplayType;
import com.cyrerio.everysing.server.structure.SNDuet;
import com.cyrerio.everysing.server.structure.SNItemScore;

import app.network.callback.ActionListener;

public class ScoreResultCallback implements ActionListener
{
    private final SingPausedMainLayout layout;
    private final SNDuet duet;
    private final E_SongPartDisplayType partType;
    private final int sectionNum;
    private final SNItemScore score;
    private final int position;

    public ScoreResultCallback(SingPausedMainLayout outer, SNDuet duet, E_SongPartDisplayType partType, int sectionNum, SNItemScore score, int position)
    {
        layout = outer;
        this.duet = duet;
        this.partType = partType;
        this.sectionNum = sectionNum;
        this.score = score;
        this.position = position;

    }


    @Override
    public void onDone()
    {
        // sectionNum is passed as the third argument, while ScoreDisplayCallback always passes 7
        // there. The other arguments match that class.
        layout.bindScoreImage(score, SingPausedMainLayout.buildDuetTitle(
                layout, duet, partType
        ), sectionNum, position);
    }
}
