/* Stand-in for the AE's Java API (no AE here): a schedule task's runtime conditions. */
package com.uc4.api.objects;

import com.uc4.api.UC4ObjectName;

public class TaskRuntime extends ObjectRuntime {
	private String executeObject = "";
	private boolean useTaskSettings;
	private boolean cancelJobAboveMRT;

	public UC4ObjectName getExecuteObject() { return new UC4ObjectName(executeObject); }
	public boolean isUseTaskSettings() { return useTaskSettings; }
	public boolean isCancelJobAboveMRT() { return cancelJobAboveMRT; }
}
