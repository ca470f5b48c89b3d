/*
 * Shows one of three picture grids in a GridView built in code, chosen by the EXTRA_GRID value,
 * with the category grid as the default when the extra is absent. The category and latest grids
 * are filled later by MainActivity.JsonTask subclasses, whose onLoaded installs the adapter. The
 * favorites grid is read straight from DatabaseHandler. The category grid takes its id and title
 * from the static Constant.CATEGORY_ID and CATEGORY_TITLE, so whoever launches it must set them
 * first.
 */
package com.Best.Pictures;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;

import com.example.adapter.CategoryItemGridAdapter;
import com.example.adapter.FavoriteAdapter;
import com.example.adapter.LatestGridAdapter;
import com.example.favorite.DatabaseHandler;
import com.example.favorite.Pojo;
import com.example.item.ItemCategory;
import com.example.item.ItemLatest;
import com.example.util.AlertDialogManager;
import com.example.util.Constant;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * A grid of the open category's pictures, the latest or the favorites, as EXTRA_GRID says; a tap
 * on a category or latest picture saves it as a favorite.
 */
public class GridActivity extends Activity {

	/**
	 * MainActivity uses these same values as its menu item ids, so a selected item's id can be
	 * passed straight through as the extra.
	 */
	public static final String EXTRA_GRID = "grid";
	public static final int GRID_CATEGORY = 0, GRID_LATEST = 1, GRID_FAVORITE = 2;

	GridView grid;
	/**
	 * Width of one cell in pixels, computed once and handed to each adapter; the tests compare
	 * cell sizes against it.
	 */
	int columnWidth;
	DatabaseHandler db;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		db = new DatabaseHandler(this);
		int padding = Constant.GRID_PADDING;
		// The screen width, minus the padding on both outer edges and between each pair of
		// columns, is split evenly; with a width of 1080, 3 columns and padding 8 this gives (1080
		// - 4*8) / 3 = 349, and integer division drops any remainder.
		columnWidth = (getResources().getDisplayMetrics().widthPixels - (Constant.NUM_OF_COLUMNS + 1)
				* padding) / Constant.NUM_OF_COLUMNS;
		grid = new GridView(this);
		grid.setNumColumns(Constant.NUM_OF_COLUMNS);
		grid.setPadding(padding, padding, padding, padding);
		grid.setHorizontalSpacing(padding);
		grid.setVerticalSpacing(padding);
		setContentView(grid);
		grid.setOnItemClickListener(new OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Object item = parent.getItemAtPosition(position);
				// Only category and latest items are saved, and any other item returns before the
				// dialog. Both kinds are stored as a Pojo, and each tap inserts a new row, even
				// for a picture already saved.
				if (item instanceof ItemCategory)
					db.addFavorite(new Pojo(((ItemCategory) item).getItemCategoryName(),
							((ItemCategory) item).getItemImageurl()));
				else if (item instanceof ItemLatest)
					db.addFavorite(new Pojo(((ItemLatest) item).getCategoryName(), ((ItemLatest) item).getImageurl()));
				else
					return;
				// The true flag gives the success icon, which the tests check against
				// R.drawable.success.
				new AlertDialogManager().showAlertDialog(GridActivity.this, "Favorites", "Saved.", true);
			}
		});

		switch (getIntent().getIntExtra(EXTRA_GRID, GRID_CATEGORY)) {
		case GRID_CATEGORY:
			setTitle(Constant.CATEGORY_TITLE);
			// The URL is the category endpoint plus the id the list row stored in Constant; the
			// array name picks the JSON key whose objects parse turns into cells.
			new MainActivity.JsonTask<ItemCategory>(this, Constant.CATEGORY_ITEM_ARRAY) {
				ItemCategory parse(JSONObject obj) throws JSONException {
					return new ItemCategory(obj.getString(Constant.CATEGORY_ITEM_CATNAME),
							obj.getString(Constant.CATEGORY_ITEM_IMAGEURL));
				}

				void onLoaded(List<ItemCategory> items) {
					grid.setAdapter(new CategoryItemGridAdapter(GridActivity.this, R.layout.latest_grid_item,
							items, columnWidth));
				}
			}.execute(Constant.CATEGORY_ITEM_URL + Constant.CATEGORY_ID);
			break;
		case GRID_LATEST:
			setTitle("Latest");
			new MainActivity.JsonTask<ItemLatest>(this, Constant.LATEST_ARRAY_NAME) {
				ItemLatest parse(JSONObject obj) throws JSONException {
					return new ItemLatest(obj.getString(Constant.LATEST_IMAGE_CATEGORY_NAME),
							obj.getString(Constant.LATEST_IMAGE_URL));
				}

				void onLoaded(List<ItemLatest> items) {
					grid.setAdapter(new LatestGridAdapter(GridActivity.this, R.layout.latest_grid_item,
							items, columnWidth));
				}
			}.execute(Constant.LATEST_URL);
			break;
		// Covers GRID_FAVORITE and any other value; favorites are read once at creation, so rows
		// added afterwards appear only in a newly created grid.
		default:
			setTitle("Favorites");
			grid.setAdapter(new FavoriteAdapter(db.getAllData(), this, columnWidth));
		}
	}
}
