/* Stand-in for the AE's Java API (no AE here): a maximum runtime, which may also end at a date. */
package com.uc4.api.objects;

import com.uc4.api.Time;
import com.uc4.api.UC4ObjectName;

public class MaximumRuntime extends MinimumRuntime {
	private int days;
	private Time time = new Time(0, 0);
	private String timezone = "";

	public boolean isMethodDate() { return method.equals("DATE"); }
	public int getDays() { return days; }
	public Time getTime() { return time; }
	public UC4ObjectName getTimezone() { return new UC4ObjectName(timezone); }
}
