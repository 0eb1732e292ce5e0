/*
 * Shows the detail of one business listing, identified by the "tr_id" intent extra. onCreate binds
 * the layout, creates the presenter and asks it for that listing. The presenter answers through
 * showDetail or showError. showDetail fills a header view, built once in initViews, with the
 * poster, text, location, industry and labels, and passes the image list to the adapter below it.
 * showError's retry reloads the same id. A scroll listener fades in a compact title bar as the
 * list moves away from its top, and the bottom button opens a chat with the poster.
 */
package com.soldanix.bussinesscloud.ui.business_detial;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.makeramen.roundedimageview.RoundedImageView;
import com.soldanix.bussinesscloud.R;
import com.soldanix.bussinesscloud.global.utils.BarUtils;
import com.soldanix.bussinesscloud.global.utils.DensityUtils;
import com.soldanix.bussinesscloud.global.utils.ErrorPageUtils;
import com.soldanix.bussinesscloud.global.utils.ImageLoader;
import com.soldanix.bussinesscloud.global.utils.Navigator;
import com.soldanix.bussinesscloud.global.utils.StatusBarUtils;
import com.soldanix.bussinesscloud.global.utils.StringUtils;
import com.soldanix.bussinesscloud.global.utils.UserManager;
import com.soldanix.bussinesscloud.internal.base.BaseMvpActivity;
import com.soldanix.bussinesscloud.internal.base.BasePresenter;
import com.soldanix.bussinesscloud.internal.widget.CustomRoundView;
import com.soldanix.bussinesscloud.internal.widget.ErrorPage;
import com.soldanix.bussinesscloud.internal.widget.photopicker.PhotoPreviewBuilder;
import com.soldanix.bussinesscloud.model.data.entity.BusinessDetailBean;
import com.soldanix.bussinesscloud.model.data.entity.UserBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 商机详情
 */
public class BussinessDetailActivity extends BaseMvpActivity implements BussinessDetailContract.BusinessDetailView {

