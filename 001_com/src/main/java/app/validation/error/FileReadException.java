/*
 * IOException thrown for a failed file read, built with a message.
 */
package app.validation.error;

import java.io.IOException;

public class FileReadException extends IOException {
    public FileReadException(String message, long position, String path) {
        super(message);
    }
}
