/*
 * Four modes, named for empty separators, empty quotes, both or neither.
 */
package app.csv;

public enum CsvEmptyHandling {
    EMPTY_SEPARATORS,
    EMPTY_QUOTES,
    BOTH,
    NEITHER
}
