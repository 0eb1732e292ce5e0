/*
 * Lets a member view and edit a personal profile, one field per PersonalItemView row. onCreate
 * binds the rows, wires each one to onClick and asks the presenter for the member record, which
 * comes back through showMemberInfo. Clicking a row opens a text popup, a date or region picker,
 * or a label list that the presenter fetches first and hands to showPositions or showIndustries.
 * Each confirmed choice updates its row at once and goes to the presenter to save. The avatar
 * takes a longer path: a permission check, then the camera or album, then a square UCrop crop
 * handled in onActivityResult, then the upload.
 */
package com.soldanix.bussinesscloud.ui.mine;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.model.LabelItem;
import com.soldanix.bussinesscloud.R;
import com.soldanix.bussinesscloud.global.common.EventMsg;
import com.soldanix.bussinesscloud.global.utils.AppUtils;
import com.soldanix.bussinesscloud.global.utils.NetworkUtils;
import com.soldanix.bussinesscloud.global.utils.PermissionUtils;
import com.soldanix.bussinesscloud.global.utils.PhotoUtils;
import com.soldanix.bussinesscloud.global.utils.StringUtils;
import com.soldanix.bussinesscloud.global.utils.ToastUtils;
import com.soldanix.bussinesscloud.global.utils.UserManager;
import com.soldanix.bussinesscloud.internal.base.BaseMvpActivity;
import com.soldanix.bussinesscloud.internal.base.BasePresenter;
import com.soldanix.bussinesscloud.internal.widget.TitleBar;
import com.soldanix.bussinesscloud.model.data.entity.LabelBean;
import com.soldanix.bussinesscloud.model.data.entity.MemberInfoBean;
import com.soldanix.bussinesscloud.ui.message.PhotoPickPopup;
import com.soldanix.bussinesscloud.ui.send_business.InputTextPopup;
import com.smarttop.library.bean.City;
import com.smarttop.library.bean.County;
import com.smarttop.library.bean.Province;
import com.smarttop.library.bean.Street;
import com.smarttop.library.widget.OnAddressSelectedListener;
import com.yalantis.ucrop.UCrop;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 个人资料
 */
public class PersonalActivity extends BaseMvpActivity implements View.OnClickListener ,MemberInfoContract.PersonalView{

    /**
     * Request codes must stay distinct from each other and from UCrop.REQUEST_CROP, which
     * onActivityResult treats as the crop result.
     */
    private static final int takePhotoRequestCode    = 0x0b;
    private static final int albumRequestCode        = 0x0c;
    private static final int cameraPermissionRequestCode = 0x0d;
    private static final int storagePermissionRequestCode = 0x0f;

