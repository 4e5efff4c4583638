/*
 * Lets the user write a post, attach up to nine images and submit it through
 * PublishDynamicPresenter. coverImageList is shared with the grid adapter and holds the server
 * values of uploaded images, followed by one empty string as its last entry. Picking images starts
 * one saveImage upload per file. saveCoverSuccess fills each result into its own slot and, once
 * the whole batch is in, moves the batch into coverImageList ahead of the trailing entry.
 * onSubmitClick sends the text and every entry except that trailing one, and submitDynamicSuccess
 * posts DynamicAddOrDeleteEvent and closes the screen.
 */
package com.app.buffzs.ui.find.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.buffzs.App;
import com.app.buffzs.R;
import com.app.buffzs.base.BaseActivity;
import com.app.buffzs.bean.SaveUser;
import com.app.buffzs.bean.event.DynamicAddOrDeleteEvent;
import com.app.buffzs.ui.adapter.CoverGridImageAdapter;
import com.app.buffzs.ui.find.OnRecyclerItemClickListener;
import com.app.buffzs.ui.find.presenter.PublishDynamicContract;
import com.app.buffzs.ui.find.presenter.PublishDynamicPresenter;
import com.app.buffzs.utils.SharedPreferencesUtil;
import com.app.buffzs.utils.StatusBarUtil;
import com.app.buffzs.utils.StringUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PublishDynamicActivity extends BaseActivity<PublishDynamicPresenter> implements PublishDynamicContract.Display {
    /**
     * Request code for the image picker, checked again in onActivityResult.
     */
    public static final int CHOOSE_COVER_IMAGE_REQUEST = 101;
    private static final String TAG = "PublishDynamicActivity";
    /**
     * Cap on images in one post; selectCoverImage lowers the picker limit by the number already in
     * coverImageList.
     */
    public static final int MAX_SELECT_NUM = 9;
    @BindView(R.id.custom_toolbar)
    RelativeLayout mCustomToolbarRv;
    @BindView(R.id.tv_title)
    TextView mTitleTv;
    @BindView(R.id.tv_right)
    TextView mSubmitTv;
    @BindView(R.id.et_content)
    EditText mContentEt;
    @BindView(R.id.rv_cover)
    RecyclerView mCoverRv;


    private CoverGridImageAdapter coverGridImageAdapter;
    /**
     * From initData on, its last element is an empty string, and both onSubmitClick and
     * saveCoverSuccess depend on that.
     */
    private List<String> coverImageList = new ArrayList<>();
    private List<LocalMedia> selectPhotoImageList = new ArrayList<>();

    private CoverGridImageAdapter.OnAddPicClickListener onAddPicClickListener = new CoverGridImageAdapter.OnAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            selectCoverImage();
        }
    };
    /**
     * Counts successful uploads in the current batch; it is reset to 0 whenever a new batch is
     * picked.
     */
    private int coverImageCounter = 0;
    /**
     * Holds one slot per image of the current batch, in pick order: a local path while uploading,
     * then the value returned by the server.
     */
    private List<String> mediaKeyList = new ArrayList<>();

    @OnClick(R.id.tv_back)
    void backClick() {
        finish();
    }

    @OnClick(R.id.tv_right)
    void onSubmitClick() {
        String content = mContentEt.getText().toString();

        if (StringUtil.isEmpty(content)) {
            Toast.makeText(this, getString(R.string.dynamic_content_cannot_be_empty), Toast.LENGTH_SHORT).show();
            return;
        }
        // Works on a copy so the trailing empty entry stays in coverImageList. For [k1, k2, ""]
        // the copy becomes [k1, k2]; with no images it becomes empty and the toast below fires.
        List<String> coverList = new ArrayList<>();
        coverList.addAll(coverImageList);
        coverList.remove(coverImageList.size() - 1);
        if (coverList.size() == 0) {
            Toast.makeText(this, getString(R.string.please_upload_at_least_one_picture), Toast.LENGTH_SHORT).show();
            return;
        }

        // The user id comes from the app's shared preferences under SharedPreferencesUtil.ID.
        mPresenter.submitDynamic(content, coverList, App.spu.get(SharedPreferencesUtil.ID));
    }

    @Override
    protected void initPresenter() {
        mPresenter = new PublishDynamicPresenter();

    }

    @Override
    protected void initData() {
        StatusBarUtil.setTransparentForWindow(this);
        StatusBarUtil.setPaddingTop(this, mCustomToolbarRv);
        mCustomToolbarRv.setBackgroundResource(R.drawable.shape_top_gradient);
        StatusBarUtil.setGradientColor(this, mCustomToolbarRv);
        mTitleTv.setText(getString(R.string.publish_dynamic));
        mSubmitTv.setVisibility(View.VISIBLE);
        mSubmitTv.setText(getString(R.string.submit));
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
        mCoverRv.setLayoutManager(manager);
        // The adapter gets the same list object, so later changes to coverImageList show after
        // notifyDataSetChanged.
        coverGridImageAdapter = new CoverGridImageAdapter(this, coverImageList, onAddPicClickListener, MAX_SELECT_NUM);
        // Adds the trailing empty entry before the list is first shown.
        coverImageList.add("");
        mCoverRv.setAdapter(coverGridImageAdapter);
        mCoverRv.addOnItemTouchListener(new OnRecyclerItemClickListener(mCoverRv) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                int position = vh.getLayoutPosition();
                // Only the last position, the trailing empty entry, stays clickable.
                if (position != coverImageList.size() - 1) {
                    vh.itemView.setClickable(false);
                } else {
                    vh.itemView.setClickable(true);
                }
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {

            }
        });
    }

    /**
     * 选择动态封面
     */
    private void selectCoverImage() {
        PictureSelector.create(PublishDynamicActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(MAX_SELECT_NUM - (coverImageList.size() - 1))// 最大图片选择数量
                .imageSpanCount(4)
                .selectionMode(PictureConfig.MULTIPLE)
                .isCamera(true)
                .previewImage(true)
                .imageFormat(PictureMimeType.PNG)
                .enableCrop(false)
                .compress(true)
                .minimumCompressSize(100)
                .isDragFrame(true)
                .forResult(CHOOSE_COVER_IMAGE_REQUEST);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns another result code and changes nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CHOOSE_COVER_IMAGE_REQUEST:
                    selectPhotoImageList = PictureSelector.obtainMultipleResult(data);
                    // Cleared together with the counter so saveCoverSuccess compares against this
                    // batch alone.
                    mediaKeyList.clear();
                    coverImageCounter = 0;
                    for (int i = 0; i < selectPhotoImageList.size(); i++) {
                        LocalMedia photoImageInfo = selectPhotoImageList.get(i);
                        // Compressed items upload their compressed file, others their original file.
                        // The mediaKeyList slot is passed along so the server key can be written
                        // back into the same slot.
                        String localPath = photoImageInfo.getRealPath();
                        if (photoImageInfo.isCompressed()) {
                            localPath = photoImageInfo.getCompressPath();
                        }
                        mediaKeyList.add(localPath);
                        mPresenter.saveImage(mediaKeyList.size() - 1, new File(localPath));
                    }
                    break;
            }
        }
    }

    @Override
    public void saveCoverSuccess(int position, SaveUser saveUser) {
        coverImageCounter++;
        // The position is the mediaKeyList slot that was filled when the upload started.
        mediaKeyList.set(position, saveUser.getData());
        // Fires when every upload of the batch has reported back: with two images picked the list
        // has 2 slots, and the second success merges them. Each result goes into its own slot, so
        // pick order is kept whatever order the uploads finish in. Until every upload succeeds,
        // nothing is merged.
        if (coverImageCounter == mediaKeyList.size()) {
            // Drops the trailing entry, appends the batch and adds the entry back, so [a, ""] plus
            // [b, c] becomes [a, b, c, ""].
            coverImageList.remove(coverImageList.size() - 1);
            coverImageList.addAll(mediaKeyList);
            coverImageList.add("");
            coverGridImageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void submitDynamicSuccess() {
        Toast.makeText(this, getString(R.string.dynamic_publish_successful), Toast.LENGTH_LONG).show();
        // Posted before finish so subscribers elsewhere learn that a post was added.
        EventBus.getDefault().post(new DynamicAddOrDeleteEvent());
        finish();
    }


    @Override
    protected int setLayoutId() {
        return R.layout.activity_publish_dynamic;
    }
}
