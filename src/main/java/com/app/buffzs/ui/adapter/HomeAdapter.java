/*
 * Feeds a RecyclerView of home-page game modules, drawing each row either as a ViewPager of
 * vertical game lists or as a 4-column grid, chosen from the module's sequence value. Both row
 * kinds share the same header handling: a title, an optional "more" link to the module's game
 * screen, and a banner sized from the screen width that opens game detail and posts a save record.
 * The child adapters of each row are cached in two maps keyed by adapter position, so rebinding a
 * position reuses them. removeObserver walks those maps so the owner can detach their observers.
 */
package com.app.buffzs.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.buffzs.App;
import com.app.buffzs.R;
import com.app.buffzs.bean.CommonJson;
import com.app.buffzs.bean.HomeBean;
import com.app.buffzs.model.http.HttpCallBack;
import com.app.buffzs.model.http.OkHttpHelper;
import com.app.buffzs.ui.home.activity.GameDetailActivity;
import com.app.buffzs.ui.home.activity.ModuleGameActivity;
import com.app.buffzs.utils.DensityUtil;
import com.app.buffzs.utils.SharedPreferencesUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeAdapter extends RecyclerView.Adapter {
    private static final String TAG = "HomeAdapter";
    /**
     * Games per ViewPager page. It is public and static, so a change affects every instance, but
     * only pages built after the change.
     */
    public static int item_recycler_num = 3;//viewpager显示的行数
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Held as passed, so getItemCount and each bind read the list's current contents.
     */
    private List<HomeBean.HomeBeanInfo.CentreModule.GameModule> mDatas;

    /**
     * Values for the "type" field of a save record; only SAVE_TYPE_GAME_BANNER is sent from this
     * class.
     */
    public static final int SAVE_TYPE_GAME_DOWN = 2; //跳转游戏详细
    public static final int SAVE_TYPE_TOP_BANNER = 3; //顶部轮播图
    public static final int SAVE_TYPE_GAME_BANNER = 4; //游戏Banner图
    public static final int SAVE_TYPE_MALL_BANNER = 5; //商城Banner
    /**
     * Values of a module's sequence field; getItemViewType maps them to the TYPE_ constants below.
     */
    public static final int SEQUENCE_PAGER = 0;
    public static final int SEQUENCE_HORIZONTAL = 1;
    //ViewPager,水平RecyclerView
    public HomeAdapter(Context mContext, List<HomeBean.HomeBeanInfo.CentreModule.GameModule> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
        this.mInflater = LayoutInflater.from(mContext);
        // The caches are created here, so the two getters below never return null.
        vpAdapterMap = new HashMap<>();
        horizontalItemAdapterMap = new HashMap<>();
        mRequestOptions = new RequestOptions()
                .placeholder(R.mipmap.item_banner_default)
                .error(R.mipmap.item_banner_default);
    }

    /**
     * Returns the live map rather than a copy; keys are the adapter positions at which the
     * adapters were built.
     */
    public Map<Integer, ViewPagerAdapter> getVpAdapterMap() {
        return vpAdapterMap;
    }

    public Map<Integer, HorizontalItemAdapter> getHorizontalItemAdapterMap() {
        return horizontalItemAdapterMap;
    }

    /**
     * View types returned by getItemViewType; they differ from the SEQUENCE_ values, so the two
     * sets must not be mixed.
     */
    public static final int TYPE_PAGER = 1;
    public static final int TYPE_HORIZONTAL = 2;

    private RequestOptions mRequestOptions;
    /**
     * Entries are only added, never removed here, so a later bind at the same position reuses the
     * first-built pages.
     */
    private Map<Integer, ViewPagerAdapter> vpAdapterMap;
    private Map<Integer, HorizontalItemAdapter> horizontalItemAdapterMap;//保存RecyclerView 适配器

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The pager layout is the fallback, so any view type other than TYPE_HORIZONTAL yields a
        // PagerHolder.
        View convertView = mInflater.inflate(R.layout.item_pager, parent, false);
        RecyclerView.ViewHolder holder = new PagerHolder(convertView);
        if (viewType == TYPE_PAGER) {
            convertView = mInflater.inflate(R.layout.item_pager, parent, false);
            holder = new PagerHolder(convertView);
        } else if (viewType == TYPE_HORIZONTAL) {
            convertView = mInflater.inflate(R.layout.item_horizontal, parent, false);
            holder = new HorizontalHolder(convertView);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // position is also the key for both caches, so row order in mDatas decides which cached
        // adapter a row gets.
        final HomeBean.HomeBeanInfo.CentreModule.GameModule gameModule = mDatas.get(position);
        List<HomeBean.HomeBeanInfo.CentreModule.GameModule.GameBean> game = gameModule.getGame();
        final HomeBean.HomeBeanInfo.CentreModule.GameModule.GameBean banner = gameModule.getBanner();
        int type = getItemViewType(position) == TYPE_HORIZONTAL ? SEQUENCE_HORIZONTAL : SEQUENCE_PAGER;
        // The sequence is mapped the same way as in getItemViewType, so rows with an unknown
        // sequence are bound as pager rows.
        switch (type) {
            //ViewPager样式
            case SEQUENCE_PAGER:
                // If the holder is of the other kind, the row is left unbound.
                if (holder instanceof PagerHolder) {
                    PagerHolder pagerHolder = (PagerHolder) holder;
                    pagerHolder.moduleNameTv.setText(gameModule.getModule());
                    // The "more" link shows only when the module reports more games than it
                    // carries, e.g. gameNumber 12 with 8 games. The else branch hides it again on
                    // a recycled holder.
                    if (gameModule.getGameNumber() > gameModule.getGame().size()) {
                        pagerHolder.moreLl.setVisibility(View.VISIBLE);
                        pagerHolder.moreLl.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(mContext, ModuleGameActivity.class);
                                intent.putExtra("module_id", gameModule.getModuleId());
                                intent.putExtra("module_name", gameModule.getModule());
                                mContext.startActivity(intent);
                            }
                        });
                    } else {
                        pagerHolder.moreLl.setVisibility(View.GONE);
                    }
                    // The window metrics come from an Activity, so with any other context the
                    // banner keeps the size set in the layout.
                    if (mContext instanceof Activity) {
                        Activity activity = ((Activity) mContext);
                        DisplayMetrics dm = new DisplayMetrics();
                        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
                        int w_screen = dm.widthPixels;
                        // The height is 27% of the screen width, truncated: a 1080 px wide screen
                        // gives a 291 px banner.
                        int h_screen = (int) (dm.widthPixels * 0.27);
                        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(w_screen, h_screen);
                        // Sets a 10 dp top margin, converted to pixels for this screen.
                        linearParams.setMargins(0, DensityUtil.dp2px(activity, 10), 0, 0);
                        pagerHolder.bannerIv.setLayoutParams(linearParams);
                    }

                    // Each branch sets both visibilities, so a recycled holder never keeps the
                    // previous row's banner or divider state.
                    if (banner == null) {
                        pagerHolder.bannerIv.setVisibility(View.GONE);
                        pagerHolder.lineView.setVisibility(View.VISIBLE);
                    } else {
                        pagerHolder.bannerIv.setVisibility(View.VISIBLE);
                        pagerHolder.lineView.setVisibility(View.GONE);
                        Glide.with(mContext).load(banner.getPic_h()).apply(mRequestOptions).into(pagerHolder.bannerIv);
                    }
                    // The listener captures this bind's banner, so a rebind replaces it with the
                    // new row's banner.
                    pagerHolder.bannerIv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext, GameDetailActivity.class);
                            intent.putExtra("gameId", banner.getId());
                            mContext.startActivity(intent);
                            Map<String, Object> mapData = new HashMap<>();
                            mapData.put("type", SAVE_TYPE_GAME_BANNER);
                            // modulId is read from shared preferences when the banner is clicked,
                            // not taken from this row's module.
                            mapData.put("modulId", App.spu.get(SharedPreferencesUtil.MODUL_ID));
                            mapData.put("gameId", banner.getId());
                            Log.d(TAG, "type:" + SAVE_TYPE_GAME_BANNER + " modulId:" + App.spu.get(SharedPreferencesUtil.MODUL_ID) + " gameId:" + banner.getId());
                            // The result is ignored because both callbacks are empty, and the
                            // detail screen has already been started above.
                            OkHttpHelper.post("/buffzs/game/saveGameDown", mapData, CommonJson.class, new HttpCallBack<CommonJson>() {
                                @Override
                                public void onFailure(String msg) {
                                }
                                @Override
                                public void onSuccess(CommonJson commonJson) {
                                }
                            });

                        }
                    });
                    ViewPagerAdapter viewPagerAdapter;
                    // A cached adapter means this position was bound before. Then only setAdapter
                    // is repeated, on what may be a recycled ViewPager.
                    viewPagerAdapter = vpAdapterMap.get(position);
                    if (viewPagerAdapter == null) {
                        viewPagerAdapter = new ViewPagerAdapter();
                        List<RecyclerView> recyclerList = new ArrayList<>();
                        //动态好多页
                        int pageCount;
                        // Ceiling division: with 3 per page, 7 games give 7/3 = 2 plus 1 = 3
                        // pages, 6 games give exactly 2, and an empty list gives 0.
                        if (game.size() % item_recycler_num == 0) {
                            pageCount = game.size() / item_recycler_num;
                        } else {
                            pageCount = game.size() / item_recycler_num + 1;
                        }
                        for (int i = 0; i < pageCount; i++) {
                            RecyclerView rv = new RecyclerView(mContext);//每一页的内容
                            // Each page gets the whole game list plus its page index i. The slice
                            // it shows is decided inside PagerItemAdapter.
                            PagerItemAdapter itemAdapter = new PagerItemAdapter(mContext, game, i);
                            rv.setLayoutManager(new LinearLayoutManager(mContext));
                            rv.setAdapter(itemAdapter);
                            recyclerList.add(rv);
                        }
                        viewPagerAdapter.add(recyclerList);
                        pagerHolder.gameVp.setAdapter(viewPagerAdapter);
                        // Cached after it is set on the ViewPager, so later binds at this position
                        // skip rebuilding the pages.
                        vpAdapterMap.put(position, viewPagerAdapter);
                        Log.d(TAG, "status:1");
                    } else {
                        pagerHolder.gameVp.setAdapter(viewPagerAdapter);
                        Log.d(TAG, "status:2");
                    }
                    // Final so the listener below can capture it. Read from the adapter, it also
                    // covers the cached case, where no count is computed.
                    final int pageCount = viewPagerAdapter.getCount();
                    // With 0 or 1 pages the indicators are cleared, along with any listener added
                    // by an earlier bind.
                    if (pageCount <= 1) {
                        pagerHolder.indicatorLl.removeAllViews();
                        pagerHolder.gameVp.clearOnPageChangeListeners();
                    } else {
                        // Listeners from earlier binds of this holder are removed before a new one
                        // is added with the current page count.
                        addIndicator(pageCount, pagerHolder.indicatorLl);
                        pagerHolder.gameVp.clearOnPageChangeListeners();
                        pagerHolder.gameVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                            @Override
                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                                for (int i = 0; i < pagerHolder.indicatorLl.getChildCount(); i++) {
                                    // position % pageCount keeps the index inside the strip.
                                    // onPageScrolled reports the leftmost visible page, so the
                                    // highlight moves once the next page becomes that page.
                                    if (i == position % pageCount) {
                                        pagerHolder.indicatorLl.getChildAt(i).setBackgroundResource(R.mipmap.light_line);
                                    } else {
                                        pagerHolder.indicatorLl.getChildAt(i).setBackgroundResource(R.mipmap.dark_line);
                                    }
                                }
                            }

                            @Override
                            public void onPageSelected(int position) {

                            }

                            @Override
                            public void onPageScrollStateChanged(int state) {

                            }
                        });
                    }
                }
                break;
            case SEQUENCE_HORIZONTAL:
                //水平recyclerView样式
                if (holder instanceof HorizontalHolder) {
                    HorizontalHolder horizontalHolder = (HorizontalHolder) holder;
                    horizontalHolder.moduleNameTv.setText(gameModule.getModule());
                    // The same rule as for pager rows decides whether the "more" link shows and
                    // opens ModuleGameActivity.
                    if (gameModule.getGameNumber() > gameModule.getGame().size()) {
                        horizontalHolder.moreLl.setVisibility(View.VISIBLE);
                        horizontalHolder.moreLl.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(mContext, ModuleGameActivity.class);
                                intent.putExtra("module_id", gameModule.getModuleId());
                                intent.putExtra("module_name", gameModule.getModule());
                                mContext.startActivity(intent);
                            }
                        });
                    } else {
                        horizontalHolder.moreLl.setVisibility(View.GONE);
                    }
                    // The banner is sized the same way as in pager rows: full screen width, 27% of
                    // it as height, and a 10 dp top margin.
                    if (mContext instanceof Activity) {
                        Activity activity = ((Activity) mContext);
                        DisplayMetrics dm = new DisplayMetrics();
                        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
                        int w_screen = dm.widthPixels;
                        int h_screen = (int) (dm.widthPixels * 0.27);
                        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(w_screen, h_screen);
                        linearParams.setMargins(0, DensityUtil.dp2px(activity, 10), 0, 0);
                        horizontalHolder.bannerIv.setLayoutParams(linearParams);
                    }

                    // Both visibilities are set in each branch, so a recycled holder gets the
                    // right banner or divider.
                    if (banner == null) {
                        horizontalHolder.bannerIv.setVisibility(View.GONE);
                        horizontalHolder.lineView.setVisibility(View.VISIBLE);
                    } else {
                        horizontalHolder.bannerIv.setVisibility(View.VISIBLE);
                        horizontalHolder.lineView.setVisibility(View.GONE);
                        Glide.with(mContext).load(banner.getPic_h()).apply(mRequestOptions).into(horizontalHolder.bannerIv);
                    }
                    horizontalHolder.bannerIv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext, GameDetailActivity.class);
                            intent.putExtra("gameId", banner.getId());
                            mContext.startActivity(intent);
                            Map<String, Object> mapData = new HashMap<>();
                            mapData.put("type", SAVE_TYPE_GAME_BANNER);
                            // As in pager rows, the module id comes from shared preferences when
                            // the banner is clicked.
                            mapData.put("modulId", App.spu.get(SharedPreferencesUtil.MODUL_ID));
                            mapData.put("gameId", banner.getId());
                            Log.d(TAG, "type:" + SAVE_TYPE_GAME_BANNER + " modulId:" + App.spu.get(SharedPreferencesUtil.MODUL_ID) + " gameId:" + banner.getId());
                            OkHttpHelper.post("/buffzs/game/saveGameDown", mapData, CommonJson.class, new HttpCallBack<CommonJson>() {
                                @Override
                                public void onFailure(String msg) {
                                }

                                @Override
                                public void onSuccess(CommonJson commonJson) {

                                }
                            });

                        }
                    });
                    // The grid is built once per position with 4 columns. On later binds the
                    // cached adapter is set again, and a layout manager is added only when the
                    // view has none yet.
                    HorizontalItemAdapter horizontalItemAdapter = horizontalItemAdapterMap.get(position);
                    if (horizontalItemAdapter == null) {
                        //第一次走
                        horizontalHolder.horizontalRv.setLayoutManager(new GridLayoutManager(mContext, 4));
                        // The grid adapter gets the module's full game list, unlike the per-page
                        // adapters of pager rows.
                        horizontalItemAdapter = new HorizontalItemAdapter(mContext, game);
                        horizontalHolder.horizontalRv.setAdapter(horizontalItemAdapter);
                        horizontalItemAdapterMap.put(position, horizontalItemAdapter);
                    } else {
                        // A view first used by another position may already carry a layout
                        // manager, which is then kept.
                        if (horizontalHolder.horizontalRv.getLayoutManager() == null) {
                            horizontalHolder.horizontalRv.setLayoutManager(new GridLayoutManager(mContext, 4));
                        }
                        horizontalHolder.horizontalRv.setAdapter(horizontalItemAdapter);
                    }
                }
                break;
        }
    }

    /**
     * Builds one dot per page. The strip is emptied first so a rebind does not append a second
     * set. Each dot gets a 5 dp left margin, and only the first is lit to match page 0. For
     * example, a count of 3 adds three views: light, dark, dark.
     */
    private void addIndicator(int count, LinearLayout ll_indicator) {
        ll_indicator.removeAllViews();
        for (int i = 0; i < count; i++) {
            ImageView iv = new ImageView(mContext);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.setMargins(DensityUtil.dp2px(mContext, 5), 0, 0, 0);
            iv.setLayoutParams(lp);
            //第一个指示器默认高亮
            if (i == 0) {
                iv.setBackgroundResource(R.mipmap.light_line);
            } else {
                iv.setBackgroundResource(R.mipmap.dark_line);
            }

            ll_indicator.addView(iv);
        }
    }

    @Override
    public int getItemCount() {
        // One row per module in mDatas.
        return mDatas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Any sequence other than 0 or 1, for example 5, falls to TYPE_PAGER, the same type
        // onCreateViewHolder builds by default.
        int type = mDatas.get(position).getSequence();
        switch (type) {
            case SEQUENCE_PAGER:
                type = TYPE_PAGER;
                break;
            case SEQUENCE_HORIZONTAL:
                type = TYPE_HORIZONTAL;
                break;
            default:
                type = TYPE_PAGER;
                break;
        }
        return type;
    }

    //移除各子适配器的观察者，防止内存泄露
    public void removeObserver() {
        // Detaches each PagerItemAdapter found on the cached pages and each cached
        // HorizontalItemAdapter. The maps themselves are not cleared, so the adapters stay cached
        // after this call.
        for (Map.Entry<Integer, ViewPagerAdapter> entry : vpAdapterMap.entrySet()) {
            ViewPagerAdapter adapter = entry.getValue();
            List<RecyclerView> recyclerViews = adapter.getRecyclerList();
            for (RecyclerView recyclerView : recyclerViews) {
                RecyclerView.Adapter itemAdapter = recyclerView.getAdapter();
                // Pages whose adapter is of another class are skipped.
                if (itemAdapter instanceof PagerItemAdapter) {
                    ((PagerItemAdapter) itemAdapter).removeObserver();
                }
            }
        }
        for (Map.Entry<Integer, HorizontalItemAdapter> entry : horizontalItemAdapterMap.entrySet()) {
            entry.getValue().removeObserver();
        }
    }

    /**
     * Holds the views of a pager row. They are filled in the constructor and read by
     * onBindViewHolder without null checks.
     */
    static class PagerHolder extends RecyclerView.ViewHolder {
        //模块名称
        @BindView(R.id.tv_module_name)
        TextView moduleNameTv;
        //viewPager
        @BindView(R.id.vp_game)
        ViewPager gameVp;
        @BindView(R.id.ll_indicator)
        LinearLayout indicatorLl;
        @BindView(R.id.iv_banner)
        ImageView bannerIv;
        @BindView(R.id.view_line)
        View lineView;
        @BindView(R.id.ll_more)
        LinearLayout moreLl;

        public PagerHolder(@NonNull View itemView) {
            super(itemView);
            // Binding in the constructor sets every field before onBindViewHolder first runs. The
            // returned Unbinder is not kept, so the fields are never cleared from here.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the views of a grid row. It uses the same ids as PagerHolder for title, banner,
     * divider and "more" link, plus rv_horizontal for the grid.
     */
    static class HorizontalHolder extends RecyclerView.ViewHolder {
        //模块名称
        @BindView(R.id.tv_module_name)
        TextView moduleNameTv;
        @BindView(R.id.rv_horizontal)
        RecyclerView horizontalRv;
        @BindView(R.id.iv_banner)
        ImageView bannerIv;
        @BindView(R.id.view_line)
        View lineView;
        @BindView(R.id.ll_more)
        LinearLayout moreLl;

        public HorizontalHolder(@NonNull View itemView) {
            super(itemView);
            // As in PagerHolder, the fields are set at construction and the Unbinder is dropped.
            ButterKnife.bind(this, itemView);
        }
    }

}
