/*
 * Pages the quote categories, one page per category name in QuoteLibrary. instantiateItem builds a
 * new RecyclerView for each page, backed by a new TextListAdapter filled with every quote for page
 * 0 or the category array at id position - 1. The RecyclerView itself is returned as the page key,
 * which isViewFromObject compares by identity and destroyItem removes from the container.
 */
package app.adapters2;

import com.evmetro.quotes.QuoteLibrary;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R;

import app.util2.AppUtils;

public class CategoryPagerAdapter extends PagerAdapter {

    /**
     * Passed to each page's TextListAdapter, which switches a tap from sharing the text to
     * returning it as a result.
     */
    private boolean pickMode;

    private Activity activity;
    /**
     * Holds only the adapter of the most recently instantiated page. Each instantiateItem call
     * replaces it, including for off-screen neighbour pages.
     */
    private TextListAdapter listAdapter;

    public CategoryPagerAdapter(Activity activity, boolean pickMode) {
        this.activity = activity;
        this.pickMode = pickMode;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return QuoteLibrary.getCategoryNames().length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return QuoteLibrary.getCategoryNames()[position];
    }


    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        RecyclerView recyclerView = new RecyclerView(activity);
        // The page view must be added to the container here, since PagerAdapter expects
        // instantiateItem to attach what it returns.
        container.addView(recyclerView);

        listAdapter = new TextListAdapter(activity, pickMode);

        // layout manager and adapter
        recyclerView
                .setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(listAdapter);
        // Page 0 gets every quote; page n reads getArrayIds()[n - 1], so page 2 shows the array at
        // ids[1].
        listAdapter
                .setItems(position == 0 ? QuoteLibrary.loadQuotes(activity.getResources()) :
                        activity.getResources().getStringArray(QuoteLibrary.getArrayIds()[position - 1]));
        listAdapter.setIconRes(R.drawable.download_status);
        // Needed because setItems only swaps the arrays and sends no notification.
        listAdapter.notifyDataSetChanged();

        return recyclerView;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the view itself, so identity is the correct match.
        return view == object;
    }
}
