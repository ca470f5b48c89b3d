/*
 * Binds the latest images into square grid cells of imageWidth pixels. getView reuses convertView
 * when one is given but keeps no holder, so it looks up the ImageView on each call. The URL is
 * built from the category folder, the category name and the image name, with spaces encoded. GIF
 * URLs cancel any Picasso request and go to Ion; others go to Picasso at 300x300 with a centre
 * crop.
 */
package com.example.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.Best.Pictures.R;
import com.example.item.ItemLatest;
import com.example.util.Constant;
import com.koushikdutta.ion.Ion;
import com.squareup.picasso.Picasso;

import java.util.List;

public class LatestGridAdapter extends ArrayAdapter<ItemLatest> {

	private Activity activity;
	private int row;
	private List<ItemLatest> itemsLatest;
	private ItemLatest objLatestBean;
	/**
	 * Cell side in pixels, applied to both width and height.
	 */
	private int imageWidth;

	public LatestGridAdapter(Activity act, int row, List<ItemLatest> items,
			int imageWidth) {
		super(act, row, items);
		this.activity = act;
		this.row = row;
		this.itemsLatest = items;
		this.imageWidth = imageWidth;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) activity
					.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(row, null);
		}

		// With a null list or a position at or past the size, the row is returned without an image
		// bound.
		if ((itemsLatest == null) || ((position + 1) > itemsLatest.size()))
			return convertView;

		objLatestBean = itemsLatest.get(position);

		ImageView imgv_latest = (ImageView) convertView
				.findViewById(R.id.item);

		imgv_latest.setScaleType(ImageView.ScaleType.CENTER_CROP);
		imgv_latest.setLayoutParams(new AbsListView.LayoutParams(imageWidth,imageWidth));

		String url = Constant.SERVER_IMAGE_UPFOLDER_CATEGORY
				+ objLatestBean.getCategoryName().replace(" ", "%20") 
				+ "/" + objLatestBean.getImageurl().toString().replace(" ", "%20");


		if (url.contains(".gif")) {
			// A reused cell may hold a pending Picasso load that would overwrite the GIF.
			Picasso.with(activity).cancelRequest(imgv_latest);
			 Ion.with(imgv_latest)
			 .placeholder(R.drawable.ic_picture)
			 .load(url);
		} else {
			// Decodes at 300x300, larger than the 100x100 used by the other grid adapters.
			Picasso.with(activity).load(url)
			.placeholder(R.drawable.ic_picture)
			.resize(300, 300)
			.centerCrop()
	        .into(imgv_latest);
		}

		return convertView;
		
	}

}
