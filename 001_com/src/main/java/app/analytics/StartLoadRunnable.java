/*
 * Calls startLoad on the content held by the given ShowAnimationListener when run.
 */
package app.analytics;

public class StartLoadRunnable implements Runnable
{
    public final ShowAnimationListener listener;
    public StartLoadRunnable(ShowAnimationListener parent){
        listener = parent;
    }
    
    @Override
    public void run(){
        listener.content.startLoad();
    }
}
