/*
 * Callback that receives a command's arguments as an array of strings.
 */
package app.command;

public interface CommandHandler {
    void handle(String[] args);
}
