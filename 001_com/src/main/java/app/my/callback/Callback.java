/*
 * Empty marker interface with no methods; CallbackHolder implements it.
 */
package app.my.callback;

public interface Callback
{
}
