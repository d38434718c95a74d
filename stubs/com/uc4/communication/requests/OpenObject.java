/* Stand-in for the AE's Java API (no AE here): opens a Schedule read-only, or for edit, which locks it for the user. */
package com.uc4.communication.requests;

import com.uc4.api.objects.Schedule;
import com.uc4.communication.AEStore;

public class OpenObject extends Request {
	private final String name;
	private final boolean readOnly;
	private Schedule object;

	public OpenObject(String name, boolean readOnly) {
		this.name = name;
		this.readOnly = readOnly;
	}

	public void serve(AEStore ae, String user) {
		Schedule s = ae.schedule(name);
		String holder = ae.lockedByOther(name, user);
		if (s == null)
			fail("Object " + name + " does not exist");
		else if (readOnly == false && holder != null)
			fail("Object " + name + " is opened for edit by " + holder);
		else
		{
			if (readOnly == false)
				ae.locks.put(name, user);
			object = s;
		}
	}

	public Schedule getObject() {
		return object;
	}
}
