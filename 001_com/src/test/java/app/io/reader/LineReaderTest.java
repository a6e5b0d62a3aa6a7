/*
 * Compares LineReader's two modes on small inputs, where the constructor's boolean picks char mode
 * (true) or line mode (false). In char mode only '\n' ends a line, and unterminated text at the
 * end still comes back as a last line. Line mode gives the same results as
 * BufferedReader.readLine, so "\r\n" counts as one break. Both modes return null once the input is
 * used up.
 */
package app.io.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import java.io.BufferedReader;
import java.io.StringReader;

/** Line mode versus char mode of LineReader. */
public class LineReaderTest {

    @Test
    public void charModeSplitsOnNewlineAndReturnsTheTail() throws Exception {
        LineReader reader = new LineReader(new BufferedReader(new StringReader("a,b\r\nc,d\ntail")), true);
        // Only '\n' ends a line in char mode, so the '\r' stays.
        assertEquals("a,b\r", reader.readLine());
        assertEquals("c,d", reader.readLine());
        assertEquals("tail", reader.readLine());
        assertNull(reader.readLine());
    }

    @Test
    public void charModeReturnsABlankLineAsEmpty() throws Exception {
        // "\n\n" yields one empty line. The final "\n" after "two" yields no extra empty line, so
        // the next read is null.
        LineReader reader = new LineReader(new BufferedReader(new StringReader("one\n\ntwo\n")), true);
        assertEquals("one", reader.readLine());
        assertEquals("", reader.readLine());
        assertEquals("two", reader.readLine());
        assertNull(reader.readLine());
    }

    @Test
    public void lineModeUsesReadLine() throws Exception {
        // Here "\r\n" is a single break, so "one" comes back without the '\r' that char mode
        // keeps.
        LineReader reader = new LineReader(new BufferedReader(new StringReader("one\r\n\ntwo")), false);
        assertEquals("one", reader.readLine());
        assertEquals("", reader.readLine());
        assertEquals("two", reader.readLine());
        assertNull(reader.readLine());
    }
}
