/*
 * Completion action for a chat deletion: it confirms with a Deleted toast, then swaps the message
 * list for the empty-chat layout in the owning activity.
 */
package com.evmetro.undelete;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.evmetro.R;
import app.util2.AppUtils;

final class ShowEmptyChatRunnable implements io.reactivex.functions.Action
{
  ShowEmptyChatRunnable(WaUsersChatActivity.DeleteChatListener owner) {
    this.owner = owner;
  }

  @Override
  public final void run() {
  	AppUtils.showToast(owner.this$0, "Deleted");
    RecyclerView recycler_view = (RecyclerView)owner.this$0._$_findCachedViewById(R.id.recycler_view);
    // 8 is View.GONE, so the list takes no space; the 0 below is View.VISIBLE.
    recycler_view.setVisibility(8);
    LinearLayout noChatMessageLayout = (LinearLayout)owner.this$0._$_findCachedViewById(R.id.noChatMessageLayout);
    noChatMessageLayout.setVisibility(0);
  }

  final WaUsersChatActivity.DeleteChatListener owner;
}
