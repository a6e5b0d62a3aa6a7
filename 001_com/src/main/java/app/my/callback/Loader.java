/*
 * Empty interface with no methods; CallbackHolder keeps one in its callback field.
 */
package app.my.callback;

public interface Loader
{
}
