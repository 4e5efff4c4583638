/*
 * One edit screen for four profile fields: nickname, QQ contact, real-name ID card, or signature,
 * chosen by the "who" intent extra. initData sets the title and shows only the matching input
 * section. Save checks the chosen input and sends a map with the stored phone number plus the
 * edited field to the presenter. The presenter's result arrives in user() or failure(); both show
 * a toast and close the screen, and on success the same map is written to App.spu.
 */
package com.app.buffzs.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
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
import com.app.buffzs.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

public class UserChangeActivity extends BaseActivity<SaveUserPresenter> implements UserChangeContract.Display, View.OnClickListener {
    @BindView(R.id.custom_toolbar2)
    RelativeLayout custom_toolbar;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_save)
    TextView tv_save;


    @BindView(R.id.ll_change_nickname)
    LinearLayout ll_change_nickname;
    @BindView(R.id.ll_change_contact)
    LinearLayout ll_change_contact;
    @BindView(R.id.ll_change_idcard)
    LinearLayout ll_change_idcard;
    @BindView(R.id.ll_change_signature)
    LinearLayout ll_change_signature;


    @BindView(R.id.et_nickname)
    EditText et_nickname;
    @BindView(R.id.et_contact)
    EditText et_contact;
    @BindView(R.id.et_signature)
    EditText et_signature;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_idcard)
    EditText et_idcard;


    /**
     * Mode key from the intent; save() reads it again to pick which input to validate and send.
     */
    String who;

    @Override
    protected void initPresenter() {
        mPresenter = new SaveUserPresenter();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_user_change;
    }

    @Override
    protected void initData() {
        StatusBarUtil.setTransparentForWindow(this);
        StatusBarUtil.setPaddingTop(this, custom_toolbar);
        custom_toolbar.setBackgroundResource(R.drawable.shape_top_gradient);
        StatusBarUtil.setGradientColor(this, custom_toolbar);
        // The "who" extra must be present, since equals is called on it directly.
        who = getIntent().getStringExtra("who");
        if (who.equals("nickname")) {
            tv_title.setText("更改昵称");
            change(ll_change_nickname);
        } else if (who.equals("contact")) {
            tv_title.setText("联系方式");
            change(ll_change_contact);
        } else if (who.equals("idcard")) {
            tv_title.setText("实名认证");
            change(ll_change_idcard);
        } else if (who.equals("signature")){
            tv_title.setText("个性签名");
            change(ll_change_signature);
        }else{
            // Any other mode value closes the screen; the listeners below are still set, because
            // finish() does not return.
            finish();
        }

        tv_back.setOnClickListener(this);
        tv_save.setOnClickListener(this);
    }

    @Override
    public void showMineList(MineBean mineBean) {

    }

    @Override
    public void onClick(View v) {
        // Dispatch uses the resource ids, so only tv_back and tv_save are handled.
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_save:
                save();
                break;
        }
    }

    /**
     * On success the submitted map, e.g. {phone, username}, goes to App.spu.add, so the local
     * profile matches what the server accepted. The screen closes whether or not the save
     * succeeded.
     */
    @Override
    public void user(SaveUser saveUser, Map<String, Object> map, String type) {
        if (saveUser.isSuccess()) {
            Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT).show();
            App.spu.add(map);
        } else {
            Toast.makeText(this, "保存失败", Toast.LENGTH_SHORT).show();
        }
        finish();
    }

    @Override
    public void failure(String message) {
        Toast.makeText(this, "保存失败，请检查您的网络状态", Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * Hides all four sections and then shows the given one, so exactly one is visible after each
     * call.
     */
    private void change(LinearLayout ll) {
        ll_change_nickname.setVisibility(View.GONE);
        ll_change_contact.setVisibility(View.GONE);
        ll_change_idcard.setVisibility(View.GONE);
        ll_change_signature.setVisibility(View.GONE);
        ll.setVisibility(View.VISIBLE);
    }

    /**
     * The map always starts with the stored phone; each mode adds its own key ("username", "qq",
     * "idCard" with "realname", or "signature"). When validation fails only a toast is shown and
     * nothing is sent.
     */
    private void save() {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", App.spu.get(SharedPreferencesUtil.PHONE));
        if (who.equals("nickname")) {
            if (StringUtil.isEmpty(et_nickname.getText().toString())) {
                Toast.makeText(this, "昵称不能为空", Toast.LENGTH_SHORT).show();
            } else {
                map.put("username", et_nickname.getText().toString());
                mPresenter.save(map);
            }
        } else if (who.equals("contact")) {
            if (StringUtil.isEmpty(et_contact.getText().toString())) {
                Toast.makeText(this, "QQ号码不能为空", Toast.LENGTH_SHORT).show();
            } else if (et_contact.getText().toString().length() < 5) {
                Toast.makeText(this, "请输入正确的QQ号码", Toast.LENGTH_SHORT).show();
            } else {
                map.put("qq", et_contact.getText().toString());
                mPresenter.save(map);
            }
        } else if (who.equals("idcard")) {
            // The ID number is checked before the name, so when both are wrong only the ID-number
            // message appears.
            if (!personIdValidation(et_idcard.getText().toString())) {
                Toast.makeText(this, "请输入正确的身份证号码", Toast.LENGTH_SHORT).show();
            } else if (!verifyName(et_name.getText().toString())) {
                Toast.makeText(this, "请输入正确的姓名", Toast.LENGTH_SHORT).show();
            } else {
                map.put("idCard", et_idcard.getText().toString());
                map.put("realname", et_name.getText().toString());
                mPresenter.save(map);
            }
        } else if (who.equals("signature")){
            if (StringUtil.isEmpty(et_signature.getText().toString())) {
                Toast.makeText(this, "请输入您的个性签名", Toast.LENGTH_SHORT).show();
            } else {
                map.put("signature", et_signature.getText().toString());
                mPresenter.save(map);
            }
        }
    }


    /**
     * 校验身份证号
     */
    private boolean personIdValidation(String idCard) {
        // matches() needs the whole string to fit one pattern: 17 digits then an uppercase 'X',
        // exactly 15 digits, or exactly 18 digits. A lowercase 'x' ending fails, and so does any
        // length other than 15 or 18.
        String regex = "[0-9]{17}X";
        String regex1 = "[0-9]{15}";
        String regex2 = "[0-9]{18}";
        return idCard.matches(regex) || idCard.matches(regex1) || idCard.matches(regex2);
    }

    /**
     * 校验姓名  1.纯汉字  2.少数名族带点的
     */
    private boolean verifyName(String name) {
        // A name with a middle dot (U+00B7) or bullet (U+2022) must be one run of CJK characters,
        // exactly one separator, then another run. A second separator, or a dot at either end,
        // fails.
        if (name.contains("·") || name.contains("•")) {
            String regexDot = "^[\\u4e00-\\u9fa5]+[\\u00b7\\u2022][\\u4e00-\\u9fa5]+$";
            if (name.matches(regexDot)) {
                return true;
            } else {
                return false;
            }
        }
        // Without a separator, every character must fall in U+4E00 to U+9FA5; an empty name fails
        // because the pattern needs at least one character, and Latin letters or spaces fail too.
        String regex = "^[\\u4e00-\\u9fa5]+$";
        if (name.matches(regex)) {
            return true;
        } else {
            return false;
        }
    }
}
