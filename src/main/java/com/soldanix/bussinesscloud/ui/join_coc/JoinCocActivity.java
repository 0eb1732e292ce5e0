/*
 * Form screen where the member fills in profile fields and applies to join the coc passed in the
 * "coc_info" extra. onCreate binds views, creates a MemberInfoPresenter with this activity as its
 * view, shows the coc header and asks for member data, which comes back through showMemberInfo.
 * Each row edit updates the row at once and sends one field to the presenter; job and industry
 * first load their options, which return through showPositions and showIndustries. The avatar path
 * runs popup, permission request, camera or album, UCrop, then upload. submitInfo needs cocId,
 * which only showCocInfo sets, and success ends in onApplySuccess.
 */
package com.soldanix.bussinesscloud.ui.join_coc;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.model.LabelItem;
import com.smarttop.library.bean.City;
import com.smarttop.library.bean.County;
import com.smarttop.library.bean.Province;
import com.smarttop.library.bean.Street;
import com.smarttop.library.widget.OnAddressSelectedListener;
import com.soldanix.bussinesscloud.R;
import com.soldanix.bussinesscloud.global.utils.AppUtils;
import com.soldanix.bussinesscloud.global.utils.BarUtils;
import com.soldanix.bussinesscloud.global.utils.DensityUtils;
import com.soldanix.bussinesscloud.global.utils.ImageLoader;
import com.soldanix.bussinesscloud.global.utils.Navigator;
import com.soldanix.bussinesscloud.global.utils.NetworkUtils;
import com.soldanix.bussinesscloud.global.utils.PermissionUtils;
import com.soldanix.bussinesscloud.global.utils.PhotoUtils;
import com.soldanix.bussinesscloud.global.utils.StatusBarUtils;
import com.soldanix.bussinesscloud.global.utils.StringUtils;
import com.soldanix.bussinesscloud.global.utils.ToastUtils;
import com.soldanix.bussinesscloud.global.utils.UserManager;
import com.soldanix.bussinesscloud.internal.base.BaseMvpActivity;
import com.soldanix.bussinesscloud.internal.base.BasePresenter;
import com.soldanix.bussinesscloud.internal.widget.collapsingavatartoolbar.CollapsingAvatarToolbar;
import com.soldanix.bussinesscloud.model.data.entity.CocInfoBean;
import com.soldanix.bussinesscloud.model.data.entity.LabelBean;
import com.soldanix.bussinesscloud.model.data.entity.MemberInfoBean;
import com.soldanix.bussinesscloud.ui.message.PhotoPickPopup;
import com.soldanix.bussinesscloud.ui.mine.MemberInfoContract;
import com.soldanix.bussinesscloud.ui.mine.MemberInfoPresenter;
import com.soldanix.bussinesscloud.ui.mine.PersonalItemView;
import com.soldanix.bussinesscloud.ui.mine.RegionPicker;
import com.soldanix.bussinesscloud.ui.send_business.InputTextPopup;
import com.yalantis.ucrop.UCrop;

import java.util.List;

/**
 * 加入商会
 */
public class JoinCocActivity extends BaseMvpActivity implements View.OnClickListener, MemberInfoContract.PersonalView {

