/*
 * Three contest tabs: ranking, supporter and finished.
 */
package app.contest.model;

public enum ContestTab {
    RANKING,
    SUPPORTER,
    FINISH,
    ;
}
