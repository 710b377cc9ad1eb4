package com.evmetro.imageeditor;

import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evmetro.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/** Sheet of stickers; a tap hands the sticker as a bitmap to the listener and closes the sheet. */
public class StickerFragment extends BottomSheetDialogFragment {

  public interface StickerListener {
    void onStickerSelected(Bitmap bitmap);
  }

  private StickerListener stickerListener;

  public void setStickerListener(StickerListener stickerListener) {
    this.stickerListener = stickerListener;
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.editor_fragment_list, container, false);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    TypedArray array = getResources().obtainTypedArray(R.array.editor_stickers);
    final int[] stickers = new int[array.length()];
    for (int i = 0; i < stickers.length; i++) {
      stickers[i] = array.getResourceId(i, 0);
    }
    array.recycle();
    RecyclerView list = view.findViewById(R.id.rvEditorList);
    list.setLayoutManager(new GridLayoutManager(getActivity(), 3));
    list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
      @NonNull
      @Override
      public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.editor_row_sticker, parent, false)) {
        };
      }

      @Override
      public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final int sticker = stickers[position];
        ((ImageView) holder.itemView.findViewById(R.id.imgSticker)).setImageResource(sticker);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            if (stickerListener != null) {
              stickerListener.onStickerSelected(toBitmap(sticker));
            }
            dismiss();
          }
        });
      }

      @Override
      public int getItemCount() {
        return stickers.length;
      }
    });
  }

  private Bitmap toBitmap(int drawableId) {
    Drawable drawable = ContextCompat.getDrawable(requireContext(), drawableId);
    Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
    drawable.draw(canvas);
    return bitmap;
  }
}
