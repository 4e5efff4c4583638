/*
 * Shows the signed-in user's profile. Each onResume first draws it from App.spu, then asks the
 * server for it; a successful reply is written back into App.spu and drawn again. A tap on a
 * region opens the ll_dialog overlay, where showAreas lists provinces and then cities and saves
 * the choice. A tap on the avatar opens PictureSelector, and the picked file is uploaded. Both
 * saves report back through user(), which writes the accepted values into App.spu and redraws, so
 * App.spu is the single source the screen reads from.
 */
package com.app.buffzs.ui.mine.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.app.buffzs.App;
import com.app.buffzs.R;
import com.app.buffzs.base.BaseActivity;
import com.app.buffzs.bean.MineBean;
import com.app.buffzs.bean.Query.ProvinceBean;
import com.app.buffzs.bean.SaveUser;
import com.app.buffzs.presenter.SaveUserPresenter;
import com.app.buffzs.ui.mine.GetJsonDataUtil;
import com.app.buffzs.ui.mine.contract.UserChangeContract;
import com.app.buffzs.utils.DensityUtil;
import com.app.buffzs.utils.SharedPreferencesUtil;
import com.app.buffzs.utils.StatusBarUtil;
import com.app.buffzs.utils.StringUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 个人资料 of the signed-in user, shown from the stored profile (App.spu) and refreshed from the server
 * on every resume. Nickname, contact (QQ), ID card and signature are edited in UserChangeActivity
 * ("who"), the sex in BuffDialogActivity; the region is picked here from assets/buff_area.json and
 * the avatar with PictureSelector, both saved by SaveUserPresenter.
 */
public class PersonalActivity extends BaseActivity<SaveUserPresenter> implements UserChangeContract.Display, View.OnClickListener {

    /**
     * Request code passed to PictureSelector and matched in onActivityResult.
     */
    private static final int CHOOSE_HEAD_REQUEST = 102;

    ImageView iv_top;
    ImageView iv_close;
    LinearLayout ll_head;
    LinearLayout ll_nickname;
    LinearLayout ll_sex;
    LinearLayout ll_region;
    LinearLayout ll_signature;
    LinearLayout ll_qqnumber;
    LinearLayout ll_idcard;
    ImageView riv_head;
    TextView tv_nickname;
    TextView tv_sex;
    TextView tv_region;
    TextView tv_signature;
    TextView tv_qqnumber;
    TextView tv_idcard;
    /** The region picker, over the whole screen; a tap outside its list closes it. */
    LinearLayout ll_dialog;

