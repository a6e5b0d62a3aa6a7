/*
 * Glide target that turns a loaded sprite sheet into an animation on the paused layout's
 * artistImageView, using the frame count and grid size from the score item.
 */
package app.filter.view;

import com.sm1.EverySing.GNB00_Singing.view.SingPausedMainLayout;
import com.cyrerio.everysing.server.structure.SNItemScore;

public class SpriteBitmapTarget extends com.bumptech.glide.request.target.SimpleTarget<com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable>
{
    private final SingPausedMainLayout layout;
    private final SNItemScore score;

    public SpriteBitmapTarget(SingPausedMainLayout layout, SNItemScore score)
    {
        this.layout = layout;
        this.score = score;
    }

    @Override
    public void onResourceReady(com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable resource, com.bumptech.glide.request.animation.GlideAnimation transition)
    {
        // If the layout has no artist image view, the loaded image is not used.
        if (layout.artistImageView != null)
        {
            // Frame size is the sheet size divided by the grid. For example, a 1000x400 sheet with
            // mFrameColumn 5 and mFrameRow 2 gives 200x200 frames.
            layout.artistImageView.setSpriteBitmap(resource.getBitmap(),
                    score.mFrameCount,
                    resource.getBitmap().getWidth() / score.mFrameColumn, //한 줄 안의 너비
                    resource.getBitmap().getHeight() / score.mFrameRow, //한 줄 안의 높이
                    250); // 바뀌는 간격 시간
            layout.artistImageView.startAnimation();
        }
    }
}
