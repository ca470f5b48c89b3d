/*
 * Holds shared settings: two mutable statics for the current category id and title, grid layout
 * numbers, and the server addresses and JSON keys used for requests and responses. The adapters
 * append category names and file names to the folder constants to form image URLs.
 */
package com.example.util;

import java.io.Serializable;

public class Constant implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * These are not final, so their value is whatever was last assigned anywhere in the app.
	 */
	public static String CATEGORY_ID, CATEGORY_TITLE;
	public static final int GRID_PADDING = 2;
	/**
	 * Number of grid columns, and padding between cells.
	 */
	public static final int NUM_OF_COLUMNS = 4;

	public static final String SERVER_IMAGE_UPFOLDER_THUMB = "http://images.example/imagesgirlydev/images/thumbs/";
	public static final String SERVER_IMAGE_UPFOLDER_CATEGORY = "http://images.example/imagesgirlydev/categories/";


	// All Category
	public static final String CATEGORY_ARRAY_NAME = "HDwallpaper";
	public static final String CATEGORY_NAME = "category_name";
	public static final String CATEGORY_IMAGE_URL = "category_image";
	public static final String CATEGORY_URL = "http://images.example/imagesgirlydev/api.php";
	
	// latest Category
	public static final String LATEST_URL = "http://images.example/imagesgirlydev/api.php?latest=2000";
	/**
	 * All three response arrays are read under this same key.
	 */
	public static final String LATEST_ARRAY_NAME = "HDwallpaper";
	public static final String LATEST_IMAGE_URL = "image";
	public static final String LATEST_IMAGE_CATEGORY_NAME = "category_name";

	// category item 
	public static final String CATEGORY_CID = "cid";
	public static final String CATEGORY_ITEM_ARRAY = "HDwallpaper";
	public static final String CATEGORY_ITEM_IMAGEURL = "images";
	public static final String CATEGORY_ITEM_CATNAME = "cat_name";
	/**
	 * The category id is appended directly after "cat_id=", for example giving "...cat_id=7".
	 */
	public static final String CATEGORY_ITEM_URL = "http://images.example/imagesgirlydev/api.php?cat_id=";

	

}
