/*
 * Shows local photo paths as RecyclerView tiles and lets the user add, delete and preview them.
 * The owner passes in a mutable list that the adapter edits in place, picks a mode with setMode,
 * and may register a listener. addPhotos and setPhotos change the list and refresh every row. In
 * mode 1, getItemCount reserves one extra position for an add tile, and bindHolder maps every
 * other position back to a list index around it. Mode 2 binds photos one to one, with preview
 * only. Click handlers cast the Context to Activity to open the picker or the preview.
 */
package com.soldanix.bussinesscloud.internal.widget.photopicker.widget;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.soldanix.bussinesscloud.R;
import com.soldanix.bussinesscloud.global.glide.GlideApp;
import com.soldanix.bussinesscloud.internal.widget.photopicker.PhotoPicker;
import com.soldanix.bussinesscloud.internal.widget.photopicker.PhotoPickerListener;
import com.soldanix.bussinesscloud.internal.widget.photopicker.PhotoPreviewBuilder;

import java.io.File;
import java.util.ArrayList;

/**
 * Display photo selection adapter.
 */
public class PhotoPickerAdapter extends RecyclerView.Adapter {
    /**
     * The caller's list itself, held by reference. addPhotos, setPhotos and the delete badge all
     * mutate it, and the picker and the preview receive this same list.
     */
    private ArrayList<String> photos;
    private LayoutInflater inflater;
    private PhotoPickerListener listener;
    private Context context;
    /**
     * Stays 0 until setMode is called. With 0, bindHolder binds nothing, and getItemCount counts
     * only the photos, with no add tile.
     */
    private int mode;
    /**
     * -1 means unset, so bindHolder uses R.drawable.icon_pic_default for the add tile.
     */
    private int placeholderRes = -1;
    /**
     * -1 puts the add tile last. Any other value puts the add tile at that position and shifts
     * the lookups of the photos after it back by one.
     */
    private int cameraPosition = -1;
    /**
     * When the list reaches this size, the add tile shows a toast instead of opening the picker.
     * The value is also passed on to the picker.
     */
    private int maxCount = 10;
    /**
     * A RelativeLayout rule verb applied to the delete badge.
     */
    private int deleteRule = RelativeLayout.ALIGN_PARENT_LEFT;
    /**
     * Inner padding of each mode 1 tile image: 8dp converted to pixels once, in the constructor.
     */
    int padding;

    /**
     * Keeps the field defaults: add tile last, a limit of 10, the default placeholder and a
     * left-aligned delete badge.
     */
    public PhotoPickerAdapter(Context context, ArrayList<String> photos) {
        this.photos = photos;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        padding = dpToPx(8);
    }

    /**
     * Passing -1 for placeholderRes or cameraPosition selects the same behaviour as the short
     * constructor.
     */
    public PhotoPickerAdapter(Context context, ArrayList<String> photos,int placeholderRes,int maxCount,int deleteRule,int cameraPosition) {
        this.photos = photos;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        padding = dpToPx(8);
        this.cameraPosition = cameraPosition;
        this.placeholderRes =placeholderRes;
        this.maxCount = maxCount;
        this.deleteRule = deleteRule;
    }

    /**
     * Does not refresh by itself. getItemCount and bindHolder both read the mode, so rows bound
     * before the call keep their old content until the next refresh.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setListener(PhotoPickerListener listener) {
        this.listener = listener;
    }

    /**
     * A null or empty argument is ignored and triggers no refresh; otherwise the paths are
     * appended after the existing ones.
     */
    public void addPhotos(ArrayList<String> photos) {
        if (photos != null && photos.size() > 0) {
            this.photos.addAll(photos);
            notifyDataSetChanged();
        }
    }

