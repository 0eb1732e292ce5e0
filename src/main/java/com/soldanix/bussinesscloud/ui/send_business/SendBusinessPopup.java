/*
 * Full-height bottom popup for composing a business post: text content, up to three labels from a
 * four-column grid, and an image grid with drag-to-reorder and drag-to-delete. The selected labels
 * and images live in lists owned here. The image list is shared by reference with ImageGridAdapter
 * and UploadDragCallback, so this code changes it in place and then notifies and updates the
 * margin. updateLayoutMargin pushes the bottom section below the image grid and the optional tips
 * bar, so it must rerun whenever the image count or tips visibility changes. Send validates
 * content and labels, then hands the lists to the listener.
 */
package com.soldanix.bussinesscloud.ui.send_business;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.model.LabelItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.soldanix.bussinesscloud.R;
import com.soldanix.bussinesscloud.global.utils.BarUtils;
import com.soldanix.bussinesscloud.global.utils.DensityUtils;
import com.soldanix.bussinesscloud.global.utils.KeyboardUtils;
import com.soldanix.bussinesscloud.global.utils.PermissionUtils;
import com.soldanix.bussinesscloud.global.utils.ScreenUtils;
import com.soldanix.bussinesscloud.global.utils.SharedPrefs;
import com.soldanix.bussinesscloud.global.utils.StringUtils;
import com.soldanix.bussinesscloud.global.utils.ToastUtils;
import com.soldanix.bussinesscloud.global.utils.UserManager;
import com.soldanix.bussinesscloud.internal.ScrollEditTextView;
import com.soldanix.bussinesscloud.internal.widget.photopicker.PhotoPicker;
import com.soldanix.bussinesscloud.internal.widget.photopicker.PhotoPreviewBuilder;

import java.util.ArrayList;
import java.util.List;

public class SendBusinessPopup extends razerdp.basepopup.BasePopupWindow implements View.OnClickListener {

    /**
     * 点击事件回调
     */
    public interface SendBusinessListener {
        void onSubmit(List<String> labelIds, String content, ArrayList<String> images);
    }

    /**
     * Null until setListener is called; send then still validates but reports to no one.
     */
    private SendBusinessListener listener;

    //标签
    private int maxLabelCount = 3;
    /**
     * Kept in step with the two lists below and compared with maxLabelCount to cap the selection
     * at 3.
     */
    private int selectedLabelCount = 0;
    /**
     * Ids and names grow in the same order. Removal is by value and drops the first equal entry.
     */
    private List<String> selectedLabelIds = new ArrayList<>();
    private List<String> selectedLabelNames = new ArrayList<>();
    private RecyclerView labelListView;
    private LabelPickerPopAdapter labelAdapter;

    //照片
    private ImageGridAdapter imageAdapter;
    private RecyclerView imageListView;
    /**
     * Shared by reference with the adapter, drag callback, photo preview and submit listener. It
     * is never reassigned, only cleared and refilled.
     */
    private ArrayList<String> selectedImages = new ArrayList<>();
    /**
     * Given to ImageGridAdapter once, in its constructor, so later changes here do not reach the
     * adapter's own int.
     */
    private int maxImageCount = 9;

   private SharedPrefs prefs;

   //view
    private LinearLayout bottomLayout;
    private NestedScrollView scrollView;
    private RelativeLayout deleteImageLayout;
    private TextView deleteText;
    private ScrollEditTextView contentEdit;
    private LinearLayout tipsLayout;

    public SendBusinessPopup(Activity activity, List<LabelItem> labels) {
        super(activity);

        setPopupGravity(Gravity.BOTTOM);
        prefs = UserManager.getPreferenceStorage();

        bottomLayout = (LinearLayout) findViewById(R.id.ll_bottom);
        scrollView = (NestedScrollView) findViewById(R.id.nsv);
        deleteImageLayout = (RelativeLayout) findViewById(R.id.rl_delete_image);
        deleteText = (TextView) findViewById(R.id.tv_delete);
        contentEdit = (ScrollEditTextView) findViewById(R.id.et_content);
        tipsLayout = (LinearLayout) findViewById(R.id.ll_tips);

        //事件处理
        findViewById(R.id.rl_close).setOnClickListener(this);
        tipsLayout.setOnClickListener(this);
        findViewById(R.id.tv_send_btn).setOnClickListener(this);

        //判断提示是否已经关闭
        if(prefs.getBoolean("has_colsed_photo_tips",false)){
            // The closed state is read from the preference key that onClick writes, so once closed
            // the tips stay hidden in later popups.
            tipsLayout.setVisibility(View.GONE);
        }else{
            tipsLayout.setVisibility(View.VISIBLE);
        }

        //初始化列表
        initLabelList(activity, labels);
        initImageList(activity);
        // Runs after tip visibility and the image adapter are set, because the margin reads both.
        updateLayoutMargin();
    }

