/*
 * Bare holder for direct chat history rows; DirectChatHistoryAdapter looks up its child views on
 * each bind.
 */
package com.zenteto;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class HistoryViewHolder extends RecyclerView.ViewHolder {
   public HistoryViewHolder(View itemView) {
      super(itemView);
   }
}
