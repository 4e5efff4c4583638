/*
 * Shows a sign-in calendar. It styles the toolbar, fills a seven-column grid with 32 SignInBean
 * entries built in initData, and then opens SigninDialogActivity on top. The back label closes the
 * screen, and the right label opens SignInExplainDialog with the rules text. No presenter is
 * created, and nothing in this class changes the list after the adapter receives it.
 */
package com.app.buffzs.ui.mine.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.buffzs.R;
import com.app.buffzs.base.BaseActivity;
import com.app.buffzs.bean.SignInBean;
import com.app.buffzs.ui.adapter.SingInAdapter;
import com.app.buffzs.ui.home.dialog.SignInExplainDialog;
import com.app.buffzs.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class SignInActivity extends BaseActivity {

    @BindView(R.id.custom_toolbar)
    RelativeLayout mCustomToolbarRv;

    @BindView(R.id.tv_right)
    TextView mRightTv;

    @BindView(R.id.tv_title)
    TextView mTitleTv;

    @BindView(R.id.rv_date)
    RecyclerView mDateRv;

    private SingInAdapter mSingInAdapter;
    /**
     * Never cleared, so each run of initData appends another 32 entries.
     */
    private List<SignInBean> mDatas=new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_sign_in;
    }

    @Override
    protected void initData() {
        StatusBarUtil.setTransparentForWindow(this);
        StatusBarUtil.setPaddingTop(this, mCustomToolbarRv);
        mCustomToolbarRv.setBackgroundResource(R.drawable.shape_top_gradient);
        StatusBarUtil.setGradientColor(this, mCustomToolbarRv);

        mTitleTv.setText(getString(R.string.sign_in));
        Drawable drawable = getResources().getDrawable(R.mipmap.icon_sign_in_explain);
        int minimumWidth = drawable.getMinimumWidth();
        int minimumHeight = drawable.getMinimumHeight();
        // setCompoundDrawables uses the drawable's own bounds, so they must be set first; a
        // drawable with empty bounds draws nothing.
        drawable.setBounds(0, 0, minimumWidth, minimumHeight);
        mRightTv.setCompoundDrawables(null, null, drawable, null);
        mRightTv.setVisibility(View.VISIBLE);

        // i runs from 0 to 31 inclusive, giving 32 cells: four full rows of 7 plus four cells in a
        // fifth row.
        for (int i=0;i<=31;i++){
            SignInBean signInBean = new SignInBean();
            // Entries 4 and 5 are marked signed in, entry 6 gets 100 B coins and entry 21 gets
            // 700; all others keep SignInBean defaults.
            if (i==4||i==5){
                signInBean.setSignIn(true);
            }
            if (i==6){
                signInBean.setB_coin(100);
            }
            if (i==21){
                signInBean.setB_coin(700);
            }
            mDatas.add(signInBean);
        }

        mSingInAdapter = new SingInAdapter(SignInActivity.this, mDatas);
        // Seven spans per row, one per weekday column.
        mDateRv.setLayoutManager(new GridLayoutManager(this,7));
        mDateRv.setAdapter(mSingInAdapter);
        // Started at the end of setup, so the dialog opens over the calendar each time initData
        // runs.
        startActivity(new Intent(this, SigninDialogActivity.class));
    }

    @Override
    protected void initPresenter() {

    }

    @OnClick(R.id.tv_back)
    void backClick() {
        finish();
    }

    @OnClick(R.id.tv_right)
    void rightClick(){
        // The rules text joins four numbered lines with newline characters.
        SignInExplainDialog.newInstance(getString(R.string.sign_in_explain), "1.会员每天送的代金券请玩家自行领取 \n" +
                        "2.玩家当天没有领取B券，则当天B劵自动作废\n"+
                        "3.请尽快使用B券，过期后无效\n"+
                        "4.最终解释权归buff游戏所有")
                .show(getSupportFragmentManager(), "SignInExplainDialog");
    }
}
