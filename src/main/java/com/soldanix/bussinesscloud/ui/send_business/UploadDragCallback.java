/*
 * Lets the user reorder uploaded images in a grid by dragging, and delete one by dropping it on a
 * delete area below the grid. When a drag starts, onSelectedChanged enlarges the image and asks
 * the listener to show the trash area. onChildDraw compares each drag offset with that area and
 * highlights it. getAnimationDuration, which ItemTouchHelper calls when the item is released, sets
 * removeOnRelease, so the next in-area draw removes the item. The items list is shared with the
 * adapter and reordered in place by onMove. clearView resets all drag state. Long-press dragging
 * is off, so something outside this class must start each drag.
 */
package com.soldanix.bussinesscloud.ui.send_business;

import android.graphics.Canvas;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import com.soldanix.bussinesscloud.R;
import com.soldanix.bussinesscloud.global.utils.DensityUtils;

import java.util.Collections;
import java.util.List;

/**
 * 图片上传拖拽控制类
 */
public class UploadDragCallback extends ItemTouchHelper.Callback {
    private ImageGridAdapter adapter;
    /**
     * Same list the adapter displays; onMove and onChildDraw change it in place, and each change
     * is followed by an adapter notification.
     */
    private List<String> items;
    /**
     * Set once the dragged item is released, and cleared by resetState; only while it is set does
     * an in-area draw delete the item.
     */
    private boolean removeOnRelease;
    private DragStateListener dragListener;
    private NestedScrollView scrollView;
    /**
     * Both flags stay 0 unless a StaggeredGridLayoutManager is found, and 0 for both means items
     * can't move at all.
     */
    private int swipeFlags;
    private int dragFlags;

    public UploadDragCallback(ImageGridAdapter adapter, List<String> items, NestedScrollView scrollView) {
        this.adapter = adapter;
        this.items = items;
        this.scrollView = scrollView;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Grid items may be dragged in all four directions; swiping is off.
        if (recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN |
                    ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            swipeFlags = 0;
        }

        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder dragHolder, RecyclerView.ViewHolder targetHolder) {
        final int fromCurrentPosition = dragHolder.getAdapterPosition();
        final int toCurrentPosition = targetHolder.getAdapterPosition();

        // A position equal to items.size() has no entry in the list, so that adapter slot can't be
        // dragged and can't be a drop target.
        if (toCurrentPosition == items.size() || items.size() == fromCurrentPosition) {
            return false;
        }

        // Adjacent swaps move one element and shift the rest, matching notifyItemMoved. For
        // example, [a,b,c,d] from 1 to 3 gives [a,c,b,d] and then [a,c,d,b].
        if (fromCurrentPosition < toCurrentPosition) {
            for (int i = fromCurrentPosition; i < toCurrentPosition; i++) {
                Collections.swap(items, i, i + 1);
            }
        } else {
            for (int i = fromCurrentPosition; i > toCurrentPosition; i--) {
                Collections.swap(items, i, i - 1);
            }
        }

        adapter.notifyItemMoved(fromCurrentPosition, toCurrentPosition);
        return true;
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Rebinds every cell after the drag, because onMove only reported single moves.
        adapter.notifyDataSetChanged();

        resetState();

        if (dragListener != null) {
            dragListener.onDragFinished();
        }
    }

    private void resetState() {
        if (dragListener != null) {
            dragListener.setDeleteHighlight(false);
            dragListener.setTrashVisible(false);
        }
        removeOnRelease = false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {

    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        if (dragListener == null) {
            return;
        }

        final int toolBarHeight = DensityUtils.dp2px(121f);
        final int deleteButtonHeight = DensityUtils.dp2px(67f);
        //顶部预留位置
        final int topHeight = DensityUtils.dp2px(6f);

        // Finger offset at which the item's bottom reaches the delete area. With px values height
        // 1800, toolbar 363, item bottom 600, delete 201, scrollY 0 and top 18, the threshold is
        // 1800-363-600-201+0+18 = 654, so a drag of 654px down or more highlights it.
        if (dY >= scrollView.getHeight() - toolBarHeight - viewHolder.itemView.getBottom()
                - deleteButtonHeight + scrollView.getScrollY() + topHeight) {
            dragListener.setDeleteHighlight(true);
            if (removeOnRelease) {
                //隐藏当前item视图,直接删除item比较输出动画
                viewHolder.itemView.setVisibility(View.INVISIBLE);
                items.remove(viewHolder.getAdapterPosition());
                dragListener.onItemDeleted();
                adapter.notifyItemRemoved(viewHolder.getAdapterPosition());

                resetState();
                // Skips super so the removed item isn't drawn at the drag offset.
                return;
            }
        } else {
            // A hidden item here means it was already deleted, so the trash area is hidden too.
            if (View.INVISIBLE == viewHolder.itemView.getVisibility()) {
                dragListener.setTrashVisible(false);
            }
            dragListener.setDeleteHighlight(false);
        }

        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        if (ItemTouchHelper.ACTION_STATE_DRAG == actionState && dragListener != null) {
            ImageView img = viewHolder.itemView.findViewById(R.id.img_upload);
            // Scales the image to 110% around its centre over 10 ms, and fillAfter keeps it
            // enlarged while it is dragged.
            ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.1f, 1.0f, 1.1f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnimation.setDuration(10);
            //执行完动画完成后保留在动画结束的状态
            scaleAnimation.setFillAfter(true);
            img.startAnimation(scaleAnimation);
            dragListener.setTrashVisible(true);
        }

        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public long getAnimationDuration(RecyclerView recyclerView, int animationType, float animateDx, float animateDy) {
        // Arms deletion at release time, so the next onChildDraw removes the item if it is still
        // inside the delete area.
        removeOnRelease = true;
        return super.getAnimationDuration(recyclerView, animationType, animateDx, animateDy);
    }

    public void setDragListener(DragStateListener listener) {
        dragListener = listener;
    }

    /**
     * Receives drag and delete events for the screen's trash area, and controls whether it is
     * shown and highlighted.
     */
    public interface DragStateListener {
        void onDragFinished();

        void setDeleteHighlight(boolean highlight);

        void onItemDeleted();

        void setTrashVisible(boolean visible);
    }
}
