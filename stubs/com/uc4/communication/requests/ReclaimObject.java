/* Stand-in for the AE's Java API (no AE here): releases the user's own lock left on an object. */
package com.uc4.communication.requests;

import com.uc4.communication.AEStore;

public class ReclaimObject extends Request {
	private final String name;

	public ReclaimObject(String name) {
		this.name = name;
	}

	public void serve(AEStore ae, String user) {
		String holder = ae.lockedByOther(name, user);
		if (holder != null)
			fail("Object " + name + " is opened for edit by " + holder);
		else
			ae.locks.remove(name);
	}
}
