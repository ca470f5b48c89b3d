/*
 * Shows favourite images from a list of Pojo entries in a grid of square cells. getView inflates a
 * new latest_grid_item layout on every call and ignores convertView, so no view is reused. Each
 * URL joins the category folder, the category name and the image name, with spaces encoded. GIF
 * URLs go to Ion, and others go to Picasso at 100x100.
 */
package com.example.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.Best.Pictures.R;
import com.example.favorite.Pojo;
import com.example.util.Constant;
import com.koushikdutta.ion.Ion;
import com.squareup.picasso.Picasso;

import java.util.List;

public class FavoriteAdapter extends BaseAdapter {
	Activity activity;
	LayoutInflater inflate;
	private List<Pojo> data;
	private int imageWidth;

	public FavoriteAdapter(List<Pojo> data, Activity activity, int imageWidth) {
		super();
		this.activity = activity;
		this.data = data;
		inflate = (LayoutInflater) activity
				.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		this.imageWidth = imageWidth; 
	}

	/**
	 * The count is the list size, so the list passed in must not be null.
	 */
	public int getCount() {
		return data.size();
	}

	/**
	 * Returns null for every position, so callers must read entries from the list they supplied.
	 */
	public Object getItem(int position) {
		return null;
	}

	/**
	 * The position itself serves as the row id.
	 */
	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		GroupItem item = new GroupItem();
		View v = inflate.inflate(R.layout.latest_grid_item, null);
		item.img_fav = (ImageView) v. findViewById(R.id.item);
		item.img_fav.setScaleType(ImageView.ScaleType.CENTER_CROP);
		// Sets both sides to imageWidth, which makes each cell square.
		item.img_fav.setLayoutParams(new AbsListView.LayoutParams(imageWidth, imageWidth));
		

		
		String url = Constant.SERVER_IMAGE_UPFOLDER_CATEGORY+ data.get(position).getCategoryName().replace(" ", "%20")
				+ "/" + data.get(position).getImageurl().toString().replace(" ", "%20");
		
		// No Picasso cancel is needed here, because the view was just inflated and has no earlier
		// request pending.
		if (url.contains(".gif")) {
			 Ion.with(item.img_fav)
			 .placeholder(R.drawable.ic_picture)
			 .load(url);
		} else {
			Picasso.with(activity).load(url)
			    .placeholder(R.drawable.ic_picture)
			   .resize(100, 100)
			   .centerCrop()
		       .into(item.img_fav);
		}

		return v;
	}

	class GroupItem {
		public ImageView img_fav;
	}
}
