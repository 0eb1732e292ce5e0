/*
 * Hosts the publish flow. onCreate only creates SendBusinessPresenterImpl, reads coc_id and
 * requests labels, and each label answer builds a new SendBusinessPopup that serves as the screen.
 * The popup reports its submission to onSubmit, which hands labels and content to the presenter
 * and then either publishes at once or packs the chosen images into multipart parts. The popup's
 * dismissal finishes the activity, and onPublishSuccess dismisses it. Photo picker results and the
 * permission answer come back to this activity and are passed on to the popup.
 */
package com.soldanix.bussinesscloud.ui.send_business;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bigkoo.pickerview.model.LabelItem;
import com.soldanix.bussinesscloud.global.utils.PermissionUtils;
import com.soldanix.bussinesscloud.global.utils.UserManager;
import com.soldanix.bussinesscloud.internal.base.BaseMvpActivity;
import com.soldanix.bussinesscloud.internal.base.BasePresenter;
import com.soldanix.bussinesscloud.internal.widget.photopicker.PhotoPicker;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.Okio;

/**
 * 发布商机: the whole screen is a SendBusinessPopup; closing it closes the screen. Images are
 * uploaded first (chance/upload), then the post is published (chance/publish).
 */
public class NewSendBusinessActivity extends BaseMvpActivity implements SendBusinessContract.SendBusinessView, SendBusinessPopup.SendBusinessListener {

    private SendBusinessContract.SendBusinessPresenter presenter;
    private SendBusinessPopup popup;
    private int cocId;

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new SendBusinessPresenterImpl(this, UserManager.getPreferenceStorage());
        cocId = getIntent().getIntExtra("coc_id", 0);
        presenter.refreshLabels();
    }

    @Override
    public void showLabels(List<LabelItem> labels) {
        // popup is assigned only here, so onSubmit, onActivityResult and the permission callback
        // depend on labels having arrived first.
        popup = new SendBusinessPopup(this, labels);
        popup.setListener(this);
        popup.setOnDismissListener(new razerdp.basepopup.BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Dismissing the popup by any route, onPublishSuccess included, finishes the
                // activity.
                finish();
            }
        });
        popup.showPopupWindow();
    }

    @Override
    public void showRefreshedLabels(List<LabelItem> labels) {
        // A refresh builds and shows another popup the same way, and the field then points to the
        // new one.
        showLabels(labels);
    }

    @Override
    public void onSubmit(List<String> labelIds, String content, ArrayList<String> images) {
        // Labels and content are stored on the presenter first, so it holds them whether publish
        // or upload runs next.
        presenter.setLabels(labelIds);
        presenter.setContent(content);
        if (images.isEmpty()) {
            presenter.publish(cocId);
            return;
        }
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            Uri uri = Uri.parse(images.get(i));
            // A string without a scheme is treated as a plain file path; content or file URIs from
            // the picker are opened as they are.
            if (uri.getScheme() == null) {
                uri = Uri.fromFile(new File(images.get(i)));
            }
            // Each image is read fully into memory and sent as a form part named file, with a name
            // such as image0.jpg or image1.jpg taken from its index.
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                RequestBody image = RequestBody.create(MediaType.parse("image/*"), Okio.buffer(Okio.source(in)).readByteArray());
                parts.add(MultipartBody.Part.createFormData("file", "image" + i + ".jpg", image));
            } catch (IOException e) {
                // One unreadable image stops the whole submission, so nothing is uploaded or
                // published.
                showMessage("图片读取失败");
                return;
            }
        }
        presenter.uploadImages(parts, cocId);
    }

    @Override
    public void onPublishSuccess() {
        popup.dismiss();
    }

    @Override
    public void onPublishFailed() {
    }

    @Override
    public void onImageUploadFailed() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PhotoPicker.REQUEST_CODE || resultCode != RESULT_OK || data == null) {
            return;
        }
        // The picker hands back only the new photos; they join the ones already chosen, up to 9.
        ArrayList<String> images = new ArrayList<>(popup.getImages());
        if (data.getClipData() != null) {
            // Example: with 7 images already chosen and 4 picked, only the first 2 are added,
            // giving 9.
            for (int i = 0; i < data.getClipData().getItemCount() && images.size() < 9; i++) {
                images.add(data.getClipData().getItemAt(i).getUri().toString());
            }
        } else if (data.getData() != null && images.size() < 9) {
            images.add(data.getData().toString());
        }
        popup.setImages(images);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 13 is the request the popup's add tile makes before it opens the picker.
        if (requestCode == 13 && PermissionUtils.isAllGranted(this, permissions, grantResults)) {
            popup.openPhotoPicker(this);
        }
    }
}
