/*
 * Backs a grid of bank entries, showing each logo through GlideUtil with its name and description.
 * The count depends on type: in mode 1, the default, at most the first six entries show; any other
 * value set by settype shows them all. getView reuses a recycled cell with the ViewHolder stored
 * in its tag, so the lookups by id happen once per cell.
 */
package com.fl.bhl.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fl.bhl.app.R;
import com.fl.bhl.app.mode.Bank;
import com.fl.bhl.app.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class GridCardAdapter extends BaseAdapter {
	private Context context;
	private List<Bank.DataBean> mlist = new ArrayList<>();
	private int type=1;

	public GridCardAdapter(List<Bank.DataBean> mlist, Context context) {
		this.mlist = mlist;
		this.context = context;
	}
public void settype(int type){
		this.type=type;
}
	@Override
	public int getCount() {
		// E.g. ten banks give 6 in mode 1 and 10 after settype(2); four banks give 4 either way.
		if (type == 1) {
			if (mlist.size() > 6) {
				return 6;
			} else {
				return mlist.size();
			}
		} else {
			return mlist.size();
		}
	}

	@Override
	public Object getItem(int position) {
		return mlist.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_grid_card, null);
			holder.img = convertView.findViewById(R.id.img);
			holder.name = convertView.findViewById(R.id.name);
			holder.text = convertView.findViewById(R.id.text);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Every field is set again on each call, since a reused cell still shows its previous
		// bank.
		GlideUtil.setImgUrl(context, mlist.get(position).getLogo(), holder.img);
		holder.name.setText( mlist.get(position).getName());
		holder.text.setText(mlist.get(position).getBankDesc());
		return convertView;
	}

	class ViewHolder {
		private ImageView img;
		private TextView name, text;
	}
}
