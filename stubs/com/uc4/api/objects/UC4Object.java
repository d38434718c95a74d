/* Stand-in for the AE's Java API (no AE here): an AE object. */
package com.uc4.api.objects;

public class UC4Object {
	private String name;

	public String getName() { return name; }
}
