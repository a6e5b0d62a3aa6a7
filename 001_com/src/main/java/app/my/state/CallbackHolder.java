/*
 * Wraps one Loader as a Callback; the loader is stored as given, null included.
 */
package app.my.state;

import app.my.callback.Callback;
import app.my.callback.Loader;

public class CallbackHolder implements Callback
{
    public Loader callback = null;
    
    public CallbackHolder(Loader loaderCallback)
    {
        callback = loaderCallback;
    }
}
