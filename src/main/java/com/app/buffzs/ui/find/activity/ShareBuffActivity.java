/*
 * Shows a share screen for the app: a QR code of the official site, text copied to the clipboard,
 * and share requests to WeChat, WeChat Moments, QQ, Qzone and Weibo through ShareSDK. Each share
 * method builds a Platform.ShareParams from string resources, registers this activity as the
 * platform's listener and calls share. onComplete, onError and onCancel then report the result
 * with a toast. Both copy buttons go through copy, which reports failure by returning false
 * instead of throwing.
 */
package com.app.buffzs.ui.find.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.app.buffzs.R;
import com.app.buffzs.base.BaseActivity;
import com.app.buffzs.utils.CheckValidClientUtil;
import com.app.buffzs.utils.DensityUtil;
import com.app.buffzs.utils.QRCodeUtil;

import java.util.HashMap;

public class ShareBuffActivity extends BaseActivity implements PlatformActionListener {

    @BindView(R.id.tv_title)
    TextView mTitleTv;
    @BindView(R.id.tv_buff_official_website)
    TextView buffOfficialWebsiteTv;
    @BindView(R.id.iv_qr_code)
    ImageView mQrCodeIv;

    @OnClick(R.id.tv_back)
    void backClick() {
        finish();
    }

    @OnClick(R.id.tv_buff_official_website)
    void buffOfficialWebsiteClick() {
        // The copied text is the share prefix followed by the site URL; the toast appears only
        // when copy returns true.
        if (copy(getString(R.string.copy_share_buff) + getString(R.string.buff_official_website_url))) {
            Toast.makeText(this, getString(R.string.website_copy_success_hint), Toast.LENGTH_SHORT).show();
        }
    }



    @OnClick(R.id.ll_share_wechat_friends)
    void shareWechat() {
        // Checks for the WeChat package by name and shows a not-installed toast instead of sharing
        // when it is absent.
        if (CheckValidClientUtil.isValidClient("com.tencent.mm")){
            shareToWechat();
        }else {
            Toast.makeText(ShareBuffActivity.this, getString(R.string.wechat_is_not_installed), Toast.LENGTH_SHORT).show();
        }

    }

    @OnClick(R.id.ll_share_wechat_moments)
    void shareWechatMoments() {
        if (CheckValidClientUtil.isValidClient("com.tencent.mm")){
            shareToWechatMoments();
        }else {
            Toast.makeText(ShareBuffActivity.this, getString(R.string.wechat_is_not_installed), Toast.LENGTH_SHORT).show();
        }

    }

    @OnClick(R.id.ll_share_qq_friends)
    void shareQq() {
        CheckValidClientUtil.isValidClient(new String[]{"com.tencent.mobileqq", "com.tencent.mobileqqi",
                "com.tencent.qqlite", "com.tencent.minihd.qq", "com.tencent.tim"});
        shareToQq();
    }

    @OnClick(R.id.ll_share_qq_zone)
    void shareQzone() {
        CheckValidClientUtil.isValidClient(new String[]{"com.tencent.mobileqq", "com.tencent.mobileqqi",
                "com.tencent.qqlite", "com.tencent.minihd.qq", "com.tencent.tim"});
        shareToQzone();
    }

    @OnClick(R.id.ll_share_microblog)
    void shareSinaWeibo() {
        shareToSinaWeibo();
    }

