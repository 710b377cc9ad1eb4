package com.evmetro.undelete;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.evmetro.R;
import app.util2.AppUtils;

/**
 * Shows the "Deleted" toast, then hides the chat list and shows the no-chat layout so the screen
 * stops listing chats that were removed.
 */
final class DeletedStateRunnable implements io.reactivex.functions.Action {
    final WaUsersChatActivity.UsersDeleteAllClickListener handler;

    DeletedStateRunnable(WaUsersChatActivity.UsersDeleteAllClickListener listener) {
        handler = listener;
    }

    @Override
    public final void run() {
        AppUtils.showToast(handler.outerActivity, "Deleted");
        RecyclerView recyclerView = (RecyclerView) handler.outerActivity.findCachedView(R.id.recycler_view);
        recyclerView.setVisibility(View.GONE);
        LinearLayout noChatLayout = (LinearLayout) handler.outerActivity.findCachedView(R.id.noChatMessageLayout);
        noChatLayout.setVisibility(View.VISIBLE);
    }
}
