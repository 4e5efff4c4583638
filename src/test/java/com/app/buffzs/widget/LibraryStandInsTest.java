package com.app.buffzs.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LibraryStandInsTest {

    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    private final List<String> calls = new ArrayList<>();

    /** An XRecyclerView of 30 rows "row i", 100 px each, 1000 px tall, with one header added. */
    private XRecyclerView listWithHeader(View header) {
        XRecyclerView rv = new XRecyclerView(activity);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                TextView row = new TextView(parent.getContext());
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText("row " + position);
            }

            @Override
            public int getItemCount() {
                return 30;
            }
        });
        rv.addHeaderView(header);
        rv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                calls.add("refresh");
            }

            @Override
            public void onLoadMore() {
                calls.add("loadMore");
            }
        });
        activity.setContentView(rv, new ViewGroup.LayoutParams(1080, 1000));
        layout(rv);
        return rv;
    }

    private void layout(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1000);
    }

    /** A slow finger drag (no fling) from y = fromY to y = toY. */
    private void drag(View view, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500, fromY, 0));
        for (int i = 1; i <= 4; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 1000, MotionEvent.ACTION_MOVE, 500, fromY + (toY - fromY) * i / 4, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 5000, MotionEvent.ACTION_UP, 500, toY, 0));
        layout(view);
    }

    @Test
    public void xRecyclerViewPutsTheRefreshHeaderAndHeadersBeforeTheAdapterRows() {
        TextView header = new TextView(activity);
        XRecyclerView rv = listWithHeader(header);

        // Refresh header, the added header, 30 rows, load-more footer.
        assertEquals(33, rv.getAdapter().getItemCount());
        assertSame(header, rv.findViewHolderForAdapterPosition(1).itemView);
        // The adapter binds its own positions: its row 0 sits at position 2.
        assertEquals("row 0", ((TextView) rv.findViewHolderForAdapterPosition(2).itemView).getText().toString());
        assertEquals("row 5", ((TextView) rv.findViewHolderForAdapterPosition(7).itemView).getText().toString());
    }

    @Test
    public void xRecyclerViewLoadsMoreAtTheEndAndRefreshesOnPullDown() {
        XRecyclerView rv = listWithHeader(new TextView(activity));
        drag(rv, 900, 500);
        assertTrue(calls.isEmpty());

        rv.scrollToPosition(32);
        layout(rv);
        drag(rv, 900, 500);
        assertEquals("[loadMore]", calls.toString());
        // No second call until the page is in.
        drag(rv, 900, 500);
        assertEquals(1, calls.size());
        rv.loadMoreComplete();
        drag(rv, 900, 500);
        assertEquals(2, calls.size());
        rv.loadMoreComplete();
        rv.setLoadingMoreEnabled(false);
        drag(rv, 900, 500);
        assertEquals(2, calls.size());

        rv.scrollToPosition(0);
        layout(rv);
        drag(rv, 100, 900);
        assertEquals("[loadMore, loadMore, refresh]", calls.toString());
    }

    @Test
    public void slidingTabLayoutFollowsAndMovesTheViewPager() {
        final ViewPager viewPager = new ViewPager(activity);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View page = new View(container.getContext());
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        SlidingTabLayout tabLayout = new SlidingTabLayout(activity);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(tabLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
        root.addView(viewPager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 900));
        activity.setContentView(root, new ViewGroup.LayoutParams(1080, 1000));
        tabLayout.setTabSpaceEqual(true);
        tabLayout.setViewPager(viewPager, new String[]{"全部", "待付款", "已完成"});
        layout(root);

        ViewGroup tabs = (ViewGroup) tabLayout.getChildAt(0);
        assertEquals(3, tabs.getChildCount());
        assertEquals("待付款", ((TextView) tabs.getChildAt(1)).getText().toString());
        assertTrue(tabs.getChildAt(0).isSelected());

        tabs.getChildAt(2).performClick();
        layout(root);
        assertEquals(2, viewPager.getCurrentItem());
        assertTrue(tabs.getChildAt(2).isSelected());
        assertFalse(tabs.getChildAt(0).isSelected());

        viewPager.setCurrentItem(1);
        layout(root);
        assertTrue(tabs.getChildAt(1).isSelected());
        assertFalse(tabs.getChildAt(2).isSelected());

        tabLayout.setCurrentTab(0);
        assertEquals(0, viewPager.getCurrentItem());
    }
}
