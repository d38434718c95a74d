/* Stand-in for the AE's Java API (no AE here): an activity of the activity window. */
package com.uc4.api;

public class Task {
	private int runID;
	private String name;
	private String start;
	private boolean reload;

	public Task(int runID, String name, String start) {
		this.runID = runID;
		this.name = name;
		this.start = start;
	}

	public int getRunID() { return runID; }
	public String getName() { return name; }
	public String getStart() { return start; }
	public void setReload() { reload = true; }
}
