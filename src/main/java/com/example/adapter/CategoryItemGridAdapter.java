/*
 * Binds category items into grid cells that show only an image, with each cell forced to a square
 * of imageWidth pixels. The image URL joins the category folder, the category name, "/" and the
 * image file name, with spaces encoded as %20. URLs containing ".gif" go to Ion after any pending
 * Picasso request on the view is cancelled. All others go to Picasso at 100x100 with a centre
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
import com.example.item.ItemCategory;
import com.example.util.Constant;
import com.koushikdutta.ion.Ion;
import com.squareup.picasso.Picasso;

import java.util.List;

public class CategoryItemGridAdapter extends ArrayAdapter<ItemCategory> {
	private Activity activity;
	private int row;
	private List<ItemCategory> itemsCategory;
	private ItemCategory objCategoryBean;
	/**
	 * Side length in pixels of each cell, used as both its width and its height.
	 */
	private int imageWidth;

	public CategoryItemGridAdapter(Activity act, int row,
			List<ItemCategory> items, int imageWidth) {
		super(act, row, items);
		this.activity = act;
		this.row = row;
		this.itemsCategory = items;
		this.imageWidth = imageWidth;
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
		// Returns the row unbound when the list is null or the position is out of range, for
		// example position 0 of an empty list, since 1 > 0.
		if ((itemsCategory == null) || ((position + 1) > itemsCategory.size()))
			return convertView;

		objCategoryBean = itemsCategory.get(position);
		holder.imgv_item = (ImageView) convertView
				.findViewById(R.id.item);
		holder.imgv_item.setScaleType(ImageView.ScaleType.CENTER_CROP);
		// Uses AbsListView.LayoutParams because the cell sits in a list-type parent such as a
		// grid; equal width and height make the cell square.
		holder.imgv_item.setLayoutParams(new AbsListView.LayoutParams(imageWidth, imageWidth));
		// For example, category "Sea Side" with file "x.jpg" gives the category folder followed by
		// "Sea%20Side/x.jpg".
		String url = Constant.SERVER_IMAGE_UPFOLDER_CATEGORY + objCategoryBean.getItemCategoryName().replace(" ", "%20") + 
				 "/" + objCategoryBean.getItemImageurl().toString().replace(" ", "%20");
		
		if (url.contains(".gif")) {
			// A recycled cell may still have a Picasso load pending, which would otherwise replace
			// the GIF.
			Picasso.with(activity).cancelRequest(holder.imgv_item);
			 Ion.with(holder.imgv_item)
			 .placeholder(R.drawable.ic_picture)
			 .load(url);
		} else {
			// Decodes to 100x100 pixels and crops the centre, whatever the cell's display size.
			Picasso.with(activity).load(url)
			.placeholder(R.drawable.ic_picture)
			.resize(100, 100)
			.centerCrop()
	        .into(holder.imgv_item);
		}


		return convertView;
	}

	public class ViewHolder {
		public ImageView imgv_item;
	}

}
