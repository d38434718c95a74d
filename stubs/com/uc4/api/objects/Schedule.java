/* Stand-in for the AE's Java API (no AE here): a Schedule object (SCHED) and its tasks. */
package com.uc4.api.objects;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Schedule extends UC4Object {
	private ObjectHeader header = new ObjectHeader();
	private ObjectAttributes attributes = new ObjectAttributes();
	private ObjectValues values = new ObjectValues();
	private String process = "";
	private ObjectRuntime runtime = new ObjectRuntime();
	private List<ScheduleTask> tasks = new ArrayList<ScheduleTask>();

	public ObjectHeader header() { return header; }
	public ObjectAttributes attributes() { return attributes; }
	public ObjectValues values() { return values; }
	public ObjectRuntime runtime() { return runtime; }
	public String getProcess() { return process; }
	public void setProcess(String process) { this.process = process; }

	public Iterator<ScheduleTask> taskIterator() { return tasks.iterator(); }

	// The new task gets the next free task number
	public void addTask(ScheduleTask task) {
		if (task == null)
			return;
		int lnr = 0;
		for (ScheduleTask t : tasks)
			lnr = Math.max(lnr, t.getLnr());
		task.setLnr(lnr + 1);
		tasks.add(task);
	}
}
