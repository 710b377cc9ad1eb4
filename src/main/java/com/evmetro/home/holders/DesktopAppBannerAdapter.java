/*
 * Creates the desktop app banner row for the home list by inflating its layout into a
 * DesktopBannerViewHolder. It keeps the Activity, which the static getActivity reads back.
 */
package com.evmetro.home.holders;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evmetro.R;
import com.evmetro.home.adapter.HolderAdapter;
import model.ToolItem;

import java.util.List;

public final class DesktopAppBannerAdapter implements HolderAdapter {


    private final Activity activity;

    public DesktopAppBannerAdapter(Activity mActivity) {
        this.activity = mActivity;
    }

    public static final Activity getActivity(DesktopAppBannerAdapter adapter) {
        return adapter.activity;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup viewGroup) {
        return new DesktopBannerViewHolder(this, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.talrenix_desktop_app_banner, viewGroup, false));
    }

    /**
     * Binding is empty, so the row ignores its ToolItem and position. It keeps whatever state the
     * inflated view and holder already have.
     */
    @Override
    public void bindViewHolder(RecyclerView.ViewHolder viewHolder, List<ToolItem> chat, int position) {

    }
}
