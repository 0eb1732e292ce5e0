/*
 * Binds the home screen's list, where each HomeListItemBean carries a type. The constructor maps
 * each type to a layout, and convertItem sends each row to one bind method. Rows pass taps on in
 * two ways. Plain views are registered as child clicks for the owner's OnItemChildClickListener.
 * Banner, marquee, tab and nested-image events go to the four listener fields, which stay null
 * until their setters run and are checked when the event fires. Most nested widgets are rebuilt on
 * each bind rather than cached.
 */
package com.soldanix.bussinesscloud.ui.home.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.tablayout.CommonTabLayout;
import com.gongwen.marqueen.MarqueeView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.soldanix.bussinesscloud.R;
import com.soldanix.bussinesscloud.global.utils.DensityUtils;
import com.soldanix.bussinesscloud.global.utils.ImageLoader;
import com.soldanix.bussinesscloud.global.utils.StringUtils;
import com.soldanix.bussinesscloud.global.utils.UserManager;
import com.soldanix.bussinesscloud.internal.widget.CustomRoundView;
import com.soldanix.bussinesscloud.internal.widget.ExpandableTextView;
import com.soldanix.bussinesscloud.internal.widget.IndicatorView;
import com.soldanix.bussinesscloud.internal.widget.NineGrideLayoutIp;
import com.soldanix.bussinesscloud.model.data.entity.BusinessCommonBean;
import com.soldanix.bussinesscloud.model.data.entity.HomeListBannerBean;
import com.soldanix.bussinesscloud.model.data.entity.HomeListItemBean;
import com.soldanix.bussinesscloud.model.data.entity.HomeListTitleBean;
import com.soldanix.bussinesscloud.model.data.entity.TabEntity;
import com.soldanix.bussinesscloud.model.data.entity.UserBean;
import com.soldanix.bussinesscloud.ui.home.listener.OnBannerClickListener;
import com.soldanix.bussinesscloud.ui.home.listener.OnImageClickListener;
import com.soldanix.bussinesscloud.ui.home.listener.OnTabSelectListener;
import com.soldanix.bussinesscloud.ui.home.listener.OnTopNewsClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页列表数据
 */

public class HomeListAdapter extends BaseMultiItemQuickAdapter<HomeListItemBean, BaseViewHolder> {

    /**
     * Used for colours, label inflation, image loading and the nested image adapters.
     */
    private Context context;
    /**
     * Replaced on every banner bind; it makes one ImageHolderView for each banner page.
     */
    private com.bigkoo.convenientbanner.holder.CBViewHolderCreator holderCreator;
    private OnBannerClickListener bannerClickListener;     //banner点击事件
    private OnTopNewsClickListener topNewsClickListener;  //标题点击事件
    private OnImageClickListener imageClickListener; //图片点击事件
    private OnTabSelectListener tabSelectListener; //选中切换事件（资讯或者商机）

    /**
     * Each type constant is paired with one layout here, and convertItem must handle the same
     * constants for those rows to get any data.
     */
    public HomeListAdapter(Context context, List<HomeListItemBean> data) {
        super(data);
        this.context = context;

        addItemType(HomeListItemBean.TYPE_BANNER, R.layout.item_home_top_banner);  //顶部滚动条
        addItemType(HomeListItemBean.TYPE_MENU, R.layout.item_home_menu);  //下方菜单
        addItemType(HomeListItemBean.TYPE_NEWS, R.layout.item_home_top_news); //顶部滚动
        addItemType(HomeListItemBean.TYPE_TWO_ENTRANCE, R.layout.item_home_two_entrance); //主页中连个入口
        addItemType(HomeListItemBean.TYPE_ENTRY_LIST_TITEL, R.layout.item_home_entry_title); //首页中title
        addItemType(HomeListItemBean.TYPE_ENTRY_LIST_BOTTOM, R.layout.item_home_entry_bottom); //首页中底部的文字
        addItemType(HomeListItemBean.TYPE_ENTRY_BUSINESS, R.layout.item_home_entry_business); // 今日导读里面的商机
        addItemType(HomeListItemBean.TYPE_ENTRY_BUSINESS_NEWS, R.layout.item_home_entry_business_news); //今日导读里面的资讯
        addItemType(HomeListItemBean.TYPE_ENTRY_BUSINESS_CIRCLE, R.layout.item_home_business_circle); //商圈内容
    }

    /**
     * The handlers read these fields when an event fires, not at bind time, so a listener set
     * after rows are bound still receives events.
     */
    public void setTabSelectListener(OnTabSelectListener tabSelectListener) {
        this.tabSelectListener = tabSelectListener;
    }

