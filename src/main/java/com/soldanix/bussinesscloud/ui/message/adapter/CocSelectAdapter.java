package com.soldanix.bussinesscloud.ui.message.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.soldanix.bussinesscloud.R;
import com.soldanix.bussinesscloud.model.data.entity.CocInfoBean;

import java.util.ArrayList;

/**
 * The member's chambers, the current one marked; a tap hands the chosen chamber back to the
 * screen that asked (result extras "currentCOCId", "cocName") and closes the list.
 */
public class CocSelectAdapter extends RecyclerView.Adapter<CocSelectAdapter.CocViewHolder> {

    private final Context context;
    private final ArrayList<CocInfoBean> cocList;
    private final int currentCocId;

    public CocSelectAdapter(Context context, ArrayList<CocInfoBean> cocList, int currentCocId) {
        this.context = context;
        this.cocList = cocList == null ? new ArrayList<CocInfoBean>() : cocList;
        this.currentCocId = currentCocId;
    }

    @NonNull
    @Override
    public CocViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CocViewHolder(LayoutInflater.from(context).inflate(R.layout.item_message_choose_coc, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CocViewHolder holder, int position) {
        final CocInfoBean coc = cocList.get(position);
        holder.nameView.setText(coc.getCocName());
        holder.selectView.setVisibility(coc.getCocId() == currentCocId ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = (Activity) context;
                activity.setResult(Activity.RESULT_OK, new Intent().putExtra("currentCOCId", coc.getCocId()).putExtra("cocName", coc.getCocName()));
                activity.finish();
            }
        });
    }

    @Override
    public int getItemCount() {
        return cocList.size();
    }

    static class CocViewHolder extends RecyclerView.ViewHolder {
        final TextView nameView;
        final View selectView;

        CocViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_coc_name);
            selectView = itemView.findViewById(R.id.iv_select);
        }
    }
}
