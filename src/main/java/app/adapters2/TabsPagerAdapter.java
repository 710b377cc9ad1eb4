/*
 * Fragment pager with one CategoryImagesFragment per title, each created with its title and the
 * shared withPreview flag. Page count and page titles come from the same array, so every position
 * has both a fragment and a label.
 */
package app.adapters2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.trending.CategoryImagesFragment;

public class TabsPagerAdapter extends FragmentStatePagerAdapter {

    String[] titles;
    boolean withPreview;

    public TabsPagerAdapter(FragmentManager fm, String[] titles, boolean withPreview) {
        super(fm);
        this.titles = titles;
        this.withPreview = withPreview;
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is built on each call; FragmentStatePagerAdapter calls this only when it
        // needs to create the page's fragment.
        return CategoryImagesFragment.newInstance(titles[position], withPreview);
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
