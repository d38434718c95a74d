/* Stand-in for the AE's Java API (no AE here): a calendar and one of its keywords. */
package com.uc4.api.objects;

import com.uc4.api.UC4ObjectName;

public class CalendarCondition {
	private String calendar;
	private String keyword;

	public CalendarCondition(UC4ObjectName calendar, UC4ObjectName keyword) {
		this.calendar = calendar.getName();
		this.keyword = keyword.getName();
	}

	public UC4ObjectName getName() { return new UC4ObjectName(calendar); }
	public String getKeywordAsString() { return keyword; }
}
