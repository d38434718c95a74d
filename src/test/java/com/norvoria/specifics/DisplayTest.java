/*
 * Each test runs the tool once with -name * and one display option, then looks for the expected
 * lines as substrings of the returned output, so the order of the schedules does not matter.
 */
package com.norvoria.specifics;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

/* The ObjectUtils displays, on every schedule of the sample store. */
public class DisplayTest extends StoreTest {

	void assertShows(String option, String... lines) throws Exception
	{
		// No -commit is passed, so nothing is saved; assertTrue's message is the expected line,
		// which names the one that was not found.
		String out = run("-name", "*", option);
		for (String line : lines)
			assertTrue(line, out.contains(line));
	}

	@Test
	public void displaysAttributes() throws Exception
	{
		assertShows("-d_attributes", "QUEUE => CLIENT_QUEUE", "QUEUE => QUEUE.LOW", "GENERATEATRUNTIME => true", "MAXPARALLELRUNS => 1", "PRIORITY => 50",
				"TIMEZONE => TZ.UTC", "INTACCOUNT => ACC-FIN", "DEACTIVATION => MODE:ENDED_OK | DELAY:10 | STATUS:ENDED_OK");
	}

	@Test
	public void displaysStatisticsAndLastRuntimes() throws Exception
	{
		// Two lines joined by "\n\t\t " must appear together and in that order, matching the
		// prefix every display line carries.
		assertShows("-d_stats", "STATISTICS => 901 | ENDED_OK | 2026-12-12 00:00:05 | 2026-12-12 00:42:05",
				"LASTRUNTIME => 630s\n\t\t LASTRUNTIME => 2520s", "%% No Statistics Found for Object: SCHED.WEEKLY.CLEANUP");
	}

	@Test
	public void displaysHeader() throws Exception
	{
		assertShows("-d_header", "TITLE => Weekly cleanup", "ARCHIVE1 => FINANCE", "ARCHIVE2 => WEEKEND", "ACTIVE => false", "METADATA => TEAM | BATCH", "METADATA => OWNER | IT");
	}

	@Test
	public void displaysVariables() throws Exception
	{
		assertShows("-d_variables", "VARIABLE => &ENV# | PROD", "VARIABLE => &KEEP_DAYS# | 30");
	}

	@Test
	public void displaysProcessLineByLine() throws Exception
	{
		assertShows("-d_process", "PROCESS => :SET &DAY# = SYS_DATE('DD')\n\t\t PROCESS => :PRINT 'Daily batch for day &DAY#'", "PROCESS => :PRINT 'Weekly cleanup'");
	}

	@Test
	public void displaysRuntime() throws Exception
	{
		// Covers two methods: an ERT maximum with a Fixed minimum, and a Date maximum whose three
		// lines must be adjacent.
		assertShows("-d_runtime", "MAXRUNTIME => ERT:150", "MINRUNTIME => FIXED:60", "MAXRUNTIME => DAYS:1\n\t\t MAXRUNTIME => TIME:05:00\n\t\t MAXRUNTIME => TZ:TZ.UTC");
	}

	@Test
	public void displaysTasks() throws Exception
	{
		// Tasks are matched by number, name and time; the last two expected lines stop before the
		// calendar field.
		assertShows("-d_specific", "TASK => 2 | JOBS.REPORT | 06:00 | Active:true | Calendar Match:ONE", "TASK => 3 | JOBS.BACKUP | 22:00 | Active:false",
				"TASK => 1 | JOBS.CLEANUP | 03:00");
	}
}
