package app.filter.view;

import com.sm1.EverySing.GNB00_Singing.view.SingPausedMainLayout;
import com.sm1.EverySing.GNB00_Singing.view.SingPausedMainLayout$1;
import com.cyrerio.everysing.server.structure.SNItemScore;

import app.network.callback.ActionListener;

public class ScoreResultCallback implements ActionListener
{
    private final SingPausedMainLayout$1 layout;
    private final SNItemScore score;
    private final int position;

    public ScoreResultCallback(SingPausedMainLayout$1 outer, SNItemScore score, int position)
    {
        layout = outer;
        this.score = score;
        this.position = position;

    }


    @Override
    public void onDone()
    {
        // On completion, score and position are passed on to bindScoreImage, with the title built
        // by buildDuetTitle from the stored layout's values.
        layout.this$0.bindScoreImage(score, SingPausedMainLayout.buildDuetTitle(
                layout.this$0, layout.val$b, layout.val$c
        ), layout.val$a, position);
    }
}
