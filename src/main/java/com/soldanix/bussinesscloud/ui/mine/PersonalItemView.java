/*
 * One profile row, made of a title, a data text, a detail icon and an optional round avatar,
 * configured from XML attributes. The two-argument constructor reads the attributes, inflates
 * view_personal_item into this layout and applies the values. The one- and three-argument
 * constructors do neither, so on those paths the child views stay unset. Callers then change the
 * row through setData, setHasDetail, setHeadImage and showRequiredMark.
 */
package com.soldanix.bussinesscloud.ui.mine;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.makeramen.roundedimageview.RoundedImageView;
import com.soldanix.bussinesscloud.R;
import com.soldanix.bussinesscloud.global.glide.GlideApp;

public class PersonalItemView extends ConstraintLayout {
    private View contentView;
    private TextView titleView;
    private TextView dataView;
    private ImageView detailView;
    private RoundedImageView avatarView;

    private String titleText;
    /**
     * Mirrors the text shown in dataView, so getData returns the last value set, starting from the
     * data attribute.
     */
    private String data;
    private String dataHint;
    private int dataColor;
    private boolean showDetail;
    private int detailIconRes;
    private boolean showAvatar;

    public PersonalItemView(Context context) {
        super(context);
    }

    public PersonalItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Defaults apply when an attribute is absent: no detail icon, no avatar, black data text
        // and ic_im_setting_right as the icon. The TypedArray is recycled as soon as all values
        // have been read.
        final TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.PersonalItemView);
        titleText = ta.getString(R.styleable.PersonalItemView_titleText);
        data = ta.getString(R.styleable.PersonalItemView_data);
        showDetail = ta.getBoolean(R.styleable.PersonalItemView_detail,false);
        showAvatar = ta.getBoolean(R.styleable.PersonalItemView_showAvatar,false);
        dataColor = ta.getColor(R.styleable.PersonalItemView_dataColor, ContextCompat.getColor(getContext(),R.color.black));
        dataHint = ta.getString(R.styleable.PersonalItemView_hint);

        detailIconRes = ta.getResourceId(R.styleable.PersonalItemView_itemIcon,R.drawable.ic_im_setting_right);
        ta.recycle();

        LayoutInflater.from(context).inflate(R.layout.view_personal_item,this);

        titleView = findViewById(R.id.title);
        dataView = findViewById(R.id.data);
        detailView = findViewById(R.id.detail);
        avatarView = findViewById(R.id.avatar);

        dataView.setTextColor(dataColor);
        dataView.setHint(dataHint);

        detailView.setImageResource(detailIconRes);

        titleView.setText(titleText);
        dataView.setText(data);

        if (showDetail){
            detailView.setVisibility(View.VISIBLE);
        }else {
            detailView.setVisibility(View.GONE);
        }

        // An avatar row hides the data text so that the image takes its place. Without showAvatar,
        // the avatar keeps the visibility that the layout defines.
        if (showAvatar){
            avatarView.setVisibility(View.VISIBLE);
            dataView.setVisibility(View.GONE);
        }

        setBackgroundColor(Color.WHITE);
    }

    public void setHasDetail(boolean hasDetail){
        detailView.setVisibility(hasDetail ? View.VISIBLE : View.GONE);
    }

    public PersonalItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public String getData(){
        return data;
    }

    /**
     * Updates the shown text and the cached copy together, so getData and the screen agree.
     */
    public void setData(String data){
        dataView.setText(data);
        this.data = data;
    }

    public void setDetailIcon(int resId){
        detailView.setImageResource(resId);
    }

    /**
     * Loads the image with Glide, center-cropped into the avatar, and shows default_head_iv until
     * it arrives. DiskCacheStrategy.RESOURCE caches the transformed image on disk rather than the
     * source.
     */
    public void setHeadImage(String filePath){
        GlideApp.with(getContext())
                .load(filePath)
                .centerCrop()
                .placeholder(R.drawable.default_head_iv)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(avatarView);
    }

    public void showRequiredMark(){

        Drawable drawable= ContextCompat.getDrawable(getContext(),R.drawable.asterisk);
        // setCompoundDrawables draws the drawable at its own bounds, so the bounds are set to its
        // minimum size first; with empty bounds the mark would not appear.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//设置图片大小
        titleView.setCompoundDrawables(drawable, null, null,null);
    }
}
