/* Stand-in for the AE's Java API (no AE here): marks a Schedule's activity to reload its definition at the next turnaround. */
package com.uc4.communication.requests;

import com.uc4.api.Task;
import com.uc4.communication.AEStore;

public class ReloadSchedule extends Request {
	private final String name;

	public ReloadSchedule(String name) {
		this.name = name;
	}

	public void serve(AEStore ae, String user) {
		boolean found = false;
		for (Task t : ae.activities)
		{
			if (t.getName().equals(name))
			{
				t.setReload();
				found = true;
			}
		}
		if (found == false)
			fail("Schedule " + name + " is not active");
	}
}
