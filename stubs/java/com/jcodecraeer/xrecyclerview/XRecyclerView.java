/*
 * Wraps the caller's adapter so that a refresh header, the added headers and a load-more footer
 * surround its rows; offset() shifts every position the inner adapter reports. Touch moves grow
 * the header, and an idle scroll near the end starts loading more.
 */
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for XRecyclerView (com.jcodecraeer:xrecyclerview), which no registry serves: only the
 * members this app calls. The given adapter is wrapped: position 0 is the pull-to-refresh header,
 * then the added header views, then the adapter's rows, then the load-more footer. The adapter
 * itself sees its own positions. Pulling down at the top calls onRefresh; stopping a scroll at the
 * end calls onLoadMore while loading more is enabled. Every progress style shows the same text.
 */
public class XRecyclerView extends RecyclerView {

    private static final int TYPE_REFRESH_HEADER = Integer.MIN_VALUE;
    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 1;
    private static final int TYPE_HEADER = Integer.MIN_VALUE + 2;

    private final ArrowRefreshHeader mRefreshHeader;
    private final TextView mFootView;
    private final List<View> mHeaderViews = new ArrayList<>();
    private WrapAdapter mWrapAdapter;
    private LoadingListener mLoadingListener;
    private boolean mPullRefreshEnabled = true;
    private boolean mLoadingMoreEnabled = true;
    private boolean mRefreshing;
    private boolean mLoadingMore;
    private float mLastY = -1;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRefreshHeader = new ArrowRefreshHeader(context);
        mFootView = new TextView(context);
        mFootView.setText("正在加载...");
        mFootView.setGravity(Gravity.CENTER);
        int padding = (int) (15 * getResources().getDisplayMetrics().density);
        mFootView.setPadding(0, padding, 0, padding);
        mFootView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mFootView.setVisibility(GONE);
    }

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    public void setLoadingListener(LoadingListener listener) {
        mLoadingListener = listener;
    }

    public void addHeaderView(View view) {
        mHeaderViews.add(view);
        if (mWrapAdapter != null) {
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    public ArrowRefreshHeader getDefaultRefreshHeaderView() {
        return mRefreshHeader;
    }

    public void setArrowImageView(int resId) {
        mRefreshHeader.mArrowIv.setImageResource(resId);
    }

    /**
     * Ignored: the library switches its refresh indicator to the given style, while here the
     * header stays an arrow and text.
     */
    public void setRefreshProgressStyle(int style) {
    }

    /**
     * Ignored as well; the library restyles the footer's loading indicator.
     */
    public void setLoadingMoreProgressStyle(int style) {
    }

    public void setPullRefreshEnabled(boolean enabled) {
        mPullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        mLoadingMoreEnabled = enabled;
        if (!enabled) {
            mFootView.setVisibility(GONE);
        }
    }

    /** Shows the refresh header as refreshing and calls onRefresh, as a completed pull does. */
    public void refresh() {
        if (mPullRefreshEnabled && mLoadingListener != null && !mRefreshing) {
            mRefreshing = true;
            mRefreshHeader.setState(ArrowRefreshHeader.STATE_REFRESHING);
            mRefreshHeader.setVisibleHeight(mRefreshHeader.mRefreshHeight);
            mLoadingListener.onRefresh();
        }
    }

    /**
     * Resets the header at once; the library first shows a done state and then collapses the
     * header with an animation.
     */
    public void refreshComplete() {
        mRefreshing = false;
        mRefreshHeader.mTimeTv.setText("上次更新：" + new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date()));
        mRefreshHeader.setState(ArrowRefreshHeader.STATE_NORMAL);
        mRefreshHeader.setVisibleHeight(0);
    }

    public void loadMoreComplete() {
        mLoadingMore = false;
        mFootView.setVisibility(GONE);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (mWrapAdapter != null) {
            mWrapAdapter.mAdapter.unregisterAdapterDataObserver(mWrapAdapter.mObserver);
        }
        mWrapAdapter = new WrapAdapter(adapter);
        adapter.registerAdapterDataObserver(mWrapAdapter.mObserver);
        super.setAdapter(mWrapAdapter);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (mLastY == -1) {
            mLastY = e.getY();
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = e.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = e.getY() - mLastY;
                mLastY = e.getY();
                // The refresh header, position 0, is laid out only while the list is at its top.
                if (mPullRefreshEnabled && !mRefreshing && mLoadingListener != null && mRefreshHeader.getParent() != null
                        && (dy > 0 || mRefreshHeader.getVisibleHeight() > 0)) {
                    mRefreshHeader.onMove(dy / 2);
                    if (mRefreshHeader.getVisibleHeight() > 0) {
                        return false;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mLastY = -1;
                if (!mRefreshing && mRefreshHeader.getVisibleHeight() > 0) {
                    if (mRefreshHeader.getVisibleHeight() >= mRefreshHeader.mRefreshHeight) {
                        refresh();
                    } else {
                        // Collapses at once; the library animates the header back.
                        mRefreshHeader.setVisibleHeight(0);
                    }
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(e);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        LayoutManager layoutManager = getLayoutManager();
        if (state != SCROLL_STATE_IDLE || mLoadingListener == null || !mLoadingMoreEnabled || mLoadingMore
                || mRefreshing || !(layoutManager instanceof LinearLayoutManager)) {
            return;
        }
        // Only LinearLayoutManager and its GridLayoutManager subclass are handled; the library
        // also finds the last item of a StaggeredGridLayoutManager.
        int last = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        // The last row (or the footer after it) is in view and the list is longer than the screen.
        if (last >= layoutManager.getItemCount() - 2 && layoutManager.getChildCount() < layoutManager.getItemCount()) {
            mLoadingMore = true;
            mFootView.setVisibility(VISIBLE);
            scrollToPosition(layoutManager.getItemCount() - 1);
            mLoadingListener.onLoadMore();
        }
    }

    /** The pull-to-refresh header: an arrow and a status line, and the last refresh time if asked for. */
    public static class ArrowRefreshHeader extends LinearLayout {
        static final int STATE_NORMAL = 0;
        static final int STATE_RELEASE_TO_REFRESH = 1;
        static final int STATE_REFRESHING = 2;

        final int mRefreshHeight;
        final ImageView mArrowIv;
        final TextView mTimeTv;
        private final TextView mStatusTv;

        ArrowRefreshHeader(Context context) {
            super(context);
            setOrientation(VERTICAL);
            setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            mRefreshHeight = (int) (60 * getResources().getDisplayMetrics().density);
            LinearLayout row = new LinearLayout(context);
            row.setGravity(Gravity.CENTER);
            mArrowIv = new ImageView(context);
            mStatusTv = new TextView(context);
            mStatusTv.setText("下拉刷新");
            row.addView(mArrowIv);
            row.addView(mStatusTv);
            mTimeTv = new TextView(context);
            mTimeTv.setVisibility(GONE);
            addView(row);
            addView(mTimeTv);
            setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        }

        public void setRefreshTimeVisible(boolean visible) {
            mTimeTv.setVisibility(visible ? VISIBLE : GONE);
        }

        int getVisibleHeight() {
            return getLayoutParams().height;
        }

        void setVisibleHeight(int height) {
            ViewGroup.LayoutParams lp = getLayoutParams();
            lp.height = Math.max(0, height);
            setLayoutParams(lp);
        }

        void onMove(float delta) {
            setVisibleHeight(getVisibleHeight() + (int) delta);
            setState(getVisibleHeight() >= mRefreshHeight ? STATE_RELEASE_TO_REFRESH : STATE_NORMAL);
        }

        void setState(int state) {
            mArrowIv.setVisibility(state == STATE_REFRESHING ? GONE : VISIBLE);
            mArrowIv.setRotation(state == STATE_RELEASE_TO_REFRESH ? 180 : 0);
            mStatusTv.setText(state == STATE_REFRESHING ? "正在刷新..." : state == STATE_RELEASE_TO_REFRESH ? "释放立即刷新" : "下拉刷新");
        }
    }

    /**
     * Headers and the footer get no full-row span; the library sets a span-size lookup so they
     * fill a whole GridLayoutManager row.
     */
    private class WrapAdapter extends Adapter<ViewHolder> {
        final Adapter mAdapter;
        final AdapterDataObserver mObserver = new AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart + offset(), itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + offset(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + offset(), itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyItemMoved(fromPosition + offset(), toPosition + offset());
            }
        };

        WrapAdapter(Adapter adapter) {
            mAdapter = adapter;
        }

        /** Rows before the adapter's first row: the refresh header and the added headers. */
        int offset() {
            return 1 + mHeaderViews.size();
        }

        @Override
        public int getItemCount() {
            return offset() + mAdapter.getItemCount() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return TYPE_REFRESH_HEADER;
            }
            if (position < offset()) {
                return TYPE_HEADER + position - 1;
            }
            if (position - offset() >= mAdapter.getItemCount()) {
                return TYPE_FOOTER;
            }
            return mAdapter.getItemViewType(position - offset());
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View fixed;
            if (viewType == TYPE_REFRESH_HEADER) {
                fixed = mRefreshHeader;
            } else if (viewType == TYPE_FOOTER) {
                fixed = mFootView;
            } else if (viewType >= TYPE_HEADER && viewType < TYPE_HEADER + mHeaderViews.size()) {
                fixed = mHeaderViews.get(viewType - TYPE_HEADER);
            } else {
                return mAdapter.onCreateViewHolder(parent, viewType);
            }
            ViewHolder holder = new ViewHolder(fixed) {
            };
            // Each of these views exists once, so its holder is never handed to another position.
            holder.setIsRecyclable(false);
            return holder;
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
            int adapterPosition = position - offset();
            if (adapterPosition >= 0 && adapterPosition < mAdapter.getItemCount()) {
                mAdapter.onBindViewHolder(holder, adapterPosition, payloads);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            onBindViewHolder(holder, position, new ArrayList<Object>());
        }
    }
}
