/* Stand-in for the AE's Java API (no AE here): starts an object now, as a new activity with a new run ID. */
package com.uc4.communication.requests;

import com.uc4.api.Task;
import com.uc4.communication.AEStore;

public class ExecuteObject extends Request {
	private final String name;

	public ExecuteObject(String name) {
		this.name = name;
	}

	public void serve(AEStore ae, String user) {
		if (ae.schedule(name) == null)
			fail("Object " + name + " does not exist");
		else
		{
			ae.activities.add(new Task(ae.nextRunID++, name, AEStore.now()));
		}
	}
}
