/*
 * Feeds a ListView with withdrawal records: setData replaces the rows with a copy and tells the
 * view to redraw, and getView fills one row, reused or newly inflated, with a record's money and
 * time.
 */
package com.alvetec.communitystaff.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alvetec.communitystaff.R;
import com.alvetec.communitystaff.model.Items;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the withdrawal list: each record's amount and time.
 */
public class TiXianDetailItemAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    /**
     * Starts empty, so getCount gives 0 and the list shows no rows before the first setData.
     */
    private List<Items> data = new ArrayList<>();

    public TiXianDetailItemAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    /**
     * Keeps its own copy of the rows: the activity clears its list on refresh before new rows come.
     */
    public void setData(List<Items> data) {
        // The copy means later changes to the caller's list do not reach the adapter until setData
        // is called again; a null list throws here.
        this.data = new ArrayList<>(data);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Items getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row's position serves as its id, so ids are not stable across setData calls.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A reused row already holds the money and time views, so only a missing row is inflated;
        // the layout must contain both ids.
        if (convertView == null) convertView = inflater.inflate(R.layout.item_tixian_detail, parent, false);
        Items item = data.get(position);
        ((TextView) convertView.findViewById(R.id.money)).setText(item.money);
        ((TextView) convertView.findViewById(R.id.time)).setText(item.time);
        return convertView;
    }
}
