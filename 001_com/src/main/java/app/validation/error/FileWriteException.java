/*
 * IOException thrown for a failed file write, built with a message.
 */
package app.validation.error;

import java.io.IOException;

public class FileWriteException extends IOException {
    public FileWriteException(String message, long position, String path, int mode) {
        super(message);
    }
}
