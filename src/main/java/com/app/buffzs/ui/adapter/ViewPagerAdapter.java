/*
 * Serves a list of RecyclerViews as the pages of a ViewPager, adding each page view to the
 * container when it is requested and removing it when it is destroyed. add replaces the whole list
 * and notifies the pager, and getItemPosition then tells the pager where an existing page now sits
 * or that it is gone.
 */
package com.app.buffzs.ui.adapter;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {
    private static final String TAG = ViewPagerAdapter.class.getSimpleName();
    private List<RecyclerView> recyclerList = new ArrayList<>();

    ViewPagerAdapter() {
    }

    /**
     * Replaces the pages rather than appending to them: passing three views after five leaves
     * three pages.
     */
    void add(List<RecyclerView> recyclerList) {
        if (this.recyclerList.size() > 0) {
            this.recyclerList.clear();
        }
        this.recyclerList.addAll(recyclerList);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        Log.d(TAG, "ViewPagerAdapter getCount():" + recyclerList.size());
        return recyclerList.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // A page still in the list returns its current index; a page dropped by add returns
        // POSITION_NONE, so the pager destroys it.
        int index = recyclerList.indexOf(object);
        return index >= 0 ? index : POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // instantiateItem returns the page view itself as the key object, so an identity check is
        // enough.
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        container.addView(recyclerList.get(position));
        return recyclerList.get(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    /**
     * Returns the live list, so edits made through it skip notifyDataSetChanged.
     */
    public List<RecyclerView> getRecyclerList() {
        return recyclerList;
    }
}
