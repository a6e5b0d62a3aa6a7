/*
 * RecyclerView holder that keeps one bound item of type E in a public field next to its view.
 */
package app.contest.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GenericViewHolder<E> extends RecyclerView.ViewHolder {
    public E item;

    public GenericViewHolder(View itemView) {
        super(itemView);
    }
}
