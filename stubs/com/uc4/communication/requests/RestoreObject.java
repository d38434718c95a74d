/* Stand-in for the AE's Java API (no AE here): restores a numbered version of an object (0: the latest); the current definition becomes a version too. */
package com.uc4.communication.requests;

import com.uc4.api.objects.Schedule;
import com.uc4.communication.AEStore;

import java.util.ArrayList;
import java.util.List;

public class RestoreObject extends Request {
	private final String name;
	private final int version;

	public RestoreObject(String name, int version) {
		this.name = name;
		this.version = version;
	}

	public void serve(AEStore ae, String user) {
		Schedule stored = ae.schedule(name);
		List<Schedule> saved = ae.versions.getOrDefault(name, new ArrayList<Schedule>());
		int n = (version == 0) ? saved.size() : version;
		String holder = ae.lockedByOther(name, user);
		if (holder != null)
			fail("Object " + name + " is opened for edit by " + holder);
		else if (stored == null || n < 1 || n > saved.size())
			fail("Object " + name + " has no version " + (version == 0 ? "saved" : version));
		else
			ae.replace(stored, saved.get(n - 1));
	}
}
