/*
 * Shows comments in a RecyclerView, filling each row from one CommentList item with a
 * circle-cropped avatar, name, time, expandable text and like count. Tapping the like count sends
 * a GET request with the comment id to the comment praise endpoint through OkHttpHelper. On
 * success, the count returned in the response is written straight into that row's text view. The
 * list passed in is used as it is and read on every bind.
 */
package com.app.buffzs.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.buffzs.R;
import com.app.buffzs.bean.CommentList;
import com.app.buffzs.bean.PraiseBean;
import com.app.buffzs.model.http.HttpCallBack;
import com.app.buffzs.model.http.OkHttpHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.ms.square.android.expandabletextview.ExpandableTextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FriendCircleDynamicCommentAdapter extends RecyclerView.Adapter<FriendCircleDynamicCommentAdapter.CommentHolder> {
    private Context mContext;
    private List<CommentList> mDatas;
    private LayoutInflater mInflater;
    /**
     * Built once in the constructor and shared by every avatar load, with the default portrait
     * shown while loading and on error.
     */
    private RequestOptions mRequestOptions;

    public FriendCircleDynamicCommentAdapter(Context context, List<CommentList> list){
        this.mContext = context;
        this.mDatas = list;
        mInflater = LayoutInflater.from(mContext);
        mRequestOptions = RequestOptions.bitmapTransform(new CircleCrop())
                    .placeholder(R.mipmap.portrait_default)
                    .error(R.mipmap.portrait_default);
    }

    @NonNull
    @Override
    public CommentHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = mInflater.inflate(R.layout.item_dynamic_comment, viewGroup, false);
        CommentHolder commentHolder = new CommentHolder(view);
        return commentHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull CommentHolder holder, int i) {
        final CommentList comment = mDatas.get(i);

        Glide.with(mContext)
                .load(comment.getIcon())
                .apply(mRequestOptions)
                .into(holder.head);

        holder.username.setText(comment.getUsername());
        holder.time.setText(comment.getAddTime());
        holder.expandTextView.setText(comment.getContent());
        // Appending an empty string turns the like count into a String for setText.
        holder.likeNumTv.setText(comment.getLaud() + "");
        holder.likeNumTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Map<String, String> params = new HashMap<>();
                // The id goes out as a string parameter, built the same way by concatenation.
                params.put("id", "" + comment.getId());

                OkHttpHelper.get("/buffzs/comment/addPraise", params, PraiseBean.class, new HttpCallBack<PraiseBean>() {
                    @Override
                    public void onSuccess(PraiseBean praiseBean) {
                        // The new count from the response is written to the view only; the
                        // CommentList item is not updated here.
                        holder.likeNumTv.setText(praiseBean.getData() + "");
                    }

                    @Override
                    public void onFailure(String msg) {

                    }
                });
            }
        });
    }

    @Override
    public int getItemCount() {
        // mDatas must not be null, since size() is called on it directly.
        return mDatas.size();
    }

    /**
     * Static nested holder whose five view fields ButterKnife fills by id when it is constructed.
     */
    static class CommentHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.head)
        ImageView head;
        @BindView(R.id.username)
        TextView username;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.expand_text_view)
        ExpandableTextView expandTextView;
        @BindView(R.id.tv_like_num)
        TextView likeNumTv;

        public CommentHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
