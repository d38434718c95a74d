/* Stand-in for the AE's Java API (no AE here): saves a Schedule opened for edit; the stored definition becomes the next numbered version. */
package com.uc4.communication.requests;

import com.uc4.api.objects.Schedule;
import com.uc4.communication.AEStore;

public class SaveObject extends Request {
	private final Schedule object;

	public SaveObject(Schedule object) {
		this.object = object;
	}

	public void serve(AEStore ae, String user) {
		String name = object.getName();
		Schedule stored = ae.schedule(name);
		if (user.equals(ae.locks.get(name)) == false)
			fail("Object " + name + " is not opened for edit by " + user);
		else
			ae.replace(stored, object);
	}
}
