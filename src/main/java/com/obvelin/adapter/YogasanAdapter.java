/*
 * Supplies Yogasaninfo rows to a list view, each shown as its id followed by a period and its name
 * in the bundled shruti font. AddAll replaces the whole list and asks the view to redraw, and
 * getView then reuses row views through a holder stored in each view's tag. Building the adapter
 * also copies and opens the bundled database through SqlLiteDbHelper.
 */
package com.obvelin.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obvelin.util.SqlLiteDbHelper;
import com.obvelin.yogasan.R;

import java.io.IOException;
import java.util.ArrayList;

public class YogasanAdapter extends BaseAdapter {
	private ArrayList<Yogasaninfo> data = new ArrayList<Yogasaninfo>();
	private Context context;
	SqlLiteDbHelper db ;
	int pos=0;
	Typeface type ; 
	/**
	 * Needs a context that can reach the app's assets, because both the database file and the font
	 * are read from them here.
	 */
	public YogasanAdapter(Context context) {
		this.context = context;
		initDatabase(context);
		type = Typeface.createFromAsset(context.getAssets(),
				"fonts/shruti.ttf");
	}

	public void AddAll(ArrayList<Yogasaninfo> list)
	{
		// Clearing first makes a second call replace the rows instead of adding to them, and an
		// empty list leaves zero rows.
		data.clear();
	    data.addAll(list);
	    notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Yogasaninfo getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so the same row gets a different id after the list is
		// replaced.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		
		HolderView holder;
		
		if (convertView == null) {
			holder = new HolderView();
			LayoutInflater inflater = (LayoutInflater)
			context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.row_itemlist, null);
			holder.tvNo = convertView.findViewById(R.id.text_id);
			holder.tvName = convertView.findViewById(R.id.text_view);
			// The font is set once, when a row view is first made, and reused views keep it.
			holder.tvName.setTypeface(type);
			convertView.setTag(holder);
			} 
		else {
			holder = (HolderView) convertView.getTag();
			}
		// An item whose id is "3" shows as "3.".
		holder.tvNo.setText(data.get(position).id+".");
		holder.tvName.setText(data.get(position).name);
		return convertView;
	}

	class HolderView {
		TextView tvNo,tvName;
	}
	
	private void initDatabase(Context c) {
		db = new SqlLiteDbHelper(c);
		try {
			db.CopyDataBaseFromAsset();
			db.openDataBase();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	

}
