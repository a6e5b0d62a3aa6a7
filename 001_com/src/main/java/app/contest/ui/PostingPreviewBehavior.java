package app.contest.ui;

import android.content.Context;
import android.util.DisplayMetrics;

import com.sm1.EverySing.GNB06_Contest.view.UserPostingPreview;

import f.v.c.o_2;

public class PostingPreviewBehavior extends o_2 {
    public final UserPostingPreview preview;

    public PostingPreviewBehavior(UserPostingPreview preview, Context context) {
        super(context);
        this.preview = preview;
    }

    @Override
    public float g(DisplayMetrics metrics) {
        // Scales inversely with screen density: 2 × 25 = 50, so at 400 dpi this returns 50 / 400 =
        // 0.125.
        return 2.0f * 25.0f / (float) metrics.densityDpi;
    }

    @Override
    public int i() {
        return -1;
    }
}
