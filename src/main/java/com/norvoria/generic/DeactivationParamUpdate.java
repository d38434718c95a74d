/*
 * Changes the three deactivation attributes of a schedule; each method announces the change and
 * writes it only when Skip is false.
 */
package com.norvoria.generic;

import com.uc4.api.objects.Schedule;

import java.util.Arrays;

public class DeactivationParamUpdate extends GenericUpdate {

	// When the object is deactivated after it ends
	public static final String[] MODES = {"NEVER", "ALWAYS", "ENDED_OK"};

	public DeactivationParamUpdate(Schedule sched)
	{
		super(sched);
	}

	public void updateDeactivateMode(boolean Skip, String Mode)
	{
		// The mode is upper-cased before both the check and the write, so "always" is stored as
		// ALWAYS; a value outside MODES is refused, and the refusal lists the accepted modes.
		String NewMode = Mode.toUpperCase();
		if (Arrays.asList(MODES).contains(NewMode) == false)
			refuse("Deactivation Mode", "Input not recognized ("+String.join(", ", MODES)+"):"+Mode);
		else if (announce(Skip, "Deactivation Mode", sched.attributes().getDeactivationMode(), NewMode))
			sched.attributes().setDeactivationMode(NewMode);
	}

	// Minutes
	public void updateDeactivateDelay(boolean Skip, int Delay)
	{
		// The delay is written exactly as given; no range check is made.
		if (announce(Skip, "Deactivation Delay", sched.attributes().getDeactivationDelay(), Delay))
			sched.attributes().setDeactivationDelay(Delay);
	}

	// The end status that deactivates the object, for example ANY_OK
	public void updateDeactivateStatus(boolean Skip, String Status)
	{
		if (announce(Skip, "Deactivation Status", sched.attributes().getDeactivationStatus(), Status))
			sched.attributes().setDeactivationStatus(Status);
	}
}
