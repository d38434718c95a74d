/* Stand-in for the AE's Java API (no AE here): an object's attributes. */
package com.uc4.api.objects;

import com.uc4.api.UC4ObjectName;

/**
 * Holds an object's attributes as plain fields with setters that take any value unchecked;
 * getQueue wraps the stored queue string in a new UC4ObjectName on every call.
 */
public class ObjectAttributes {
	private String queue = "CLIENT_QUEUE";
	private boolean generateAtRuntime;
	private int maxParallelRuns;
	private int priority;
	private String timezone = "";
	private String internalAccount = "";
	private String deactivationMode = "NEVER";
	private int deactivationDelay;
	private String deactivationStatus = "";

	public UC4ObjectName getQueue() { return new UC4ObjectName(queue); }
	public void setQueue(String queue) { this.queue = queue; }
	public boolean isGenerateAtRuntime() { return generateAtRuntime; }
	public void setGenerateAtRuntime(boolean generateAtRuntime) { this.generateAtRuntime = generateAtRuntime; }
	public int getMaxParallelRuns() { return maxParallelRuns; }
	public void setMaxParallelRuns(int maxParallelRuns) { this.maxParallelRuns = maxParallelRuns; }
	public int getPriority() { return priority; }
	public void setPriority(int priority) { this.priority = priority; }
	public String getTimezone() { return timezone; }
	public void setTimezone(String timezone) { this.timezone = timezone; }
	public String getInternalAccount() { return internalAccount; }
	public void setInternalAccount(String internalAccount) { this.internalAccount = internalAccount; }
	public String getDeactivationMode() { return deactivationMode; }
	public void setDeactivationMode(String deactivationMode) { this.deactivationMode = deactivationMode; }
	public int getDeactivationDelay() { return deactivationDelay; }
	public void setDeactivationDelay(int deactivationDelay) { this.deactivationDelay = deactivationDelay; }
	public String getDeactivationStatus() { return deactivationStatus; }
	public void setDeactivationStatus(String deactivationStatus) { this.deactivationStatus = deactivationStatus; }
}
