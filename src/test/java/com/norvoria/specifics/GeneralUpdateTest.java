/*
 * Each test applies one -u_ option to a single schedule and checks it through a display, or checks
 * the refusal text that a bad value prints. after commits in one run and reads back in a second
 * one, so a test passes only if the change was saved and not just announced. Refusals are checked
 * on a run without -commit, since the message prints before any save.
 */
package com.norvoria.specifics;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/* The com.norvoria.generic updates, each committed, then read back from the store. */
public class GeneralUpdateTest extends StoreTest {

	// Runs the update with -commit; a second run shows the given display
	String after(String display, String... update) throws Exception
	{
		// Three fixed arguments come first, -name, the schedule and -commit, followed by the
		// update's option and value.
		String[] args = new String[update.length + 3];
		args[0] = "-name";
		args[1] = GoRunCommandTest.D;
		args[2] = "-commit";
		System.arraycopy(update, 0, args, 3, update.length);
		run(args);
		// The second run has no -commit, so it saves nothing and only shows the stored state.
		return run("-name", GoRunCommandTest.D, display);
	}

	@Test
	public void genAtRuntime() throws Exception
	{
		// Lower-case "y" is accepted because readFlag ignores case.
		assertTrue(after("-d_attributes", "-u_generateatruntime", "y").contains("GENERATEATRUNTIME => true"));
	}

	@Test
	public void activeTakesOnlyYOrN() throws Exception
	{
		// "maybe" is neither Y nor N, so readFlag refuses it and the flag stays as it was.
		assertTrue(run("-name", GoRunCommandTest.D, "-u_active", "maybe").contains("%% Active Unchanged. Input not recognized (Y or N):maybe"));
		assertTrue(after("-d_header", "-u_active", "N").contains("ACTIVE => false"));
	}

	@Test
	public void title() throws Exception
	{
		assertTrue(after("-d_header", "-u_title", "Nightly").contains("TITLE => Nightly"));
	}

	@Test
	public void archiveKey1() throws Exception
	{
		assertTrue(after("-d_header", "-u_arch1", "HR").contains("ARCHIVE1 => HR"));
	}

	@Test
	public void archiveKey2() throws Exception
	{
		assertTrue(after("-d_header", "-u_arch2", "DAY").contains("ARCHIVE2 => DAY"));
	}

	@Test
	public void addVariableAddsOrSets() throws Exception
	{
		String out = after("-d_variables", "-u_add_variable", "&NEW#,1");
		assertTrue(out.contains("VARIABLE => &NEW# | 1"));
		// A second add on the same name overwrites the value, from 1 to 2, because the variables
		// are keyed by name.
		assertTrue(after("-d_variables", "-u_add_variable", "&NEW#,2").contains("VARIABLE => &NEW# | 2"));
	}

	@Test
	public void deleteVariable() throws Exception
	{
		// Deleting an unknown name prints "Not found" and changes nothing; deleting &ENV# must
		// remove every mention of it.
		assertTrue(run("-name", GoRunCommandTest.D, "-u_del_variable", "&NOPE#").contains("%% Variable Unchanged. Not found: &NOPE#"));
		assertFalse(after("-d_variables", "-u_del_variable", "&ENV#").contains("&ENV#"));
	}

	@Test
	public void updateVariableSetsOnlyAnExistingOne() throws Exception
	{
		assertTrue(run("-name", GoRunCommandTest.D, "-u_upd_variable", "&NOPE#,1").contains("%% Variable Unchanged. Not found: &NOPE#"));
		// Without a comma the input has one value, so getGenericPattern prints its own message
		// before any name lookup.
		assertTrue(run("-name", GoRunCommandTest.D, "-u_upd_variable", "&ENV#").contains("%% Input not recognized: &ENV# - Expected 2 values separated by ','"));
		String out = after("-d_variables", "-u_upd_variable", "&ENV#,TEST");
		assertTrue(out.contains("VARIABLE => &ENV# | TEST"));
		// updAttr never creates a name, so &NOPE# must stay absent.
		assertFalse(out.contains("&NOPE#"));
	}

	@Test
	public void maxParallelRuns() throws Exception
	{
		assertTrue(after("-d_attributes", "-u_maxnumberrun", "4").contains("MAXPARALLELRUNS => 4"));
	}

	@Test
	public void priority() throws Exception
	{
		assertTrue(after("-d_attributes", "-u_priority", "120").contains("PRIORITY => 120"));
	}

	@Test
	public void addMetadata() throws Exception
	{
		assertTrue(after("-d_header", "-u_add_mdata", "SLA,GOLD").contains("METADATA => SLA | GOLD"));
	}

	@Test
	public void deleteMetadata() throws Exception
	{
		String out = after("-d_header", "-u_del_mdata", "OWNER");
		assertFalse(out.contains("OWNER"));
		// Only OWNER goes; the other metadata entry must remain.
		assertTrue(out.contains("METADATA => TEAM | BATCH"));
	}

	@Test
	public void queue() throws Exception
	{
		assertTrue(after("-d_attributes", "-u_queue", "QUEUE.HIGH").contains("QUEUE => QUEUE.HIGH"));
	}

	@Test
	public void timezone() throws Exception
	{
		assertTrue(after("-d_attributes", "-u_tz", "TZ.EST").contains("TIMEZONE => TZ.EST"));
	}

	@Test
	public void process() throws Exception
	{
		// A process without a newline reads back as a single PROCESS line.
		assertTrue(after("-d_process", "-u_process", ":PRINT 'new'").contains("PROCESS => :PRINT 'new'"));
	}

	@Test
	public void deactivationModeTakesOnlyKnownModes() throws Exception
	{
		// "often" is not in MODES, so the refusal starts with this text and goes on to list the
		// modes.
		assertTrue(run("-name", GoRunCommandTest.D, "-u_deact_mode", "often").contains("%% Deactivation Mode Unchanged. Input not recognized"));
		// Lower-case "always" is upper-cased before it is stored, so it reads back as ALWAYS.
		assertTrue(after("-d_attributes", "-u_deact_mode", "always").contains("MODE:ALWAYS"));
	}

	@Test
	public void deactivationDelay() throws Exception
	{
		assertTrue(after("-d_attributes", "-u_deact_delay", "15").contains("DELAY:15"));
	}

	@Test
	public void deactivationStatus() throws Exception
	{
		assertTrue(after("-d_attributes", "-u_deact_status", "ANY_ABEND").contains("STATUS:ANY_ABEND"));
	}

	@Test
	public void internalAccount() throws Exception
	{
		assertTrue(after("-d_attributes", "-u_intaccount", "ACC-HR").contains("INTACCOUNT => ACC-HR"));
	}
}
