/*
 * Fills a grid of post images, loading each URL in the list into an ImageView with a default
 * friend-circle picture as placeholder and error image. Tapping a cell opens the image viewer
 * activity with the whole URL list and the tapped index. The viewer can then start on that image
 * and page through the rest.
 */
package com.app.buffzs.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.buffzs.R;
import com.app.buffzs.ui.home.activity.ViewPagerActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class FriendCircleImageAdapter extends RecyclerView.Adapter<FriendCircleImageAdapter.FriendCircleImageHolder>{

    private Context mContext;
    private List<String> mDatas;
    private LayoutInflater inflater;
    private RequestOptions mRequestOptions;

    public FriendCircleImageAdapter(Context context, List<String> list){
        this.mContext = context;
        this.mDatas = list;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Built once and shared by every cell's load, so every image gets the same placeholder and
        // error picture.
        mRequestOptions = new RequestOptions()
                .placeholder(R.mipmap.firendcircle_img_defult)
                .error(R.mipmap.firendcircle_img_defult);
    }

    @NonNull
    @Override
    public FriendCircleImageHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.item_friendcircle_image, null);
        FriendCircleImageHolder friendCircleImageHolder = new FriendCircleImageHolder(view);
        return friendCircleImageHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull FriendCircleImageHolder holder, final int position) {
        String imageUrl = mDatas.get(position);
        Glide.with(mContext)
                .load(imageUrl)
                .apply(mRequestOptions)
                .into(holder.image);
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, ViewPagerActivity.class);
                // The cast needs mDatas to be an ArrayList at run time; for example, tapping the
                // third cell sends the full list with image_position 2.
                intent.putStringArrayListExtra("image_urls", (ArrayList<String>) mDatas);
                intent.putExtra("image_position", position);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // mDatas must not be null; an empty list yields no cells.
        return mDatas.size();
    }

    /**
     * Holds the one image view of a cell, which ButterKnife fills by id when the holder is
     * constructed.
     */
    public class FriendCircleImageHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.iv)
        ImageView image;

        public FriendCircleImageHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
