/* Stand-in for the AE's Java API (no AE here): a custom attribute (metadata) of an object. */
package com.uc4.api.objects;

public class CustomAttribute {
	private String name;
	private String value;

	public CustomAttribute(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public String getName() { return name; }
	public String getValue() { return value; }
}
