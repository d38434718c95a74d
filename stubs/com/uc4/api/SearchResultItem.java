/* Stand-in for the AE's Java API (no AE here): an object found by a search. */
package com.uc4.api;

public class SearchResultItem {
	private String name;
	private String type;
	private String title;

	public SearchResultItem(String name, String type, String title) {
		this.name = name;
		this.type = type;
		this.title = title;
	}

	public String getName() { return name; }
	public String getType() { return type; }
	public String getTitle() { return title; }
}
