/*
 * Shows a list of friend-circle posts as rows with avatar, name, time, expandable text, images and
 * action buttons, and sends the row actions to the server. The listeners set in onBindViewHolder
 * capture the bound post, so a tap acts on that post object; network callbacks then change that
 * object or the shared list and post EventBus events. The isMine flag, fixed at construction,
 * decides whether the action button deletes the post or follows and unfollows its author.
 * Collapsed-text state is kept by position across binds until resetSparseBooleanArray replaces the
 * map.
 */
package com.app.buffzs.ui.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.buffzs.R;
import com.app.buffzs.bean.CommonJson;
import com.app.buffzs.bean.FriendCircleBean;
import com.app.buffzs.bean.FriendCirclePraiseBean;
import com.app.buffzs.bean.event.DynamicAddOrDeleteEvent;
import com.app.buffzs.bean.event.FocusSuccessEvent;
import com.app.buffzs.model.http.HttpCallBack;
import com.app.buffzs.model.http.OkHttpHelper;
import com.app.buffzs.ui.find.activity.FriendCircleDynamicDetailActivity;
import com.app.buffzs.ui.home.activity.ViewPagerActivity;
import com.app.buffzs.ui.home.dialog.YesOrNoDialog;
import com.app.buffzs.ui.mine.activity.CenterActivity;
import com.app.buffzs.utils.DensityUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.ms.square.android.expandabletextview.ExpandableTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Description:好友圈动态列表Adapter
 */
