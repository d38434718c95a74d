/* Stand-in for the AE's Java API (no AE here): closes an object, releasing the user's lock. */
package com.uc4.communication.requests;

import com.uc4.communication.AEStore;

public class CloseObject extends Request {
	private final String name;

	public CloseObject(String name) {
		this.name = name;
	}

	public void serve(AEStore ae, String user) {
		if (user.equals(ae.locks.get(name)))
			ae.locks.remove(name);
	}
}
