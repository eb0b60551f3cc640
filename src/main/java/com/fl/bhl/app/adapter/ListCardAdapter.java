/*
 * Backs a list of cards, showing at most the first ten entries, each with a logo loaded through
 * GlideUtil, its name, its description from getAbilityDesc and a styled line with its apply count.
 * getView reuses a recycled row with the ViewHolder kept in its tag, so the id lookups run once
 * per row.
 */
package com.fl.bhl.app.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fl.bhl.app.R;
import com.fl.bhl.app.mode.CardList;
import com.fl.bhl.app.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class ListCardAdapter extends BaseAdapter {
	private Context context;
	private List<CardList.DataBean> mlist = new ArrayList<>();
	
	public ListCardAdapter(List<CardList.DataBean> mlist ,Context context) {
		this.mlist=mlist;
		this.context = context;
	}

	@Override
	public int getCount() {
		// E.g. fifteen cards give 10 rows; seven give 7.
		if (mlist.size() > 10) {
			return 10;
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
			convertView = LayoutInflater.from(context).inflate(R.layout.item_mine_card_collection, null);
			holder.img = convertView.findViewById(R.id.img);
			holder.title = convertView.findViewById(R.id.title);
			holder.context = convertView.findViewById(R.id.context);
			holder.num = convertView.findViewById(R.id.num);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Fetched once per call and every view set again, because a reused row still holds the
		// last card's data.
		CardList.DataBean bean = mlist.get(position);
		GlideUtil.setImgUrl(context, bean.getLogo(), holder.img);
		holder.title.setText(bean.getName());
		holder.context.setText(bean.getAbilityDesc());
		// Html.fromHtml wraps only the apply count in a font tag, so a count of 25 shows as fixed
		// text around a colored 25.
		holder.num.setText(Html.fromHtml("本月已有" + "<font color=\"#f24c09\">"
				+ bean.getApplyNum() + "</font>" + "人申请"));

		return convertView;
	}

	class ViewHolder {
		private ImageView img;
		private TextView title,context,num;
	}
}
