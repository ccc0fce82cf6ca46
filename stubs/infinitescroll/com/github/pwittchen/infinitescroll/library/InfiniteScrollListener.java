// Stand-in for pwittchen's infinitescroll library, which no
// registry here serves: a RecyclerView scroll listener that reports when the last item shows.
package com.github.pwittchen.infinitescroll.library;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class InfiniteScrollListener extends RecyclerView.OnScrollListener {
    private final int maxItemsPerRequest;
    private final LinearLayoutManager layoutManager;

    /**
     * @param maxItemsPerRequest items of one page: a list shorter than that has no further page.
     * @param layoutManager      the layout manager of the observed RecyclerView.
     */
    public InfiniteScrollListener(int maxItemsPerRequest, LinearLayoutManager layoutManager) {
        this.maxItemsPerRequest = maxItemsPerRequest;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int totalItemCount = layoutManager.getItemCount();
        if (totalItemCount > 0 && totalItemCount >= maxItemsPerRequest
                && layoutManager.findLastVisibleItemPosition() >= totalItemCount - 1) {
            onScrolledToEnd(layoutManager.findFirstVisibleItemPosition());
        }
    }

    /** Called when the list has been scrolled to its last item. */
    public abstract void onScrolledToEnd(int firstVisibleItemPosition);
}