    /**
     * Clears first, so a null or empty argument leaves the list empty. The refresh runs in both
     * cases.
     */
    public void setPhotos(ArrayList<String> photos) {
        this.photos.clear();
        if (photos != null && photos.size() > 0) {
            this.photos.addAll(photos);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((PhotoViewHolder) holder, position);
    }

    /**
     * Every row inflates the same picker_item_photo layout; viewType is not used.
     */
    public PhotoViewHolder createHolder(ViewGroup parent, int viewType) {
        final View view = inflater.inflate(R.layout.picker_item_photo, parent, false);
        return new PhotoViewHolder(view);
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 and then truncating: 3dp at density 1.5 is 4.5,
     * plus 0.5 gives 5.0, so 5 pixels.
     */
    public int dpToPx( int dp) {
         return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public void bindHolder(final PhotoViewHolder holder, final int position) {
        // mode 1: editable list with an extra "add" item; mode 2: preview only
        if (mode == 1) {
            // With 3 photos, getItemCount is 4. With cameraPosition -1 the add tile is position 3;
            // with cameraPosition 1 it is position 1.
            boolean isShowAddItem = false;
            if(cameraPosition==-1){
                isShowAddItem = position == getItemCount() - 1;
            }else{
                isShowAddItem = position == cameraPosition;
            }
            holder.photoView.setPadding(padding,padding,padding,padding);
            // Uses the shared default icon unless a placeholder resource was given to the
            // constructor.
            int placeHolderResId = R.drawable.icon_pic_default;
            if(placeholderRes!=-1){
                placeHolderResId = placeholderRes;
            }
            if (isShowAddItem) {
                // The same resource is set as both placeholder and error drawable, so the add tile
                // shows that image.
                GlideApp.with(context).load("").centerCrop()
                        .thumbnail(0.1f)
                        .placeholder(placeHolderResId)
                        .error(placeHolderResId)
                        .into(holder.photoView);
                holder.photoView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only an exact match with maxCount blocks the picker. Otherwise the
                        // current list is handed to the picker together with maxCount.
                        if (photos != null && photos.size() == maxCount) {
                            // The toast text includes maxCount.
                            Toast.makeText(context, "已选了"+maxCount+"张图片", Toast.LENGTH_SHORT).show();
                        } else {
                            PhotoPicker.pick((Activity) context, false,
                                    maxCount, photos);
                        }
                    }
                });
                // A recycled holder may have shown a delete badge for a photo, so the add tile
                // hides it explicitly.
                holder.deleteView.setVisibility(View.GONE);
            } else {
                // The offset is 1 only for tiles after the add tile. With cameraPosition 1 and 3
                // photos, adapter position 0 reads photos[0] and position 2 reads photos[1].
                int indexOffset = 0;
                 if(cameraPosition==-1){
                     indexOffset = 0;
                 }else{
                     indexOffset = position > cameraPosition ? 1 : 0;
                 }
                // Subtracts the offset to turn the adapter position into a list index, then treats
                // the string as a local file path.
                final String path = photos.get(position-indexOffset );
                final Uri uri = Uri.fromFile(new File(path));

                GlideApp.with(context).load(uri).centerCrop()
                        .thumbnail(0.1f)
                        .placeholder(R.drawable.picker_default_weixin)
                        .error(R.drawable.picker_ic_broken_image_black_48dp)
                        .into(holder.photoView);
                // The cast requires the delete badge's parent in picker_item_photo to be a
                // RelativeLayout.
                RelativeLayout.LayoutParams layoutParams=(RelativeLayout.LayoutParams) holder.deleteView.getLayoutParams();
                // requestLayout is needed because editing the params in place does not trigger a
                // new layout.
                layoutParams.addRule(deleteRule, RelativeLayout.TRUE);
                holder.deleteView.requestLayout();
                // Shown here and hidden on the add tile, because the same holders are reused for
                // both kinds of tile.
                holder.deleteView.setVisibility(View.VISIBLE);
                // A final copy, so that the click listeners below can capture it.
                final int finalIndexOffset = indexOffset;
                holder.deleteView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes the list index this tile displayed. The listener runs after the
                        // removal and so sees the shorter list; the full refresh then rebinds
                        // every position with new offsets.
                        photos.remove(position - finalIndexOffset);
                        if (listener != null) {
                            listener.onPhotosChanged();
                        }
                        notifyDataSetChanged();
                    }
                });

                holder.photoView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the preview on the whole list, starting at this tile's list index
                        // rather than its adapter position.
                        PhotoPreviewBuilder.builder()
                                .setPhotos(photos)
                                .setCurrentItem(position - finalIndexOffset)
                                .start((Activity) context);
                    }
                });
            }

        } else if (mode == 2) {

            // This mode has no add tile, so the adapter position is the list index, and the path
            // string is passed to Glide directly.
            GlideApp.with(context).load(photos.get(position)).centerCrop()
                    .thumbnail(0.1f)
                    .placeholder(R.drawable.picker_default_weixin)
                    .error(R.drawable.picker_ic_broken_image_black_48dp)
                    .into(holder.photoView);
            holder.photoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PhotoPreviewBuilder.builder()
                            .setPhotos(photos)
                            .setCurrentItem(position)
                            .start((Activity) context);
                }
            });


        }

    }

    @Override
    public int getItemCount() {
        // Mode 1 adds one row for the add tile, wherever cameraPosition places it. Every other
        // mode counts the photos alone.
        if (mode == 1) {
            return photos.size() + 1;
        } else {
            return photos.size();
        }
    }

    /**
     * Looks up the tile's views once and hides the selection mark, the cover and the delete badge.
     * bindHolder then decides for each tile whether the delete badge is shown.
     */
    public static class PhotoViewHolder extends RecyclerView.ViewHolder {
        private View selectedView;
        public  View coverView;
        public View deleteView;
        private ImageView photoView;

        public PhotoViewHolder(View itemView) {
            super(itemView);

            // photoView is private but is still read by the enclosing adapter, which Java allows
            // for nested classes.
            photoView = (ImageView) itemView.findViewById(R.id.iv_photo);
            selectedView = itemView.findViewById(R.id.v_selected);
            selectedView.setVisibility(View.GONE);
            coverView = itemView.findViewById(R.id.cover);
            coverView.setVisibility(View.GONE);
            deleteView = itemView.findViewById(R.id.v_delete);
            deleteView.setVisibility(View.GONE);
        }
    }
}
