/*
 * A RecyclerView adapter that shows a list of BuffUser entries in FansFocusView holders. Each
 * holder gets the user's name, signature, icon and id. The isFous flag decides whether the user's
 * sign is passed to the holder's isFous or isFans method. now_id is given to every holder when it
 * is created.
 */
package com.app.buffzs.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.buffzs.R;
import com.app.buffzs.bean.FansFocusBean;

import java.util.List;

/**
 * 自定义的布局adapter
 */
public class MyXRecycleAdapter extends RecyclerView.Adapter<FansFocusView> {

    private Context mContext;
    private View itemView;

    /**
     * This is unboxed at each bind, so null throws a NullPointerException there.
     */
    private Boolean isFous;
    private int now_id;

    public MyXRecycleAdapter(Context mContext, List<FansFocusBean.Data.BuffUser> buffUsers,Boolean isFous,int now) {
        this.mContext=mContext;
        // The list is kept by reference, and getItemCount reads its current size on each call.
        this.list=buffUsers;
        this.isFous=isFous;
        this.now_id=now;
    }

    private List<FansFocusBean.Data.BuffUser> list;

    @NonNull
    @Override
    public FansFocusView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the item itself. The itemView
        // field keeps only the most recent inflation.
        itemView = LayoutInflater.from(mContext).inflate(R.layout.iteml_fans_focus, parent, false);
        FansFocusView myViewHodler = new FansFocusView(itemView,now_id);
        return myViewHodler;
    }

    @Override
    public void onBindViewHolder(@NonNull FansFocusView holder, int position) {
        holder.tv_nickname.setText(list.get(position).getUsername());
        holder.tv_signature.setText(list.get(position).getSignature());
        holder.setHead(list.get(position).getIcon(),mContext);
        // The id is set on every bind because holders are reused for other positions.
        holder.id=list.get(position).getId();

        if(isFous){
            holder.isFous(list.get(position).getSign());
        }else{
            holder.isFans(list.get(position).getSign());
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

}
