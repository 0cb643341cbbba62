package com.elrorex.mangakaklot;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Calls onLoadMore once when the list is scrolled near its end, and again only after more rows
 * have come in or loadFailed was called.
 */
public abstract class EndlessRecyclerViewScrollListener extends RecyclerView.OnScrollListener {

    /**
     * How many rows may still lie below the last one shown when more are asked for.
     */
    private static final int VISIBLE_THRESHOLD = 3;
    private final LinearLayoutManager layoutManager;
    private int page = 0;
    private int totalAtLastLoad = 0;

    public EndlessRecyclerViewScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        int totalItemsCount = layoutManager.getItemCount();
        // With 20 rows and VISIBLE_THRESHOLD 3, this fires once the last visible position reaches
        // 16. The count check then holds it back until the total grows past 20.
        if (totalItemsCount > totalAtLastLoad
                && layoutManager.findLastVisibleItemPosition() >= totalItemsCount - 1 - VISIBLE_THRESHOLD) {
            // This is set before onLoadMore runs, so scrolls that come before the new rows arrive
            // do not ask again.
            totalAtLastLoad = totalItemsCount;
            page++;
            onLoadMore(page, totalItemsCount, view);
        }
    }

    public abstract void onLoadMore(int page, int totalItemsCount, RecyclerView view);

    /**
     * For a load that onLoadMore started and that failed: the next scroll near the end asks for
     * that page again.
     */
    public void loadFailed() {
        page--;
        // A zero lets the unchanged row count pass the count check again on the next scroll.
        totalAtLastLoad = 0;
    }
}
