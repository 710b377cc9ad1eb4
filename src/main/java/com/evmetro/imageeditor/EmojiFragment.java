package com.evmetro.imageeditor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evmetro.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/** Sheet of emoji; a tap hands the emoji to the listener and closes the sheet. */
public class EmojiFragment extends BottomSheetDialogFragment {

  public interface EmojiListener {
    void onEmojiSelected(String emoji);
  }

  private EmojiListener emojiListener;

  public void setEmojiListener(EmojiListener emojiListener) {
    this.emojiListener = emojiListener;
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.editor_fragment_list, container, false);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    final String[] emojis = getResources().getStringArray(R.array.editor_emojis);
    RecyclerView list = view.findViewById(R.id.rvEditorList);
    list.setLayoutManager(new GridLayoutManager(getActivity(), 5));
    list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
      @NonNull
      @Override
      public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.editor_row_emoji, parent, false)) {
        };
      }

      @Override
      public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final String emoji = emojis[position];
        ((TextView) holder.itemView.findViewById(R.id.txtEmoji)).setText(emoji);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            if (emojiListener != null) {
              emojiListener.onEmojiSelected(emoji);
            }
            dismiss();
          }
        });
      }

      @Override
      public int getItemCount() {
        return emojis.length;
      }
    });
  }
}
