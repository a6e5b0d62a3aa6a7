/*
 * Process-wide singleton. Five seconds after scheduleAutoHide it starts the donation animation on
 * whichever posting header is set, and cancelPending stops those animations and drops every queued
 * message. Callers assign soloHeader or duetHeader, and the solo header takes precedence when both
 * are set. The paused flag blocks new scheduling but leaves an already queued message in place.
 */
package app.posting.view;

import android.os.Handler;
import android.os.Message;

import com.sm1.EverySing.GNB00_Posting.view.listview_item.ListViewItemDuetHostPostingHeader;
import com.sm1.EverySing.GNB00_Posting.view.listview_item.ListViewItemSoloAndDuetPostingHeader;

public class AutoHideTimer {
    public ListViewItemSoloAndDuetPostingHeader soloHeader;
    public ListViewItemDuetHostPostingHeader duetHeader;


    public Message pendingMessage = null;
    public Message scheduledMessage = null;
    public boolean paused = false;

    public static AutoHideTimer instance;
    /**
     * Creates the instance lazily while holding the class lock, so concurrent first calls get the
     * same object.
     */
    public static AutoHideTimer getInstance(){
        synchronized (AutoHideTimer.class){
            if(instance == null){
                synchronized (AutoHideTimer.class){
                    if(instance == null){
                        instance = new AutoHideTimer();
                    }
                }
            }
            return instance;
        }
    }

    // Starts the donation animation of the current header unless it shows the user's own posting
    public Handler handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // Clearing every other queued message first means that when several schedules
                // overlap, only the first one to arrive starts an animation.
                handler.removeCallbacksAndMessages(null);

                if(msg.what == 1){
                    if(soloHeader != null) {
                        if(soloHeader.likeView != null && !soloHeader.isMyPosting){
                            soloHeader.likeView.startDonationAnimation();
                        }
                    }else if(duetHeader != null){
                        if(duetHeader.likeView != null && !duetHeader.isOwnPosting) {
                            duetHeader.likeView.startDonationAnimation();
                        }
                    }
                }
                return false;
            }
    });

    public final void scheduleAutoHide(){
        if(!this.paused) {
            this.pendingMessage = new Message();
            this.pendingMessage.what = 1;
            // Each call queues another message. Earlier ones stay queued until one of them is
            // handled or cancelPending runs.
            this.handler.sendMessageDelayed(instance.pendingMessage, 5000);
        }
    }

    public void cancelPending(){
        if(this.soloHeader != null && this.soloHeader.likeView != null){
            this.soloHeader.likeView.stopDonationAnimation();
        }
        if(this.duetHeader != null && this.duetHeader.likeView != null){
            this.duetHeader.likeView.stopDonationAnimation();
        }
        this.pendingMessage = null;
        this.handler.removeCallbacksAndMessages(null);
    }
}
