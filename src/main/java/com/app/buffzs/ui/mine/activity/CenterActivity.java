/*
 * Shows a user's profile page (name, signature, avatar, follower and follow counts, and counts for
 * three activity rows) for either the signed-in user or someone else. initData reads the profile
 * id and display values from the launching Intent. It compares that id with the stored signed-in
 * id to switch labels to the "TA" wording, and it wires the click handlers. onResume then paints
 * the Intent values and asks UserFousPresenter for fresh data, which comes back through
 * showMineList. The tv_editor label doubles as state: its text decides whether a click opens
 * editing, follows or unfollows, and the follow callbacks rewrite it.
 */
package com.app.buffzs.ui.mine.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.app.buffzs.App;
import com.app.buffzs.R;
import com.app.buffzs.base.BaseActivity;
import com.app.buffzs.bean.CommonJson;
import com.app.buffzs.bean.MineBean;
import com.app.buffzs.bean.UserFocusBean;
import com.app.buffzs.presenter.UserFousPresenter;
import com.app.buffzs.ui.home.activity.MyDynamicActivity;
import com.app.buffzs.ui.home.activity.ViewPagerActivity;
import com.app.buffzs.ui.mine.MineFragmentContract;
import com.app.buffzs.utils.SharedPreferencesUtil;
import com.app.buffzs.utils.StatusBarUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Results from the presenter arrive through the UserFousResults callbacks. mPresenter is assigned
 * in initPresenter and must exist before onResume or any click uses it.
 */
public class CenterActivity extends BaseActivity<UserFousPresenter> implements View.OnClickListener, MineFragmentContract.UserFousResults {

    /**
     * Profile owner's id, taken from the Intent. A value of 0 means the extra was absent, and the
     * screen closes. It is compared with the stored signed-in id throughout to tell the user's own
     * profile from another user's.
     */
    private int id;
    /**
     * These Intent values are shown at once in onResume, until showMineList replaces them with
     * server data.
     */
    private String iconUrl;
    private String nickname;
    private String signature;

    @BindView(R.id.tv_back)
    TextView close;

