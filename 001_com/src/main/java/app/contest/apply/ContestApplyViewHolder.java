/*
 * Keeps the contest screen given at construction in a public field.
 */
package app.contest.apply;

import app.contest.callback.ContestScreen;

public class ContestApplyViewHolder {
    public ContestScreen delegate = null;

    public ContestApplyViewHolder(ContestScreen model) {
        this.delegate = model;
    }
}
