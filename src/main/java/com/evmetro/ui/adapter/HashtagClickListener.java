/*
 * Builds hashtags from a caption's longer words and shows them under the caption in the row's text
 * view.
 */
package com.evmetro.ui.adapter;

import android.text.Html;
import android.view.View;

import app.adapters2.CaptionAdapter;

public class HashtagClickListener implements View.OnClickListener {
    final CaptionAdapter adapter;
    final int position;
    final CaptionAdapter.CaptionViewHolder holder;

    public HashtagClickListener(CaptionAdapter captionAdapter, int position, CaptionAdapter.CaptionViewHolder captionViewHolder) {

        this.adapter = captionAdapter;
        this.position = position;
        this.holder = captionViewHolder;
    }

    @Override
    public void onClick(View view) {
        // Example: "have a wonderful evening" splits on single spaces into four words; only words
        // longer than five characters become tags, giving " #wonderful #evening".
        String[] split = this.adapter.captions.get(this.position).split(" ");
        String hashtags = "";
        for (int i = 0; i < split.length; i++) {
            if (split[i].length() > 5) {
                hashtags = hashtags + " #" + split[i];
            }
        }
        // Html.fromHtml renders the caption, a line break and the tags in a fixed font color, and
        // the caption itself is read as HTML.
        this.holder.textView.setText(Html.fromHtml(this.adapter.captions.get(this.position) + "<br><font color='#3F51B5'>" + hashtags + "</font>"));
    }
}