public class FriendCircleDynamicAdapter extends RecyclerView.Adapter<FriendCircleDynamicAdapter.MyDynamicHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * The caller's list, stored by reference; a delete removes from it and getItemCount reads its
     * size.
     */
    private List<FriendCircleBean.FriendCircleBeanInfo.FriendCircle> mDatas;

    /**
     * Two Glide option sets built once in the constructor and reused for every row: the first for
     * avatars, the second for post images.
     */
    private RequestOptions mRequestOptions1;
    private RequestOptions mRequestOptions2;

    // 用于记录用户选择的条目的状态
    // true为收缩， false为展开
    private SparseBooleanArray mCollapsedStatus;

    /**
     * True turns the action button into delete; false turns it into a follow toggle driven by each
     * post's sign.
     */
    private boolean isMine;

    /**
     * Values of a post's sign; they are also sent in FocusSuccessEvent after a follow change, so
     * receivers read them the same way.
     */
    public static final int UNFOCUS_STATUS = 0;   // 没有关注
    public static final int FOCUS_STATUS = 1;     // 关注
    public static final int ONESELF_STATUS = 2;   // 当前用户

    /**
     * Loaded once and shared by the action button of every row.
     */
    private Drawable deleteDynamicDrawable;
    private Drawable focusDrawable;
    private Drawable hasFocusDrawable;

    public FriendCircleDynamicAdapter(Context context, List<FriendCircleBean.FriendCircleBeanInfo.FriendCircle> datas, boolean isMine) {
        this.mContext = context;
        this.mDatas = datas;
        this.isMine = isMine;
        this.mInflater = LayoutInflater.from(context);

        deleteDynamicDrawable = context.getResources().getDrawable(R.mipmap.icon_delete_dynamic);
        focusDrawable = context.getResources().getDrawable(R.mipmap.focus);
        hasFocusDrawable = context.getResources().getDrawable(R.mipmap.focus_on);
        // 必须设置，否则不显示
        deleteDynamicDrawable.setBounds(0, 0, deleteDynamicDrawable.getMinimumWidth(), deleteDynamicDrawable.getMinimumHeight());
        // setCompoundDrawables draws with each drawable's current bounds, so all three get bounds
        // of their minimum size here, once, before any row uses them.
        focusDrawable.setBounds(0, 0, focusDrawable.getMinimumWidth(), focusDrawable.getMinimumHeight());
        hasFocusDrawable.setBounds(0, 0, hasFocusDrawable.getMinimumWidth(), hasFocusDrawable.getMinimumHeight());

        mRequestOptions1 = RequestOptions
                .bitmapTransform(new CircleCrop()) //圆形    注意此处可以配置多个变换，即一次性执行两个或更多转换
                .placeholder(R.mipmap.portrait_default)
                .error(R.mipmap.portrait_default);
        // Post images are center-cropped to fill the view and then given 5 dp rounded corners;
        // MultiTransformation applies them in this order, so the corners are cut from the cropped
        // bitmap.
        mRequestOptions2 = RequestOptions
                .bitmapTransform(new MultiTransformation<>(
                        new CenterCrop(),
                        new RoundedCorners(DensityUtil.dp2px(mContext, 5)))) //圆角    注意此处可以配置多个变换，即一次性执行两个或更多转换
                .placeholder(R.mipmap.firendcircle_img_defult)
                .error(R.mipmap.firendcircle_img_defult);

        // Starts empty; ExpandableTextView reads and records each row's collapsed state here,
        // keyed by adapter position.
        mCollapsedStatus = new SparseBooleanArray();
    }

    @NonNull
    @Override
    public MyDynamicHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_my_dynamic, null);
        return new MyDynamicHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyDynamicHolder holder, int position) {
        FriendCircleBean.FriendCircleBeanInfo.FriendCircle friendCircle = mDatas.get(position);
        Glide.with(mContext)
                .load(friendCircle.getIcon())
                .apply(mRequestOptions1)
                .into(holder.portraitIv);
        holder.nicknameTv.setText(friendCircle.getUsername());
        holder.addTimeTv.setText(friendCircle.getAddTime());
        // Passing the map and position lets a reused view restore whether this position was left
        // expanded or collapsed.
        holder.mExpandTextView.setText(friendCircle.getContent(), mCollapsedStatus, position);

        final List<String> imgs = friendCircle.getImg();
        // Exactly one image uses the single ImageView; null, empty or several images go to the
        // grid branch. For example, three images fill one grid row, and four give a row of three
        // and a second row with one.
        if (imgs != null && imgs.size() == 1) {
            holder.imageIv.setVisibility(View.VISIBLE);
            holder.imageRv.setVisibility(View.GONE);
            Glide.with(mContext)
                    .load(imgs.get(0))
                    .apply(mRequestOptions2)
                    .into(holder.imageIv);

            // Opens the pager at index 0 with the one-element list.
            holder.imageIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, ViewPagerActivity.class);
                    intent.putStringArrayListExtra("image_urls", (ArrayList<String>) imgs);
                    intent.putExtra("image_position", 0);
                    mContext.startActivity(intent);
                }
            });
        } else {
            holder.imageIv.setVisibility(View.GONE);
            holder.imageRv.setVisibility(View.VISIBLE);
            // A new layout manager and DynamicImageAdapter are made on every bind, so the grid
            // always shows this post's list.
            holder.imageRv.setLayoutManager(new GridLayoutManager(mContext, 3));
            DynamicImageAdapter adapter = new DynamicImageAdapter(mContext, imgs);
            holder.imageRv.setAdapter(adapter);
        }

        // Own posts: the button reads delete in grey with the delete icon.
        if (isMine) {
            holder.deleteTv.setText(mContext.getString(R.string.delete));
            holder.deleteTv.setCompoundDrawables(deleteDynamicDrawable, null, null, null);
            holder.deleteTv.setTextColor(mContext.getResources().getColor(R.color.color_B6B6B6));
        } else {
            // Others' posts: sign 0 shows the blue follow button, 1 the grey followed button, and
            // 2 (the current user) hides it; any other value leaves the button as the recycled
            // view had it.
            switch (friendCircle.getSign()) {
                case UNFOCUS_STATUS:
                    holder.deleteTv.setVisibility(View.VISIBLE);
                    setTextViewUnFocus(holder.deleteTv);
                    break;
                case FOCUS_STATUS:
                    holder.deleteTv.setVisibility(View.VISIBLE);
                    setTextViewFocus(holder.deleteTv);
                    break;
                case ONESELF_STATUS:
                    holder.deleteTv.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }

        // isMine and the post's sign are read at click time, so a sign changed by an earlier
        // request picks the other call. For example, sign 0 sends focus, success sets sign 1, and
        // the next tap sends unfollow.
        holder.deleteTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isMine) {
                    YesOrNoDialog.OnYesOrNoClickListener onYesOrNoClickListener = new YesOrNoDialog.OnYesOrNoClickListener() {
                        @Override
                        public void cancel() {
                        }

                        @Override
                        public void confirm() {
                            // The server receives the post id as a string parameter.
                            Map<String, String> params = new HashMap<>();
                            params.put("id", "" + friendCircle.getId());
                            OkHttpHelper.get("/buffzs/friend/delFriend", params, CommonJson.class, new HttpCallBack<CommonJson>() {
                                @Override
                                public void onSuccess(CommonJson txData) {
                                    Toast.makeText(mContext, mContext.getString(R.string.delete_success), Toast.LENGTH_SHORT).show();
                                    // Removes the captured post itself rather than its bind-time
                                    // position, so earlier deletions do not shift the target.
                                    mDatas.remove(friendCircle);
                                    notifyDataSetChanged();
                                    // Tells EventBus subscribers that the set of posts changed;
                                    // the event carries no data.
                                    EventBus.getDefault().post(new DynamicAddOrDeleteEvent());
                                }

                                @Override
                                public void onFailure(String message) {
                                }
                            });
                        }
                    };
                    YesOrNoDialog dialog = YesOrNoDialog.newInstance(mContext.getString(R.string.warm_prompt),
                            mContext.getString(R.string.sure_to_delete), onYesOrNoClickListener);
                    // The dialog needs a FragmentManager, so with any other Context no dialog
                    // appears and nothing is deleted.
                    if (mContext instanceof FragmentActivity) {
                        dialog.show(((FragmentActivity) mContext).getSupportFragmentManager(), "YesOrNoDialog");
                    }
                } else {
                    switch (friendCircle.getSign()) {
                        case UNFOCUS_STATUS:
                            Map<String, String> params = new HashMap<>();
                            params.put("id", "" + friendCircle.getId());
                            OkHttpHelper.get("/buffzs/friend/focus", params, CommonJson.class, new HttpCallBack<CommonJson>() {
                                @Override
                                public void onSuccess(CommonJson txData) {
                                    Toast.makeText(mContext, mContext.getString(R.string.focus_success), Toast.LENGTH_SHORT).show();
                                    // Marks the post as followed and broadcasts its id with the
                                    // new status.
                                    friendCircle.setSign(FriendCircleDynamicAdapter.FOCUS_STATUS);
                                    EventBus.getDefault().post(new FocusSuccessEvent(friendCircle.getId(), FriendCircleDynamicAdapter.FOCUS_STATUS));
                                }

                                @Override
                                public void onFailure(String message) {
                                }
                            });
                            break;
                        case FOCUS_STATUS:
                            Map<String, String> params2 = new HashMap<>();
                            params2.put("id", "" + friendCircle.getId());
                            OkHttpHelper.get("/buffzs/friend/unfollow", params2, CommonJson.class, new HttpCallBack<CommonJson>() {
                                @Override
                                public void onSuccess(CommonJson txData) {
                                    Toast.makeText(mContext, mContext.getString(R.string.unfocus_success), Toast.LENGTH_SHORT).show();
                                    // Marks the post as not followed and broadcasts its id with
                                    // the new status.
                                    friendCircle.setSign(FriendCircleDynamicAdapter.UNFOCUS_STATUS);
                                    EventBus.getDefault().post(new FocusSuccessEvent(friendCircle.getId(), FriendCircleDynamicAdapter.UNFOCUS_STATUS));
                                }

                                @Override
                                public void onFailure(String message) {
                                }
                            });
                            break;
                        case ONESELF_STATUS:
                            break;
                        default:
                            break;
                    }
                }
            }
        });

        // Concatenating with an empty string turns the count into text before it is passed to
        // setText.
        holder.commentTv.setText("" + friendCircle.getFriendCommentNumber());
        holder.commentTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the post's detail screen, keyed by the post id under comment_id.
                Intent intent = new Intent(mContext, FriendCircleDynamicDetailActivity.class);
                intent.putExtra("comment_id", friendCircle.getId());
                mContext.startActivity(intent);
            }
        });

        holder.likeTv.setText("" + friendCircle.getLaud());
        holder.likeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap sends a like request; the adapter keeps no record of earlier likes.
                Map<String, String> params2 = new HashMap<>();
                params2.put("id", "" + friendCircle.getId());
                OkHttpHelper.get("/buffzs/friend/addPraise", params2, FriendCirclePraiseBean.class, new HttpCallBack<FriendCirclePraiseBean>() {
                    @Override
                    public void onSuccess(FriendCirclePraiseBean txData) {
                        // Keeps the count returned by the server on the post instead of incrementing
                        // locally, and binds the rows again to show it.
                        friendCircle.setLaud(txData.getData());
                        notifyDataSetChanged();
                        Toast.makeText(mContext, mContext.getString(R.string.like_success), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFailure(String message) {
                    }
                });
            }
        });

        holder.portraitIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the author's profile with the user id, avatar URL and name; the signature
                // is passed empty.
                Intent intent = new Intent(mContext, CenterActivity.class);
                intent.putExtra("id", friendCircle.getUserId());
                intent.putExtra("iconUrl", friendCircle.getIcon());
                intent.putExtra("nickname", friendCircle.getUsername());
                intent.putExtra("signature", "");
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Row count is the current size of the shared list, so it drops by one after each
        // successful delete.
        return mDatas.size();
    }

    /**
     * Its views are set when ButterKnife.bind in the constructor runs the matching ViewBinding,
     * which writes these package-private fields.
     */
    public static class MyDynamicHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_portrait)
        ImageView portraitIv;
        @BindView(R.id.tv_nickname)
        TextView nicknameTv;
        @BindView(R.id.tv_add_time)
        TextView addTimeTv;
        @BindView(R.id.expand_text_view)
        ExpandableTextView mExpandTextView;
        @BindView(R.id.iv_image)
        ImageView imageIv;
        @BindView(R.id.rv_image)
        RecyclerView imageRv;
        @BindView(R.id.tv_delete)
        TextView deleteTv;
        @BindView(R.id.tv_comment)
        TextView commentTv;
        @BindView(R.id.tv_like)
        TextView likeTv;

        public MyDynamicHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 在修改数据源的时候要记得重置
     */
    public void resetSparseBooleanArray() {
        // From the next bind on, the adapter passes this new map, so collapsed states recorded for
        // old positions no longer apply to whichever post now sits there.
        mCollapsedStatus = new SparseBooleanArray();
    }

    /**
     * 已关注按钮
     */
    private void setTextViewFocus(TextView tvDynamicFocus) {
        // Followed style: grey text with the followed icon; used for sign 1.
        tvDynamicFocus.setText(mContext.getString(R.string.has_focus));
        tvDynamicFocus.setCompoundDrawables(hasFocusDrawable, null, null, null);
        tvDynamicFocus.setTextColor(mContext.getResources().getColor(R.color.color_B6B6B6));
    }

    /**
     * 未关注按钮
     */
    private void setTextViewUnFocus(TextView tvDynamicFocus) {
        // Not-followed style: blue text with the follow icon; used for sign 0.
        tvDynamicFocus.setText(mContext.getString(R.string.focus));
        tvDynamicFocus.setCompoundDrawables(focusDrawable, null, null, null);
        tvDynamicFocus.setTextColor(mContext.getResources().getColor(R.color.color_62BCF8));
    }

}