    @Override
    public View onCreateContentView() {
        View view = createPopupById(R.layout.layout_send_business_pop);
        FrameLayout rootLayout = view.findViewById(R.id.fl_root);
        int navBarHeight = ScreenUtils.getNavBarHeight(getContext());
        // Top padding clears the status bar and bottom padding clears the navigation bar.
        rootLayout.setPadding(0, BarUtils.getStatusBarHeight(getContext()), 0, navBarHeight);
        return view;
    }

    private void initImageList(Activity activity) {

        //recyclerView
        imageListView = (RecyclerView) findViewById(R.id.rv_image_list);
        imageAdapter = new ImageGridAdapter(activity, selectedImages, maxImageCount);
        // Gets the same adapter and image list as the grid, plus the scroll view.
        final UploadDragCallback dragCallback = new UploadDragCallback(imageAdapter, selectedImages, scrollView);
        final ItemTouchHelper itemTouchHelper = new ItemTouchHelper(dragCallback);
        itemTouchHelper.attachToRecyclerView(imageListView);
        imageListView.setAdapter(imageAdapter);

        // Taps and long presses are handled through this listener rather than click listeners on
        // the cells.
        imageListView.addOnItemTouchListener(new RecyclerItemTouchListener(imageListView) {

            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                // An adapter position equal to the image count is the add tile. If camera or
                // storage permission is missing, both are requested under request code 13 and the
                // picker is not opened in this call; otherwise the picker opens.
                if (vh.getAdapterPosition() == selectedImages.size()) {
                    if (PermissionUtils.lacksPermission(activity, Manifest.permission.CAMERA)
                            || PermissionUtils.lacksPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )) {
                        PermissionUtils.requestPermissions(activity, 13, new String[]{
                                Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                        });
                    }else {
                       openPhotoPicker(activity);
                    }
                } else {
                    // Any other position opens the preview at that image's index.
                    PhotoPreviewBuilder.builder()
                            .setPhotos(selectedImages)
                            .setCurrentItem(vh.getAdapterPosition())
                            .start(activity);
                }
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {
                // A long press on the add tile is ignored. For an image, the keyboard is closed
                // before the drag starts.
                if (vh.getAdapterPosition() != selectedImages.size()) {
                    KeyboardUtils.hideKeyboard(activity, contentEdit);
                    itemTouchHelper.startDrag(vh);
                }
            }
        });
        dragCallback.setDragListener(new UploadDragCallback.DragStateListener() {
            @Override
            public void setDeleteHighlight(boolean highlight) {
                // Highlighting raises the delete label's alpha from 0.5 to 0.8 and swaps its text.
                if (highlight) {
                    deleteText.setAlpha(0.8f);
                    deleteText.setText("松手即可删除");
                } else {
                    deleteText.setAlpha(0.5f);
                    deleteText.setText("拖到此处删除");
                }
            }

            @Override
            public void setTrashVisible(boolean visible) {
                if (visible) {
                    deleteImageLayout.setVisibility(View.VISIBLE);
                } else {
                    deleteImageLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onDragFinished() {
                // The image count may have changed, so the grid height is recomputed.
                updateLayoutMargin();
            }

            @Override
            public void onItemDeleted() {
                // Stores the remaining capacity; for example, 4 images left give 9 − 4 = 5.
                maxImageCount = 9 - selectedImages.size();
            }
        });
        updateLayoutMargin();
    }


    private void initLabelList(Context context, List<LabelItem> labels) {
        labelListView = (RecyclerView) findViewById(R.id.rv_label_list);
        TextView labelCountView = (TextView) findViewById(R.id.tv_label_num);
        labelCountView.setText("0");
        // Four labels per row.
        labelListView.setLayoutManager(new GridLayoutManager(context, 4));
        labelAdapter = new LabelPickerPopAdapter(labels);
        labelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LabelItem label = labelAdapter.getItem(position);
                // A tap toggles the label. Deselecting removes its id and name and lowers the
                // count.
                if (label.isSelected()) {
                    label.setSelected(false);
                    selectedLabelIds.remove(label.getId());
                    selectedLabelNames.remove(label.getName());
                    selectedLabelCount--;
                } else {
                    // With 3 already selected, a fourth is refused with a toast, and the return
                    // skips the count text and the item refresh.
                    if (selectedLabelCount >= maxLabelCount) {
                        ToastUtils.show("最多可选择三项");
                        return;
                    }
                    label.setSelected(true);
                    selectedLabelIds.add(label.getId());
                    selectedLabelNames.add(label.getName());
                    selectedLabelCount++;
                }
                labelCountView.setText(String.valueOf(selectedLabelCount));
                // Redraws only the tapped cell so its selected state shows.
                labelAdapter.notifyItemChanged(position);
            }
        });
        labelListView.setAdapter(labelAdapter);
    }

    public void openPhotoPicker(Activity activity){
        // Passes the current selection and a limit of 9 to the picker.
        PhotoPicker.pick(activity, false, 9, selectedImages);
    }

    public void setListener(SendBusinessListener listener){
        this.listener = listener;
    }

    /**
     * Returns the live list, not a copy, so changes made by callers reach the grid.
     */
    public ArrayList<String> getImages() {
        return selectedImages;
    }

    public void setImages(ArrayList<String> list){
        // Clears and refills the shared list in place so the adapter and drag callback keep the
        // same object. Passing in the list from getImages() leaves it empty, because clear runs
        // before addAll.
        selectedImages.clear();
        selectedImages.addAll(list);
        imageAdapter.notifyDataSetChanged();
        updateLayoutMargin();
    }


    private void updateLayoutMargin() {
        // Rows are the item count divided by 3, rounded up and capped at 3. For example, 4 images
        // give 5 items and 2 rows: 2 × 109 dp + 140 dp, plus 37 dp while the tips bar shows,
        // becomes the bottom section's top margin.
        int row = imageAdapter.getItemCount() / 3;
        if (imageAdapter.getItemCount() % 3 != 0) row += 1;
        if (4 == row) row = 3;
        int height = DensityUtils.dp2px(109) * row;
        int tipHeight = DensityUtils.dp2px(37);
        // A hidden tips bar adds no height.
        if(tipsLayout.getVisibility() == View.GONE){
            tipHeight = 0;
        }
        height = height + DensityUtils.dp2px(140) + tipHeight;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bottomLayout.getLayoutParams();
        layoutParams.setMargins(0, height, 0, 0);
        bottomLayout.setLayoutParams(layoutParams);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return getTranslateVerticalAnimation(1.0f,0.0f,300);
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return getTranslateVerticalAnimation(0.0f,1.0f,300);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_close:
                dismiss();
                break;
            // Closing the tips is saved, and the margin is recomputed because the 37 dp no longer
            // apply.
            case R.id.ll_tips:  //关闭提示文字
                tipsLayout.setVisibility(View.GONE);
                prefs.putBoolean("has_colsed_photo_tips",true);
                updateLayoutMargin();
                break;
            case R.id.tv_send_btn:
                // Content is trimmed first, so whitespace-only text fails. Content is checked
                // before labels, so at most one toast shows.
                String content = contentEdit.getText().toString().trim();
                if(StringUtils.isEmpty(content)){
                    ToastUtils.show("请输入商机信息");
                    return;
                }
                if(selectedLabelIds.isEmpty()){
                    ToastUtils.show("请选择至少一项标签");
                    return;
                }
                if(listener != null){
                    // The listener receives the live label-id and image lists, not copies.
                    listener.onSubmit(selectedLabelIds,content,selectedImages);
                }
                break;
            default:
                break;
        }
    }
}
