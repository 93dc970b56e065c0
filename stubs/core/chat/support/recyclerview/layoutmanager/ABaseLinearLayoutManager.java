/*
 * Stand-in for the host's LinearLayoutManager that tells when a scroll comes to rest at the top
 * or the bottom, and passes scroll events to the listeners added to its scroll manager.
 */
package core.chat.support.recyclerview.layoutmanager;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import core.chat.support.recyclerview.listener.OnRecyclerViewScrollListener;
import core.chat.support.recyclerview.listener.OnRecyclerViewScrollLocationListener;

public class ABaseLinearLayoutManager extends LinearLayoutManager {
    private final RecyclerViewScrollManager scrollManager = new RecyclerViewScrollManager();

    public ABaseLinearLayoutManager(Context context) {
        super(context);
    }

    public void setOnRecyclerViewScrollLocationListener(RecyclerView recyclerView,
                                                        final OnRecyclerViewScrollLocationListener listener) {
        scrollManager.addScrollListener(recyclerView, new OnRecyclerViewScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    return;
                }
                if (findFirstCompletelyVisibleItemPosition() == 0) {
                    listener.onTopWhenScrollIdle(recyclerView);
                }
                if (findLastCompletelyVisibleItemPosition() == getItemCount() - 1) {
                    listener.onBottomWhenScrollIdle(recyclerView);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            }
        });
    }

    public RecyclerViewScrollManager getRecyclerViewScrollManager() {
        return scrollManager;
    }

    public static class RecyclerViewScrollManager {
        public void addScrollListener(RecyclerView recyclerView, final OnRecyclerViewScrollListener listener) {
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    listener.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    listener.onScrolled(recyclerView, dx, dy);
                }
            });
        }
    }
}
