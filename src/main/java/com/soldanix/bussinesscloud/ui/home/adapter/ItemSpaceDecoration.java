/*
 * Gives each RecyclerView item a 4 dp left offset, converted to pixels by DensityUtils, except the
 * item at adapter position 0, so the gap appears only between neighbouring items.
 */
package com.soldanix.bussinesscloud.ui.home.adapter;

import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.soldanix.bussinesscloud.global.utils.DensityUtils;

/**
 * Adds a left spacing before every item except the first one.
 */
public class ItemSpaceDecoration extends RecyclerView.ItemDecoration {

  @Override
  public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
      @NonNull RecyclerView.State state) {
    super.getItemOffsets(outRect, view, parent, state);
    // A view no longer in the adapter reports NO_POSITION (-1) and so also gets the gap.
    int position = parent.getChildAdapterPosition(view);
    if (position == 0) return;
    outRect.set(DensityUtils.dp2px(4.0F), 0, 0, 0);
  }
}
