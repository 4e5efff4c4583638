/*
 * Shows a full-window prompt that asks the presenter for a random game when it opens, then labels
 * the confirm button with that game's name. Confirm starts GameDetailActivity with the game's id
 * under "gameId" and closes; cancel just closes. Of the three display callbacks, only
 * showRandomGame does anything.
 */
package com.app.buffzs.ui.mine.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.app.buffzs.R;
import com.app.buffzs.base.BaseActivity;
import com.app.buffzs.bean.MineBean;
import com.app.buffzs.bean.MyGameBean;
import com.app.buffzs.bean.RandomGameBean;
import com.app.buffzs.presenter.MineFragmentPresenter;
import com.app.buffzs.ui.home.activity.GameDetailActivity;
import com.app.buffzs.ui.mine.MineFragmentContract;
import com.app.buffzs.utils.StatusBarUtil;

import java.util.HashMap;
import java.util.List;

public class SigninDialogActivity extends BaseActivity<MineFragmentPresenter> implements
        MineFragmentContract.Display, View.OnClickListener {

    @BindView(R.id.bt_yes)
    Button bt_yes;

    @BindView(R.id.bt_no)
    Button bt_no;

    /**
     * Zero until showRandomGame runs, so a confirm tap before the reply opens the details with id
     * 0.
     */
    private int gameId;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_signin_dialog;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new MineFragmentPresenter();
    }

    @Override
    protected void initData() {
        StatusBarUtil.setTransparentForWindow(this);
        bt_yes.setOnClickListener(this);
        bt_no.setOnClickListener(this);
        // The request carries no parameters.
        HashMap<String, String> map = new HashMap<>();
        mPresenter.getRandomGameData(map);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == bt_no.getId()) {
            finish();
        } else if (v.getId() == bt_yes.getId()) {
            Intent intent = new Intent(this, GameDetailActivity.class);
            intent.putExtra("gameId",gameId);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void showMyGame(MyGameBean myGame) {

    }

    @Override
    public void showRandomGame(RandomGameBean myGame) {
        // Only the first entry is used; the list must be non-empty, or get(0) throws.
        List<RandomGameBean.Data> data = myGame.getData();
        gameId = data.get(0).getId();
        bt_yes.setText(data.get(0).getName());
    }

    @Override
    public void showMineList(MineBean list) {

    }
}
