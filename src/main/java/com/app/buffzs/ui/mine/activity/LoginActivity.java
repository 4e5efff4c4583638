/*
 * Runs a login screen offering phone number plus SMS code sign-in, and QQ, WeChat and Sina Weibo
 * sign-in through ShareSDK. Button taps land in onClick, which validates the input and hands
 * request maps to LoginPresenter. The presenter answers through the LoginContract.Display
 * callbacks showCodeList, showLoginList, showThirdLogin and failure. Third-party flows start in
 * weChat, qq or sina, and ShareSDK's result comes back in onComplete, which builds the third-party
 * request. On success the profile is written to App.spu and to a small JSON file and the activity
 * closes; onResume also closes it whenever App.spu already holds a non-empty ID other than "0".
 */
package com.app.buffzs.ui.mine.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.app.buffzs.App;
import com.app.buffzs.R;
import com.app.buffzs.base.BaseActivity;
import com.app.buffzs.bean.login.LoginBean;
import com.app.buffzs.presenter.LoginPresenter;
import com.app.buffzs.ui.WebViewActivity;
import com.app.buffzs.ui.mine.contract.LoginContract;
import com.app.buffzs.utils.MCPTool;
import com.app.buffzs.utils.MobileInfoUtil;
import com.app.buffzs.utils.SharedPreferencesUtil;
import com.app.buffzs.utils.StatusBarUtil;
import com.app.buffzs.utils.StringUtil;
import com.app.buffzs.utils.UserInfo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.Display,View.OnClickListener,PlatformActionListener {

    /**
     * Bound by ButterKnife but clicked through onClick below, once initData sets this activity as
     * its listener.
     */
    @BindView(R.id.tv_back)
    TextView close;
    @BindView(R.id.bt_code)
    Button bt_code;
    @BindView(R.id.bt_login)
    Button bt_login;
    @BindView(R.id.et_phone_numble)
    EditText et_phone_numble;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.ll_login_await)
    LinearLayout ll_login_await;
    @BindView(R.id.iv_wb)
    ImageView wb;
    @BindView(R.id.iv_qq)
    ImageView qq;
    @BindView(R.id.iv_wx)
    ImageView wx;

    @BindView(R.id.custom_toolbar)
    RelativeLayout custom_toolbar;

    /**
     * Countdown for the code button, created on the first code request and reused after that; it
     * is null until then.
     */
    private TimeCount time;

    /**
     * Values sent as userType with third-party login requests, one per platform.
     */
    private static final int USER_TYPE_BUFF = 1;
    private static final int USER_TYPE_WECHAT = 2;
    private static final int USER_TYPE_QQ = 3;
    private static final int USER_TYPE_SINAWIBO = 4;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_login;
    }


    @Override
    protected void initPresenter() {
        mPresenter = new LoginPresenter();
    }

    @Override
    protected void initData() {
        StatusBarUtil.setTransparentForWindow(this);
        StatusBarUtil.setPaddingTop(this, custom_toolbar);
        custom_toolbar.setBackgroundResource(R.drawable.shape_top_gradient);
        StatusBarUtil.setGradientColor(this, custom_toolbar);
        //配置关闭按钮图标
        Drawable closeDraw = getResources().getDrawable(R.mipmap.close);
        //指定图标的绘制区域，使用图标自身的大小
        closeDraw.setBounds(0, 0, closeDraw.getMinimumWidth(), closeDraw.getMinimumHeight());
        close.setCompoundDrawables(closeDraw, null, null, null);//左上右下，图片位置
        //配置完成后再设置监听事件
        close.setOnClickListener(this);
        bt_code.setOnClickListener(this);
        bt_login.setOnClickListener(this);
        qq.setOnClickListener(this);
        wx.setOnClickListener(this);
        wb.setOnClickListener(this);

    }
    @OnClick(R.id.tv_privacy_policy)
    void onPrivacyPolicyClick() {
        WebViewActivity.openActivity(this,
                "http://api.example/static/privacyPolicy.html",
                getString(R.string.privacy_policy));
    }

    @OnClick(R.id.tv_user_agreement)
    void onUserAgreementClick() {
        WebViewActivity.openActivity(this,
                "http://api.example/static/tpl/userTreaty.html",
                getString(R.string.user_agreement));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_back:
                finish();
                break;
            case R.id.bt_code:
                // Emptiness is checked before format, so an empty field gets the "enter phone
                // number" toast rather than the "enter a correct number" one; either failure
                // returns before any request or countdown starts.
                if (StringUtil.isEmpty(et_phone_numble.getText().toString())){
                    Toast.makeText(LoginActivity.this,"请输入手机号码",Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!StringUtil.isMobileValid(et_phone_numble.getText().toString())){
                    Toast.makeText(LoginActivity.this,"请输入正确的手机号码",Toast.LENGTH_SHORT).show();
                    return;
                }
                // The code request and the countdown start together, without waiting for the
                // response; a failure of type "code" resets the button later.
                Map<String, String> postparams = new HashMap<>();
                postparams.put("mobile", et_phone_numble.getText().toString());
                mPresenter.getCode(postparams);
                if (time == null){
                    // 120000 ms in total with 1000 ms ticks gives a 120-second countdown in
                    // one-second steps.
                    time = new TimeCount(120000, 1000);
                }
                time.start();
                break;
            case R.id.bt_login:

                // Login checks run in this order: phone present, code present, phone format, code
                // length. The first check that fails shows a toast and returns, so no request is
                // sent.
                if (StringUtil.isEmpty(et_phone_numble.getText().toString())){
                    Toast.makeText(LoginActivity.this,"请输入手机号码",Toast.LENGTH_SHORT).show();
                    return;
                }
                if (StringUtil.isEmpty(et_code.getText().toString())){
                    Toast.makeText(LoginActivity.this,"请输入验证码",Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!StringUtil.isMobileValid(et_phone_numble.getText().toString())){
                    Toast.makeText(LoginActivity.this,"请输入正确的手机号码",Toast.LENGTH_SHORT).show();
                    return;
                }
                // Only a lower bound is checked: a 5-character code is stopped here, while a code
                // of 7 or more characters goes on to the request.
                if (et_code.getText().toString().length()<6){
                    Toast.makeText(LoginActivity.this,"请输入6位数的验证码",Toast.LENGTH_SHORT).show();
                    return;
                }
                // Shows the waiting panel; showLoginList, or a failure of type "login", hides it
                // again.
                ll_login_await.setVisibility(View.VISIBLE);
                Map<String, Object> params = new HashMap<>();
                params.put("code", et_code.getText().toString());
                params.put("phone", et_phone_numble.getText().toString());
                // Besides phone and code, the request carries device identifiers from
                // MobileInfoUtil and Build.SERIAL, the stored module id, and the value from
                // MCPTool.getChannelId sent as "sign".
                params.put("imei", MobileInfoUtil.getIMEI(this));
                params.put("imsi", MobileInfoUtil.getIMSI(this));
                params.put("android", MobileInfoUtil.getAndroidId(this));
                params.put("mac", MobileInfoUtil.getWifiMac());
                params.put("serial",  Build.SERIAL);
                params.put("modulId", App.spu.get(SharedPreferencesUtil.MODUL_ID));
                String sign= MCPTool.getChannelId(this,"","8_8_1");
                Log.d("sign","sign:"+sign);
                params.put("sign",sign);
                mPresenter.getLogin(params);
                hideInput();
                break;
            case R.id.iv_wx:
                weChat();
                break;
            case R.id.iv_qq:
                qq();
                break;
            case R.id.iv_wb:
                sina();
                break;
            default:
                break;
        }
    }

    @Override
    public void showLoginList(LoginBean bean) {
        ll_login_await.setVisibility(View.GONE);
        if (bean.isSuccess()){//登录成功
            LoginBean.Data data = bean.getData();
            Map<String, String> map =new HashMap<>();
            // ""+ turns id and sex into their string form, since the map holds only strings.
            map.put(SharedPreferencesUtil.ID, ""+data.getId());
            map.put(SharedPreferencesUtil.USERNAME, data.getUsername());
            map.put(SharedPreferencesUtil.SEX, ""+data.getSex());
            map.put(SharedPreferencesUtil.PROVINCE, data.getProvince());
            map.put(SharedPreferencesUtil.CITY, data.getCity());
            map.put(SharedPreferencesUtil.SIGNATURE, data.getSignature());
            map.put(SharedPreferencesUtil.IDCARD, data.getIdCard());
            map.put(SharedPreferencesUtil.REALNAME, data.getRealname());
            map.put(SharedPreferencesUtil.QQ, data.getQq());
            map.put(SharedPreferencesUtil.PHONE, data.getPhone());
            map.put(SharedPreferencesUtil.ICON, data.getIcon());
            map.put(SharedPreferencesUtil.PRAISE,data.getPraise());
            map.put(SharedPreferencesUtil.IMSI,  data.getImsi());
            map.put(SharedPreferencesUtil.IMEI,  data.getImei());
            map.put(SharedPreferencesUtil.IP,  data.getIp());
            map.put(SharedPreferencesUtil.VERSION,  data.getVersion());
            map.put(SharedPreferencesUtil.PMODEL,  data.getPmodel());
            App.spu.add(map);
            setSdkUserInfo(data.getPhone(),""+data.getId());
            Toast.makeText(LoginActivity.this,"登录成功",Toast.LENGTH_SHORT).show();

            finish();
        }else {//登录失败
            Toast.makeText(LoginActivity.this,"登录失败",Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showCodeList(LoginBean bean) {
        if (bean.isSuccess()){//成功发送验证码
            Toast.makeText(LoginActivity.this,"验证码已发送，请留意您的手机信息",Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void failure(String message,String type) {
        Toast.makeText(LoginActivity.this,message,Toast.LENGTH_SHORT).show();
        if (type.equals("code")){
            // onFinish is called by hand to restore the button's text, clickability and
            // background, and cancel stops later ticks from overwriting that.
            time.onFinish();
            time.cancel();//停止定时器
        }else if (type.equals("login")){
            ll_login_await.setVisibility(View.GONE);
        }else if (type.equals("wb")){
            Toast.makeText(LoginActivity.this,message,Toast.LENGTH_LONG).show();
        }

    }

    @Override
    public void showThirdLogin(LoginBean bean, String uid, int userType, String icon, String username) {
        if (StringUtil.isEmpty(bean.getData().getPhone())){//第三方登录方式未绑定手机号
            Intent intent=new Intent(LoginActivity.this,PhoneDialogActivity.class);
            intent.putExtra(PhoneDialogActivity.UID,uid);
            intent.putExtra(PhoneDialogActivity.USER_TYPE,userType);
            intent.putExtra(PhoneDialogActivity.ICON,icon);
            intent.putExtra(PhoneDialogActivity.USERNAME,username);
            startActivity(intent);
        }else {//第三方登录方式已绑定手机号，自动登录
            LoginBean.Data data = bean.getData();
            Map<String, String> map =new HashMap<>();
            map.put(SharedPreferencesUtil.ID, ""+data.getId());
            map.put(SharedPreferencesUtil.USERNAME, data.getUsername());
            map.put(SharedPreferencesUtil.SEX, ""+data.getSex());
            map.put(SharedPreferencesUtil.PROVINCE, data.getProvince());
            map.put(SharedPreferencesUtil.CITY, data.getCity());
            map.put(SharedPreferencesUtil.SIGNATURE, data.getSignature());
            map.put(SharedPreferencesUtil.IDCARD, data.getIdCard());
            map.put(SharedPreferencesUtil.REALNAME, data.getRealname());
            map.put(SharedPreferencesUtil.QQ, data.getQq());
            map.put(SharedPreferencesUtil.PHONE, data.getPhone());
            map.put(SharedPreferencesUtil.ICON, data.getIcon());
            map.put(SharedPreferencesUtil.PRAISE, data.getPraise());
            map.put(SharedPreferencesUtil.IMSI,  data.getImsi());
            map.put(SharedPreferencesUtil.IMEI,  data.getImei());
            map.put(SharedPreferencesUtil.IP,  data.getIp());
            map.put(SharedPreferencesUtil.VERSION,  data.getVersion());
            map.put(SharedPreferencesUtil.PMODEL,  data.getPmodel());
            App.spu.add(map);
            setSdkUserInfo(data.getPhone(),""+data.getId());
            Toast.makeText(LoginActivity.this, "登录成功", Toast.LENGTH_SHORT).show();
            finish();
        }
    }
    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        Log.d("platform","platform:"+platform.getName());
        Map<String, Object> params;
        if (platform.getName()==QQ.NAME){
            //qq第三方登录成功
            params = new HashMap<>();
            params.put("modulId", App.spu.get(SharedPreferencesUtil.MODUL_ID));
            params.put("uid", platform.getDb().getUserId());
            params.put("userType", USER_TYPE_QQ);
            params.put("icon", platform.getDb().getUserIcon());
            params.put("username", platform.getDb().getUserName());
            String sign= MCPTool.getChannelId(this,"","8_8_1");
            Log.d("sign","sign:"+sign);
            params.put("sign",sign);
            mPresenter.getThirdLogin(params);
        }else if (platform.getName()==Wechat.NAME){
            //微信第三方登录
            Log.d("platform","platform:"+platform.getName());
            params = new HashMap<>();
            params.put("modulId", App.spu.get(SharedPreferencesUtil.MODUL_ID));
            params.put("uid", platform.getDb().getUserId());
            params.put("userType", USER_TYPE_WECHAT);
            params.put("icon", platform.getDb().getUserIcon());
            params.put("username", platform.getDb().getUserName());
            String sign= MCPTool.getChannelId(this,"","8_8_1");
            Log.d("sign","sign:"+sign);
            params.put("sign",sign);
            mPresenter.getThirdLogin(params);
        }else if (platform.getName()==SinaWeibo.NAME){
            //新浪第三方登录
            params = new HashMap<>();
            params.put("modulId",App.spu.get(SharedPreferencesUtil.MODUL_ID));
            params.put("uid", platform.getDb().getUserId());
            params.put("userType",USER_TYPE_SINAWIBO);
            params.put("icon", platform.getDb().getUserIcon());
            params.put("username", platform.getDb().getUserName());
            String sign= MCPTool.getChannelId(this,"","8_8_1");
            Log.d("sign","sign:"+sign);
            params.put("sign",sign);
            mPresenter.getThirdLogin(params);

        }
        // Every entry of the returned user map is printed to standard output.
        for (Map.Entry<String, Object> entry : hashMap.entrySet()) {
            Object key = entry.getKey();
            Object value = entry.getValue();
            System.out.println(key + "： " + value);
        }
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        Log.e("SDK+", " SdkTagsMainActivity onError platform: " + platform+" i: "+i+" throwable "+throwable.getMessage());
    }

    @Override
    public void onCancel(Platform platform, int i) {
        Log.e("SDK+", " SdkTagsMainActivity onCancel platform: " + platform+" i: "+i);
    }


    /**
     * 获取验证码的倒计时
     */
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        /**
         * Each tick disables the button again and shows the whole seconds left: with 45300 ms
         * remaining, 45300 / 1000 shows "45".
         */
        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            bt_code.setClickable(false);//防止重复点击
            bt_code.setText(millisUntilFinished / 1000 + "秒后重新获取");
            bt_code.setBackground(getResources().getDrawable(R.drawable.shape_login_code_button));
        }

        @Override
        public void onFinish() {//计时完毕时触发
            bt_code.setText("点击重新获取");
            bt_code.setClickable(true);
            bt_code.setBackground(getResources().getDrawable(R.drawable.shape_mine_login_button2));
        }
    }
    /**
     * Any stored authorization is removed first so a fresh one is requested, and this activity is
     * set as the listener. showUser(null) then fetches the signed-in user's profile, which ends in
     * onComplete, onError or onCancel.
     */
    private void weChat(){
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        ShareSDK.setEnableAuthTag(true);
        //清除之前的授权
        wechat.removeAccount(true);
        wechat.setPlatformActionListener(this); // 设置回调接口
        wechat.isClientValid();
        wechat.isAuthValid();
        wechat.showUser(null);       //获取用户资料
    }
    /**
     * Same flow as weChat for QQ, with SSOSetting(false) also applied before the listener is set.
     */
    private void qq(){
        ShareSDK.setEnableAuthTag(true);
        Platform qq = ShareSDK.getPlatform(QQ.NAME);

        qq.removeAccount(true);
        qq.SSOSetting(false);

        //设置回调接口
        qq.setPlatformActionListener(this);
        qq.isClientValid();
        qq.isAuthValid();
        qq.showUser(null);
    }
    /**
     * Same flow as qq, for Sina Weibo.
     */
    private void sina(){
        //首先是开启验证标记
        ShareSDK.setEnableAuthTag(true);
        Platform sinaWeibo = ShareSDK.getPlatform(SinaWeibo.NAME);
        //清除之前的授权，不使用客户端授权
        sinaWeibo.removeAccount(true);
        sinaWeibo.SSOSetting(false);
        //设置回调接口
        sinaWeibo.setPlatformActionListener(this);
        sinaWeibo.isClientValid();
        sinaWeibo.isAuthValid();
        sinaWeibo.showUser(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // An ID that is non-null, non-empty and not "0" counts as signed in, so returning here
        // after an ID has been stored closes the screen.
        if (App.spu.get(SharedPreferencesUtil.ID)!=null&&!App.spu.get(SharedPreferencesUtil.ID).equals("")&&!App.spu.get(SharedPreferencesUtil.ID).equals("0")){
            finish();
        }
    }
    /**
     * 设置并保存用户的信息
     * @param phone
     * @param id
     */
    private  void setSdkUserInfo(String phone,String id){
        // Builds a JSON object with "phone" and "uid" and saves it through UserInfo as buff.txt in
        // an sdk folder under the app's external Downloads directory. The JSON goes in the last
        // argument, with three empty strings before it.
        JSONObject object = new JSONObject();
        try {
            object.put("phone",phone);
            object.put("uid",id);
            String FILE_DIR = getExternalFilesDir(
                    Environment.DIRECTORY_DOWNLOADS
            ) + "/sdk/";
            UserInfo userInfo=new UserInfo(FILE_DIR, "buff.txt");
            userInfo.saveUserInfo("","","",object.toString());

        }catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
