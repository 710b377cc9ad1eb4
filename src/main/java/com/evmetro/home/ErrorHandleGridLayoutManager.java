/*
 * Grid layout manager that catches an IndexOutOfBoundsException thrown while laying out children.
 * It records the exception as an analytics event and an error log line, then returns without
 * rethrowing.
 */
package com.evmetro.home;

import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torletor.basetools.analytics.Analytics;

public final class ErrorHandleGridLayoutManager extends GridLayoutManager {
  public ErrorHandleGridLayoutManager(Context context, int spanCount) {
    super(context, spanCount);
  }

  @Override
  public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
    try {
      super.onLayoutChildren(recycler, state);
    } catch (IndexOutOfBoundsException e) {
      Analytics.logEvent("IndexOutOfBondINRecycler");
      Log.e("TAG", "meet a IOOBE in RecyclerView");
    }
  }

}
