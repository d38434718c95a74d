/* Stand-in for the AE's Java API (no AE here): an object's maximum and minimum runtime. */
package com.uc4.api.objects;

public class ObjectRuntime {
	private MaximumRuntime maximumRuntime = new MaximumRuntime();
	private MinimumRuntime minimumRuntime = new MinimumRuntime();

	public MaximumRuntime maximumRuntime() { return maximumRuntime; }
	public MinimumRuntime minimumRuntime() { return minimumRuntime; }
}