    private LinearLayout ll_region_list;
    /**
     * Parsed from the asset on first use and kept for the life of the activity.
     */
    private List<ProvinceBean.Data> areas;
    /**
     * Set when a province row is tapped and read when a city row saves the region.
     */
    private String pickedProvince;
    private RequestOptions mRequestOptions;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_personal;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new SaveUserPresenter();
    }

    @Override
    protected void initData() {
        View toolbar = findViewById(R.id.custom_toolbar);
        StatusBarUtil.setTransparentForWindow(this);
        StatusBarUtil.setPaddingTop(this, toolbar);
        toolbar.setBackgroundResource(R.drawable.shape_top_gradient);
        StatusBarUtil.setGradientColor(this, toolbar);
        ll_region_list = findViewById(R.id.ll_region_list);
        mRequestOptions = RequestOptions.bitmapTransform(new CircleCrop())
                .placeholder(R.mipmap.icon_default_head).error(R.mipmap.icon_default_head);

        // ll_dialog gets this listener as well, so a tap on the overlay's background closes it;
        // region rows handle their own taps.
        for (View view : new View[]{iv_close, ll_head, ll_nickname, ll_sex, ll_region, ll_signature, ll_qqnumber, ll_idcard, ll_dialog}) {
            view.setOnClickListener(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The stored values show at once and the server reply redraws them later. Because both run
        // on every resume, edits made in UserChangeActivity or BuffDialogActivity appear on
        // return.
        showProfile();
        HashMap<String, String> params = new HashMap<>();
        // App.spu.get returns "" when no id is stored, so the request then carries an empty
        // userId.
        params.put("userId", App.spu.get(SharedPreferencesUtil.ID));
        mPresenter.getMineData(params);
    }

    private void showProfile() {
        String icon = App.spu.get(SharedPreferencesUtil.ICON);
        Glide.with(this).load(icon).apply(mRequestOptions).into(riv_head);
        Glide.with(this).load(icon).into(iv_top);
        tv_nickname.setText(App.spu.get(SharedPreferencesUtil.USERNAME));
        String sex = App.spu.get(SharedPreferencesUtil.SEX);
        // Sex is stored as text. "1" shows 男 and "2" shows 女; anything else, including "" or "0",
        // shows 未设置.
        tv_sex.setText("1".equals(sex) ? "男" : "2".equals(sex) ? "女" : "未设置");
        // With a province P and no city, "P " trims to "P". With both empty, the trimmed text is
        // "" and the label shows 未设置.
        String region = (App.spu.get(SharedPreferencesUtil.PROVINCE) + " " + App.spu.get(SharedPreferencesUtil.CITY)).trim();
        tv_region.setText(region.isEmpty() ? "未设置" : region);
        tv_signature.setText(orUnset(App.spu.get(SharedPreferencesUtil.SIGNATURE)));
        tv_qqnumber.setText(orUnset(App.spu.get(SharedPreferencesUtil.QQ)));
        // Only whether an ID card is stored is shown, never the number itself.
        tv_idcard.setText(StringUtil.isEmpty(App.spu.get(SharedPreferencesUtil.IDCARD)) ? "未认证" : "已认证");
    }

    private static String orUnset(String value) {
        return StringUtil.isEmpty(value) ? "未设置" : value;
    }

    @Override
    public void onClick(View v) {
        // Ids not listed here fall through and do nothing.
        switch (v.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.ll_head:
                chooseHead();
                break;
            case R.id.ll_nickname:
                change("nickname");
                break;
            case R.id.ll_qqnumber:
                change("contact");
                break;
            case R.id.ll_idcard:
                change("idcard");
                break;
            case R.id.ll_signature:
                change("signature");
                break;
            case R.id.ll_sex:
                startActivity(new Intent(this, BuffDialogActivity.class));
                break;
            case R.id.ll_region:
                // Starting from pid 0 every time means a pick left halfway on a city list begins
                // again at the provinces.
                showAreas(0);
                ll_dialog.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_dialog:
                ll_dialog.setVisibility(View.GONE);
                break;
        }
    }

    private void change(String who) {
        Intent intent = new Intent(this, UserChangeActivity.class);
        // The "who" extra tells UserChangeActivity which field to edit.
        intent.putExtra("who", who);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Back closes the region picker first; only a second back leaves the screen.
        if (ll_dialog.getVisibility() == View.VISIBLE) {
            ll_dialog.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Lists the provinces (pid 0) or the cities of one province; a province leads to its cities,
     * a city saves the region.
     */
    private void showAreas(int pid) {
        if (areas == null) {
            areas = new Gson().fromJson(new GetJsonDataUtil().getJson(this, "buff_area.json"), ProvinceBean.class).getData();
        }
        // Clearing the old rows first keeps the province and city lists from stacking up.
        ll_region_list.removeAllViews();
        for (final ProvinceBean.Data area : areas) {
            // pid 0 keeps the level-1 rows (the provinces) whatever their pid. Any other pid keeps
            // the rows whose pid equals it: showAreas(5) lists the children of the area whose id
            // is 5.
            if (pid == 0 ? area.getLevel() != 1 : area.getPid() != pid) {
                continue;
            }
            TextView row = new TextView(this);
            row.setId(R.id.tv_name);
            row.setText(area.getName());
            row.setTextSize(15);
            row.setTextColor(0xFF333333);
            row.setGravity(Gravity.CENTER);
            // Converts 44dp to pixels: at density 3 this is 132 px.
            row.setHeight(DensityUtil.dp2px(this, 44));
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A level-1 row drills down into its cities; a row of any other level is
                    // treated as a city and saves.
                    if (area.getLevel() == 1) {
                        pickedProvince = area.getName();
                        showAreas(area.getId());
                    } else {
                        ll_dialog.setVisibility(View.GONE);
                        Map<String, Object> map = new HashMap<>();
                        // The map keys are preference key names, so after a successful save user()
                        // can write the same map straight into App.spu.
                        map.put(SharedPreferencesUtil.PHONE, App.spu.get(SharedPreferencesUtil.PHONE));
                        map.put(SharedPreferencesUtil.PROVINCE, pickedProvince);
                        map.put(SharedPreferencesUtil.CITY, area.getName());
                        mPresenter.save(map);
                    }
                }
            });
            ll_region_list.addView(row);
        }
    }

    private void chooseHead() {
        // Single-image picking, with the camera offered, a square crop under a circular mask, and
        // compression.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .selectionMode(PictureConfig.SINGLE)
                .isCamera(true)
                .enableCrop(true)
                .withAspectRatio(1, 1)
                .circleDimmedLayer(true)
                .compress(true)
                .forResult(CHOOSE_HEAD_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == CHOOSE_HEAD_REQUEST) {
            List<LocalMedia> media = PictureSelector.obtainMultipleResult(data);
            // A result with no media sends nothing.
            if (!media.isEmpty()) {
                LocalMedia head = media.get(0);
                // Prefers the compressed file, then the cropped one, then the original path.
                String path = head.isCompressed() ? head.getCompressPath() : head.isCut() ? head.getCutPath() : head.getRealPath();
                Map<String, Object> map = new HashMap<>();
                map.put(SharedPreferencesUtil.PHONE, App.spu.get(SharedPreferencesUtil.PHONE));
                mPresenter.save_head(map, new File(path));
            }
        }
    }

    /**
     * id is "region" for a saved region, "icon" for an uploaded avatar (data = its url).
     */
    @Override
    public void user(SaveUser saveUser, Map<String, Object> params, String id) {
        // On failure nothing is stored and the shown profile stays unchanged.
        if (!saveUser.isSuccess()) {
            Toast.makeText(this, "保存失败", Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT).show();
        // For an avatar, params holds only the phone, so the stored icon is the URL returned in
        // data. Otherwise params (phone, province, city) is stored as it is.
        if ("icon".equals(id)) {
            Map<String, Object> icon = new HashMap<>();
            icon.put(SharedPreferencesUtil.ICON, saveUser.getData());
            App.spu.add(icon);
        } else {
            App.spu.add(params);
        }
        showProfile();
    }

    /** The profile as the server has it (review mode stores only the id). */
    @Override
    public void showMineList(MineBean model) {
        if (model.isSuccess()) {
            MineBean.Data.BuffUser user = model.getData().getBuffUser();
            Map<String, String> map = new HashMap<>();
            map.put(SharedPreferencesUtil.USERNAME, user.getUsername());
            map.put(SharedPreferencesUtil.ICON, user.getIcon());
            map.put(SharedPreferencesUtil.SIGNATURE, user.getSignature());
            map.put(SharedPreferencesUtil.PHONE, user.getPhone());
            // Concatenating with "" turns the server's sex into the text "1" or "2" that
            // showProfile compares.
            map.put(SharedPreferencesUtil.SEX, "" + user.getSex());
            map.put(SharedPreferencesUtil.PROVINCE, user.getProvince());
            map.put(SharedPreferencesUtil.CITY, user.getCity());
            map.put(SharedPreferencesUtil.QQ, user.getQq());
            map.put(SharedPreferencesUtil.IDCARD, user.getIdCard());
            // SharedPreferencesUtil.add passes a null value to putString, which removes the key. A
            // field the server leaves null is therefore cleared locally and then shows as 未设置 or
            // 未认证.
            App.spu.add(map);
            showProfile();
        }
    }

    @Override
    public void failure(String title) {
        // Nothing is stored here; the profile on screen keeps its current values.
        Toast.makeText(this, "保存失败，请检查您的网络状态", Toast.LENGTH_SHORT).show();
    }
}
