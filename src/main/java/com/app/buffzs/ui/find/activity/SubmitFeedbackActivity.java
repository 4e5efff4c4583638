/*
 * Collects a feedback text, an optional contact string and up to MAX_SELECT_NUM images, then sends
 * them through SubmitFeedbackPresenter. Picked images are uploaded one at a time through the
 * presenter's saveImage. Each success callback replaces a local path in mediaKeyList with the
 * value the server returned. Once the success count reaches the batch size, the whole batch is
 * merged into coverImageList, the list the grid adapter shows. coverImageList ends with an
 * empty-string placeholder that serves as the add button, so code that reads it removes or skips
 * that last entry. Submitting with no contact text first asks for confirmation in a YesOrNoDialog.
 */
package com.app.buffzs.ui.find.activity;

import android.content.Intent;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.buffzs.R;
import com.app.buffzs.base.BaseActivity;
import com.app.buffzs.bean.SaveUser;
import com.app.buffzs.ui.adapter.CoverGridImageAdapter;
import com.app.buffzs.ui.find.OnRecyclerItemClickListener;
import com.app.buffzs.ui.find.presenter.SubmitFeedbackContract;
import com.app.buffzs.ui.find.presenter.SubmitFeedbackPresenter;
import com.app.buffzs.ui.home.dialog.YesOrNoDialog;
import com.app.buffzs.utils.StringUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"MismatchedQueryAndUpdateOfCollection", "NullableProblems"})
public class SubmitFeedbackActivity extends BaseActivity<SubmitFeedbackPresenter> implements SubmitFeedbackContract.Display {
    // Request code that lets onActivityResult tell the picker's result apart from other results.
    public static final int CHOOSE_COVER_IMAGE_REQUEST = 101;
    // Caps the number of attached images. It is given to the adapter and is also used to work out
    // how many more the picker may return.
    public static final int MAX_SELECT_NUM = 3;

    @BindView(R.id.custom_toolbar)
    RelativeLayout mCustomToolbarRv;

    @BindView(R.id.tv_title)
    TextView mTitleTv;

    @BindView(R.id.rv_cover)
    RecyclerView mCoverRv;

    @BindView(R.id.et_content)
    EditText mContentEt;

    @BindView(R.id.et_contact)
    EditText mContactEt;

    @OnClick(R.id.tv_back)
    void backClick() {
        finish();
    }

    // onSubmitClick fills these, and the dialog's confirm reads them later, after onSubmitClick
    // has returned, so they must be fields.
    private String content;
    private String contactStr;
    private List<String> imageList;
    // Confirming sends the same payload as the direct path in onSubmitClick. Cancelling does
    // nothing, so the user stays on the form.
    YesOrNoDialog.OnYesOrNoClickListener yesOrNoClickListener = new YesOrNoDialog.OnYesOrNoClickListener() {
        @Override
        public void confirm() {
            mPresenter.submitFeedback(content, contactStr, imageList);
        }

        @Override
        public void cancel() {

        }
    };
    @OnClick(R.id.tv_submit)
    void onSubmitClick() {
        // Only the feedback text is required. An empty one shows a toast and stops before any
        // image list is built.
        content = mContentEt.getText().toString();
        if (StringUtil.isEmpty(content)) {
            Toast.makeText(SubmitFeedbackActivity.this, getString(R.string.please_input_your_feedback), Toast.LENGTH_SHORT).show();
            return;
        }
        // Drop the trailing "add picture" placeholder
        imageList = new ArrayList<>();
        // Copying first leaves the displayed coverImageList untouched. With no images attached the
        // copy is just [""], so imageList ends up empty.
        imageList.addAll(coverImageList);
        imageList.remove(coverImageList.size() - 1);
        contactStr = mContactEt.getText().toString();
        // An empty contact defers the submit to the dialog's confirm, while a filled one submits
        // at once.
        if (StringUtil.isEmpty(contactStr)) {
            YesOrNoDialog.newInstance(getString(R.string.warm_prompt), getString(R.string.input_contact_information_hint), yesOrNoClickListener).show(getSupportFragmentManager() , "YesOrNoDialog");
        } else {
            mPresenter.submitFeedback(content, contactStr, imageList);
        }
    }

