// Stand-in for the smarttop address selector (com.smarttop.library): widget.AddressSelector, here a view
// (built in code) that lists the top-level records of its AddressDictManager; a tap goes one level down, and
// on a record with nothing below it (or the fourth level) the path is reported to the
// OnAddressSelectedListener. Tapping the path line goes back to the top level.
package com.smarttop.library.widget;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.smarttop.library.bean.AdressBean;
import com.smarttop.library.bean.City;
import com.smarttop.library.bean.County;
import com.smarttop.library.bean.Province;
import com.smarttop.library.bean.Street;
import com.smarttop.library.db.manager.AddressDictManager;

import java.util.ArrayList;
import java.util.List;

/**
 * path holds the records chosen so far. showLevel lists the children of path's last record, or of
 * parent 0 when path is empty. choose either goes one level down or, at a record with no children
 * or at the fourth level, fills Province to Street from path, clears it and reports. The record
 * list is static and shared, so the showLevel run on attach picks up records inserted after
 * construction.
 */
public class AddressSelector extends LinearLayout {

    private final AddressDictManager manager = new AddressDictManager();
    private final List<AdressBean.ChangeRecordsBean> path = new ArrayList<>();
    private final TextView pathView;
    private final ArrayAdapter<String> adapter;
    private List<AdressBean.ChangeRecordsBean> shown = new ArrayList<>();
    private OnAddressSelectedListener listener;

    public AddressSelector(Context context) {
        super(context);
        setOrientation(VERTICAL);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        pathView = new TextView(context);
        pathView.setPadding(pad, pad, pad, pad);
        pathView.setTextColor(0xFF3072F6);
        pathView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                path.clear();
                showLevel();
            }
        });
        addView(pathView);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1);
        ListView list = new ListView(context);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                choose(shown.get(position));
            }
        });
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        showLevel();
    }

    public AddressDictManager getAddressDictManager() {
        return manager;
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        showLevel();
    }

    private void showLevel() {
        shown = manager.getChildren(path.isEmpty() ? 0 : path.get(path.size() - 1).id);
        StringBuilder text = new StringBuilder();
        for (AdressBean.ChangeRecordsBean record : path) {
            text.append(record.name).append(' ');
        }
        pathView.setText(text.append("请选择"));
        adapter.clear();
        for (AdressBean.ChangeRecordsBean record : shown) {
            adapter.add(record.name);
        }
    }

    private void choose(AdressBean.ChangeRecordsBean record) {
        path.add(record);
        if (path.size() < 4 && !manager.getChildren(record.id).isEmpty()) {
            showLevel();
            return;
        }
        Province province = new Province();
        province.id = path.get(0).id;
        province.name = path.get(0).name;
        City city = null;
        if (path.size() > 1) {
            city = new City();
            city.id = path.get(1).id;
            city.name = path.get(1).name;
        }
        County county = null;
        if (path.size() > 2) {
            county = new County();
            county.id = path.get(2).id;
            county.name = path.get(2).name;
        }
        Street street = null;
        if (path.size() > 3) {
            street = new Street();
            street.id = path.get(3).id;
            street.name = path.get(3).name;
        }
        path.clear();
        showLevel();
        if (listener != null) {
            listener.onAddressSelected(province, city, county, street);
        }
    }
}
