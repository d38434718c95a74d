/* Stand-in for the AE's Java API (no AE here): a task's result condition. */
package com.uc4.api.objects;

import com.uc4.api.UC4ObjectName;

public class TaskResult {
	private String okState = "ANY_OK";
	private int repeatCount;
	private String executeObject = "";
	private int repeatWaitMinutes;

	public UC4ObjectName getOkState() { return new UC4ObjectName(okState); }
	public int getRepeatCount() { return repeatCount; }
	public UC4ObjectName getExecuteObject() { return new UC4ObjectName(executeObject); }
	public int getRepeatWaitMinutes() { return repeatWaitMinutes; }
}
