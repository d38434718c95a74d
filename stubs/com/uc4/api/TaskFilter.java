/* Stand-in for the AE's Java API (no AE here): selects activities by object name ('*' wildcard). */
package com.uc4.api;

public class TaskFilter {
	private String objectName = "*";

	public void setObjectName(String objectName) { this.objectName = objectName; }
	public String getObjectName() { return objectName; }
}