    /**
     * Request codes tell the results apart in onActivityResult and onRequestPermissionsResult, so
     * they must differ from each other and from UCrop.REQUEST_CROP.
     */
    private final static int REQUEST_TAKE_PHOTO = 11;
    private final static int REQUEST_CHOOSE_ALBUM = 12;
    private static final int REQUEST_CAMERA_PERMISSION = 13;
    private static final int REQUEST_ALBUM_PERMISSION = 15;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.collapsing_toolbar)
     CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.cat_avatar) ImageView catAvatar;
    @BindView(R.id.cat_title)
     TextView catTitle;
    @BindView(R.id.main_content)
     CoordinatorLayout mainContent;
    @BindView(R.id.appbar)
     AppBarLayout appbar;
    @BindView(R.id.tv_bottom_btn)
     TextView tvBottomBtn;
    @BindView(R.id.rl_bottom)
     RelativeLayout rlBottom;
    @BindView(R.id.stuff_container) CollapsingAvatarToolbar stuffContainer;
    /**
     * Recreated on every edit-row click; the submit listener reads the text field of this same
     * popup.
     */
    private InputTextPopup inputDialog;
    /**
     * Created when the avatar row is clicked; the popup's buttons come back to onClick, which
     * dismisses it.
     */
    private PhotoPickPopup avatarDialog;
    @BindView(R.id.headPortrait) PersonalItemView headPortrait;
    @BindView(R.id.name) PersonalItemView name;
    @BindView(R.id.region) PersonalItemView region;
    @BindView(R.id.detailAddress) PersonalItemView detailAddress;
    @BindView(R.id.companyName) PersonalItemView companyName;
    @BindView(R.id.job) PersonalItemView job;
    @BindView(R.id.industry) PersonalItemView industry;
    private MemberInfoContract.PersonalPresenter presenter;
    @BindView(R.id.item_busarea_background)
     RoundedImageView itemBusareaBackground;
    @BindView(R.id.item_busarea_icon) RoundedImageView itemBusareaIcon;
    @BindView(R.id.item_busarea_name) TextView itemBusareaName;
    @BindView(R.id.item_busarea_des) TextView itemBusareaDes;
    @BindView(R.id.tv_follow) TextView tvFollow;
    @BindView(R.id.item_busarea_main)
     RelativeLayout itemBusareaMain;
    @BindView(R.id.rl_follow) RelativeLayout rlFollow;
    @BindView(R.id.tv_industry) TextView tvIndustry;
    @BindView(R.id.rl_chose_coc)
     LinearLayout rlChoseCoc;
    @BindView(R.id.fl_change_coc) FrameLayout flChangeCoc;
    @BindView(R.id.fl_title) FrameLayout flTitle;
    @BindView(R.id.pb)
     ProgressBar pb;
    /**
     * Null until showCocInfo runs. submitInfo and the expand listener treat both null and 0 as no
     * coc chosen, while the cover click checks only null.
     */
    private Integer cocId;
    /**
     * Read from the "coc_info" extra in onCreate and replaced by onNewIntent; may be null when the
     * screen opens without a chosen coc.
     */
    private CocInfoBean cocInfo;


    @Override protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_coc);
        ButterKnife.bind(this);
        // The presenter must exist before initViews and loadMemberInfo, because clicks and the
        // member-info callback both call into it.
        presenter = new MemberInfoPresenter(this);
        cocInfo = (CocInfoBean) getIntent().getSerializableExtra("coc_info");
        initViews();
        // The answer arrives later through showMemberInfo, which fills the rows.
        presenter.loadMemberInfo();
    }

    private void initViews() {
        // From KITKAT on, the title and change-coc frames get the status bar height as extra top
        // padding, so they start below it; older versions get only the 25 dp gap.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int statusBarHeight = BarUtils.getStatusBarHeight(getContext());
            flTitle.setPadding(0,statusBarHeight,0,0);
            flChangeCoc.setPadding(0, statusBarHeight + DensityUtils.dp2px(25.0F), 0, 0);
        } else {
            flChangeCoc.setPadding(0, DensityUtils.dp2px(25.0F), 0, 0);
        }
        // Collapsing always hides the change-coc button; expanding shows it again only once a coc
        // with a nonzero id has been set.
        stuffContainer.setCollapsingStatusListener(
            new CollapsingAvatarToolbar.CollapsingStatusListener() {
                @Override public void onCollapse(int alphaValue) {
                    flChangeCoc.setVisibility(View.GONE);
                }

                @Override public void onExpand() {
                    if (cocId != null && cocId != 0) {
                        flChangeCoc.setVisibility(View.VISIBLE);
                    }
                }
            });
        // Default cover, replaced by the coc's cover when one is shown or by the join background
        // when none is.
        itemBusareaBackground.setImageResource(R.drawable.ic_def_coc_cover);
        rlFollow.setVisibility(View.GONE);
        // Without a coc the header shows the join background with no change button and no industry
        // tag, so the member picks one by tapping the cover.
        if (cocInfo != null) {
            showCocInfo(cocInfo);
        } else {
            itemBusareaBackground.setImageResource(R.drawable.ic_join_coc_bg);
            flChangeCoc.setVisibility(View.GONE);
            tvIndustry.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the coc again when the activity gets a new intent instead of being recreated.
     * showCocInfo skips a null coc, so a new intent without the extra keeps the old header while
     * cocInfo becomes null.
     */
    @Override protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            cocInfo = (CocInfoBean) intent.getSerializableExtra("coc_info");
            showCocInfo(cocInfo);
        }
    }

    @Override protected void onResume() {
        super.onResume();
        StatusBarUtils.setLightStatusBar(this);
    }

    @OnClick({ R.id.tv_bottom_btn, R.id.name, R.id.region, R.id.detailAddress, R.id.headPortrait,
        R.id.job, R.id.companyName,
        R.id.industry, R.id.rl_back, R.id.item_busarea_background, R.id.fl_change_coc }) @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.headPortrait:
                avatarDialog = new PhotoPickPopup(this, this);
                avatarDialog.showPopupWindow();
                break;
            case R.id.name:
                // The name is editable only at level 0 or below; showMemberInfo marks it with a
                // lock icon above that.
                if (UserManager.getUserLevel() <= 0) {
                    showEditDialog("您的姓名", name.getData(), name, "memberName", 20, "完成");
                }
                break;

            case R.id.region:
                // The picker reports province, city, county and street; only the first two are
                // kept and saved.
                RegionPicker regionPicker = new RegionPicker(this);
                regionPicker.addressSelector
                    .setOnAddressSelectedListener(new OnAddressSelectedListener() {

                        @Override public void onAddressSelected(Province province, City city,
                            County county, Street street) {
                            regionPicker.dismiss();
                            // With a city the row shows both names joined by a space, e.g.
                            // province A and city B give "A B"; without one only the province is
                            // saved, with city id 0 and an empty name.
                            if (city != null) {
                                region.setData(province.name + " " + city.name);
                                presenter.saveProvinceCity(province.id,province.name,city.id,city.name);
                            } else {
                                region.setData(province.name);
                                presenter.saveProvinceCity(province.id,province.name,0,"");
                            }
                        }
                    });
                regionPicker.showPopupWindow();
                break;

            case R.id.detailAddress:
                showEditDialog("详细地址", detailAddress.getData(), detailAddress, "address", 40,
                    "完成");
                break;

            case R.id.companyName:
                showEditDialog("公司名称", companyName.getData(), companyName, "companyName", 25,
                    "完成");
                break;

            case R.id.job:
                // The presenter fetches the options and calls showPositions, which opens the
                // picker.
                presenter.loadPositions();
                break;

            case R.id.industry:
                presenter.loadIndustries();
                break;
            // These three ids are not in the @OnClick list. This activity is passed to PhotoPickPopup
            // as its listener, and avatarDialog must already exist for the dismiss calls below.
            case R.id.btn_take_photo:
                if (PermissionUtils.lacksPermission(this, Manifest.permission.CAMERA)
                    || PermissionUtils.lacksPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    PermissionUtils.requestPermissions(this, REQUEST_CAMERA_PERMISSION,
                        new String[] { Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE });
                } else {
                    // The photo goes to PhotoUtils.getTakePhotoFile and the result returns to
                    // onActivityResult with REQUEST_TAKE_PHOTO.
                    PhotoUtils.takePhoto(this, REQUEST_TAKE_PHOTO);
                }
                // The popup closes whether the camera opens now or waits for the permission
                // answer.
                avatarDialog.dismiss();
                break;

            case R.id.btn_choose_from_album:
                // The album path checks the same camera and storage pair as the camera path; a
                // grant resumes it in onRequestPermissionsResult.
                if (PermissionUtils.lacksPermission(this, Manifest.permission.CAMERA)
                    || PermissionUtils.lacksPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    PermissionUtils.requestPermissions(this, REQUEST_ALBUM_PERMISSION,
                        new String[] { Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE });
                } else {
                    PhotoUtils.pickFromAlbum(this, REQUEST_CHOOSE_ALBUM);
                }
                avatarDialog.dismiss();
                break;

            case R.id.cancel:
                avatarDialog.dismiss();
                break;
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_bottom_btn:
                submitInfo();
                break;
            case R.id.item_busarea_background:
                // With no coc the cover opens the coc list; otherwise it opens the chosen coc by
                // id, including an id of 0.
                if (cocId == null) {
                    Navigator.openCocAll(this,true);
                } else {
                    Navigator.openMyCoc(this,cocId);
                }
                break;

            case R.id.fl_change_coc:
                Navigator.openCocAll(this, true);
                break;
        }
    }

    /**
     * fieldName both picks the validation rule in StringUtils.isValid and names the field sent to
     * the presenter; maxLength is passed to the popup to limit the input.
     */
    private void showEditDialog(String title, String oldData, PersonalItemView v, String fieldName,
        int maxLength, String btnText) {
        inputDialog = new InputTextPopup(getContext(), title, maxLength, btnText);
        inputDialog.setContentText(oldData);
        inputDialog.showPopupWindow();
        inputDialog.findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                String inputVal = ((EditText) inputDialog.findViewById(R.id.edit)).getText()
                    .toString()
                    .trim();
                // On invalid input the popup stays open and nothing is saved.
                if (!StringUtils.isValid(inputVal, fieldName)) return;
                v.setData(inputVal);
                // The row shows the new value before the presenter is asked to save it. memberName
                // goes through updateMemberName, and every other field goes through updateField.
                if(fieldName.equals("memberName")){
                    presenter.updateMemberName(v.getData().trim());
                }else{
                    presenter.updateField(fieldName, v.getData().trim());
                }
                inputDialog.dismiss();
            }
        });
    }

    @Override public void onPostChanged() {

    }

    @Override public void showMemberInfo(MemberInfoBean bean) {
        // Every row is overwritten with the loaded values except the name, which is left unchanged
        // while it equals the mobile number.
        headPortrait.setHeadImage(bean.getPhoto());
        // the name defaults to the mobile number until the member sets one
        if (!bean.getMobile().equals(bean.getMemberName())) {
            name.setData(bean.getMemberName());
            if (UserManager.getUserLevel() > 0) {
                name.setDetailIcon(R.drawable.ic_lock);
                name.setHasDetail(true);
            }
        }

        // Province and city are joined without a separator, so if both are empty the row stays
        // empty and submitInfo refuses to apply.
        StringBuilder place = new StringBuilder();
        if (!StringUtils.isEmpty(bean.getProvinceName())) {
            place.append(bean.getProvinceName());
        }
        if (!StringUtils.isEmpty(bean.getCityName())) {
            place.append(bean.getCityName());
        }
        region.setData(place.toString());
        detailAddress.setData(bean.getAddress());
        companyName.setData(bean.getCompanyName());
        job.setData(bean.getPostName());
        industry.setData(bean.getIndustryName());
    }

    @Override public void showPositions(List<LabelBean> data) {
        // toPickerItems turns the labels into LabelItem entries; options1 is the chosen index into
        // that same list.
        List items = presenter.toPickerItems(data);
        OptionsPickerView pickerView =
            new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    job.setData(((LabelItem) items.get(options1))
                        .getName());
                    // The position is saved with both its id and its name.
                    presenter.updateField("postId",((LabelItem) items.get(options1)).getId(),((LabelItem) items.get(options1)).getName());
                }
            }).build();
        pickerView.setPicker(items, null, null);
        pickerView.setTitleText("您的职位");
        pickerView.show();
    }

    /**
     * Unlike the job picker, the industry is saved through updateField with a single value.
     */
    @Override public void showIndustries(List<LabelBean> data) {
        // Items come from the same presenter conversion as the job picker, so options1 indexes
        // LabelItem entries in the order given.
        List items = presenter.toPickerItems(data);
        OptionsPickerView pickerView =
            new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    industry.setData(((LabelItem) items.get(options1))
                        .getName());
                    presenter.updateField("industryId",((LabelItem) items.get(options1)).getId());
                }
            }).build();
        pickerView.setPicker(items, null, null);
        pickerView.setTitleText("所属行业");
        pickerView.show();
    }

    @Override public void onApplySuccess() {
        // Called by the presenter after joinCoc succeeds; finishing makes Back skip this form
        // after the result screen.
        Navigator.openJoinCocResult(this);
        finish();
    }

    /**
     * Checks run in order and stop at the first failure, so only one prompt shows at a time: coc,
     * name, company, job, industry, then region. The avatar and detailed address are not required.
     */
    private void submitInfo(){
        if(cocId == null || cocId == 0){
            showToast("请先选择要加入的商会");
            return;
        }

        if(StringUtils.isEmpty(name.getData())){
            showToast("请输入真实姓名");
            return;
        }
        if(StringUtils.isEmpty(companyName.getData())){
            showToast("请输入公司名称");
            return;
        }
        if(StringUtils.isEmpty(job.getData())){
            showToast("请选择公司职务");
            return;
        }
        if(StringUtils.isEmpty(industry.getData())){
            showToast("请选择所处行业");
            return;
        }

        if(StringUtils.isEmpty(region.getData())){
            showToast("请选择所在地区");
            return;
        }

        presenter.joinCoc(cocId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from camera or album leads on to cropping; a cancelled pick does
        // nothing.
        if (requestCode == REQUEST_TAKE_PHOTO && resultCode == RESULT_OK) {
            // The camera writes to PhotoUtils.getTakePhotoFile, so the result intent is not read for
            // this request.
            Uri uri = Uri.fromFile(PhotoUtils.getTakePhotoFile());
            if (uri != null) {
                startCrop(uri);
            }
        } else if (requestCode == REQUEST_CHOOSE_ALBUM && resultCode == RESULT_OK) {
            // The album returns the picked image's Uri in the result intent, which may be missing.
            if (data != null) {
                Uri uri = data.getData();
                if (uri != null) {
                    startCrop(uri);
                }
            }
        } else if (requestCode == UCrop.REQUEST_CROP) {
            if (resultCode == RESULT_OK) {
                // With no connection the cropped image is neither uploaded nor shown, and no
                // message appears.
                if (!NetworkUtils.isConnected(this)) {
                    return;
                }
                Uri resultUri = UCrop.getOutput(data);
                if (resultUri != null) {
                    // The upload starts and the row shows the local cropped file at once, before
                    // the upload finishes.
                    String path = resultUri.getPath();
                    presenter.uploadAvatar(path);
                    headPortrait.setHeadImage(path);
                }
            } else if (data != null) {
                Throwable throwable = UCrop.getError(data);
                ToastUtils.show(throwable.getLocalizedMessage());
            }
        }
    }


    /**
     * Setting cocId here is what unlocks submitInfo and the change-coc button; a null coc leaves
     * the header as it was.
     */
    private void showCocInfo(CocInfoBean coc) {
        if (coc != null) {
            rlChoseCoc.setVisibility(View.GONE);
            flChangeCoc.setVisibility(View.VISIBLE);
            tvIndustry.setVisibility(View.VISIBLE);
            cocId = coc.getCocId();
            itemBusareaName.setText(coc.getCocName());

            ImageLoader.loadImage(this, coc.getCoverPath(),
                R.drawable.ic_join_coc_bg, R.drawable.ic_join_coc_bg, itemBusareaBackground);


            ImageLoader.loadImage(this, coc.getLogoPath(),
                R.drawable.ic_def_coc_log, R.drawable.ic_def_coc_log, itemBusareaIcon);

            // When formatProvince yields an empty string the raw province name is shown followed
            // directly by the city; otherwise only the formatted province is shown.
            String provinceCityStr;
            String provName = StringUtils.formatProvince(coc.getProvinceName());
            if (StringUtils.isEmpty(provName)) {
                provName = coc.getProvinceName();
                provinceCityStr = provName + coc.getCityName();
            } else {
                provinceCityStr = provName;
            }
            // The line holds the member count followed by "人", the first four characters of
            // getStartDate(), "| " and the place; getStartDate() must have at least four
            // characters or substring throws.
            itemBusareaDes.setText(getString(R.string.aty_businesslistitem_member) + coc.getMemberSum()+"人" +getString(R.string.aty_businesslistitem_time)+coc.getStartDate().substring(0,4)+"| " +provinceCityStr );

            tvIndustry.setText(coc.getLabelIndustryName());

        }
    }

    private void startCrop(@NonNull Uri uri) {
        // Crops to a square written to PhotoUtils.getCropFile, at most 750 by 750 pixels, saved as
        // JPEG at quality 40; the result returns with UCrop.REQUEST_CROP.
        UCrop uCrop = UCrop.of(uri, Uri.fromFile(PhotoUtils.getCropFile()))
            .withAspectRatio(1 / 1f, 1 / 1f)
            .withMaxResultSize(750, 750);
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setCompressionQuality(40);
        options.setToolbarColor(Color.BLACK);
        options.setStatusBarColor(Color.BLACK);
        options.setCropGridColumnCount(0);
        options.setCropGridRowCount(0);
        options.setToolbarTitle("选择");
        options.setAllowedGestures(1, 0, 1);
        options.setHideBottomControls(true);
        uCrop.withOptions(options);
        uCrop.start(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
        @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // When all permissions are granted the action that was waiting resumes; otherwise a toast
        // tells the member where to allow them.
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            if (PermissionUtils.isAllGranted(this, permissions, grantResults)) {
                PhotoUtils.takePhoto(this, REQUEST_TAKE_PHOTO);
            } else {
                String brand = AppUtils.getManufacturer();
                // A manufacturer string containing "Mi" gets a message pointing to that vendor's
                // security center instead of the system settings.
                if (brand.contains("Mi")) {
                    showToast("请在小米安全中心打开相机权限");
                } else {
                    showToast("请在设置中打开相机权限");
                }
            }
        } else if (requestCode == REQUEST_ALBUM_PERMISSION) {
            if (PermissionUtils.isAllGranted(this, permissions, grantResults)) {
                PhotoUtils.pickFromAlbum(this, REQUEST_CHOOSE_ALBUM);
            } else {
                String brand = AppUtils.getManufacturer();
                if (brand.contains("Mi")) {
                    showToast("请在小米安全中心打开权限");
                } else {
                    showToast("请在设置中打开权限");
                }
            }
        }
    }
}
