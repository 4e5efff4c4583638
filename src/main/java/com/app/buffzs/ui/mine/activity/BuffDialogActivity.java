/*
 * Offers a choice between male and female and saves it. Tapping an icon swaps both icons between
 * their selected and unselected images and records 1 or 2 in sex. Tapping the confirm view, when a
 * choice exists, writes phone and sex to local preferences through App.spu and sends the same map
 * to SaveUserPresenter.save, then closes the screen either way. The result callbacks user and
 * failure only show a toast.
 */
package com.app.buffzs.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.app.buffzs.App;
import com.app.buffzs.R;
import com.app.buffzs.base.BaseActivity;
import com.app.buffzs.bean.MineBean;
import com.app.buffzs.bean.SaveUser;
import com.app.buffzs.presenter.SaveUserPresenter;
import com.app.buffzs.ui.mine.contract.UserChangeContract;
import com.app.buffzs.utils.SharedPreferencesUtil;
import com.app.buffzs.utils.StatusBarUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * @function 选择性别
 **/
public class BuffDialogActivity extends BaseActivity<SaveUserPresenter> implements UserChangeContract.Display, View.OnClickListener {

    @BindView(R.id.rl_BaffDialog)
    RelativeLayout rl_BaffDialog;
    @BindView(R.id.men)
    ImageView men;//男
    @BindView(R.id.women)
    ImageView women;//女
    @BindView(R.id.ll_bg)//全屏禁止点击更换背景
            LinearLayout ll_bg;

    private int sex = 0;//性别  0-未选择  1-男   2-女

    @Override
    protected int setLayoutId() {
        return R.layout.activity_buffdialog;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new SaveUserPresenter();
    }

    @Override
    protected void initData() {
        StatusBarUtil.setTransparentForWindow(this);
        men.setOnClickListener(this);
        women.setOnClickListener(this);
        rl_BaffDialog.setOnClickListener(this);
        // ll_bg gets a listener too so taps on it reach onClick, where its case does nothing and
        // the tap is consumed rather than passed to views behind it.
        ll_bg.setOnClickListener(this);
    }

    @Override
    public void showMineList(MineBean bean) {

    }

    @Override
    public void onClick(View view) {
        Map<String, Object> map;
        switch (view.getId()) {
            case R.id.ll_bg:
                break;
            case R.id.men://男
                // Both icons are reset on every tap, so only the latest choice shows as selected
                // and repeated taps on one icon change nothing.
                men.setBackgroundResource(R.mipmap.icon_men_yes);//选中
                women.setBackgroundResource(R.mipmap.icon_women_no);//未选中
                sex = 1;
                break;
            case R.id.women://女
                men.setBackgroundResource(R.mipmap.icon_men_no);//未选中
                women.setBackgroundResource(R.mipmap.icon_women_yes);//选中
                sex = 2;
                break;
            case R.id.rl_BaffDialog://确认按钮
                // With sex still 0 nothing is stored or sent, but the screen still closes below.
                if (sex != 0) {
                    map = new HashMap<>();
                    map.put("phone", App.spu.get(SharedPreferencesUtil.PHONE));
                    // Sex is stored as a string, e.g. "1" for male, while phone is whatever
                    // App.spu holds under PHONE.
                    map.put("sex", sex + "");
                    // The map is saved locally before the upload, so the local value changes even
                    // if the request later fails.
                    App.spu.add(map);
                    mPresenter.save(map);//上传选择的性别。
                }
                // finish runs right after save is called, without waiting for its result.
                finish();
                break;
        }
    }

    @Override
    public void user(SaveUser saveUser, Map<String, Object> map, String code) {
        if (saveUser.isSuccess()) {
            Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "保存失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void failure(String msg) {
        Toast.makeText(this, "保存失败，请检查您的网络状态", Toast.LENGTH_SHORT).show();
    }
}