    public void setBannerClickListener(OnBannerClickListener bannerClickListener) {
        this.bannerClickListener = bannerClickListener;
    }

    public void setTopNewsClickListener(OnTopNewsClickListener topNewsClickListener) {
        this.topNewsClickListener = topNewsClickListener;
    }

    public void setImageClickListener(OnImageClickListener imageClickListener) {
        this.imageClickListener = imageClickListener;
    }

    /**
     * Hands off to the protected convertItem so that a subclass can change the dispatch.
     */
    @Override
    protected void convert(BaseViewHolder helper, HomeListItemBean item) {
        convertItem(helper, item);
    }

    protected void convertItem(BaseViewHolder helper, HomeListItemBean item) {
        // The holder's view type is the item's type constant registered in the constructor; any
        // other value falls to default and the row keeps its inflated layout unbound.
        switch (helper.getItemViewType()) {
            //顶部的bannner
            case HomeListItemBean.TYPE_BANNER:
                bindBannerItem(helper, item);
                break;
            //下方菜单
            case HomeListItemBean.TYPE_MENU:
                bindMenuItem(helper, item);
                break;
            case HomeListItemBean.TYPE_NEWS:
                bindTopNewsItem(helper, item);
                break;
            case HomeListItemBean.TYPE_TWO_ENTRANCE:
                bindTwoEntranceItem(helper, item);
                break;
            case HomeListItemBean.TYPE_ENTRY_LIST_TITEL:
                bindEntryTitleItem(helper, item);
                break;
            case HomeListItemBean.TYPE_ENTRY_LIST_BOTTOM:
                bindEntryBottomItem(helper, item);
                break;
            case HomeListItemBean.TYPE_ENTRY_BUSINESS:
                bindBusinessItem(helper, item);
                break;
            case HomeListItemBean.TYPE_ENTRY_BUSINESS_NEWS:
                bindBusinessNewsItem(helper, item);
                break;
            case HomeListItemBean.TYPE_ENTRY_BUSINESS_CIRCLE:
                bindBusinessCircleItem(helper, item);
                break;
            default:
                break;
        }
    }

