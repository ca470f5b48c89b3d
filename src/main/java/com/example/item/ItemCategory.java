/*
 * One cell of a category grid: the category name and image value parsed from the category's JSON
 * array.
 */
package com.example.item;

public class ItemCategory {

	private String itemCategoryName, itemImageurl;

	public ItemCategory(String itemCategoryName, String itemImageurl) {
		this.itemCategoryName = itemCategoryName;
		this.itemImageurl = itemImageurl;
	}

	public String getItemCategoryName() {
		return itemCategoryName;
	}

	public String getItemImageurl() {
		return itemImageurl;
	}
}
