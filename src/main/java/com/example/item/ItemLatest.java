/*
 * A picture's category name and image value; Pojo extends it, so favorites share this shape.
 */
package com.example.item;

public class ItemLatest {

	private String categoryName, imageurl;

	public ItemLatest(String categoryName, String imageurl) {
		this.categoryName = categoryName;
		this.imageurl = imageurl;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public String getImageurl() {
		return imageurl;
	}
}
