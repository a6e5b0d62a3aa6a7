/*
 * Declares an empty interface for Chromecast event listeners to implement.
 */
package app.chromecast.listener;

public interface ChromecastEventListener {

}
