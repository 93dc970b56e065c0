/*
 * Stand-in for the host's RecyclerView scroll listener.
 */
package core.chat.support.recyclerview.listener;

import android.support.v7.widget.RecyclerView;

public interface OnRecyclerViewScrollListener {
    void onScrollStateChanged(RecyclerView recyclerView, int newState);

    void onScrolled(RecyclerView recyclerView, int dx, int dy);
}
