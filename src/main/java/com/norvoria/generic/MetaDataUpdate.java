/*
 * Adds, sets or removes named custom attributes in the schedule header, handing the header's
 * attribute map to GenericUpdate's putEntry and removeEntry.
 */
package com.norvoria.generic;

import com.uc4.api.objects.Schedule;

public class MetaDataUpdate extends GenericUpdate {

	public MetaDataUpdate(Schedule sched)
	{
		super(sched);
	}

	// "NAME,VALUE": adds the custom attribute, or sets it if it exists
	public void addAttr(boolean Skip, String Input)
	{
		putEntry(Skip, sched.header().customAttributes(), "Metadata", Input, false);
	}

	// "NAME"
	public void delAttr(boolean Skip, String Name)
	{
		removeEntry(Skip, sched.header().customAttributes(), "Metadata", Name);
	}
}
