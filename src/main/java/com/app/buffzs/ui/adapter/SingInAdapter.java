/*
 * Renders sign-in day cells. Each cell shows either a coin reward or its day number, styled by
 * whether that day has been signed. Each bind reads the item at its position from the list given
 * to the constructor. One coin drawable is prepared once and shared by every cell.
 */
package com.app.buffzs.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.buffzs.R;
import com.app.buffzs.bean.SignInBean;

import java.util.List;

public class SingInAdapter extends RecyclerView.Adapter<SingInAdapter.SingInHolder> {
    private Context mContext;
    private List<SignInBean> mDatas;
    private LayoutInflater mInflater;
    private Drawable bCoinDrawable;

    public SingInAdapter(Context mContext, List<SignInBean> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
        mInflater = LayoutInflater.from(mContext);
        bCoinDrawable = this.mContext.getResources().getDrawable(R.mipmap.icon_b_coin);
        // setCompoundDrawables draws a drawable only within its bounds, so the icon is given its
        // minimum size here once, before any cell uses it.
        bCoinDrawable.setBounds(0, 0, bCoinDrawable.getMinimumWidth(), bCoinDrawable.getMinimumHeight());
    }

    @NonNull
    @Override
    public SingInHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_sign_in, parent, false);
        return new SingInHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SingInHolder holder, int position) {
        SignInBean signInBean = mDatas.get(position);
        boolean signIn = signInBean.isSignIn();
        int b_coin = signInBean.getB_coin();
        // Signed days get white text on the sign-in shape background, and unsigned days get the
        // B6B6B6 text colour with no background. Both branches set both the text colour and the
        // background, so a recycled cell never keeps the look of the other state.
        if (signIn) {
            holder.dateTv.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.dateTv.setBackgroundResource(R.drawable.shape_sign_in_yellow);

        } else {
            holder.dateTv.setTextColor(mContext.getResources().getColor(R.color.color_B6B6B6));
            holder.dateTv.setBackground(null);
        }
        // A non-zero reward shows as text such as X5 with the coin icon at 10 sp; zero falls back
        // to the one-based day number, so position 0 shows 1, at 18 sp.
        if (b_coin != 0) {
            holder.dateTv.setText("X"+b_coin);
            holder.dateTv.setCompoundDrawables(bCoinDrawable,null,null,null);
            holder.dateTv.setTextSize(TypedValue.COMPLEX_UNIT_SP,10);
        } else {
            // The coin icon is cleared here, so a recycled reward cell does not keep it.
            holder.dateTv.setCompoundDrawables(null,null,null,null);
            holder.dateTv.setText("" + (position + 1));
            holder.dateTv.setTextSize(TypedValue.COMPLEX_UNIT_SP,18);
        }

    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    static class SingInHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_date)
        TextView dateTv;

        public SingInHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
