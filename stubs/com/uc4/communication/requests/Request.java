/* Stand-in for the AE's Java API (no AE here): a request that the AE serves; the AE's error message, if any. */
package com.uc4.communication.requests;

import com.uc4.communication.AEStore;

public abstract class Request {
	private String error;

	public abstract void serve(AEStore ae, String user);

	protected void fail(String message) {
		error = message;
	}

	public String getError() {
		return error;
	}
}
