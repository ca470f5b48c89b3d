/*
 * One category from the list JSON: the id the category grid URL ends with, the name used as the
 * grid title, and its image value.
 */
package com.example.item;

public class ItemAllPhotos {

	private String categoryId, categoryName, categoryImage;

	public ItemAllPhotos(String categoryId, String categoryName, String categoryImage) {
		this.categoryId = categoryId;
		this.categoryName = categoryName;
		this.categoryImage = categoryImage;
	}

	public String getCategoryId() {
		return categoryId;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public String getCategoryImage() {
		return categoryImage;
	}
}
