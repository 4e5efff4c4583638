/*
 * Renders friend-circle posts in a RecyclerView, each row showing a circle-cropped avatar, name,
 * time, optional text, comment and like counts, and the post's images. A single image goes into
 * one large view that opens the image viewer on tap. Any other count, zero included, goes to a
 * nested three-column grid run by FriendCircleImageAdapter. Tapping the comment count opens the
 * post's detail screen. Tapping the like count calls the friend praise endpoint, stores the
 * returned count on the post and redraws all rows. The posts list is read on every bind and must
 * not be null.
 */
package com.app.buffzs.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.buffzs.R;
import com.app.buffzs.bean.FriendCircleBean;
import com.app.buffzs.bean.FriendCirclePraiseBean;
import com.app.buffzs.model.http.HttpCallBack;
import com.app.buffzs.model.http.OkHttpHelper;
import com.app.buffzs.ui.find.activity.FriendCircleDynamicDetailActivity;
import com.app.buffzs.ui.home.activity.ViewPagerActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.ms.square.android.expandabletextview.ExpandableTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FriendCircleHotAdapter extends RecyclerView.Adapter<FriendCircleHotAdapter.FriendCircleHotHolder>{

    private Context mContext;
    private List<FriendCircleBean.FriendCircleBeanInfo.FriendCircle> mDatas;
    private LayoutInflater inflater;
    private RequestOptions mRequestOptions1, mRequestOptions2;

    public FriendCircleHotAdapter(Context context, List<FriendCircleBean.FriendCircleBeanInfo.FriendCircle> list){
        this.mContext = context;
        this.mDatas = list;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // 圆形头像
        mRequestOptions1 = RequestOptions.bitmapTransform(new CircleCrop())
                .placeholder(R.mipmap.portrait_default)
                .error(R.mipmap.portrait_default);

        // Post images are not cropped; the default friend-circle picture stands in while loading
        // and on failure.
        mRequestOptions2 = new RequestOptions()
                .placeholder(R.mipmap.firendcircle_img_defult)
                .error(R.mipmap.firendcircle_img_defult);
    }

    @NonNull
    @Override
    public FriendCircleHotHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.item_friendcircle_dynamic, null);
        FriendCircleHotHolder friendCircleHotHolder = new FriendCircleHotHolder(view);
        return friendCircleHotHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final FriendCircleHotHolder holder, int i) {
        final FriendCircleBean.FriendCircleBeanInfo.FriendCircle info = mDatas.get(i);

        Glide.with(mContext)
                .load(info.getIcon())
                .apply(mRequestOptions1)
                .into(holder.head);

        holder.username.setText(info.getUsername());
        holder.time.setText(info.getAddTime());
        // getContent must not return null, since isEmpty is called on it; empty text hides the
        // view, and the other branch makes it visible again on a reused holder.
        if (info.getContent().isEmpty()){
            holder.expandTextView.setVisibility(View.GONE);
        }else{
            holder.expandTextView.setVisibility(View.VISIBLE);
            holder.expandTextView.setText(info.getContent());
        }
        // Both counts are turned into text by appending an empty string.
        holder.comment_amount.setText(info.getFriendCommentNumber() + "");
        holder.like_amount.setText(info.getLaud() + "");

        //图片
        final List<String> imgs = info.getImg();
        // 一张时
        if (imgs.size() == 1) {
            // Both visibilities are set in each branch because a holder used for a grid post may
            // be reused for a single-image post, and the reverse.
            holder.bigImgIv.setVisibility(View.VISIBLE);
            holder.imageRv.setVisibility(View.GONE);

            Glide.with(mContext)
                    .load(imgs.get(0))
                    .apply(mRequestOptions2)
                    .into(holder.bigImgIv);

            holder.bigImgIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, ViewPagerActivity.class);
                    // The cast needs the list from getImg to be an ArrayList at run time, or the
                    // click throws ClassCastException; image_position 0 starts the viewer on the
                    // only image.
                    intent.putStringArrayListExtra("image_urls", (ArrayList<String>) imgs);
                    intent.putExtra("image_position", 0);
                    mContext.startActivity(intent);
                }
            });

            // 其他数量时用九宫格
        } else {
            holder.bigImgIv.setVisibility(View.GONE);
            holder.imageRv.setVisibility(View.VISIBLE);

            // A new GridLayoutManager and FriendCircleImageAdapter are made on each bind,
            // replacing whatever a reused holder's grid held; with an empty image list the grid
            // shows no cells.
            holder.imageRv.setLayoutManager(new GridLayoutManager(mContext, 3));
            FriendCircleImageAdapter imageAdapter = new FriendCircleImageAdapter(mContext, imgs);
            holder.imageRv.setAdapter(imageAdapter);
        }

        // 点击事件
        // 评论数
        holder.comment_amount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, FriendCircleDynamicDetailActivity.class);
                // The extra is named comment_id but carries this row's post id.
                intent.putExtra("comment_id", info.getId());
                mContext.startActivity(intent);
            }
        });

        // 点赞事件
        holder.like_amount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Map<String, String> params = new HashMap<>();
                params.put("id", "" + info.getId());

                // Likes go to the friend endpoint by post id; the count the server returns is kept
                // on the post, and the rows are bound again to show it.
                OkHttpHelper.get("/buffzs/friend/addPraise", params, FriendCirclePraiseBean.class, new HttpCallBack<FriendCirclePraiseBean>() {
                    @Override
                    public void onSuccess(FriendCirclePraiseBean friendCirclePraiseBean) {
                        info.setLaud(friendCirclePraiseBean.getData());
                        notifyDataSetChanged();
                    }

                    // A failed request is ignored, leaving both the stored and the shown count
                    // unchanged.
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
     * Inner holder whose nine view fields ButterKnife fills by id when it is constructed.
     */
    public class FriendCircleHotHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.head)
        ImageView head;
        @BindView(R.id.username)
        TextView username;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.expand_text_view)
        ExpandableTextView expandTextView;
        @BindView(R.id.comment_amount)
        TextView comment_amount;
        @BindView(R.id.like_amount)
        TextView like_amount;
        @BindView(R.id.iv_big_img)
        ImageView bigImgIv;
        @BindView(R.id.rv_image)
        RecyclerView imageRv;
        @BindView(R.id.focus)
        TextView focus;

        public FriendCircleHotHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
