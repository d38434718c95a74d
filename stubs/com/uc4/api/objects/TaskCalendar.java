/* Stand-in for the AE's Java API (no AE here): a task's calendar conditions and how they must match. */
package com.uc4.api.objects;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TaskCalendar {
	private String conditionMatch = "ALL";
	private List<CalendarCondition> conditions = new ArrayList<CalendarCondition>();

	public Iterator<CalendarCondition> iterator() { return conditions.iterator(); }
	public void addCalendarCondition(CalendarCondition cond) { conditions.add(cond); }
	public void clearCalendarList() { conditions.clear(); }
	public String getConditionMatch() { return conditionMatch; }
	public void setConditionMatchAll() { conditionMatch = "ALL"; }
	public void setConditionMatchOne() { conditionMatch = "ONE"; }
	public void setConditionMatchNone() { conditionMatch = "NONE"; }
	public void setConditionMatchExt() { conditionMatch = "EXT"; }
}
