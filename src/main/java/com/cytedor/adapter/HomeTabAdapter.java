/*
 * Adapts a list of HomeTabBean to a grid, with one tile per bean showing its icon and name.
 */
package com.cytedor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytedor.R;
import com.cytedor.model.HomeTabBean;

import java.util.List;

/**
 * Fills a dashboard grid with one tile (icon and name) per HomeTabBean.
 */
public class HomeTabAdapter extends BaseAdapter {

    private final Context context;
    /**
     * The list is kept as given, not copied, so a change to the caller's list changes the counts
     * and tiles this adapter reports.
     */
    private final List<HomeTabBean> tabs;

    public HomeTabAdapter(Context context, List<HomeTabBean> tabs, String type) {
        this.context = context;
        this.tabs = tabs;
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public Object getItem(int position) {
        return tabs.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids come from each bean's own getId, not from its position.
        return tabs.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused, and the icon and name are both set on every call, so a reused
        // tile never keeps the previous bean's content.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.home_tab_item, parent, false);
        ((ImageView) view.findViewById(R.id.icon)).setImageResource(tabs.get(position).getIcon());
        ((TextView) view.findViewById(R.id.name)).setText(tabs.get(position).getName());
        return view;
    }
}
