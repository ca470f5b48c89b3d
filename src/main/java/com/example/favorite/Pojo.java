package com.example.favorite;

import com.example.item.ItemLatest;

/**
 * A saved favorite: a picture's category name and file name, as a latest item has them.
 */
public class Pojo extends ItemLatest {

	public Pojo(String categoryName, String imageurl) {
		super(categoryName, imageurl);
	}
}
