/* Stand-in for the AE's Java API (no AE here): one statistics record of an object's run. */
package com.uc4.api;

public class StatisticsRecord {
	private int runID;
	private String name;
	private String status;
	private String start;
	private String end;

	public StatisticsRecord(int runID, String name, String status, String start, String end) {
		this.runID = runID;
		this.name = name;
		this.status = status;
		this.start = start;
		this.end = end;
	}

	public int getRunID() { return runID; }
	public String getName() { return name; }
	public String getStatus() { return status; }
	public String getStart() { return start; }
	public String getEnd() { return end; }
}
