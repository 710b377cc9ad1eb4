/*
 * RecyclerView adapter that shows each DirectChat as its full number, a relative time and a send
 * button. It keeps the caller's list itself rather than a copy. SendHistoryClickListener reads the
 * context back through getContext to open the chat.
 */
package com.zenteto;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenteto.db.DirectChat;
import app.util2.AppUtils;

import java.util.ArrayList;

public final class DirectChatHistoryAdapter extends RecyclerView.Adapter<HistoryViewHolder> {
   private final ArrayList<DirectChat> historyList;
   private final Context context;

   public int getItemCount() {
      return this.historyList.size();
   }

   public final Context getContext() {
      return this.context;
   }

   public void onBindViewHolder(HistoryViewHolder holder, int position) {
      DirectChat chat = this.historyList.get(position);
      StringBuilder builder = new StringBuilder();
      Object countryCode = chat.getCountryCode();
      // Country code and number are joined with no separator, e.g. "+1" and "5550" give "+15550";
      // a null part appears as the text "null".
      String number = builder.append(countryCode).append(chat.getPhoneNumber()).toString();
      View itemView = holder.itemView;
      TextView numberView = itemView.findViewById(R.id.historyNumber);
      numberView.setText(number);
      itemView = holder.itemView;
      TextView timeView = itemView.findViewById(R.id.historyTime);
      Number timestamp = chat.getTimestamp();
      CharSequence timeText = null;
      // A missing timestamp leaves the time view empty instead of showing a relative time.
      if (timestamp != null) {
         long time = timestamp.longValue();
         timeText = AppUtils.getTimeAgo(time).toString();
      }

      timeView.setText(timeText);
      View sendItemView = holder.itemView;
      // The send listener gets the same joined number, so the chat opens for exactly what the row
      // displays.
      sendItemView.findViewById(R.id.sendBtn).setOnClickListener(new SendHistoryClickListener(this, number));
   }

   public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(this.context).inflate(R.layout.item_direct_chat_history, parent, false);
      return new HistoryViewHolder(view);
   }

   public DirectChatHistoryAdapter(ArrayList<DirectChat> historyList, Context context) {
      super();
      this.historyList = historyList;
      this.context = context;
   }
}
