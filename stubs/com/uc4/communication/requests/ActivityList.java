/* Stand-in for the AE's Java API (no AE here): the activity window's content, under a filter. */
package com.uc4.communication.requests;

import com.uc4.api.Task;
import com.uc4.api.TaskFilter;
import com.uc4.communication.AEStore;

import java.util.ArrayList;
import java.util.List;

public class ActivityList extends Request {
	private final TaskFilter filter;
	private final List<Task> tasks = new ArrayList<Task>();

	public ActivityList(TaskFilter filter) {
		this.filter = filter;
	}

	public void serve(AEStore ae, String user) {
		for (Task t : ae.activities)
			if (AEStore.matches(filter.getObjectName(), t.getName()))
				tasks.add(t);
	}

	public List<Task> getTasks() {
		return tasks;
	}
}
