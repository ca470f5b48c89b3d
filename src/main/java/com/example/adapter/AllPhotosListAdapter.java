/*
 * Binds a list of category entries into rows, each showing the category name and a thumbnail from
 * the server's thumbs folder. getView reuses a recycled row when one is passed in and keeps a
 * ViewHolder in the row's tag. It then picks a loader by URL: addresses containing ".gif" go to
 * Ion, and all others go to Picasso. The objAllBean field holds the entry being bound and is
 * overwritten on each call.
 */
package com.example.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.Best.Pictures.R;
import com.example.item.ItemAllPhotos;
import com.example.util.Constant;
import com.koushikdutta.ion.Ion;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AllPhotosListAdapter extends ArrayAdapter<ItemAllPhotos> {

	private Activity activity;
	private int row;
	private List<ItemAllPhotos> itemsAllphotos;
	/**
	 * Entry bound by the current getView call; it is read only within that same call.
	 */
	private ItemAllPhotos objAllBean;

	public AllPhotosListAdapter(Activity act, int row, List<ItemAllPhotos> items) {
		super(act, row, items);
		this.activity = act;
		this.row = row;
		this.itemsAllphotos = items;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) activity
					.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(row, null);
			holder = new ViewHolder();
			convertView.setTag(holder);
		} else {

			holder = (ViewHolder) convertView.getTag();
		}
		// A null list or a position past the end returns the row unbound instead of throwing; for
		// example, position 5 with 5 items gives 5+1 > 5.
		if ((itemsAllphotos == null) || ((position + 1) > itemsAllphotos.size()))
			return convertView;

		 objAllBean = itemsAllphotos.get(position);

		holder.txt = (TextView) convertView
				.findViewById(R.id.txt_allphotos_categty);
		holder.img_cat = (ImageView) convertView
				.findViewById(R.id.image_category);

		// The tag holds the same URL that is built below; spaces are percent-encoded, so "a b.jpg"
		// becomes "a%20b.jpg".
		holder.img_cat.setTag(Constant.SERVER_IMAGE_UPFOLDER_THUMB+ objAllBean.getCategoryImage().replace(" ", "%20"));

		holder.txt.setText(objAllBean.getCategoryName()
				.toString());

		String url = Constant.SERVER_IMAGE_UPFOLDER_THUMB+ objAllBean.getCategoryImage().replace(" ", "%20");

		if (url.contains(".gif")) {
			// Cancels any Picasso request still pending on this recycled ImageView, so it cannot
			// overwrite the GIF that Ion loads.
			Picasso.with(activity).cancelRequest(holder.img_cat);
			 Ion.with(holder.img_cat)
			 .placeholder(R.drawable.ic_picture)
			 .load(url);
		} else {
			// Picasso decodes to 1000x1000 pixels and crops the centre to fill that box.
			Picasso.with(activity).load(url)
			.placeholder(R.drawable.ic_picture).resize(1000, 1000).centerCrop()
	        .into(holder.img_cat);
		}

		return convertView;
	}

	public class ViewHolder {
		public TextView txt;
		public ImageView img_cat;
	}
}
