/*
 * Backs a ListView with a list of maps, one row per map, filling the row's two text views from the
 * FIRST_COLUMN and SECOND_COLUMN entries. The activity supplies the inflater for new rows, and the
 * list is kept as passed, not copied.
 */
package com.galribex.app;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Shows each map of the list as one row: the FIRST_COLUMN value beside the SECOND_COLUMN value.
 */
public class listviewAdaptor extends BaseAdapter {

	private final Activity activity;
	private final ArrayList<HashMap> list;

	public listviewAdaptor(Activity activity, ArrayList<HashMap> list) {
		this.activity = activity;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Item ids are just positions, so an id follows a row's place in the list and not the map
		// itself.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A row handed back by the ListView is reused as is; only a null convertView inflates a
		// new one, passing the parent for layout params without attaching to it.
		if (convertView == null) {
			LayoutInflater inflater = activity.getLayoutInflater();
			convertView = inflater.inflate(R.layout.listview_row, parent, false);
		}
		// Both values are cast to String, so a map holding another type under either key throws
		// ClassCastException here.
		HashMap map = list.get(position);
		((TextView) convertView.findViewById(R.id.FirstText)).setText((String) map.get(ColumnHeader.FIRST_COLUMN));
		((TextView) convertView.findViewById(R.id.SecondText)).setText((String) map.get(ColumnHeader.SECOND_COLUMN));
		return convertView;
	}
}
