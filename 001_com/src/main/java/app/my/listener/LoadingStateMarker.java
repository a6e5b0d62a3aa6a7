/*
 * Empty marker interface that declares no methods and adds no behavior.
 */
package app.my.listener;

public interface LoadingStateMarker {
}