    @BindView(R.id.fl_title)
    FrameLayout flTitle;
    @BindView(R.id.rv_image_list)
    RecyclerView rvImageList;
    /**
     * These header views are found in createHeadView rather than by Butter Knife, because they
     * live in the layout added as the adapter's header.
     */
    private TextView tvName;
    private TextView tvCompany;
    private TextView tvLocation;
    private TextView tvIndustry;
    private TextView tvTime;
    private TextView tvContent;
    @BindView(R.id.tv_send_message_btn)
    TextView tvSendMessageBtn;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.rl_title_cotent)
    RelativeLayout rlTitleCotent;
    @BindView(R.id.crv_title_head_view)
    CustomRoundView crvTitleHeadView;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_title_company_and_position)
    TextView tvTitleCompanyAndPosition;
    /**
     * Created in onCreate before the first load and null until then.
     */
    private BussinessDetailContract.Presenter presenter;
    private RoundedImageView ivHead;
    private LinearLayout llLabels;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.ll_title)
    RelativeLayout llTitle;
    @BindView(R.id.errorPage)
    ErrorPage errorPage;
    private RelativeLayout rlPosition;
    private TextView tvPosition;
    /**
     * The poster's member id from the last showDetail. It stays 0 until a detail arrives, and
     * onClick uses it for the chat.
     */
    private int memberId;
    private BussinessDetailImageAdapter imageAdapter;
    /**
     * The listing id from the intent, reused by every retry and by the chat button.
     */
    private int trId;
    /**
     * Vertical distance scrolled from the top of the list, summed from dy values and reset to 0
     * whenever the list is at its top.
     */
    private int scrollOffset = 0;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the @BindView ids up in it.
        setContentView(R.layout.activity_bussiness_detail);
        ButterKnife.bind(this);
        presenter = new BussinessDetailPresenter(this);
        // initViews creates the header views that showDetail writes to, so it must run before
        // loadDetail can answer.
        initViews();
        // A missing extra yields 0, and that value is still sent to the presenter.
        trId = getIntent().getIntExtra("tr_id", 0);
        presenter.loadDetail(trId);
    }

    private void initViews() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On KitKat and above, top padding equal to the status bar height keeps the title row
            // below the status bar.
            int statusBarHeight = BarUtils.getStatusBarHeight(getContext());
            flTitle.setPadding(0, statusBarHeight, 0, 0);
        }
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rvImageList.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; showDetail fills it through setNewData.
        imageAdapter = new BussinessDetailImageAdapter(getContext(), null);
        // The header is attached before the adapter is set, so it sits above the images from the
        // first layout pass.
        imageAdapter.addHeaderView(createHeadView());
        imageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The preview receives a copy of the adapter's current image list and opens at the
                // clicked position.
                PhotoPreviewBuilder.builder().setPhotos(new ArrayList<String>(imageAdapter.getData())).setCurrentItem(i).start(BussinessDetailActivity.this);

            }
        });
        rvImageList.setAdapter(imageAdapter);
        rvImageList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Pixel thresholds for the title fade. If dp2px returns 100 and 300, an offset of 150
            // gives alpha 150/300 = 0.5, and any offset above 300 shows the bar fully opaque.
            private int maxOffset = DensityUtils.dp2px(150.0F);
            private int minOffset = DensityUtils.dp2px(50.0F);

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // canScrollVertically(-1) is false only at the top, so the running sum resets
                // there instead of carrying earlier dy values forward.
                if (recyclerView.canScrollVertically(-1)) {
                    scrollOffset += dy;
                } else {
                    scrollOffset = 0;
                }
                // Offsets from 1 up to minOffset, and an offset exactly equal to maxOffset, match
                // no branch and leave the bar as it was.
                if (scrollOffset == 0) {
                    rlTitleCotent.setVisibility(View.GONE);
                } else if (scrollOffset > minOffset && scrollOffset < maxOffset) {
                    rlTitleCotent.setAlpha(scrollOffset * 1.0f / maxOffset);
                    rlTitleCotent.setVisibility(View.VISIBLE);
                } else if (scrollOffset > maxOffset) {
                    rlTitleCotent.setAlpha(1);
                    rlTitleCotent.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private View createHeadView() {
        // Inflated without a parent, so the header layout's root layout params are not applied
        // here.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_bussiness_detail_head_view, null);
        ivHead = ButterKnife.findById(view, R.id.iv_head_view);
        llLabels = ButterKnife.findById(view, R.id.ll_label);
        tvName = ButterKnife.findById(view, R.id.tv_name);
        tvCompany = ButterKnife.findById(view, R.id.tv_company);
        tvLocation = ButterKnife.findById(view, R.id.tv_location);
        tvIndustry = ButterKnife.findById(view, R.id.tv_industry);
        tvTime = ButterKnife.findById(view, R.id.tv_time);
        tvContent = ButterKnife.findById(view, R.id.tv_content);

        rlPosition = ButterKnife.findById(view, R.id.rl_position);
        tvPosition = ButterKnife.findById(view, R.id.tv_position);
        return view;
    }

    @Override
    public void showDetail(BusinessDetailBean data) {
        errorPage.setVisibility(View.GONE);
        UserBean user = data.getUser();
        // The send-message bar is shown only when the poster is someone other than the signed-in
        // member.
        if (user.getMemberId() != UserManager.getMemberId()) {
            rlBottom.setVisibility(View.VISIBLE);
        } else {
            rlBottom.setVisibility(View.GONE);
        }
        memberId = user.getMemberId();
        ImageLoader.loadImage(this, user.getPhoto(), R.drawable.default_head_iv, ivHead);
        ImageLoader.loadImage(this, user.getPhoto(), R.drawable.default_head_iv, crvTitleHeadView);
        tvName.setText(user.getMemberName());
        tvTitleName.setText(user.getMemberName());
        // The same joined post and company string goes to both the header and the compact title
        // bar.
        String companyAndPosition = StringUtils.joinNonEmpty(user.getPostName(), user.getCompanyName());
        tvCompany.setText(companyAndPosition);
        tvTitleCompanyAndPosition.setText(companyAndPosition);
        // When formatProvince returns an empty result, the raw province and city are concatenated
        // instead.
        String location = StringUtils.formatProvince(data.getProvince());
        if (StringUtils.isEmpty(location)) {
            tvLocation.setText(data.getProvince() + data.getCity());
        } else {
            tvLocation.setText(location);
        }
        tvContent.setText(data.getContent());
        // The time text is the relative time with a fixed suffix appended.
        tvTime.setText(data.getTimeAgo() + "发布");
        imageAdapter.setNewData(data.getImgList());
        tvIndustry.setText(data.getLabelIndustry());
        // The position row is hidden when the poster has no position name.
        if (StringUtils.isEmpty(user.getPositionName())) {
            rlPosition.setVisibility(View.GONE);
        } else {
            rlPosition.setVisibility(View.VISIBLE);
            tvPosition.setText(user.getPositionName());
        }
        List<String> labelCombineList = data.getLabelCombineList();
        // Old labels are cleared so that a retry or a second load does not append duplicates.
        llLabels.removeAllViews();
        if (labelCombineList != null && labelCombineList.size() > 0) {
            for (int i = 0; i < labelCombineList.size(); i++) {
                String label = labelCombineList.get(i);
                TextView textView = (TextView) LayoutInflater.from(this).inflate(R.layout.item_bus_detail_label, null);
                textView.setText(label);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Every label except the first gets an 8dp left margin, which spaces the labels
                // without a leading gap.
                if (i != 0) {
                    params.setMargins(DensityUtils.dp2px(8.0F), 0, 0, 0);
                }
                textView.setLayoutParams(params);
                llLabels.addView(textView);
            }
        }
    }

    @Override
    public void showError(String errorTitle, String errorMsg) {
        // The retry reloads the same trId, and a successful showDetail hides the error page again.
        ErrorPageUtils.showError(errorPage, errorTitle, errorMsg, new ErrorPage.OnRetryListener() {
            @Override
            public void onRetry(int current) {
                presenter.loadDetail(trId);
            }
        });
    }

    @OnClick(R.id.tv_send_message_btn)
    public void onClick(View v) {
        // Passes memberId from the last showDetail as both the chat target and the last argument,
        // with trId converted to a string.
        Navigator.openNegotiationChat(this, memberId, String.valueOf(trId), String.valueOf(memberId));

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplied on every resume so the light status bar style holds after returning from
        // another screen.
        StatusBarUtils.setLightStatusBar(this);
    }
}
