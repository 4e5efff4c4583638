/*
 * A list row for one game, inflated from iteml_game, that shows an icon, a name and a genres line,
 * and opens GameDetailActivity when the ll_item row is tapped. The two value constructors do the
 * same setup. One takes a ready Drawable for the icon. The other loads the icon from a URL through
 * Glide, cropped to fill and rounded. Only these two constructors look up the child views, store
 * context and gameId, and register the click listener that onClick relies on.
 */
package com.app.buffzs.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.buffzs.R;
import com.app.buffzs.ui.home.activity.GameDetailActivity;
import com.app.buffzs.utils.DensityUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class GameView extends LinearLayout implements View.OnClickListener {

    Context context;
    ImageView iv_game_icon;
    TextView tv_game_name,tv_genres;
    LinearLayout ll_item;
    /**
     * Id handed to the detail screen on click; assigned only by the value constructors.
     */
    int gameId;
    public GameView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.iteml_game,this);

    }

    public GameView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GameView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public GameView(Context context, String game_name, Drawable game_drawable, String geners,int id){
        super(context);
        LayoutInflater.from(context).inflate(R.layout.iteml_game,this);
        iv_game_icon = findViewById(R.id.iv_game_icon);
        tv_game_name = findViewById(R.id.tv_game_name);
        tv_genres = findViewById(R.id.tv_genres);
        ll_item = findViewById(R.id.ll_item);
        // The listener sits on the row container, so onClick compares against its id.
        ll_item.setOnClickListener(this);
        gameId = id;
        this.context= context;
        iv_game_icon.setImageDrawable(game_drawable);
        tv_game_name.setText(game_name);
        tv_genres.setText(geners);
    }

    private RequestOptions mRequestOptions;
    public GameView(Context context, String game_name, String iconUrl, String geners,int id){
        super(context);
        LayoutInflater.from(context).inflate(R.layout.iteml_game,this);
        iv_game_icon = findViewById(R.id.iv_game_icon);
        tv_game_name = findViewById(R.id.tv_game_name);
        tv_genres = findViewById(R.id.tv_genres);
        ll_item = findViewById(R.id.ll_item);
        ll_item.setOnClickListener(this);
        gameId = id;
        this.context= context;

        // The crop fills the icon box before the corners are rounded by 5dp, converted to pixels
        // for the screen density; the default image shows while loading and if the load fails.
        mRequestOptions = RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(),
                new RoundedCorners(DensityUtil.dp2px(context, 5.0F))))
                .placeholder(R.mipmap.icon_img_default)
                .error(R.mipmap.icon_img_default);

        tv_game_name.setText(game_name);
        // Passing the view itself scopes the Glide request to this view rather than to an
        // activity.
        Glide.with(this).load(iconUrl).apply(mRequestOptions).into(iv_game_icon);

        tv_genres.setText(geners);
    }

    @Override
    public void onClick(View view) {
        // Only ll_item is registered with this listener, so this check passes for taps on the row.
        if (view.getId() == ll_item.getId()) {
            Intent intent = new Intent(context, GameDetailActivity.class);
            // The id travels under the "gameId" extra key.
            intent.putExtra("gameId", this.gameId);
            context.startActivity(intent);
        }
    }
}
