/* Stand-in for the AE's Java API (no AE here): a task of a Schedule. */
package com.uc4.api.objects;

import com.uc4.api.Time;

/**
 * Schedule task; result and runtime are private and never assigned, so stay null; Schedule.addTask
 * sets the number.
 */
public class ScheduleTask {
	private int lnr;
	private String objectName;
	private Time startTime = new Time(0, 0);
	private boolean active = true;
	private TaskCalendar calendar = new TaskCalendar();
	private TaskResult result;
	private TaskRuntime runtime;
	private TaskValues values = new TaskValues();

	public ScheduleTask(String objectName) { this.objectName = objectName; }

	public int getLnr() { return lnr; }
	void setLnr(int lnr) { this.lnr = lnr; }
	public String getTaskName() { return objectName; }
	public Time getStartTime() { return startTime; }
	public void setStartTime(Time startTime) { this.startTime = startTime; }
	public boolean isActive() { return active; }
	public void setActive(boolean active) { this.active = active; }
	public TaskCalendar calendar() { return calendar; }
	public TaskResult result() { return result; }
	public TaskRuntime runtime() { return runtime; }
	public TaskValues values() { return values; }
	public boolean hasCalendarCondition() { return calendar.iterator().hasNext(); }
	public boolean hasResultCondition() { return result != null; }
	public boolean hasRuntimeCondition() { return runtime != null; }
}
