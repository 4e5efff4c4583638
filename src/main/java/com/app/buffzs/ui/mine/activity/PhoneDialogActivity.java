/*
 * Shows a full-window form for linking a phone number during login. It reads account details from
 * the starting Intent and asks the presenter to text a verification code. It then submits the
 * code, the phone, device identifiers and those account details as a login request. The presenter
 * answers through showCodeList, showLoginList or failure; a successful login copies the returned
 * profile into App.spu. The get-code label becomes a 120-second countdown through TimeCount. The
 * back key is swallowed, so the screen calls finish only after a login reply.
 */
package com.app.buffzs.ui.mine.activity;

import android.content.Intent;
import android.os.Build;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.app.buffzs.App;
import com.app.buffzs.R;
import com.app.buffzs.base.BaseActivity;
import com.app.buffzs.bean.login.LoginBean;
import com.app.buffzs.presenter.BindPhonePresenter;
import com.app.buffzs.ui.mine.contract.LoginContract;
import com.app.buffzs.utils.MCPTool;
import com.app.buffzs.utils.MobileInfoUtil;
import com.app.buffzs.utils.SharedPreferencesUtil;
import com.app.buffzs.utils.StatusBarUtil;
import com.app.buffzs.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class PhoneDialogActivity extends BaseActivity<BindPhonePresenter> implements
        LoginContract.PhoneDialogDisplay, View.OnClickListener {
    /**
     * Created on the first code request and reused for later ones; null until then.
     */
    private TimeCount time;

    @BindView(R.id.et_phone_numble)
    EditText et_phone_numble;

    @BindView(R.id.et_code_numble)
    EditText et_code_numble;

    @BindView(R.id.bt_yes)
    Button bt_yes;

    @BindView(R.id.tv_getcode)
    TextView tv_getcode;

    /**
     * Account values supplied by the caller and sent back unchanged with the login request.
     */
    private String uid;
    private int userType;
    private String icon;
    private String username;

    private static final String TAG = "PhoneDialogActivity";
    /**
     * Intent extra keys a caller must use when starting this screen; a missing user type reads as
     * 0.
     */
    public static String UID = "uid";
    public static String USERNAME = "username";
    public static String USER_TYPE = "user_type";
    public static String ICON = "icon";

    @Override
    protected int setLayoutId() {
        return R.layout.activity_phone_dialog;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new BindPhonePresenter();
    }

    @Override
    protected void initData() {
        StatusBarUtil.setTransparentForWindow(this);
        bt_yes.setOnClickListener(this);
        tv_getcode.setOnClickListener(this);
        Intent intent = getIntent();
        uid = intent.getStringExtra(UID);
        userType = intent.getIntExtra(USER_TYPE,0);
        icon=intent.getStringExtra(ICON);
        username=intent.getStringExtra(USERNAME);
    }

    @Override
    public void onClick(View v) {
        // Checks run in order and stop at the first failure, so only one toast shows: empty phone,
        // empty code, phone rejected by StringUtil.isMobileValid, then a code shorter than six
        // characters. Longer codes pass.
        if (v.getId() == bt_yes.getId()) {
            if (StringUtil.isEmpty(et_phone_numble.getText().toString())) {
                Toast.makeText(this, "请输入手机号码", Toast.LENGTH_SHORT).show();
            } else if (StringUtil.isEmpty(et_code_numble.getText().toString())) {
                Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
            } else if (!StringUtil.isMobileValid(et_phone_numble.getText().toString())) {
                Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
            } else if (et_code_numble.getText().toString().length()<6) {
                Toast.makeText(this, "请输入6位数的验证码", Toast.LENGTH_SHORT).show();
            } else {
                Map<String, Object> map = new HashMap<>();
                map.put("code", et_code_numble.getText().toString());
                map.put("phone", et_phone_numble.getText().toString());
                // Device identifiers from MobileInfoUtil and Build.SERIAL travel in the same map
                // as the login fields.
                map.put("imei", MobileInfoUtil.getIMEI(this));
                map.put("imsi", MobileInfoUtil.getIMSI(this));
                map.put("android", MobileInfoUtil.getAndroidId(this));
                map.put("mac", MobileInfoUtil.getWifiMac());
                map.put("serial", Build.SERIAL);
                map.put("modulId", App.spu.get(SharedPreferencesUtil.MODUL_ID));
                map.put("uid", uid);
                map.put("userType", userType);
                map.put("icon",icon);
                map.put("username",username);
                // The sign value comes from MCPTool with this fixed argument and is logged before
                // being added to the request.
                String sign = MCPTool.getChannelId(PhoneDialogActivity.this, "", "8_8_1");
                Log.d("sign", "sign:" + sign);
                map.put("sign", sign);
                // The JSONObject holds its own copy of the entries, so removing "code" here leaves
                // the map sent to getLogin intact. Only the key names are then logged.
                JSONObject jsonObject = new JSONObject(map);
                // keep the verification code out of the log
                jsonObject.remove("code");
                Log.e(TAG, String.valueOf(jsonObject.names()));
                mPresenter.getLogin(map);
            }
        } else if (v.getId() == tv_getcode.getId()) {
            if (StringUtil.isEmpty(et_phone_numble.getText().toString())) {
                Toast.makeText(this, "请输入手机号码", Toast.LENGTH_SHORT).show();
            } else if (!StringUtil.isMobileValid(et_phone_numble.getText().toString())) {
                Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
            } else {
                Map<String, String> map = new HashMap<>();
                map.put("mobile", et_phone_numble.getText().toString());
                mPresenter.getCode(map);
                // The countdown starts as soon as the request is sent, not when the reply arrives;
                // failure resets it if the code request fails.
                if (time == null) {
                    // 120000 ms in total with a tick every 1000 ms, so the label counts down from
                    // about 120 seconds, one second per tick.
                    time = new TimeCount(120000, 1000);//构造CountDownTimer对象
                }
                // While counting, onTick keeps the label unclickable, so this runs again only
                // after onFinish re-enables it.
                time.start();
            }
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Consuming the back key keeps it from closing the form; every other key goes through
        // normal dispatch.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void showCodeList(LoginBean list) {
        if (list.isSuccess()) {
            Toast.makeText(this, "验证码已发送，请留意您的手机信息", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showLoginList(LoginBean list) {

        // On success each profile value is stored as a string through App.spu.add; the numeric id
        // and sex are turned into text by concatenation.
        if (list.isSuccess()) {
            LoginBean.Data data = list.getData();
            Map<String, String> map = new HashMap<>();
            map.put(SharedPreferencesUtil.ID, data.getId() + "");
            map.put(SharedPreferencesUtil.USERNAME, data.getUsername());
            map.put(SharedPreferencesUtil.SEX, data.getSex() + "");
            map.put(SharedPreferencesUtil.PROVINCE, data.getProvince());
            map.put(SharedPreferencesUtil.CITY, data.getCity());
            map.put(SharedPreferencesUtil.SIGNATURE, data.getSignature());
            map.put(SharedPreferencesUtil.IDCARD, data.getIdCard());
            map.put(SharedPreferencesUtil.REALNAME, data.getRealname());
            map.put(SharedPreferencesUtil.QQ, data.getQq());
            map.put(SharedPreferencesUtil.PHONE, data.getPhone());
            map.put(SharedPreferencesUtil.ICON, data.getIcon());
            map.put(SharedPreferencesUtil.PRAISE, data.getPraise());
            map.put(SharedPreferencesUtil.IMSI, data.getImsi());
            map.put(SharedPreferencesUtil.IMEI, data.getImei());
            map.put(SharedPreferencesUtil.IP, data.getIp());
            map.put(SharedPreferencesUtil.VERSION, data.getVersion());
            map.put(SharedPreferencesUtil.PMODEL, data.getPmodel());
            App.spu.add(map);
            Toast.makeText(this, "登录成功", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            Toast.makeText(this, "登录失败", Toast.LENGTH_SHORT).show();
        }
        // Runs in both branches, so a failed login also closes the form.
        finish();
    }

    @Override
    public void failure(String error, String method) {
            Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
            if (method.equals("code")) {
                // onFinish is called directly to restore the label text and clickability, then
                // cancel stops any further ticks.
                time.onFinish();
                time.cancel();
            } else if (method.equals("login")) {
            }
    }

    /**
     * As an inner class it updates the enclosing activity's tv_getcode directly.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            tv_getcode.setText("获取验证码");
            tv_getcode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            tv_getcode.setClickable(false);
            // Whole seconds, truncated; for example, 45800 ms left shows 45.
            tv_getcode.setText(millisUntilFinished / 1000 + "秒");
        }
    }

}