    @BindView(R.id.custom_toolbar)
    RelativeLayout custom_toolbar;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_nickname)
    TextView tv_nikename;

    @BindView(R.id.tv_signature)
    TextView tv_sign;

    @BindView(R.id.tv_fans_number)
    TextView tv_fans_number;

    @BindView(R.id.tv_like_number)
    TextView tv_like_number;

    @BindView(R.id.ll_fans)
    LinearLayout ll_fans;

    @BindView(R.id.ll_focus)
    LinearLayout ll_focus;

    @BindView(R.id.head)
    ImageView head;

    @BindView(R.id.tv_editor)
    TextView tv_editor;

    /**
     * Titles passed to Fans_Focus_Activity, which chooses the list to load by matching these exact
     * strings. Changing the text here breaks the match there.
     */
    private String FansTitle = "我的粉丝";
    private String FousTitle = "我的关注";

    /**
     * Parallel arrays indexed 0 to 2, one slot per included row item1, item2 and item3. ids, title
     * and icons are filled in here; the view arrays are filled in initData.
     */
    private ImageView iv_icons[] = new ImageView[3];
    private TextView tv_titles[] = new TextView[3];
    private TextView tv_numbers[] = new TextView[3];
    private LinearLayout ll_items[] = new LinearLayout[3];
    private int ids[] = new int[]{R.id.item1, R.id.item2, R.id.item3};
    /**
     * initData rewrites these entries to the "TA" wording before the row loop reads them, so the
     * loop must stay after that check.
     */
    private String title[] = new String[]{"我的提问", "我的回答", "我的动态"};
    private int icons[] = new int[]{R.mipmap.center_quiz,
            R.mipmap.center_aandq,
            R.mipmap.center_dynamic,};

    /**
     * Single-entry list holding the Intent avatar URL. It is handed to ViewPagerActivity when
     * another user's avatar is tapped.
     */
    private ArrayList<String> heads = new ArrayList<>();

    /**
     * Circle-cropped avatar with the default head as placeholder and error image. It is built in
     * initData and used by both avatar loads.
     */
    private RequestOptions mRequestOptions;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_center;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new UserFousPresenter();
    }

    @Override
    protected void initData() {
        mRequestOptions = RequestOptions.bitmapTransform(new CircleCrop())
                .placeholder(R.mipmap.icon_default_head).error(R.mipmap.icon_default_head);
        StatusBarUtil.setTransparentForWindow(this);
        StatusBarUtil.setPaddingTop(this, custom_toolbar);
        custom_toolbar.setBackgroundResource(R.drawable.shape_top_gradient);
        StatusBarUtil.setGradientColor(this, custom_toolbar);

        tv_title.setText("个人主页");

        ll_fans.setOnClickListener(this);
        ll_focus.setOnClickListener(this);
        head.setOnClickListener(this);
        close.setOnClickListener(this);
        tv_editor.setOnClickListener(this);

        // Any failure in this block, including a stored signed-in id that is not a number, closes
        // the screen with the same error toast.
        try {
            Intent intent = getIntent();
            id = intent.getIntExtra("id", 0);
            iconUrl = intent.getStringExtra("iconUrl");
            nickname = intent.getStringExtra("nickname");
            signature = intent.getStringExtra("signature");
            heads.add(iconUrl);
            // A missing or zero id counts as invalid. The rest of initData still runs, so the row
            // views are bound anyway.
            if (id == 0) {
                finish();
                Toast.makeText(this, "用户id错误", Toast.LENGTH_LONG).show();
            } else {
                //查看的不是自己
                if (Integer.parseInt(App.spu.get(SharedPreferencesUtil.ID)) != id) {
                    // Another user's profile: every label switches to the "TA" form. These titles
                    // later drive the branches in onClick and in Fans_Focus_Activity.
                    FansTitle = "TA的粉丝";
                    FousTitle = "TA的关注";
                    tv_title.setText("TA的主页");
                    title[0] = "TA的提问";
                    title[1] = "TA的回答";
                    title[2] = "TA的动态";
                }
            }
        } catch (Exception e) {
            finish();
            Toast.makeText(this, "用户id错误", Toast.LENGTH_LONG).show();
        }

        // Each row is an included layout whose children share the ids iv_icon, tv_title and
        // tv_number, so each child is looked up inside its row's container. tv_numbers stay empty
        // until showMineList fills them.
        for (int i = 0; i < iv_icons.length; i++) {
            iv_icons[i] = findViewById(ids[i])
                    .findViewById(R.id.iv_icon);
            iv_icons[i].setBackgroundResource(icons[i]);

            tv_titles[i] = findViewById(ids[i])
                    .findViewById(R.id.tv_title);
            tv_titles[i].setText(title[i]);

            tv_numbers[i] = findViewById(ids[i])
                    .findViewById(R.id.tv_number);

            ll_items[i] = findViewById(ids[i]);

            ll_items[i].setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_editor:
                // Branches on the displayed label, which showMineList, Foussucce and Cancelsucce
                // rewrite. The spacing inside each string must match exactly.
                if (tv_editor.getText().toString().equals("编 辑")) {
                    startActivity(new Intent(this, PersonalActivity.class));
                } else if (tv_editor.getText().toString().equals("关 注")) {
                    // Follow request from the signed-in id to the profile id. The reply arrives in
                    // Foussucce or Fousfail.
                    mPresenter.userfous(Integer.parseInt(App.spu.get(SharedPreferencesUtil.ID)), id);
                } else if (tv_editor.getText().toString().equals("已 关 注")) {
                    mPresenter.cancelfous(Integer.parseInt(App.spu.get(SharedPreferencesUtil.ID)), id);
                }
                break;
            case R.id.ll_fans:
                // Both count rows open the same list screen. Only the title differs, and it
                // selects fans or follows there.
                Intent intent = new Intent(this, Fans_Focus_Activity.class);
                intent.putExtra("title", FansTitle);
                intent.putExtra("id", id);
                startActivity(intent);
                break;
            case R.id.ll_focus:
                Intent i = new Intent(this, Fans_Focus_Activity.class);
                i.putExtra("title", FousTitle);
                i.putExtra("id", id);
                startActivity(i);
                break;
            case R.id.head:
                // tv_title doubles as the own-versus-other flag set in initData. The user's own
                // avatar opens editing; another user's opens a full-screen viewer at the single
                // URL in heads.
                if (tv_title.getText().toString().equals("个人主页")) {
                    startActivity(new Intent(this, PersonalActivity.class));
                } else if (tv_title.getText().toString().equals("TA的主页")) {
                    Intent intent1 = new Intent(this, ViewPagerActivity.class);
                    intent1.putStringArrayListExtra("image_urls", heads);
                    intent1.putExtra("image_position", 0);
                    startActivity(intent1);
                }
                break;
            case R.id.tv_back:
                finish();
                break;
            // user_type tells MyDynamicActivity whether the posts belong to the signed-in user.
            case R.id.item3:
                Intent intent2 = new Intent(this, MyDynamicActivity.class);
                intent2.putExtra("user_id", id);
                if (Integer.parseInt(App.spu.get(SharedPreferencesUtil.ID)) != id) {
                    intent2.putExtra("user_type", MyDynamicActivity.TYPE_OTHER);
                } else {
                    intent2.putExtra("user_type", MyDynamicActivity.TYPE_MINE);
                }
                startActivity(intent2);
                break;
        }
    }

    /**
     * Runs on every return to the screen, so edits made in PersonalActivity appear after coming
     * back. The Intent values are painted first so the page is not blank while the request is
     * pending.
     */
    @Override
    public void onResume() {
        super.onResume();
        tv_nikename.setText(nickname);
        tv_sign.setText(signature);
        Glide.with(this).load(iconUrl).apply(mRequestOptions).into(head);
        // userId is the profile owner, and id is added only when viewing someone else. For
        // example, signed-in user 7 viewing 42 sends {userId=42, id=7}, while 7 viewing their own
        // profile sends only {userId=7}.
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", "" + id);
        if (Integer.parseInt(App.spu.get(SharedPreferencesUtil.ID)) != id) {
            map.put("id", "" + Integer.parseInt(App.spu.get(SharedPreferencesUtil.ID)));
        }
        mPresenter.getMineData(map);
    }

    /**
     * Does nothing when isSuccess is false, leaving the Intent values on screen. tv_like_number
     * receives the follow count, and the three row counts map in order to questions, answers and
     * circle-of-friends posts.
     */
    @Override
    public void showMineList(MineBean bean) {
        if (bean.isSuccess()) {
            tv_fans_number.setText("" + bean.getData().getFansAndFollowNumber().getFansNumber());
            tv_like_number.setText("" + bean.getData().getFansAndFollowNumber().getFollowNumber());
            tv_numbers[0].setText("" + bean.getData().getQuestionNumber());
            tv_numbers[1].setText("" + bean.getData().getAnswerNumber());
            tv_numbers[2].setText("" + bean.getData().getCircleOfFriendsNumber());
            tv_nikename.setText(bean.getData().getBuffUser().getUsername());
            tv_sign.setText(bean.getData().getBuffUser().getSignature());
            Glide.with(this).load(bean.getData().getBuffUser().getIcon()).apply(mRequestOptions).into(head);
            //查看的不是自己
            if (Integer.parseInt(App.spu.get(SharedPreferencesUtil.ID)) != id) {
                // The button state is set only on another user's page. focusType "1" means already
                // followed; any other value shows the follow label.
                if (bean.getData().getFocusType().equals("1")) {
                    tv_editor.setText("已 关 注");
                } else {
                    tv_editor.setText("关 注");
                }
            }
        }
    }

    /**
     * On success this flips the label, so the next tap on tv_editor takes the unfollow branch. A
     * failed response leaves the label unchanged.
     */
    @Override
    public void Foussucce(UserFocusBean bean) {
        if (bean.isSuccess()) {
            Toast.makeText(this, "关注成功", Toast.LENGTH_LONG).show();
            tv_editor.setText("已 关 注");
        }
    }

    @Override
    public void Fousfail() {
    }

    /**
     * A successful unfollow restores the follow label, so the next tap follows again.
     */
    @Override
    public void Cancelsucce(CommonJson bean) {
        if (bean.isSuccess()) {
            Toast.makeText(this, "取消关注成功", Toast.LENGTH_LONG).show();
            tv_editor.setText("关 注");
        }
    }

    @Override
    public void Cancelfail() {
    }
}
