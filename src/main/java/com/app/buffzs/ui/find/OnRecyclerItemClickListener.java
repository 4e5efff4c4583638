/*
 * Turns raw touches on a RecyclerView into item click and long-press callbacks. Touch events are
 * fed to a GestureDetectorCompat built in the constructor. Its inner listener looks up the child
 * view under the event's coordinates and passes that child's ViewHolder to the abstract
 * onItemClick or onItemLongClick, which subclasses implement.
 */
package com.app.buffzs.ui.find;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.RecyclerView;

public abstract class OnRecyclerItemClickListener implements RecyclerView.OnItemTouchListener {
    private RecyclerView recyclerView;

    public OnRecyclerItemClickListener(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        mGestureDetector = new GestureDetectorCompat(recyclerView.getContext(), new ItemTouchHelperGestureListener());
    }

    private GestureDetectorCompat mGestureDetector;

    // 这里可以拦截了事件,是否将事件拦截,拦截了,之后的事件就不会再传给子控件
    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        // 将触摸屏事件传给GestureDetector
        mGestureDetector.onTouchEvent(e);
        // Returning false leaves every event with the item views, so this listener only watches
        // the gesture stream and never blocks the children's own touch handling.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {

        // 将触摸屏事件传给GestureDetector
        mGestureDetector.onTouchEvent(e);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

    public abstract void onItemClick(RecyclerView.ViewHolder vh);

    public abstract void onItemLongClick(RecyclerView.ViewHolder vh);

    private class ItemTouchHelperGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            //根据点击位置获取到RecyclerView中的childView
            View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
            // A tap on empty space or on a decoration between items finds no child and fires no
            // callback.
            if (child != null) {
                //获取ViewHolder
                RecyclerView.ViewHolder vh = recyclerView.getChildViewHolder(child);
                //回调onItemClick方法
                onItemClick(vh);
            }
            // The tap is reported as handled whether or not a child was hit.
            return true;
        }


        @Override
        public void onLongPress(MotionEvent e) {

            View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
            if (child != null) {
                //获取ViewHolder
                RecyclerView.ViewHolder vh = recyclerView.getChildViewHolder(child);
                //回调onItemLongClick方法
                onItemLongClick(vh);
            }
        }
    }
}
