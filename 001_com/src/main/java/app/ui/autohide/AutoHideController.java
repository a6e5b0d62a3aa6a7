/*
 * Hides a set of registered views, either at once with an optional fade-out or four seconds later
 * through a Handler, then tells an optional listener. A delayed hide posts a message tagged with a
 * new token; on arrival the immediate path runs only if the anchor is visible and that token is
 * still current.
 */
package app.ui.autohide;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.sm1.EverySing.Common.view.video.EverySingPlayerControlView;

import java.util.Vector;

public class AutoHideController {
    public Handler handler;
    public View anchorView;
    public EverySingPlayerControlView.VisibilityListener visibilityListener = null;
    // Token of the latest scheduled hide; older delayed messages are ignored
    public int messageToken = 0;

    public Vector<View> views = new Vector<>();

    public AutoHideController(View anchorView) {
        this.anchorView = anchorView;

        // A Handler built with no Looper argument binds to the constructing thread's Looper, so
        // this must be built on a thread that has one.
        handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                View anchor = AutoHideController.this.anchorView;
                boolean isVisible = anchor != null && anchor.getVisibility() == View.VISIBLE;
                if(!isVisible)
                    return;

                if(messageToken != msg.what )
                    return;

                hide(true, true);
            }
        };


    }

    public void hide(boolean animate, boolean isOnUI){
        try{
            // Cancels the pending hide for the current token; on the delayed path this drops the
            // earlier schedule before a new one is posted.
            handler.removeMessages(messageToken);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if(isOnUI) {
            Animation anim = AnimationUtils.loadAnimation(anchorView.getContext(), android.R.anim.fade_out);
            for (int i = 0; i < views.size(); i++) {
                if(animate)
                    views.get(i).startAnimation(anim);
                views.get(i).setVisibility(View.INVISIBLE);
            }
            if(visibilityListener!=null)
                visibilityListener.onVisibilityChange(View.GONE);
        }else{
            Message msg = handler.obtainMessage();
            // Example: with token 3 the new message gets what 4, so a stale message 3 arriving
            // later fails the token check.
            msg.what = ++messageToken;
            handler.sendMessageDelayed(msg, 4000);
        }
    }
}
