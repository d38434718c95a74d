/*
 * Sets the schedule's generate-at-runtime attribute from a Y or N value, ignoring case; any other
 * value is refused and nothing changes.
 */
package com.norvoria.generic;

import com.uc4.api.objects.Schedule;

public class GenAtRuntimeUpdate extends GenericUpdate {

	public GenAtRuntimeUpdate(Schedule sched)
	{
		super(sched);
	}

	public void updateObj(boolean Skip, String Value)
	{
		Boolean Flag = readFlag("Generate at Runtime", Value);
		if ((Flag != null) && announce(Skip, "Generate at Runtime", sched.attributes().isGenerateAtRuntime(), Flag))
			sched.attributes().setGenerateAtRuntime(Flag);
	}
}
