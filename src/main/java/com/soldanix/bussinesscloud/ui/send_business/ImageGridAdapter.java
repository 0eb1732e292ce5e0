/*
 * Feeds a RecyclerView grid of image paths and adds an add-photo tile after the last image while
 * fewer than maxCount images are held. getItemCount decides whether that tile exists, and
 * bindImage finds it at the position equal to the list size, so the two must agree. Images load
 * through Glide from their path strings, and the tile shows a decoded drawable. The list is held
 * by reference, so the owner changes it and then calls a notify method.
 */
package com.soldanix.bussinesscloud.ui.send_business;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.soldanix.bussinesscloud.R;

import java.util.List;

public class ImageGridAdapter extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * This is the caller's own list object, not a copy, so the caller's changes show up after a
     * notify call.
     */
    private List<String> imagePaths;

    private int maxCount;

    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public ImageViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.img_upload);
        }
    }

    public ImageGridAdapter(Context context, List imagePaths, int maxCount) {
        this.context = context;
        this.maxCount = maxCount;
        this.imagePaths = imagePaths;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    public ImageViewHolder createImageHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_send_buseiness_image, parent, false);
        return new ImageViewHolder(itemView);
    }

    /**
     * 最后一项显示添加图片的按钮,其余项加载对应的图片
     *
     * @param itemHolder
     * @param position
     */
    public void bindImage(@NonNull final ImageViewHolder itemHolder, int position) {
        ImageView itemImageView = itemHolder.imageView;
        // The position equal to the list size is the add tile. With 4 paths, positions 0 to 3 show
        // images and position 4 shows the tile.
        if (position == imagePaths.size()) {
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_photo_add);
            itemImageView.setImageBitmap(bitmap);
            // Visibility is set in both branches because holders are reused.
            if (position > maxCount) {
                itemImageView.setVisibility(View.GONE);
            } else {
                itemImageView.setVisibility(View.VISIBLE);
            }
        } else {
            String imagePath = imagePaths.get(position);
            Glide.with(context).load(imagePath).into(itemImageView);
        }
    }

    @Override
    public int getItemCount() {
        // At maxCount images the count is exactly maxCount, so there is no add tile. Below that,
        // one slot is added. With maxCount 9, 4 paths give 5 items and 9 paths give 9.
        if (imagePaths.size() == maxCount) {
            return maxCount;
        } else {
            return imagePaths.size() + 1;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindImage((ImageViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createImageHolder(parent, viewType);
    }
}
