/*
 * Returns a fixed minimum version as a dotted string, the form isOlder compares.
 */
package com.norvoria.std;

public class StandardVersion {

	// The oldest AE version this tool works with
	public String getMinAEVersion()
	{
		return "11.2";
	}
}