    /**
     * Intent extra key that onCreate reads into joinCocId; the value is -1 when the extra is
     * absent.
     */
    public static final String joinCocIdKey = "join_coc_id";

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.headPortrait)
    PersonalItemView headPortrait;
    @BindView(R.id.name)
    PersonalItemView name;
    @BindView(R.id.phoneNumber)
    PersonalItemView phoneNumber;
    @BindView(R.id.eMail)
    PersonalItemView eMail;
    @BindView(R.id.birthday)
    PersonalItemView birthday;
    @BindView(R.id.region)
    PersonalItemView region;
    @BindView(R.id.detailAddress)
    PersonalItemView detailAddress;
    @BindView(R.id.companyName)
    PersonalItemView companyName;
    @BindView(R.id.job)
    PersonalItemView job;
    @BindView(R.id.industry)
    PersonalItemView industry;
    @BindView(R.id.webAddress)
    PersonalItemView webAddress;

    /**
     * Created in onCreate and returned by getPresenter; every load and save on this screen goes
     * through it.
     */
    private MemberInfoContract.PersonalPresenter presenter;

    /**
     * Kept so that the popup's album, camera and cancel clicks, which arrive in onClick, can
     * dismiss it.
     */
    private PhotoPickPopup avatarPopup;
    /**
     * Kept in a field because the submit listener reads the popup's edit box and dismisses it
     * after a valid entry.
     */
    private InputTextPopup inputDialog;

    private Integer joinCocId;

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_personal);
        // Binding must come before initViews, which uses the bound rows and would otherwise hit
        // null fields.
        ButterKnife.bind(this);

        joinCocId = getIntent().getIntExtra(joinCocIdKey,-1);
        presenter = new MemberInfoPresenter(this);
        initViews();
        // Loading starts only after the listeners are set; the record arrives through
        // showMemberInfo.
        presenter.loadMemberInfo();
    }

    private void initViews(){
        titleBar.setTitleText("个人资料");
        titleBar.setLeftIcon(R.drawable.ic_back);
        titleBar.setOnLeftClickListener(new TitleBar.OnLeftClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });

        headPortrait.setOnClickListener(this);
        name.setOnClickListener(this);
        phoneNumber.setOnClickListener(this);
        eMail.setOnClickListener(this);
        birthday.setOnClickListener(this);
        region.setOnClickListener(this);
        detailAddress.setOnClickListener(this);
        companyName.setOnClickListener(this);
        job.setOnClickListener(this);
        industry.setOnClickListener(this);
        webAddress.setOnClickListener(this);


    }

    /**
     * Fills every row from the loaded record. The name row keeps its layout text when the member
     * name equals the mobile number, so a name that is only the phone number is not shown. When a
     * name is shown and UserManager.getCocId() is above 0, the row shows its detail icon, and
     * onClick then opens no name editor.
     */
    @Override
    public void showMemberInfo(MemberInfoBean bean) {

        headPortrait.setHeadImage(bean.getPhoto());
        if(!bean.getMobile().equals(bean.getMemberName())){
            name.setData(bean.getMemberName());
            if(UserManager.getCocId() > 0){
                name.setHasDetail(true);
            }
        }

        phoneNumber.setData(bean.getMobile());
        eMail.setData(bean.getEmail());
        birthday.setData(bean.getBirthday());
        // Province and city are joined with no separator, so "A" and "B" give "AB". Either part is
        // skipped when StringUtils.isEmpty reports it empty, so a missing city leaves just the
        // province.
        StringBuilder stringBuilder = new StringBuilder();
        if (!StringUtils.isEmpty(bean.getProvinceName())){
            stringBuilder.append(bean.getProvinceName());
        }
        if (!StringUtils.isEmpty(bean.getCityName())){
            stringBuilder.append(bean.getCityName());
        }
        region.setData(stringBuilder.toString());
        detailAddress.setData(bean.getAddress());
        companyName.setData(bean.getCompanyName());
        job.setData(bean.getPostName());
        industry.setData(bean.getIndustryName());
        webAddress.setData(bean.getWebUrl());

    }

    /**
     * The presenter calls this once positions are loaded after a tap on the job row. The picker
     * has a single column, so only options1 is used.
     */
    @Override
    public void showPositions(List<LabelBean> labels) {
        final List items = presenter.toPickerItems(labels);

        // A position choice saves both the label id and its name through updateField.
        OptionsPickerView pickerView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                job.setData(((LabelItem) items.get(options1)).getName());
                //单选，只有一个
                presenter.updateField("postId",((LabelItem) items.get(options1)).getId(),((LabelItem) items.get(options1)).getName());
            }
        }).build();

        pickerView.setPicker(items,null,null);
        pickerView.setTitleText("您的职位");
        pickerView.show();
    }

    @Override
    public void showIndustries(List<LabelBean> labels) {
        final List items = presenter.toPickerItems(labels);
        // The industry choice saves only the id, through updateField.
        OptionsPickerView pickerView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                industry.setData(((LabelItem) items.get(options1)).getName());
                //单选，只有一个
                presenter.updateField("industryId",((LabelItem) items.get(options1)).getId());
            }
        }).build();

        pickerView.setPicker(items,null,null);
        pickerView.setTitleText("所属行业");
        pickerView.show();
    }

    /**
     * Posts APPLY_JONI_COC_SUCCESS on the default EventBus so that subscribers elsewhere can
     * react, then closes this screen.
     */
    @Override
    public void onApplySuccess() {
        showToast("申请成功");
        EventMsg eventMsg = EventMsg.create();
        eventMsg.type = EventMsg.EventType.APPLY_JONI_COC_SUCCESS;
        EventBus.getDefault().post(eventMsg);
        finish();
    }

    /**
     * Handles the profile rows and also the buttons inside PhotoPickPopup. The popup receives this
     * activity as its second argument, and its album, camera and cancel ids are matched in this
     * same switch.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case  R.id.headPortrait:
                avatarPopup = new PhotoPickPopup(PersonalActivity.this,this);
                avatarPopup.showPopupWindow();
                break;
            // The album needs both CAMERA and WRITE_EXTERNAL_STORAGE. When either is missing, the
            // request goes out under the storage code, so that onRequestPermissionsResult knows to
            // resume pickFromAlbum. The popup is dismissed in either branch.
            case R.id.btn_choose_from_album:
                //从相册中挑选
                if (!PermissionUtils.lacksPermission(this,Manifest.permission.CAMERA) && !PermissionUtils.lacksPermission(this,Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                    PhotoUtils.pickFromAlbum(PersonalActivity.this,albumRequestCode);
                }else {
                    PermissionUtils.requestPermissions(PersonalActivity.this,storagePermissionRequestCode,new String[]{Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE});
                }
                avatarPopup.dismiss();
                break;
            // Checks the same permission pair as the album branch but uses the camera request
            // code, so a grant resumes takePhoto.
            case R.id.btn_take_photo:
                //使用相机拍照
                if (!PermissionUtils.lacksPermission(this,Manifest.permission.CAMERA) && !PermissionUtils.lacksPermission(this,Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                    PhotoUtils.takePhoto(PersonalActivity.this,takePhotoRequestCode);
                }else {
                    PermissionUtils.requestPermissions(PersonalActivity.this, cameraPermissionRequestCode,new String[]{Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE});
                }
                avatarPopup.dismiss();
                break;
            case R.id.cancel:
                avatarPopup.dismiss();
                break;

            // The name can be edited only while UserManager.getCocId() is 0 or below; otherwise
            // the tap does nothing.
            case R.id.name:
                if(UserManager.getCocId() <= 0){
                    showEditDialog("您的姓名",name.getData(),name,"memberName",20,"完成");
                }
                break;

            case  R.id.eMail:
                showEditDialog("您的邮箱",eMail.getData(),eMail,"email",40,"完成");
                break;

            // The date string from the picker goes to the row and to updateField unchanged, in
            // whatever format the picker produces.
            case R.id.birthday:
                new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(String string, View v) {
                        birthday.setData(string);
                        presenter.updateField("birthday",string);
                    }
                }).build().show();
                break;

            // Declared final so the listener can dismiss this same picker. Without a city, an id
            // of 0 and an empty name are saved for the city. The row text joins province and city
            // with a space.
            case R.id.region:
                final RegionPicker regionPicker = new RegionPicker(this);
                regionPicker.addressSelector.setOnAddressSelectedListener(new OnAddressSelectedListener() {
                    @Override
                    public void onAddressSelected(Province province, City city, County county, Street town) {
                        regionPicker.dismiss();

                        if (city != null){
                            region.setData(province.name + " " + city.name);
                            presenter.saveProvinceCity(province.id,province.name,city.id,city.name);
                        }else {
                            region.setData(province.name);
                            presenter.saveProvinceCity(province.id,province.name,0,"");
                        }

                    }
                });
                regionPicker.showPopupWindow();
                break;

            case R.id.detailAddress:
                showEditDialog("详细地址",detailAddress.getData(),detailAddress,"address",40,"完成");
                break;

            case R.id.companyName:
                showEditDialog("公司名称",companyName.getData(),companyName,"companyName",25,"完成");
                break;

            // The job and industry rows only ask the presenter to load labels; the picker appears
            // later, in showPositions or showIndustries.
            case R.id.job:
                presenter.loadPositions();
                break;

            case R.id.industry:
                presenter.loadIndustries();
                break;

            case R.id.webAddress:
                showEditDialog("您的网址",webAddress.getData(),webAddress,"webUrl",40,"完成");
                break;

            default:
                break;
        }

    }

    /**
     * Opens a text popup capped at max characters: 20 for the name, 25 for the company, 40
     * elsewhere. The trimmed input must pass StringUtils.isValid for key; otherwise nothing is
     * saved and the popup stays open. memberName is saved through updateMemberName, every other
     * key through updateField.
     */
    private void showEditDialog(String title, String content, final PersonalItemView itemView, final String key, final int max, String finish){

        inputDialog = new InputTextPopup(getContext(),title,max,finish);
        inputDialog.setContentText(content);
        inputDialog.showPopupWindow();
        inputDialog.findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String editText = ((EditText)inputDialog.findViewById(R.id.edit)).getText().toString().trim();
                //判断是否符合要求
                if (StringUtils.isValid(editText,key)){
                    itemView.setData(editText);
                    if(key.equals("memberName"))
                        presenter.updateMemberName(itemView.getData().trim());
                    else
                        presenter.updateField(key,itemView.getData().trim());
                    inputDialog.dismiss();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Three results are handled: camera and album picks both feed startCrop, and the crop
        // screen reports under UCrop.REQUEST_CROP. Only a completed crop uploads.
        super.onActivityResult(requestCode, resultCode, data);
        // The camera writes to the file from PhotoUtils.getTakePhotoFile, so the result Intent is
        // not read here.
        if (requestCode == takePhotoRequestCode && resultCode == RESULT_OK){
            Uri imgUri = Uri.fromFile(PhotoUtils.getTakePhotoFile());
            if (imgUri != null) {
                startCrop(imgUri);
            }
        }else if (requestCode == albumRequestCode && resultCode == RESULT_OK){
            // The album returns the chosen image's Uri in data. A null Intent or a null Uri ends
            // the flow without cropping.
            if (data != null) {
                Uri imgUri = data.getData();
                if (imgUri != null){
                    startCrop(imgUri);
                }
            }
        }else if (requestCode == UCrop.REQUEST_CROP){
            //裁剪完成后
            if (resultCode == RESULT_OK) {
                // With no connection the crop result is dropped: nothing is uploaded and the
                // avatar row keeps its old image.
                if (!NetworkUtils.isConnected(this)) {
                    return;
                }

                final Uri uri = UCrop.getOutput(data);
                if (uri != null){
                    String path = uri.getPath();
                    // The avatar row shows the local cropped file at once rather than waiting for
                    // the upload to finish.
                    presenter.uploadAvatar(path);
                    headPortrait.setHeadImage(path);
                }

            } else if (data != null) {
                final Throwable cropError = UCrop.getError(data);
                ToastUtils.show(cropError.getLocalizedMessage());
            }
        }
    }

    /**
     * Launches UCrop on the given image and writes the result to the file from
     * PhotoUtils.getCropFile. The crop is fixed at a 1:1 ratio and at most 750 by 750 pixels. The
     * result comes back to onActivityResult under UCrop.REQUEST_CROP.
     */
    private void startCrop(@NonNull Uri uri) {
        UCrop uCrop = UCrop.of(uri, Uri.fromFile(PhotoUtils.getCropFile()));
        uCrop = uCrop.withAspectRatio(1.0F,1.0F);
        uCrop = uCrop.withMaxResultSize(750,750);
        UCrop.Options options = new UCrop.Options ();
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        // JPEG at quality 40 out of 100 keeps the uploaded file small.
        options.setCompressionQuality(40);
        options.setToolbarColor(Color.BLACK);
        options.setStatusBarColor(Color.BLACK);
        // Zero columns and zero rows hide the grid lines inside the crop frame.
        options.setCropGridColumnCount(0);
        options.setCropGridRowCount(0);
        options.setToolbarTitle("选择");
        options.setAllowedGestures(1,0,1);
        options.setHideBottomControls(true);
        uCrop.withOptions(options);
        uCrop.start(PersonalActivity.this);
    }

    /**
     * Resumes the action that was waiting on permission: the camera code leads to takePhoto and
     * storagePermissionRequestCode leads to pickFromAlbum. If any permission is denied, a toast
     * tells the user where to enable it, with different wording when the manufacturer string
     * contains "Mi". Any other request code goes only to super.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == cameraPermissionRequestCode){
            if (PermissionUtils.isAllGranted(this,permissions,grantResults)){
                PhotoUtils.takePhoto(PersonalActivity.this,takePhotoRequestCode);
            } else {
                if (AppUtils.getManufacturer().contains("Mi")){
                    showToast("请在小米安全中心打开相机权限");
                }else {
                    showToast("请在设置中打开相机权限");
                }
            }
        }else if (requestCode == storagePermissionRequestCode){
            if (PermissionUtils.isAllGranted(this,permissions,grantResults)){
                PhotoUtils.pickFromAlbum(PersonalActivity.this,albumRequestCode);
            } else {
                if (AppUtils.getManufacturer().contains("Mi")){
                    showToast("请在小米安全中心打开权限");
                }else {
                    showToast("请在设置中打开权限");
                }
            }
        }
    }

    /**
     * Required by the view contract; nothing on this screen reacts to it.
     */
    @Override
    public void onPostChanged() {}

    /**
     * Empty override, so pointer capture changes are ignored here.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {}
}
