/* Stand-in for the AE's Java API (no AE here): the name of an AE object. */
package com.uc4.api;

public class UC4ObjectName {
	private String name;

	public UC4ObjectName(String name) { this.name = name; }
	public String getName() { return name; }
	public String toString() { return name; }
}
