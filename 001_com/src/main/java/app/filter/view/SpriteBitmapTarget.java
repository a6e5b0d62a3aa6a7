package app.filter.view;

import com.sm1.EverySing.GNB00_Singing.view.SingPausedMainLayout;
import com.cyrerio.everysing.server.structure.SNItemScore;

/**
 * Plays the loaded sprite sheet on artistImageView. Nothing happens if that view is null.
 */
public class SpriteBitmapTarget extends d.c.a.s.g.g_2<d.c.a.o.k.d.j_2>
{
    private final SingPausedMainLayout layout;
    private final SNItemScore score;

    public SpriteBitmapTarget(SingPausedMainLayout layout, SNItemScore score)
    {
        this.layout = layout;
        this.score = score;
    }

    @Override
    public void onResourceReady(d.c.a.o.k.d.j_2 resource, d.c.a.s.f.c transition)
    {
        if (layout.artistImageView != null)
        {
            // The sheet is cut into mFrameColumn by mFrameRow cells. For example, a 1000x400 sheet
            // with 5 columns and 2 rows gives 200x200 frames, switched at the interval 250.
            layout.artistImageView.setSpriteBitmap(resource.f.a,
                    score.mFrameCount,
                    resource.f.a.getWidth() / score.mFrameColumn, //한 줄 안의 너비
                    resource.f.a.getHeight() / score.mFrameRow, //한 줄 안의 높이
                    250); // 바뀌는 간격 시간
            layout.artistImageView.startAnimation();
        }
    }
}
