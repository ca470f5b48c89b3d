package com.Best.Pictures;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.concurrent.Callable;

import server.PictureServer;

/**
 * The app's start: MainActivity launched as Android does, against the stand-in server on its
 * sample folder; prints each category row and saves target/start.png. mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	static HttpServer server() throws Exception {
		return PictureServer.start(new File("stubs/www"), Integer.getInteger("http.proxyPort"));
	}

	/** Runs the main looper and its clock until done holds; fails after about ten seconds. */
	static void waitFor(Callable<Boolean> done) throws Exception {
		for (int i = 0; i < 100 && !done.call(); i++) {
			shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(100);
		}
		assertTrue(done.call());
	}

	/** The view drawn into a bitmap; drawing is also what starts Ion's load. */
	static Bitmap draw(View view) {
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return bitmap;
	}

	/** The colour at the view's centre once its picture has replaced the placeholder and faded in. */
	static int picture(View view) throws Exception {
		Callable<Integer> centre = () -> draw(view).getPixel(view.getWidth() / 2, view.getHeight() / 2);
		waitFor(() -> centre.call() != 0xff9e9e9e);
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
		return centre.call();
	}

	@Test
	public void start() throws Exception {
		server();
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		ListView list = activity.lsv_allphotos;
		waitFor(() -> list.getChildCount() > 0);
		for (int i = 0; i < list.getChildCount(); i++) {
			View image = list.getChildAt(i).findViewById(R.id.image_category);
			picture(image);
			System.out.println(((TextView) list.getChildAt(i).findViewById(R.id.txt_allphotos_categty)).getText()
					+ "\t" + image.getTag());
		}
		draw(activity.getWindow().getDecorView()).compress(Bitmap.CompressFormat.PNG, 100,
				new FileOutputStream("target/start.png"));
	}
}
