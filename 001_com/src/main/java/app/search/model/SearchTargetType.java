package app.search.model;

/**
 * enum to be used in search.
 */
public enum SearchTargetType {
    /**
     * Values that pick which kind of result a search targets.
     */
    Song,
    NickName,
    Artist,
    OnlyPostingPart,
    Contest,
    NonContest,
}
