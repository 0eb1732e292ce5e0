/*
 * Screen that lists the COC entries passed in by the caller and marks the current one, with a back
 * button that closes it. The list and the current id come from the launching intent, and
 * CocSelectAdapter does the rendering and selection.
 */
package com.soldanix.bussinesscloud.ui.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.soldanix.bussinesscloud.R;
import com.soldanix.bussinesscloud.internal.base.BaseMvpActivity;
import com.soldanix.bussinesscloud.internal.base.BasePresenter;
import com.soldanix.bussinesscloud.model.data.entity.CocInfoBean;
import com.soldanix.bussinesscloud.ui.message.adapter.CocSelectAdapter;

import java.util.ArrayList;

public class MessageChooseCOCActivity extends BaseMvpActivity {
    private RecyclerView recyclerView;

    private ArrayList<CocInfoBean> cocList;
    private int currentCocId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // The caller must put an ArrayList of CocInfoBean under "COCs"; a missing currentCOCId
        // extra reads as 0.
        cocList = (ArrayList<CocInfoBean>) intent.getSerializableExtra("COCs");
        currentCocId = intent.getIntExtra("currentCOCId", 0);
        setContentView(R.layout.activity_message_choose_coc);
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        recyclerView = findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new CocSelectAdapter(this, cocList, currentCocId));
    }

    @Override
    protected BasePresenter getPresenter() {
        // This screen uses no presenter.
        return null;
    }

    /**
     * Empty override, so pointer capture changes are ignored.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
