/*
 * Shows player comments (CommentBo) with a round avatar, a name, a time, an expandable body, a
 * reply count and a like count. Tapping the reply count opens GameCommentDetailActivity for that
 * comment. Tapping the like count sends a GET to /buffzs/comment/addPraise through OkHttpHelper.
 * On success, the row's like count is replaced with the server's value. One circle-crop
 * RequestOptions is built in the constructor and reused for every avatar load.
 */
package com.app.buffzs.ui.home.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.app.buffzs.bean.CommentBo;
import com.app.buffzs.bean.PraiseBean;
import com.app.buffzs.model.http.HttpCallBack;
import com.app.buffzs.model.http.OkHttpHelper;
import com.app.buffzs.ui.home.activity.GameCommentDetailActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.ms.square.android.expandabletextview.ExpandableTextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlayerCommentAdapter extends RecyclerView.Adapter<PlayerCommentAdapter.PlayerCommentHolder> {
    private Context mContext;
    private List<CommentBo> mDatas;
    private LayoutInflater mInflater;

    private RequestOptions mRequestOptions;

    private OnLikeClickListener onLikeClickListener;

    public PlayerCommentAdapter(Context context, List<CommentBo> datas) {
        mContext = context;
        mDatas = datas;
        mInflater = LayoutInflater.from(context);

        // CircleCrop makes avatars round; portrait_default shows while the image loads and when
        // loading fails.
        RequestOptions circleCrop = RequestOptions.bitmapTransform(new CircleCrop());
        mRequestOptions = circleCrop
                .placeholder(R.mipmap.portrait_default)
                .error(R.mipmap.portrait_default);
    }

    @NonNull
    @Override
    public PlayerCommentHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_player_comment, parent, false);
        PlayerCommentHolder holder = new PlayerCommentHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull PlayerCommentHolder holder, int position) {
        CommentBo commentBo = mDatas.get(position);

        // Glide loads asynchronously into the holder's ImageView, replacing any image left from a
        // recycled row.
        Glide.with(mContext).load(commentBo.getIcon()).apply(mRequestOptions).into(holder.portraitIv);
        holder.nicknameIv.setText(commentBo.getUsername());
        holder.commentTimeTv.setText(commentBo.getAddTime());
        holder.expandTextView.setText(commentBo.getContent());
        // The counts are ints made into text with "", which avoids setText(int) treating them as
        // resource ids; for example, 7 replies shows "7".
        holder.repliesTv.setText(commentBo.getCommentReplyNumber() + "");
        holder.likeNumTv.setText(commentBo.getLaud() + "");

        // Rebound on each bind, so the comment id passed is the one for the row currently shown.
        holder.repliesTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, GameCommentDetailActivity.class);
                intent.putExtra("comment_id", commentBo.getId());
                mContext.startActivity(intent);
            }
        });

        holder.likeNumTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The comment id is sent as a string query parameter named "id".
                Map<String, String> params = new HashMap<>();
                params.put("id", commentBo.getId() + "");
                OkHttpHelper.get("/buffzs/comment/addPraise", params, PraiseBean.class, new HttpCallBack<PraiseBean>() {
                    @Override
                    public void onSuccess(PraiseBean result) {
                        // Shows the like count returned by the server; only the TextView changes,
                        // and the CommentBo in the list is not updated here.
                        holder.likeNumTv.setText(result.getData() + "");
                    }

                    @Override
                    public void onFailure(String result) {

                    }
                });
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Stores the listener in onLikeClickListener; a later call replaces any earlier one.
     */
    public void setOnLikeClickListener(OnLikeClickListener onLikeClickListener) {
        this.onLikeClickListener = onLikeClickListener;
    }

    static class PlayerCommentHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_portrait)
        ImageView portraitIv;
        @BindView(R.id.iv_nickname)
        TextView nicknameIv;
        @BindView(R.id.tv_comment_time)
        TextView commentTimeTv;
        @BindView(R.id.expand_text_view)
        ExpandableTextView expandTextView;
        @BindView(R.id.tv_like_num)
        TextView likeNumTv;
        @BindView(R.id.tv_replies)
        TextView repliesTv;

        public PlayerCommentHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Package-private interface nested in the adapter, so only classes in this package can
     * implement it; it takes a position and an int value.
     */
    interface OnLikeClickListener {
        void onLikeClick(int position, int params);
    }
}