    @OnClick(R.id.ll_share_copylink)
    void shareCopyLink() {
        // Copies the same text as the website link but confirms with a different message.
        if (copy(getString(R.string.copy_share_buff) + getString(R.string.buff_official_website_url))) {
            Toast.makeText(this, getString(R.string.copy_success_hit), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void initData() {
        mTitleTv.setText(getString(R.string.share_the_buff));
        // setFlags replaces every paint flag with the underline flag alone, so anti-aliasing has
        // to be switched back on in the next line.
        buffOfficialWebsiteTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        buffOfficialWebsiteTv.getPaint().setAntiAlias(true);
        // Encodes the site URL into a square bitmap 150 dp on each side, converted to pixels for
        // this screen.
        Bitmap qr_code = QRCodeUtil.createQRCodeBitmap(getString(R.string.buff_official_website_url),
                DensityUtil.dp2px(this, 150),
                DensityUtil.dp2px(this, 150));
        mQrCodeIv.setImageBitmap(qr_code);

    }

    /**
     * WeChat web-page share: title, text and link, with the launcher icon decoded as the preview
     * image.
     */
    public void shareToWechat() {
        Platform platform = ShareSDK.getPlatform(Wechat.NAME);
        Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setText(getString(R.string.share_buff_content));
        shareParams.setTitle(getString(R.string.share_buff_title));
        shareParams.setUrl(getString(R.string.buff_official_website_url));
        shareParams.setImageData(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
        shareParams.setShareType(Platform.SHARE_WEBPAGE);
        // The listener is set before share so this activity gets the callback for this request.
        platform.setPlatformActionListener(this);
        platform.share(shareParams);
    }

    private void shareToWechatMoments() {
        Platform platform = ShareSDK.getPlatform(WechatMoments.NAME);
        Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setText(getString(R.string.share_buff_content));
        shareParams.setTitle(getString(R.string.share_buff_title));
        shareParams.setUrl(getString(R.string.buff_official_website_url));
        shareParams.setImageData(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
        shareParams.setShareType(Platform.SHARE_WEBPAGE);
        platform.setPlatformActionListener(this);
        platform.share(shareParams);
    }

    /**
     * QQ takes the link through setTitleUrl instead of setUrl and gets no image data.
     */
    private void shareToQq() {
        Platform platform = ShareSDK.getPlatform(QQ.NAME);
        Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setText(getString(R.string.share_buff_content));
        shareParams.setTitle(getString(R.string.share_buff_title));
        shareParams.setTitleUrl(getString(R.string.buff_official_website_url));
        shareParams.setShareType(Platform.SHARE_WEBPAGE);
        platform.setPlatformActionListener(this);
        platform.share(shareParams);
    }

    /**
     * Qzone receives the site URL both as the url and as the title url.
     */
    private void shareToQzone() {
        Platform platform = ShareSDK.getPlatform(QZone.NAME);
        Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setText(getString(R.string.share_buff_content));
        shareParams.setTitle(getString(R.string.share_buff_title));
        shareParams.setUrl(getString(R.string.buff_official_website_url));
        shareParams.setTitleUrl(getString(R.string.buff_official_website_url));
        shareParams.setImageUrl("");
        platform.setPlatformActionListener(this);
        shareParams.setShareType(Platform.SHARE_WEBPAGE);
        platform.share(shareParams);
    }

    private void shareToSinaWeibo() {
        Platform platform = ShareSDK.getPlatform(SinaWeibo.NAME);
        Platform.ShareParams shareParams = new Platform.ShareParams();
        // Weibo gets no title or url field, so one text joins the title, a comma, the content, a
        // full stop and the URL.
        shareParams.setText(getString(R.string.share_buff_title) + "," + getString(R.string.share_buff_content) + "。" + getString(R.string.buff_official_website_url));
        shareParams.setImageData(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
        platform.setPlatformActionListener(this);
        shareParams.setShareType(Platform.SHARE_WEBPAGE);
        platform.share(shareParams);
    }


    /**
     * Every share method registers this activity, so this one callback serves all five platforms.
     */
    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        Toast.makeText(this, getString(R.string.share_success), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        Toast.makeText(this, getString(R.string.share_failure), Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onCancel(Platform platform, int i) {
        Toast.makeText(this, getString(R.string.cancel_share), Toast.LENGTH_SHORT).show();
    }

    /**
     * 复制内容到剪切板
     */
    private boolean copy(String copyStr) {
        // Any exception from the clipboard service turns into false, and the callers then show no
        // toast.
        try {
            //获取剪贴板管理器
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // 创建普通字符型ClipData
            ClipData mClipData = ClipData.newPlainText("Label", copyStr);
            // 将ClipData内容放到系统剪贴板里。
            cm.setPrimaryClip(mClipData);
            return true;
        } catch (Exception e) {
            return false;
        }
    }


    @Override
    protected void initPresenter() {

    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_share_buff;
    }
}
