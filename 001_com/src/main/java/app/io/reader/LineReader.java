/*
 * Reads text one line at a time, either by delegating to readLine or, in char mode, by splitting
 * on newline itself.
 */
package app.io.reader;

import java.io.BufferedReader;
import java.io.IOException;

public class LineReader {
    public final BufferedReader reader;
    public final boolean charMode;

    public LineReader(BufferedReader reader, boolean charMode) {
        this.reader = reader;
        this.charMode = charMode;
    }

    public String readLine() throws IOException {
        if (!charMode) {
            return reader.readLine();
        }

        StringBuilder builder = new StringBuilder(1024);

        while (true) {
            int read = reader.read();

            // Only a newline ends a line here, so a carriage return stays in the text; "ab\n"
            // yields "ab", and a trailing "x" yields "x" and then null.
            if (read <= -1 || read == 10) {
                return builder.length() > 0 || read == 10 ? builder.toString() : null;
            }

            builder.append((char) read);
        }
    }
}
