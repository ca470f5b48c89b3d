/*
 * Runs the app under Robolectric against the local PictureServer, which serves the stubs/www
 * sample folder and is started before and stopped after each test. Loading happens on a background
 * task, so helpers poll with Start.waitFor until a list or grid has the expected number of
 * children. The server numbers the category folders from 1 in sorted order (Big Cats, Flowers,
 * Sea), and the tests' positions and ids depend on that order.
 */
package com.Best.Pictures;

import static com.Best.Pictures.Start.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.TextView;

import com.example.item.ItemLatest;
import com.example.util.Constant;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.nio.file.Files;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PicturesTest {

	HttpServer server;

	@Before
	public void startServer() throws Exception {
		server = Start.server();
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	static MainActivity main() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Three rows, one per category folder in the sample site.
		waitFor(() -> main.lsv_allphotos.getChildCount() == 3);
		return main;
	}

	static GridActivity grid(Intent intent, int cells) throws Exception {
		GridActivity grid = Robolectric.buildActivity(GridActivity.class, intent).setup().get();
		waitFor(() -> grid.grid.getChildCount() == cells);
		return grid;
	}

	/** Checks that the view shows the sample picture, to within the rounding of scaling. */
	static void assertShows(String category, String file, View view) throws Exception {
		byte[] png = Files.readAllBytes(Paths.get("stubs/www/imagesgirlydev/categories", category, file));
		// Compares the sample file's top-left pixel with the colour at the view's centre; masking
		// with 0xf0f0f0 drops alpha and the low four bits of each colour channel.
		assertEquals(BitmapFactory.decodeByteArray(png, 0, png.length).getPixel(0, 0) & 0xf0f0f0,
				Start.picture(view) & 0xf0f0f0);
	}

	static int dialogIcon() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getIconId();
	}

	@Test
	public void listsCategoriesWithThumbnails() throws Exception {
		var list = main().lsv_allphotos;
		// Rebuilds position 1 with the third row's view passed as convertView, so the Flowers GIF
		// is bound into a view that already held another row.
		View row = list.getChildAt(0), gif = list.getAdapter().getView(1, list.getChildAt(2), null);
		assertEquals("Big Cats", ((TextView) row.findViewById(R.id.txt_allphotos_categty)).getText().toString());
		// The relative folder resolves to imagesgirlydev/images/thumbs, where the server also
		// looks for category thumbnails.
		assertShows("../images/thumbs", "Big Cats.png", row.findViewById(R.id.image_category));
		assertShows("../images/thumbs", "Flowers.gif", gif.findViewById(R.id.image_category));
	}

	@Test
	public void categoryRowOpensItsSquareGridWithGifThroughIon() throws Exception {
		MainActivity main = main();
		// Position 1 is Flowers, the second category in sorted order; its folder holds two
		// pictures, so the grid waits for two cells, and tulip.gif sorts second.
		main.lsv_allphotos.performItemClick(null, 1, 1);
		GridActivity grid = grid(shadowOf(main).getNextStartedActivity(), 2);
		assertEquals("Flowers", grid.getTitle());
		View gif = grid.grid.getChildAt(1);
		assertEquals(grid.columnWidth, gif.getWidth());
		assertEquals(grid.columnWidth, gif.getHeight());
		assertShows("Flowers", "tulip.gif", gif);
	}

	@Test
	public void menuOpensLatestPictures() throws Exception {
		MainActivity main = main();
		shadowOf(main).clickMenuItem(GridActivity.GRID_LATEST);
		GridActivity grid = grid(shadowOf(main).getNextStartedActivity(), 5);
		ItemLatest first = (ItemLatest) grid.grid.getItemAtPosition(0);
		assertShows(first.getCategoryName(), first.getImageurl(), grid.grid.getChildAt(0));
	}

	@Test
	public void tappedPictureIsSavedToFavorites() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), GridActivity.class);
		// Id 3 is the third sorted category, Sea, whose only picture is wave.png; the intent has
		// no extra, so the category grid opens.
		Constant.CATEGORY_ID = "3";
		grid(intent, 1).grid.performItemClick(null, 0, 0);
		assertEquals(R.drawable.success, dialogIcon());
		// Reuses the same intent with the favorites extra; the single row just saved should be the
		// only cell.
		GridActivity favorites = grid(intent.putExtra(GridActivity.EXTRA_GRID, GridActivity.GRID_FAVORITE), 1);
		assertShows("Sea", "wave.png", favorites.grid.getChildAt(0));
	}

	@Test
	public void unreachableServerShowsFailDialog() throws Exception {
		// Stopped before launch, so the list fetch fails and JsonTask shows the dialog with the
		// fail icon.
		server.stop(0);
		Robolectric.buildActivity(MainActivity.class).setup();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals(R.drawable.fail, dialogIcon());
	}
}
