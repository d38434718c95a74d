/*
 * Holds the fixed text telling the user that a run is a simulation.
 */
package com.norvoria.std;

public class HelpLabels {

	public static final String DISPLAY_SIMULATION = " %% SIMULATION MODE: Nothing is saved, quit, executed, reloaded or restored. Add -commit to apply the changes.";
}
