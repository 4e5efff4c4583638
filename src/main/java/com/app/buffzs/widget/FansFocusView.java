/*
 * Binds one row of a follow or fan list. It loads a circular avatar, sets the action button's
 * label and background from a relationship code, and sends follow or unfollow requests when the
 * button is tapped. Tapping the avatar opens CenterActivity with the row's id, avatar URL,
 * nickname and signature. The context arrives only through setHead, so setHead must run before
 * isFous, isFans or any click, because button styling, toasts and the activity launch all read it.
 * The button label doubles as the row's state: onClick reads it to choose a request, and the
 * request callbacks rewrite it.
 */
package com.app.buffzs.widget;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.app.buffzs.App;
import com.app.buffzs.R;
import com.app.buffzs.bean.CommonJson;
import com.app.buffzs.bean.UserFocusBean;
import com.app.buffzs.model.http.HttpCallBack;
import com.app.buffzs.model.http.OkHttpHelper;
import com.app.buffzs.ui.mine.activity.CenterActivity;
import com.app.buffzs.utils.SharedPreferencesUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import java.util.HashMap;

public class FansFocusView extends RecyclerView.ViewHolder implements View.OnClickListener {

    ImageView riv_head;

    TextView tv_nickname;

    TextView tv_signature;

    Button button;

    View v_line;
    String heanUrl;
    /**
     * The default head image is shown both while the avatar loads and when loading fails.
     */
    private RequestOptions mRequestOptions = RequestOptions.bitmapTransform(new CircleCrop())//这里显示圆形的配置
            .placeholder(R.mipmap.icon_default_head)
            .error(R.mipmap.icon_default_head);
    Context context;
    int id;
    /**
     * Owner of the list this row belongs to, set once in the constructor and compared with the
     * logged-in user's stored ID.
     */
    int now_id;

    public FansFocusView(View itemView, int id) {
        super(itemView);
        now_id=id;
        riv_head=itemView.findViewById(R.id.riv_head);
        tv_nickname=itemView.findViewById(R.id.tv_nickname);
        tv_signature=itemView.findViewById(R.id.tv_signature);
        button=itemView.findViewById(R.id.button);
        v_line=itemView.findViewById(R.id.v_line);
        button.setOnClickListener(this);
        riv_head.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if(v.getId()==button.getId()){
            // The button acts only when the list belongs to the logged-in user. Integer.parseInt
            // throws if the stored ID is missing or not numeric.
            if(Integer.parseInt(App.spu.get(SharedPreferencesUtil.ID))==now_id){
                // The current label picks the action: 关注 sends a follow, while 已关注 or 互相关注 sends
                // an unfollow. Any other label, such as 自己, does nothing.
                if(button.getText().toString().equals("关注")){
                    userfous(Integer.parseInt(App.spu.get(SharedPreferencesUtil.ID)),id);
                }else if(button.getText().toString().equals("已关注")||button.getText().toString().equals("互相关注")){
                    cancelfous(Integer.parseInt(App.spu.get(SharedPreferencesUtil.ID)),id);
                }
            }




        }else if(v.getId()==riv_head.getId()){
            Intent intent = new Intent(context, CenterActivity.class);
            intent.putExtra("id",id);
            intent.putExtra("iconUrl",heanUrl);
            intent.putExtra("nickname",tv_nickname.getText().toString());
            intent.putExtra("signature",tv_signature.getText().toString());
            context.startActivity(intent);
        }


    }

    /**
     * Only 互相关注 and 已关注 change the background. Any other content, such as 自己, sets the text and
     * keeps the current background.
     */
    private void closeButton(Button tv,String content){
        tv.setText(content);
        if(content.equals("互相关注")){
            tv.setBackground(context.getResources().getDrawable(R.drawable.shape_fans_button_bg2));
        }
        else if(content.equals("已关注")){
            tv.setBackground(context.getResources().getDrawable(R.drawable.shape_fans_button_bg3));
        }
    }

    private void openButton(Button tv,String content){
        tv.setText(content);
        tv.setBackground(context.getResources().getDrawable(R.drawable.shape_fans_button_bg1));
    }
    public void setHead(String iconUrl ,Context context) {
        this.context=context;
        this.heanUrl=iconUrl;
        Glide.with(context).load(iconUrl).apply(mRequestOptions).into(riv_head);
    }

    /**
     * Codes: 2, or a row id equal to the logged-in user, shows 自己. Otherwise 1 shows 互相关注 and 0
     * shows 已关注. Any other value leaves the button as it was.
     */
    public  void isFous(int is){
        if(is==2){
           closeButton(button,"自己");
        } else if(Integer.parseInt(App.spu.get(SharedPreferencesUtil.ID))==id){
            closeButton(button,"自己");
        }
        else if(is==1){
            closeButton(button,"互相关注");
        }else if(is==0){
            closeButton(button,"已关注");
        }
    }

    /**
     * Unlike isFous, code 0 opens the button as 关注 so the user can follow back. There is no check
     * against the logged-in ID here.
     */
    public void isFans(int is){
        if(is==2){
            closeButton(button,"自己");
        }else if(is==1){
            closeButton(button,"互相关注");
        }else if(is==0){
            openButton(button,"关注");
        }
    }

    /**
     * Both IDs are sent as strings in a POST form.
     */
    public  void userfous(int userId,int id){
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid",userId+"");
        map.put("useridFocus",id+"");

        OkHttpHelper.post("/buffzs/user/focus", map, UserFocusBean.class, new HttpCallBack<UserFocusBean>() {
            @Override
            public void onSuccess(UserFocusBean bean) {
                if(bean.isSuccess()){
                    Toast.makeText(context,"关注成功",Toast.LENGTH_LONG).show();
                    // After success the label is always set to 已关注, even if the other user already
                    // follows back.
                    closeButton(button,"已关注");
                }
                else {
                    Toast.makeText(context,bean.getMessage(),Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(String msg) {
                Toast.makeText(context,"网络链接失败，请查看您的网络状态",Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Unfollow goes out as a GET, with the target sent under the key id rather than useridFocus.
     */
    public  void cancelfous(int userId,int id){
        HashMap<String, String> map = new HashMap<>();
        map.put("userid",userId+"");
        map.put("id",id+"");

        OkHttpHelper.get("/buffzs/user/unfollow", map, CommonJson.class, new HttpCallBack<CommonJson>() {
            @Override
            public void onSuccess(CommonJson bean) {
                if(bean.isSuccess()){
                    Toast.makeText(context,"取消关注成功",Toast.LENGTH_LONG).show();
                    // The row goes back to the open 关注 style, so the next tap follows again.
                    openButton(button,"关注");
                }
                else {
                    Toast.makeText(context,bean.getMessage(),Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(String msg) {
                Toast.makeText(context,"网络链接失败，请查看您的网络状态",Toast.LENGTH_LONG).show();
            }
        });
    }
}
