/*
 * Shows the category list fetched from Constant.CATEGORY_URL and routes to GridActivity. A row
 * click stores the row's id and name in static Constant fields and opens the default category
 * grid. The options menu opens the latest or favorites grid by passing its item id as the grid
 * extra. JsonTask is the shared loader for both activities: it fetches one URL in the background,
 * turns each element of the named array into an item through the subclass's parse, then either
 * hands the list to onLoaded or shows the failure dialog.
 */
package com.Best.Pictures;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import com.example.adapter.AllPhotosListAdapter;
import com.example.item.ItemAllPhotos;
import com.example.util.AlertDialogManager;
import com.example.util.Constant;
import com.example.util.JsonUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the categories; a row opens its grid, the menu opens Latest and Favorites.
 */
public class MainActivity extends Activity {

	ListView lsv_allphotos;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		lsv_allphotos = new ListView(this);
		setContentView(lsv_allphotos);
		lsv_allphotos.setOnItemClickListener(new OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				ItemAllPhotos item = (ItemAllPhotos) parent.getItemAtPosition(position);
				// These statics must be written before startActivity, because GridActivity reads
				// them in its onCreate; no extra is put on the intent, so the grid falls back to
				// GRID_CATEGORY.
				Constant.CATEGORY_ID = item.getCategoryId();
				Constant.CATEGORY_TITLE = item.getCategoryName();
				startActivity(new Intent(MainActivity.this, GridActivity.class));
			}
		});
		new JsonTask<ItemAllPhotos>(this, Constant.CATEGORY_ARRAY_NAME) {
			ItemAllPhotos parse(JSONObject obj) throws JSONException {
				return new ItemAllPhotos(obj.getString(Constant.CATEGORY_CID),
						obj.getString(Constant.CATEGORY_NAME), obj.getString(Constant.CATEGORY_IMAGE_URL));
			}

			void onLoaded(List<ItemAllPhotos> items) {
				lsv_allphotos.setAdapter(new AllPhotosListAdapter(MainActivity.this,
						R.layout.allphotos_lsv_item, items));
			}
		}.execute(Constant.CATEGORY_URL);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The item ids are GridActivity's grid constants, which onOptionsItemSelected relies on.
		menu.add(0, GridActivity.GRID_LATEST, 0, "Latest");
		menu.add(0, GridActivity.GRID_FAVORITE, 0, "Favorites");
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Forwards the selected id unchanged; an id that is neither GRID_CATEGORY nor GRID_LATEST
		// lands in GridActivity's favorites branch.
		startActivity(new Intent(this, GridActivity.class).putExtra(GridActivity.EXTRA_GRID, item.getItemId()));
		return true;
	}

	/**
	 * Fetches and parses a JSON array off the main thread; a failed fetch shows the fail dialog.
	 */
	static abstract class JsonTask<T> extends AsyncTask<String, Void, List<T>> {
		/**
		 * Kept only so onPostExecute can show the error dialog on it.
		 */
		private Activity activity;
		private String arrayName;

		JsonTask(Activity activity, String arrayName) {
			this.activity = activity;
			this.arrayName = arrayName;
		}

		@Override
		protected List<T> doInBackground(String... url) {
			try {
				// Only the first URL argument is used. Any exception while fetching or parsing,
				// including a missing key in a subclass's getString, makes the whole load return
				// null, so one malformed object discards every item.
				JSONArray array = new JSONObject(JsonUtils.getJSONString(url[0])).getJSONArray(arrayName);
				List<T> items = new ArrayList<T>();
				for (int i = 0; i < array.length(); i++)
					items.add(parse(array.getJSONObject(i)));
				return items;
			} catch (Exception e) {
				return null;
			}
		}

		@Override
		protected void onPostExecute(List<T> items) {
			// Runs on the main thread after doInBackground, so onLoaded may touch views; null
			// means failure, while an empty array still reaches onLoaded as an empty list.
			if (items == null)
				new AlertDialogManager().showAlertDialog(activity, "Error", "No connection.", false);
			else
				onLoaded(items);
		}

		/**
		 * Called once per array element, in array order, on the background thread.
		 */
		abstract T parse(JSONObject obj) throws JSONException;

		abstract void onLoaded(List<T> items);
	}
}
