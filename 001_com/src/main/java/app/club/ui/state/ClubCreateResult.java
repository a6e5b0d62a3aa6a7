/*
 * Empty class that has no fields or methods of its own.
 */
package app.club.ui.state;

public class ClubCreateResult {
}
