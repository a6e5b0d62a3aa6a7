package app.filter.view;

import com.sm1.EverySing.GNB00_Singing.view.SingPausedMainLayout;
import com.sm1.EverySing.GNB00_Singing.view.SingPausedMainLayout$2;
import com.cyrerio.everysing.server.structure.SNItemScore;

import app.network.callback.ActionListener;

public class ScoreDisplayCallback implements ActionListener
{
    private final SingPausedMainLayout$2 layout;
    private final SNItemScore score;
    private final int position;


    public ScoreDisplayCallback(SingPausedMainLayout$2 layout, SNItemScore score, int position)
    {
        this.layout = layout;
        this.score = score;
        this.position = position;
    }


    @Override
    public void onDone()
    {
        // Like ScoreResultCallback, except the third bindScoreImage argument is fixed at 7 and
        // buildDuetTitle takes val$a then val$b.
        layout.this$0.bindScoreImage(score, SingPausedMainLayout.buildDuetTitle(
                layout.this$0, layout.val$a, layout.val$b
        ), 7, position);
    }
}
