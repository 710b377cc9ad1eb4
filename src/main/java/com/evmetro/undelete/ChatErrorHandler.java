/*
 * Error callback for a chat deletion: it ignores the throwable, whatever its kind, and calls the
 * owning activity's showEmptyChat accessor.
 */
package com.evmetro.undelete;

final class ChatErrorHandler<T> implements io.reactivex.functions.Consumer<Throwable>
{
  ChatErrorHandler(WaUsersChatActivity.DeleteChatListener owner) {
    this.owner = owner;
  }

  @Override
  public final void accept(Throwable t) {
    WaUsersChatActivity.access$showEmptyChat(owner.this$0);
  }

  final WaUsersChatActivity.DeleteChatListener owner;
}
