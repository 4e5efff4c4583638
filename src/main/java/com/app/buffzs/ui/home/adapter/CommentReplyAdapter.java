/*
 * RecyclerView adapter that lists comment replies, one row each with a circular avatar, username,
 * time, expandable content and like count. Rows are inflated once per holder and refilled in
 * onBindViewHolder from the comment at that position. Tapping the like count sends a GET request
 * with the comment id to the praise endpoint and, on success, replaces the shown count with the
 * value in the response.
 */
package com.app.buffzs.ui.home.adapter;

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
import com.app.buffzs.bean.CommentBo;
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

public class CommentReplyAdapter extends RecyclerView.Adapter<CommentReplyAdapter.PlayerCommentHolder> {

    /**
     * Caller's list, kept by reference; its size drives getItemCount, so later changes appear only
     * after the adapter is notified.
     */
    private List<CommentBo> mDatas;

    private Context mContext;

    private LayoutInflater mInflater;

    private RequestOptions mRequestOptions;

    public CommentReplyAdapter(Context context, List<CommentBo> datas) {
        mContext = context;
        mDatas = datas;
        mInflater = LayoutInflater.from(context);
        // Built once and reused for every row: CircleCrop makes the avatar round and the default
        // portrait shows while loading and on failure.
        mRequestOptions = RequestOptions.bitmapTransform(new CircleCrop())
                .placeholder(R.mipmap.portrait_default)
                .error(R.mipmap.portrait_default);
    }

    @NonNull
    @Override
    public PlayerCommentHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the row take its layout params while
        // RecyclerView attaches it itself.
        View itemView = mInflater.inflate(R.layout.item_comment_reply, parent, false);
        return new PlayerCommentHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final PlayerCommentHolder holder, int position) {

        final CommentBo commentBo = mDatas.get(position);
        Glide.with(mContext).load(commentBo.getIcon()).apply(mRequestOptions).into(holder.portraitIv);
        holder.nicknameIv.setText(commentBo.getUsername());
        holder.commentTimeTv.setText(commentBo.getAddTime());
        holder.expandTextView.setText(commentBo.getContent());
        // Concatenating with an empty string turns the count into text before it is passed to
        // setText.
        holder.likeNumTv.setText("" + commentBo.getLaud());
        // A new listener replaces the old one on each bind, so a reused holder sends the id of the
        // comment it now shows.
        holder.likeNumTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> paramMap = new HashMap<>();
                // The id goes out as a string query parameter.
                paramMap.put("id", "" + commentBo.getId());
                OkHttpHelper.get("/buffzs/comment/addPraise", paramMap, PraiseBean.class, new HttpCallBack<PraiseBean>() {
                    @Override
                    public void onSuccess(PraiseBean entity) {
                        // The count shown is the one the server returns in the response's data,
                        // not a locally incremented value.
                        holder.likeNumTv.setText("" + entity.getData());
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
        return mDatas.size();
    }

    /**
     * Fields are filled by ButterKnife.bind in the constructor through the matching binding class.
     */
    static class PlayerCommentHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_portrait)
        ImageView portraitIv;

        @BindView(R.id.iv_nickname)
        TextView nicknameIv;

        @BindView(R.id.tv_comment_time)
        TextView commentTimeTv;

        @BindView(R.id.tv_like_num)
        TextView likeNumTv;

        @BindView(R.id.expand_text_view)
        ExpandableTextView expandTextView;

        public PlayerCommentHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