    /**
     * 顶部banner滚动事件
     */
    private void bindBannerItem(final BaseViewHolder helper, HomeListItemBean item) {
        ConvenientBanner rollPagerView = helper.getView(R.id.banner);
        final LinearLayout indicatorLayout = helper.getView(R.id.ll_indicator);

        // Marks only the indicator whose index equals the selected page. For example, with three
        // dots and position 1, dot 1 is selected and dots 0 and 2 are cleared; a position past the
        // child count clears them all.
        rollPagerView.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < indicatorLayout.getChildCount(); i++) {
                    IndicatorView view = (IndicatorView) indicatorLayout.getChildAt(i);
                    if (i == position) {
                        view.setSelected(true);
                    } else {
                        view.setSelected(false);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        holderCreator = new com.bigkoo.convenientbanner.holder.CBViewHolderCreator() {
            @Override
            public Object createHolder() {
                return new ImageHolderView();
            }
        };

        List<HomeListBannerBean> homeListBannerBean = item.getHomeListBannerBean();
        // With a null list nothing on the banner or its dots is changed, so they keep whatever an
        // earlier bind set.
        if (homeListBannerBean != null) {
            // The dot count matches the page count, and the dots are rebuilt before the pages are
            // set.
            addIndicators(indicatorLayout, homeListBannerBean.size());

            rollPagerView.setPages(holderCreator, homeListBannerBean);
            // 3000L is passed only when there is more than one banner and it is not turning yet, so a
            // single banner never gets it.
            if (!rollPagerView.isTurning() && homeListBannerBean.size() > 1) {
                rollPagerView.startTurning(3000L);
            }

            // Looping is turned on only with two or more pages, so a single banner neither turns
            // nor loops.
            if (homeListBannerBean.size() > 1) {
                rollPagerView.setCanLoop(true);
            } else {
                rollPagerView.setCanLoop(false);
            }

            // Forwards the tapped page position and does nothing while no banner listener is set.
            rollPagerView.setOnItemClickListener(new com.bigkoo.convenientbanner.listener.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    if (bannerClickListener != null) {
                        bannerClickListener.onBannerClick(position);
                    }
                }
            });
        }
    }

    /**
     * Clears the layout first so that rebinding a recycled row does not add to old dots. It then
     * adds size dots, passing the unselected colour before the selected one, and selects only dot
     * 0 to match the first page. A size of 0 leaves the layout empty.
     */
    private void addIndicators(LinearLayout linearLayout, int size) {
        linearLayout.removeAllViews();
        int selectId = ContextCompat.getColor(context, R.color.color_3072F6);
        int unselectId = ContextCompat.getColor(context, R.color.color_DDDDDD);
        for (int i = 0; i < size; i++) {
            IndicatorView iv = new IndicatorView(context);
            iv.setColors(unselectId, selectId);
            if (i == 0) {
                iv.setSelected(true);
            }
            linearLayout.addView(iv);
        }
    }

    /**
     * 下方菜单,监听点击
     */
    public void bindMenuItem(BaseViewHolder helper, HomeListItemBean item) {
        //我的coc
        helper.addOnClickListener(R.id.rl_my_coc);
        //全部coc
        helper.addOnClickListener(R.id.rl_coc);
        //商机
        helper.addOnClickListener(R.id.rl_business);
        //资讯
        helper.addOnClickListener(R.id.rl_news);
        //入会申请
        helper.addOnClickListener(R.id.rl_join_coc);
        //公告
        helper.addOnClickListener(R.id.rl_announcement);
        //会员
        helper.addOnClickListener(R.id.rl_member);
        //联盟
        helper.addOnClickListener(R.id.rl_coc_alliance);
    }


    // 首页头条
    public void bindTopNewsItem(BaseViewHolder helper, HomeListItemBean item) {
        // Each bind creates a new factory, gives it the item's titles and starts the marquee
        // flipping.
        ImageView topBgImageView = (ImageView) helper.getView(R.id.iv_top_bg);
        MarqueeView marqueeView = (MarqueeView) helper.getView(R.id.mv_top_news); //文字滚动

        TopNewsFactory dataFactory = new TopNewsFactory(context);
        marqueeView.setMarqueeFactory(dataFactory); //绑定数据

        List<HomeListTitleBean> homeListTitleBean = item.getHomeListTitleBean();
        dataFactory.setData(homeListTitleBean);
        marqueeView.startFlipping(); //开始滚动
        // viewDataViewHolder.position is the index of the tapped title within the titles passed to
        // setData.
        dataFactory.setOnItemClickListener(new com.gongwen.marqueen.MarqueeFactory.OnItemClickListener<View, HomeListTitleBean>() {
            @Override
            public void onItemClickListener(com.gongwen.marqueen.MarqueeFactory.ViewHolder<View, HomeListTitleBean> viewDataViewHolder) {
                //监听点击
                if (topNewsClickListener != null) {
                    // The row's adapter position is read at click time and sent as the position
                    // argument. It is RecyclerView.NO_POSITION (-1) if the row is no longer in the
                    // adapter.
                    topNewsClickListener.onTopNewsClick(helper.getAdapterPosition(), viewDataViewHolder.position);
                }
            }
        });
    }

    //首页连个入口
    public void bindTwoEntranceItem(BaseViewHolder helper, HomeListItemBean item) {
        // Both entrance cards report through the owner's child-click listener, which tells them
        // apart by view id.
        helper.addOnClickListener(R.id.cv_left);
        helper.addOnClickListener(R.id.cv_right);
    }

    /**
     * getStr must be non-null, because it is passed to setText and then compared below without a
     * check.
     */
    public void bindEntryTitleItem(BaseViewHolder helper, HomeListItemBean item) {
        helper.setText(R.id.tv_title, item.getStr());

        // Only a title exactly equal to this text gets the tab strip; any other text hides it.
        if (item.getStr().equals("今日导读")) {
            helper.setVisible(R.id.item_common_tab_layout, true);
            final CommonTabLayout tabLayout = (CommonTabLayout) helper.getView(R.id.item_common_tab_layout);
            ArrayList<com.flyco.tablayout.listener.CustomTabEntity> mTabEntities = new ArrayList<com.flyco.tablayout.listener.CustomTabEntity>();
            // Tabs are added in a fixed order, 资讯 then 商机. For example, if only isAddBus is true,
            // 商机 is the single tab, at position 0.
            if (item.isAddNews()) {
                mTabEntities.add(new TabEntity("资讯"));
            }
            if (item.isAddBus()) {
                mTabEntities.add(new TabEntity("商机"));
            }

            //tablayout切换事件
            if (!mTabEntities.isEmpty()) {
                tabLayout.setTabData(mTabEntities);
                tabLayout.setOnTabSelectListener(new com.flyco.tablayout.listener.OnTabSelectListener() {
                    @Override
                    public void onTabSelect(int position) {
                        if (tabSelectListener != null) {
                            tabSelectListener.onTabSelect(position);
                            // After the listener is told, the strip is set back to tab 0. This
                            // reset happens only when a listener is set.
                            tabLayout.setCurrentTab(0);
                        }
                    }

                    @Override
                    public void onTabReselect(int position) {

                    }
                });
            }
        } else {
            // setGone with false sets the strip to GONE, so it takes no space in non-導读 titles.
            helper.setGone(R.id.item_common_tab_layout, false);
        }
    }

    public void bindEntryBottomItem(BaseViewHolder helper, HomeListItemBean item) {
        helper.setText(R.id.tv_bottom, item.getStr());
    }

    /**
     * The item must carry a business bean with a user, because both are dereferenced without null
     * checks.
     */
    public void bindBusinessItem(BaseViewHolder helper, HomeListItemBean item) {
        //头像
        CustomRoundView simpleDraweeView = (CustomRoundView) helper.getView(R.id.iv_head_view);

        final BusinessCommonBean businessCommonBean = item.getBusinessCommonBean();   //当前商机bean

        final UserBean userBean = businessCommonBean.getUser();
        //设置头像
        ImageLoader.loadImage(context, userBean.getPhoto(), R.drawable.default_head_iv, R.drawable.default_head_iv, simpleDraweeView);

        //名字
        helper.setText(R.id.tv_name, userBean.getMemberName());

        //职位名字
        if (StringUtils.isEmpty(userBean.getPositionName())) {
            // In this adapter library, setVisible(false) makes the view INVISIBLE, so the position
            // area keeps its space.
            helper.setVisible(R.id.rl_position, false);
        } else {
            helper.setText(R.id.tv_position, userBean.getPositionName());
            helper.setVisible(R.id.rl_position, true);
        }

        //商机名字
        helper.setText(R.id.tv_content, businessCommonBean.getTitle());

        //地点
        String formatProvince = StringUtils.formatProvince(businessCommonBean.getProvince());
        // If the formatted province is empty, the raw province and city are joined with no
        // separator. For example, province "A" and city "B" show as "AB".
        if (StringUtils.isEmpty((CharSequence) formatProvince)) {
            helper.setText(R.id.tv_location, businessCommonBean.getProvince() + businessCommonBean.getCity());
        } else {
            helper.setText(R.id.tv_location, formatProvince);
        }

        //行业
        helper.setText(R.id.tv_industry, businessCommonBean.getLabelIndustry());

        //时间
        helper.setText(R.id.tv_time, businessCommonBean.getTimeAgo() + "发布");

        //公司
        helper.setText(R.id.tv_company, StringUtils.joinNonEmpty(userBean.getPostName(), userBean.getCompanyName()));

        // The member area is always clickable; the message button below is only registered for
        // other members.
        helper.addOnClickListener(R.id.rl_send_member);

        //发信息按钮
        if (userBean.getMemberId() == UserManager.getMemberId()) {
            helper.setVisible(R.id.tv_send_message_btn, false);
        } else {
            helper.setVisible(R.id.tv_send_message_btn, true);
            helper.addOnClickListener(R.id.tv_send_message_btn);
        }

        //标签
        List<String> labels = businessCommonBean.getLabelCombineList();
        // A null label list leaves ll_label as an earlier bind left it; otherwise the old label
        // views are cleared first.
        if (labels != null) {
            LinearLayout linearLayout = helper.getView(R.id.ll_label);
            linearLayout.removeAllViews();
            LayoutInflater inflater = LayoutInflater.from(context);

            for (int i = 0; i < labels.size(); i++) {
                // The view is inflated without a parent, so it has no layout params until addView
                // gives it LinearLayout params. That is why the margin is set after addView. For
                // example, three labels get left margins of 0, 8dp and 8dp, converted to pixels.
                View view = inflater.inflate(R.layout.layout_home_label, null);
                ((TextView) view.findViewById(R.id.tv_lable_name)).setText(labels.get(i));
                linearLayout.addView(view);

                if (i != 0) {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
                    params.setMargins(DensityUtils.dp2px(8.0F), 0, 0, 0);
                    view.setLayoutParams(params);
                }
            }
        }

        //图片
        RecyclerView rvImage = (RecyclerView) helper.getView(R.id.rv_image);
        // A new horizontal layout manager is set on every bind.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvImage.setLayoutManager(linearLayoutManager);

        // A spacing decoration is added only when the list has none, so rebinding a recycled row
        // does not stack extra spacing.
        if (rvImage.getItemDecorationCount() > 0) {
            RecyclerView.ItemDecoration itemDecoration = rvImage.getItemDecorationAt(0);
            if (itemDecoration == null) {
                rvImage.addItemDecoration(new ItemSpaceDecoration());
            }
        } else {
            rvImage.addItemDecoration(new ItemSpaceDecoration());
        }

        List<String> imgList = businessCommonBean.getImgList();
        // A new image adapter is created per bind. Its bindImage registers the riv child click,
        // and that click drives the listener below.
        final HomeBusinessImageAdapter homeBusinessImageAdapter = new HomeBusinessImageAdapter(context, imgList);
        rvImage.setAdapter(homeBusinessImageAdapter);

        //监听图片点击
        homeBusinessImageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (imageClickListener != null) {
                    // Sends the row's adapter position, read at click time, along with the index
                    // of the tapped image in imgList.
                    imageClickListener.onImageClick(helper.getAdapterPosition(), position);
                }

            }
        });
    }

    //今日导读里面的资讯
    public void bindBusinessNewsItem(BaseViewHolder helper, HomeListItemBean item) {
        //标题
        BusinessCommonBean homeListTitleBean = item.getHomeListConsultingBean();
        // getHomeListConsultingBean must be non-null, because it is dereferenced here without a
        // check.
        helper.setText(R.id.tv_title, homeListTitleBean.getTitle());

        //信息来源
        String creatorName = "";
        if (homeListTitleBean.getUser() != null) {
            creatorName = homeListTitleBean.getUser().getCocName();
        }

        helper.setText(R.id.tv_coc_name, StringUtils.isEmpty((CharSequence) creatorName) ? homeListTitleBean.getInfoSource() : creatorName);

        //发表时间
        helper.setText(R.id.tv_send_time, homeListTitleBean.getTimeAgo() + "发布");

        //图片
        RoundedImageView roundedImageView = (RoundedImageView) helper.getView(R.id.iv_news);

        // The cover image uses the same drawable as placeholder and error image, as the nested
        // business images do.
        ImageLoader.loadImage(context, homeListTitleBean.getCoverImg(), R.drawable.shape_def_iamge, R.drawable.shape_def_iamge, roundedImageView);
    }

    //商圈内容
    public void bindBusinessCircleItem(BaseViewHolder helper, HomeListItemBean item) {
        //隐藏按钮
        helper.setVisible(R.id.tv_send_message_btn, false);

        //描述
        ExpandableTextView expand_text_view = (ExpandableTextView) helper.getView(R.id.expand_text_view);
        expand_text_view.setContent("就是沙发都放假啦大家发了就发；老地方见啊；独家发售老地方见啊三款发动机啊都快放假啊老地方见啊的；老放假啊老；快点放假；l" +
                        "就是沙发都放假啦大家发了就发；老地方见啊；独家发售老地方见啊三款发动机啊都快放假啊老地方见啊的；老放假啊老；快点放假；l" +
                        "就是沙发都放假啦大家发了就发；老地方见啊；独家发售老地方见啊三款发动机啊都快放假啊老地方见啊的；老放假啊老；快点放假；l" +
                        "就是沙发都放假啦大家发了就发；老地方见啊；独家发售老地方见啊三款发动机啊都快放假啊老地方见啊的；老放假啊老；快点放假；l" +
                        "就是沙发都放假啦大家发了就发；老地方见啊；独家发售老地方见啊三款发动机啊都快放假啊老地方见啊的；老放假啊老；快点放假；l" +
                        "就是沙发都放假啦大家发了就发；老地方见啊；独家发售老地方见啊三款发动机啊都快放假啊老地方见啊的；老放假啊老；快点放假；",
                item.isExpanded());

        // The new expand state is written back into the item, so a later bind passes the same
        // state to setContent through isExpanded.
        expand_text_view.setOnExpandStateChangeListener(new ExpandableTextView.OnExpandStateChangeListener() {
            @Override
            public void onExpandStateChange(TextView textView, boolean isExpanded) {
                item.setExpanded(isExpanded);
            }
        });

        //图片
        NineGrideLayoutIp nineGrideLayout = (NineGrideLayoutIp) helper.getView(R.id.nine_gride_layout);
        ArrayList<String> imageUrl = new ArrayList<String>();
        int num = item.getTitleIndex();
        for (int n = 0; n < num - 3; n++) {
            imageUrl.add(item.getStr());
        }

        nineGrideLayout.setUrlList(imageUrl);
        nineGrideLayout.setIsShowAll(false);
    }
}
