/*
 * A fading "skip" button that appears during long lyric gaps. refresh is meant to be called
 * repeatedly while playing: it checks whether the position lies in a gap ending more than 5 s
 * before the next line, then fades in the intro or break label or fades the button out. refresh
 * also records which kind of gap it is in preludeMode, which SkipClickListener reads when tapped.
 * The fades use animation listeners created here, and both refresh and showText use the attached
 * animation to avoid restarting a fade.
 */
package app.filter.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.core.audio.LyricsController;
import app.core.audio.MixerControl;
import app.core.audio.PlayerController;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.sm1.EverySing.Common.LSA;
import com.sm1.EverySing.R;

public class SkipHintView extends FrameLayout {
    public String introText;
    public String breakText;

    public TextView label = null;
    public MixerControl player = null;
    public AlphaAnimation fadeIn = null;
    public AlphaAnimation fadeOut = null;
    public Context context = null;

    /**
     * True marks the current gap as the intro before the first line; refresh keeps it updated even
     * when showText returns early, so a tap logs the right phase.
     */
    public boolean preludeMode = true;

    public SkipHintView(Context context, MixerControl controller) {
        super(context);

        this.context = context;

        LayoutInflater inflater = null;
        this.player = controller;
        this.introText = LSA.Pay.SkipIntro.get();
        this.breakText = LSA.Pay.SkipBreak.get();

        // The view starts GONE, and showText only fades in from that state.
        this.setVisibility(View.GONE);

        inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.common_button_type3_btn3_layout, this, false);

        this.addView(view);

        this.label = (TextView)view.findViewById(R.id.common_button_type3_btn3_layout_textview);
        // The fade-in lasts 1000 ms and the fade-out lasts 200 ms, each with its own listener that
        // is told when the animation runs.
        this.fadeIn = new AlphaAnimation(0.0F, 1.0F);
        this.fadeIn.setDuration(1000L);
        this.fadeIn.setAnimationListener(new ShowAnimationListener(this));
        this.fadeOut = new AlphaAnimation(1.0F, 0.0F);
        this.fadeOut.setDuration(200L);
        this.fadeOut.setAnimationListener(new HideAnimationListener(this));

        this.setOnClickListener(new SkipClickListener(this));
    }

    public final void showText(String txt) {
        // showText returns when the view is already showing or a fade is still attached, so
        // repeated refresh calls don't restart the fade-in or change the label mid-fade.
        if (this.getVisibility() != View.GONE || this.getAnimation() != null) {
            return;
        }

        this.label.setText(txt);
        this.setAnimation(this.fadeIn);
        this.startAnimation(this.fadeIn);
    }

    public void refresh() {
        PlayerController player = (PlayerController)this.player;
        boolean inSkipWindow = false;

        int now;
        // A position of 0 or less counts as outside any gap, so the hint is not offered before
        // playback has advanced.
        if (player.isPlaying() && (now = player.getPosition()) > 0) {
            if (player.lyricsController != null) {
                now = player.getPosition();
                JMVector<LyricsController.LyricsStartTime> starts = player.lyricsController.startTimes;
                if (starts != null) {
                    for (LyricsController.LyricsStartTime stamp : starts) {
                        if (stamp.mLastHideTime <= now && now < stamp.mStartTime - 5000L) {
                            inSkipWindow = true;
                            break;
                        }
                    }
                }
            }
        }

        if (inSkipWindow) {
            boolean isPreludePhase = false;

            // A gap before the first lyric line is the intro; any later gap is a break.
            if (player.lyricsController != null) {
                int pos = player.getPosition();
                JMVector<LyricsController.LyricsStartTime> starts = player.lyricsController.startTimes;
                if (starts != null) {
                    // Only the first entry is tested here: a match with the first line's gap means
                    // the intro, and any other matching gap found above counts as a break.
                    LyricsController.LyricsStartTime first = starts.get(0);
                    if (first.mLastHideTime <= pos && pos < first.mStartTime - 5000L) {
                        isPreludePhase = true;
                    }
                }
            }

            if (isPreludePhase) {
                this.preludeMode = true;
                this.showText(this.introText);
            } else {
                this.preludeMode = false;
                this.showText(this.breakText);
            }

        } else if (this.getVisibility() == View.VISIBLE) {
            if (this.getAnimation() != null) {
                return;
            }

            this.setAnimation(this.fadeOut);
            this.startAnimation(this.fadeOut);
        }
    }
}
