/*
 * Stand-in for the host's listener told when a scroll comes to rest at the top or the bottom.
 */
package core.chat.support.recyclerview.listener;

import android.support.v7.widget.RecyclerView;

public interface OnRecyclerViewScrollLocationListener {
    void onTopWhenScrollIdle(RecyclerView recyclerView);

    void onBottomWhenScrollIdle(RecyclerView recyclerView);
}
