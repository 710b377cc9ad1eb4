package com.evmetro.ui.custom_view;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * isLoading must become true as soon as loadMoreItems starts. Every scroll event that meets the
 * condition calls it again.
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
  LinearLayoutManager layoutManager;

  /**
   * Constructor of EndlessScrollListener
   *
   * @param layoutManager -- LinearLayoutManager passed
   */
  public EndlessScrollListener(LinearLayoutManager layoutManager) {
    this.layoutManager = layoutManager;
  }

  /**
   * Check for end of screen when scroll happen
   */
  @Override
  public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    super.onScrolled(recyclerView, dx, dy);
    int visibleItemCount = layoutManager.getChildCount();
    int totalItemCount = layoutManager.getItemCount();
    int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

    if (!isLoading() && !isLastPage()) {
      // Example: 10 visible items from position 40 out of 50 gives 50 >= 50, which loads more. The
      // check firstVisibleItemPosition >= 0 excludes -1, the value returned when nothing is laid
      // out.
      if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount && firstVisibleItemPosition >= 0) {
        loadMoreItems();
      }
    }
  }

  /**
   * @return - true if its last page else false
   */
  public abstract boolean isLastPage();

  /**
   * @return true while more items are being loaded else false
   */
  public abstract boolean isLoading();

  /**
   * method to load more items
   */
  protected abstract void loadMoreItems();

}
