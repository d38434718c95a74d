/*
 * Finishes work on an object opened through ObjectBroker; everything happens in the constructor,
 * so building one is the save-and-close step. Simulate wins over Skip: with both set, only the
 * simulation line prints.
 */
package com.norvoria.generic;

import com.norvoria.objects.ObjectBroker;
import com.uc4.api.objects.UC4Object;

import java.io.IOException;

public class CommitRequest {

	// Saves the object, unless Skip is set or this is a simulation, then closes it
	public CommitRequest(ObjectBroker broker, UC4Object obj, boolean Skip, boolean Simulate) throws IOException
	{
		if (Simulate == true)
			System.out.println("\t ++ SIMULATION: Nothing Saved on Object: "+obj.getName());
		else if (Skip == false)
		{
			System.out.println("\t ++ COMMIT: Saving Object: "+obj.getName());
			broker.common.saveObject(obj);
		}
		broker.common.closeObject(obj);
	}
}