    // Backing list of the adapter, with the "" placeholder always last. With two images attached
    // it holds [a, b, ""].
    private List<String> coverImageList = new ArrayList<>();
    private List<LocalMedia> selectPhotoImageList = new ArrayList<>();
    private CoverGridImageAdapter coverGridImageAdapter;
    private CoverGridImageAdapter.OnAddPicClickListener onAddPicClickListener = new CoverGridImageAdapter.OnAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            selectCoverImage();
        }
    };
    // Counts the successful uploads in the current batch. It is reset each time a new picker
    // result arrives.
    private int coverImageCounter = 0;
    // Holds one slot per image in the current batch. Each slot first holds the local path and is
    // then overwritten with the uploaded value at the same index.
    private List<String> mediaKeyList = new ArrayList<>();

    @Override
    protected void initPresenter() {
        mPresenter = new SubmitFeedbackPresenter();
    }

    @Override
    protected void initData() {
        mTitleTv.setText(getString(R.string.suggestion_feedback) + "-" + getString(R.string.general_feedback));

        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
        mCoverRv.setLayoutManager(manager);
        coverGridImageAdapter = new CoverGridImageAdapter(this, coverImageList, onAddPicClickListener, MAX_SELECT_NUM);
        // Adds the add-button placeholder, so a list with no attachments has size 1, not 0.
        coverImageList.add("");
        mCoverRv.setAdapter(coverGridImageAdapter);
        mCoverRv.addOnItemTouchListener(new OnRecyclerItemClickListener(mCoverRv) {
            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {
            }

            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                // Only the trailing placeholder item stays clickable
                if (vh.getLayoutPosition() != coverImageList.size() - 1) {
                    vh.itemView.setClickable(false);
                } else {
                    vh.itemView.setClickable(true);
                }
            }
        });
    }

    private void selectCoverImage() {
        // The picker quota is MAX_SELECT_NUM minus the attached images, which is the list size
        // minus the placeholder. With two attached, 3 - (3 - 1) = 1 more may be picked. The result
        // returns under CHOOSE_COVER_IMAGE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(MAX_SELECT_NUM - (coverImageList.size() - 1))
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
        // Only a successful result for this request starts uploads. A cancelled picker leaves
        // every list unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == CHOOSE_COVER_IMAGE_REQUEST) {
                selectPhotoImageList = PictureSelector.obtainMultipleResult(data);
                // A new batch clears the slots and the counter, so the completion check in
                // saveImageSuccess compares against this batch only.
                mediaKeyList.clear();
                coverImageCounter = 0;
                // An empty selection uploads nothing and leaves coverImageList as it was.
                if (selectPhotoImageList.size() == 0) {
                    return;
                }
                for (int i = 0; i < selectPhotoImageList.size(); i ++) {
                    LocalMedia localMedia = selectPhotoImageList.get(i);
                    // Compressed images upload their compressed file, others their original file.
                    String imagePath = localMedia.getRealPath();
                    if (localMedia.isCompressed()) {
                        imagePath = localMedia.getCompressPath();
                    }
                    mediaKeyList.add(imagePath);
                    // The index in mediaKeyList is passed so each result can be put back into its
                    // own slot, even when uploads finish out of order.
                    mPresenter.saveImage(mediaKeyList.size() - 1, new File(imagePath));
                }
            }
        }
    }

    @Override
    public void saveImageSuccess(int position, SaveUser saveUser) {
        // Example: a batch of three has mediaKeyList size 3. The third success makes the counter
        // 3, so the batch is merged.
        coverImageCounter++;
        mediaKeyList.set(position, saveUser.getData());
        if (coverImageCounter == mediaKeyList.size()) {
            // The placeholder is removed before the batch is appended and added back after it, so
            // it stays last, for example [x, k0, k1, k2, ""].
            coverImageList.remove(coverImageList.size() - 1);
            coverImageList.addAll(mediaKeyList);
            coverImageList.add("");
            coverGridImageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void submitFeedbackSuccess() {
        Toast.makeText(SubmitFeedbackActivity.this, getString(R.string.thank_you_for_your_feedback), Toast.LENGTH_LONG).show();
        // The screen closes only after the presenter reports that the submit succeeded.
        finish();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_submit_feedback;
    }
}
