/* Stand-in for the AE's Java API (no AE here): a minimum runtime (method NONE, FIXED or ERT). */
package com.uc4.api.objects;

public class MinimumRuntime {
	protected String method = "NONE";
	private int fixedValue;
	private int percentERT;

	public boolean isMethodNone() { return method.equals("NONE"); }
	public boolean isMethodFixedValue() { return method.equals("FIXED"); }
	public boolean isMethodERT() { return method.equals("ERT"); }
	public int getFixedValue() { return fixedValue; }
	public int getPercentERT() { return percentERT; }
}
