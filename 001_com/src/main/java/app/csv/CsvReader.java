// Reads CSV text row by row (fields split at commas, double quotes group a field); used for the ban-word list.
package app.csv;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * Every iterator reads from the same reader, so a second one carries on where the first stopped
 * instead of starting over.
 */
public class CsvReader implements Iterable<List<String>> {
    private final BufferedReader input;

    public CsvReader(Reader reader) {
        // Wraps the reader only when it is not already a BufferedReader, which readLine needs.
        this.input = reader instanceof BufferedReader ? (BufferedReader) reader : new BufferedReader(reader);
    }

    public Reader getInput() {
        return input;
    }

    // Splits one line into fields; "" inside a quoted field stands for one quote.
    static List<String> parseLine(String line) {
        List<String> fields = new ArrayList<>();
        StringBuilder sb = new StringBuilder();
        boolean quoted = false;
        // Each physical line is one row. Example: a,"b ""c""",d gives [a, b "c", d]: the doubled
        // quotes each add one quote, and the last quote closes the field.
        for (int i = 0; i < line.length(); i++) {
            char c = line.charAt(i);
            if (quoted) {
                if (c == '"' && i + 1 < line.length() && line.charAt(i + 1) == '"') { sb.append('"'); i++; }
                else if (c == '"') quoted = false;
                else sb.append(c);
            } else if (c == '"') quoted = true;
            else if (c == ',') { fields.add(sb.toString().trim()); sb.setLength(0); }
            else sb.append(c);
        }
        // The last field is always added, so a line ending in a comma yields a trailing empty
        // field.
        fields.add(sb.toString().trim());
        return fields;
    }

    @Override
    public Iterator<List<String>> iterator() {
        return new Iterator<List<String>>() {
            // The first line is read as soon as the iterator is made, so hasNext only checks the
            // buffered line.
            String next = read();

            String read() {
                try {
                    String line;
                    // Blank lines hold no row.
                    while ((line = input.readLine()) != null) {
                        // A byte order mark is stripped from the start of any line, not only the
                        // first.
                        if (line.startsWith("\uFEFF")) line = line.substring(1);
                        if (!line.trim().isEmpty()) return line;
                    }
                    return null;
                } catch (IOException e) {
                    // Iterator methods cannot throw checked exceptions, so read errors surface
                    // unchecked from iterator() or next().
                    throw new UncheckedIOException(e);
                }
            }

            @Override
            public boolean hasNext() {
                return next != null;
            }

            @Override
            public List<String> next() {
                if (next == null) throw new NoSuchElementException();
                List<String> row = parseLine(next);
                // Reads the following line before returning, which keeps the iterator one line
                // ahead.
                next = read();
                return row;
            }
        };
    }
}
