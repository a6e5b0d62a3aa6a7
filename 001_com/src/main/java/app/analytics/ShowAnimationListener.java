/*
 * Starts loading an MLContent only after its show animation ends, by posting a StartLoadRunnable
 * to the main thread; start and repeat events are ignored.
 */
package app.analytics;

import android.view.animation.Animation;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.android.ml.MLContent;

public class ShowAnimationListener implements Animation.AnimationListener
{
    public final MLContent content;
    
    public ShowAnimationListener(TabContentManager tabContentManager, MLContent mContent){
        content = mContent;
    }
    
    public void onAnimationStart(Animation animation){
    
    }
    
    public void onAnimationEnd(Animation animation){
        JMProject_AndroidApp.post(new StartLoadRunnable(this));
    }
    
    public void onAnimationRepeat(Animation animation){
    
    }
}
