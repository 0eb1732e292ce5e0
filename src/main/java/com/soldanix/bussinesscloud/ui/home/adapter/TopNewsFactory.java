/*
 * Builds the views shown by a scrolling marquee from HomeListTitleBean items. The library base
 * class asks generateMarqueeItemView for one view per item, which inflates item_top_news, binds
 * its text view through ViewHolder and shows the item's title, in the color from setTextColor if
 * one was set.
 */
package com.soldanix.bussinesscloud.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soldanix.bussinesscloud.R;
import com.soldanix.bussinesscloud.model.data.entity.HomeListTitleBean;

public class TopNewsFactory extends com.gongwen.marqueen.MarqueeFactory<View, HomeListTitleBean> {

  private LayoutInflater inflater;
  private int textColor;

  public TopNewsFactory(Context mContext) {
    super(mContext);
    inflater = LayoutInflater.from(mContext);
  }

  public void setTextColor(int textColor) {
    // The color is read only when a view is generated, so views already built keep their old
    // color.
    this.textColor = textColor;
  }

  @Override public View generateMarqueeItemView(HomeListTitleBean data) {
    // With a null parent the root's layout parameters from item_top_news are not applied here.
    View view = inflater.inflate(R.layout.item_top_news, null);
    ViewHolder holder = new ViewHolder(view);
    // 0 means no custom color was set
    if (textColor != 0) {
      holder.tvDesc.setTextColor(textColor);
    }
    holder.tvDesc.setText(data.getTitle());
    return view;
  }

  public static class ViewHolder {
    @BindView(R.id.tv_desc) TextView tvDesc;

    public ViewHolder(View view) {
      ButterKnife.bind(this, view);
    }
  }
}
