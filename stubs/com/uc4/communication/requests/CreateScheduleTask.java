/* Stand-in for the AE's Java API (no AE here): a new schedule task that runs a stored object. */
package com.uc4.communication.requests;

import com.uc4.api.SearchResultItem;
import com.uc4.api.objects.ScheduleTask;
import com.uc4.communication.AEStore;

public class CreateScheduleTask extends Request {
	private final String name;
	private ScheduleTask task;

	public CreateScheduleTask(String name) {
		this.name = name;
	}

	public void serve(AEStore ae, String user) {
		for (SearchResultItem item : ae.objects)
			if (item.getName().equals(name))
				task = new ScheduleTask(name);
		if (task == null)
			fail("Object " + name + " does not exist");
	}

	public ScheduleTask getTask() {
		return task;
	}
}
