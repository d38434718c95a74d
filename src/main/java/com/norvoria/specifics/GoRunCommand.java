/*
 * Selects schedule objects by name and optional filters, then for each one prints the requested
 * details and applies the requested edits to its tasks, calendar conditions, start times and
 * general settings. Every option is read from static fields of ProcessSpecificCLI, which are
 * checked by processSpecificParameters before the search runs. The ObjectBroker from
 * StandardInitiator makes every server call: search, open, save, statistics, activity window,
 * executions and versions. The saves, quits, executions, reloads and restores made here run only
 * when COMMIT is set; otherwise those steps edit the in-memory object and print what they would
 * do. A Skip flag, set only by the two restore steps, stops the later general-setting updates and
 * is passed to CommitRequest at the end.
 */
package com.norvoria.specifics;

import com.norvoria.AECredentials;
import com.norvoria.cli.ProcessStandardCLI;
import com.norvoria.cli.StandardInitiator;
import com.norvoria.generic.ActiveUpdate;
import com.norvoria.generic.Arch1Update;
import com.norvoria.generic.Arch2Update;
import com.norvoria.generic.CommitRequest;
import com.norvoria.generic.DeactivationParamUpdate;
import com.norvoria.generic.GenAtRuntimeUpdate;
import com.norvoria.generic.IntAccountUpdate;
import com.norvoria.generic.MaxParallelRunsUpdate;
import com.norvoria.generic.MetaDataUpdate;
import com.norvoria.generic.PriorityUpdate;
import com.norvoria.generic.ProcessUpdate;
import com.norvoria.generic.QueueUpdate;
import com.norvoria.generic.TimezoneUpdate;
import com.norvoria.generic.TitleUpdate;
import com.norvoria.generic.VariableUpdate;
import com.norvoria.objects.ObjectBroker;
import com.norvoria.std.HelpLabels;
import com.norvoria.std.StandardVersion;
import com.norvoria.std.utils.ObjectUtils;
import com.norvoria.std.utils.consistencyUtils;
import com.uc4.api.SearchResultItem;
import com.uc4.api.Task;
import com.uc4.api.TaskFilter;
import com.uc4.api.Time;
import com.uc4.api.UC4ObjectName;
import com.uc4.api.objects.CalendarCondition;
import com.uc4.api.objects.CustomAttribute;
import com.uc4.api.objects.MaximumRuntime;
import com.uc4.api.objects.MinimumRuntime;
import com.uc4.api.objects.Schedule;
import com.uc4.api.objects.ScheduleTask;
import com.uc4.api.objects.TaskCalendar;
import com.uc4.api.objects.TaskResult;
import com.uc4.api.objects.TaskRuntime;
import com.uc4.api.objects.TaskValues;
import com.uc4.api.objects.UC4Object;
import com.uc4.communication.requests.GetLastRuntimes;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.PatternSyntaxException;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPathExpressionException;

import org.apache.commons.cli.ParseException;
import org.xml.sax.SAXException;

/**
 * Holds only the static entry point; all state lives in main's locals and in the static option
 * fields of ProcessSpecificCLI.
 */
public class GoRunCommand {

	/**
	 * Ends the JVM with RETURNCODECREDERROR when there are no credentials, with
	 * RETURNCODEPARAMERROR when the specific parameters are rejected, and with 999 on an invalid
	 * filter regex. Otherwise it returns after the last selected schedule. Checked exceptions from
	 * setup are not caught here and leave main directly.
	 */
	public static void main(String[] args) throws InstantiationException, IllegalAccessException, IOException, ParseException, XPathExpressionException, ParserConfigurationException, SAXException
	{
		
		/* Setting up tool : standard */
		// Process Standard Command line
		ProcessStandardCLI.processStdCredentials(args);

		// Specific Command Line Options
		ProcessSpecificCLI pr = new ProcessSpecificCLI(args);
		
		// Standard Initiator
		StandardInitiator ini = new StandardInitiator(args,(new StandardVersion()).getMinAEVersion(),false);
		// The broker and the credentials both come from the initiator. The credentials are checked
		// below before the broker is first used for a search.
		ObjectBroker Objbroker = ini.getBroker();
		AECredentials creds = ini.getCreds();
		
		
		/* Setting up tool : specific */
		// No Credentials - Error  and quit
		if (creds == null)
		{
			// The run stops here before any search or open, so nothing on the server has been
			// touched yet.
			System.exit(ProcessSpecificCLI.RETURNCODECREDERROR);
		}
	
	
		/* Now, Analyze */
			
		// Process Specific Parameters
		boolean SpecParamOk=pr.processSpecificParameters(args);	
		// Every option read from here on is a static ProcessSpecificCLI field. The run stops with
		// RETURNCODEPARAMERROR before the search if the specific parameters are rejected.
		if (SpecParamOk == false)
			System.exit(ProcessSpecificCLI.RETURNCODEPARAMERROR);
		
		/* Display any relevant configuration */
		if (ProcessSpecificCLI.SIMULATE==true)
		{
			// SIMULATE only prints this banner and is handed to CommitRequest at the end. The
			// save, quit, execute, reload and restore steps below test COMMIT instead.
			System.out.println(HelpLabels.DISPLAY_SIMULATION);
		}
		
		// Search object depending on parameters
		List<SearchResultItem> GlobalList = Objbroker.searches.searchSched(ProcessSpecificCLI.NAME);
		// Either collects the search items that pass every filter or, when no filter is set,
		// becomes the GlobalList object itself.
		List<SearchResultItem> FilteredList = new ArrayList<SearchResultItem>();
		
		// The catch covers only the filtering block, since that is where the F_ filter regexes are
		// run through String.matches. The task-name and task-number patterns used later are
		// matched outside this try.
		try {
			// Example for a list of 3 items: i=0, 1, 2 give 0, 33 and 66 percent. Starting at 0
			// means "0%" is never printed, and the loop ends before 100 is reached.
			int OldProgress = 0;
			System.out.println("Filtering Progress:");
			
			// With filters set, each search item is opened and tested one by one; without them the
			// search result is used unchanged.
			if (ProcessSpecificCLI.IS_FILTERS == true)
			{
				/* Specific filters are set. Filter the list Here */
				for (int i=0;i<GlobalList.size();i++)
				{
					// Integer division. For 250 items, i=2 gives 200/250 = 0 and i=3 gives 300/250
					// = 1, so a value is printed only at the step where the percentage changes.
					// The loop body only runs when the list is non-empty, so the divisor is never
					// zero.
					int progress =  (i*100/GlobalList.size());
					if (OldProgress != progress)
					{
						String data = progress + "% " + " ";
						// Written as raw bytes with no line break, so all percentages stay on one
						// console line.
						System.out.write(data.getBytes());
					}
					OldProgress= progress;
					
					// Every candidate is opened so its header, attributes and values can be
					// tested. Filtering only opens and reads the object; it never edits it.
					Schedule sch = (Schedule) Objbroker.common.openObject(GlobalList.get(i).getName(),true);
					// Starts true, and each test below can only clear it. Because every test first
					// checks JobSelected, once an object is rejected the later regexes are neither
					// run nor syntax-checked for that object.
					boolean JobSelected = true;
					
					// F_ACTIVE "Y" keeps only active schedules and "N" only inactive ones. Any
					// other value, including empty, leaves activity unfiltered. The comparison is
					// case-sensitive here, unlike the generate-at-runtime test.
					if ( (JobSelected==true) && (ProcessSpecificCLI.F_ACTIVE.equals("Y")) && (sch.header().isActive() == false) ) 
						JobSelected=false;
					
					if ( (JobSelected==true) && (ProcessSpecificCLI.F_ACTIVE.equals("N")) && (sch.header().isActive() == true) ) 
						JobSelected=false;
						
					// String.matches tests the whole name. F_NAME "ABC" rejects "ABC_1", while
					// "ABC.*" keeps it.
					if ( (JobSelected==true) && (ProcessSpecificCLI.F_NAME.equals("") == false) && ( sch.getName().matches(ProcessSpecificCLI.F_NAME) == false) )
						JobSelected=false; 
					
					// The archive key, title and queue tests below follow the same rule: an empty
					// option means no test, and a non-empty one must match the whole value.
					if ( (JobSelected==true) && (ProcessSpecificCLI.F_ARCHIVE1.equals("") == false) && ( sch.header().getArchiveKey1().matches(ProcessSpecificCLI.F_ARCHIVE1) == false) )
						JobSelected=false; 
					
					if ( (JobSelected==true) && (ProcessSpecificCLI.F_ARCHIVE2.equals("") == false) && ( sch.header().getArchiveKey2().matches(ProcessSpecificCLI.F_ARCHIVE2) == false) )
						JobSelected=false; 
					
					if ( (JobSelected==true) && (ProcessSpecificCLI.F_TITLE.equals("") == false) && ( sch.header().getTitle().matches(ProcessSpecificCLI.F_TITLE) == false) )
						JobSelected=false; 
					
					// The queue is compared through its toString form, not its object name.
					if ( (JobSelected==true) && (ProcessSpecificCLI.F_QUEUE.equals("") == false) && ( sch.attributes().getQueue().toString().matches(ProcessSpecificCLI.F_QUEUE)== false) )
						JobSelected=false; 
					
					// Compared ignoring case. "N" rejects schedules generated at runtime and "Y"
					// rejects the others; any other non-empty value rejects nothing.
					if ( (JobSelected==true) && (ProcessSpecificCLI.F_GENATRUNTIME.equals("") == false) )
					{
						if ( (sch.attributes().isGenerateAtRuntime() == true) && (ProcessSpecificCLI.F_GENATRUNTIME.equalsIgnoreCase("N")) )
							JobSelected=false;
						if ((sch.attributes().isGenerateAtRuntime()==false) && (ProcessSpecificCLI.F_GENATRUNTIME.equalsIgnoreCase("Y")) )
							JobSelected=false;
					}
					
					if (JobSelected==true)
					{
						// Keeps the schedule if at least one custom attribute name matches. The
						// loop keeps scanning after the first hit but cannot clear the flag again.
						if (ProcessSpecificCLI.F_METADATA_NAME.equals("") == false)
						{
							boolean AttNameFound=false;
							for (Iterator<CustomAttribute> it = sch.header().customAttributeIterator();it.hasNext();)
							{
								CustomAttribute attr = it.next();
								if (attr.getName().matches(ProcessSpecificCLI.F_METADATA_NAME))
									AttNameFound=true;
							}
							if (AttNameFound == false)
								JobSelected=false;
						}
					}
					
					if (JobSelected==true)
					{
						// Tested independently of the name filter. A schedule with attributes A=1
						// and B=2 passes name "A" together with value "2", because the two hits
						// may come from different attributes.
						if (ProcessSpecificCLI.F_METADATA_VALUE.equals("") == false)
						{
							boolean AttValFound=false;
							for (Iterator<CustomAttribute> it = sch.header().customAttributeIterator();it.hasNext();)
							{
								CustomAttribute attr = it.next();
								if (attr.getValue().matches(ProcessSpecificCLI.F_METADATA_VALUE))
									AttValFound=true;
							}
							if (AttValFound == false)
								JobSelected=false;
						}
					}
					
					
					if (JobSelected==true)
					{
						// Same rule for object variables: at least one key must match the whole
						// F_VARIABLE_NAME pattern.
						if (ProcessSpecificCLI.F_VARIABLE_NAME.equals("") == false)
						{
							boolean VarNameFound=false;
							for (Iterator<String> it = sch.values().valueKeyIterator();it.hasNext();)
							{
								String key = it.next();
								if (key.matches(ProcessSpecificCLI.F_VARIABLE_NAME))
									VarNameFound=true;
							}
							if (VarNameFound == false)
								JobSelected=false;
						}
					}
					
					if (JobSelected==true)
					{
						if (ProcessSpecificCLI.F_VARIABLE_VALUE.equals("") == false)
						{
							boolean VarValueFound=false;
							// Each key's value is looked up and tested. As with metadata, the
							// matching value need not belong to the key that matched the name
							// filter.
							for (Iterator<String> it = sch.values().valueKeyIterator();it.hasNext();)
							{
								String key = it.next();
								String value = sch.values().getValue(key);
								if (value.matches(ProcessSpecificCLI.F_VARIABLE_VALUE))
									VarValueFound=true;
							}
							if (VarValueFound == false)
								JobSelected=false;
						}
					}
					
					// The search item, not the opened Schedule, is kept, so the processing loop
					// opens each object again.
					if (JobSelected==true)
						FilteredList.add(GlobalList.get(i));
				}		
			} // End if
			else
			{
				// No filters are set. Simple copy of the list
				FilteredList = GlobalList;
			}
			
		} catch (PatternSyntaxException e) {
			// A bad pattern in any F_ filter ends the run with code 999. Filtering only reads, so
			// no update step has run yet.
			System.out.println(" -- Internal Error. The Regular Expression Used for one of the Filters is invalid - See Error Below: "+e.getDescription());
			System.out.println("\t\t"+e.toString());
			System.out.println(" %% HINT: '*' and '+' are NOT valid Regular Expressions on their own. '*' marks '0 or more' and '+' marks '1 or more', but you need to specify a preceeding character or string");
			System.out.println(" %% HINT: Ex: invalid expressions: '*ABC*', '*.123', '+DEF'. Valid expressions: '.*ABC.*', '.*.123', '.+DEF' ");
			System.exit(999);
		}
		
		// Print Object List
		if (FilteredList.size() == 0)
		{
			// With an empty list the loop below does nothing and main returns without error.
			System.out.println(" %% => No Schedule Object Was Found for name: "+ProcessSpecificCLI.NAME);
		}
		
		// Scan for Objects that matches filter
		for (int i=0;i<FilteredList.size();i++)
		{
			// Opened fresh for each item, separately from the copy opened during filtering.
			UC4Object obj;
			String ObjectName = FilteredList.get(i).getName();
			String ObjectTitle = FilteredList.get(i).getTitle();
			
			// In commit mode the object is reclaimed first and then opened with false. In
			// simulation it is opened with true, the same way filtering opened it.
			if (ProcessSpecificCLI.COMMIT)
			{
				Objbroker.common.reclaimObject(FilteredList.get(i).getName());
				obj = Objbroker.common.openObject(ObjectName,false);
			}
			else
			{
				obj = Objbroker.common.openObject(ObjectName,true);
			}
			
			// A null result skips the whole object with no message.
			if (obj != null)
			{
				// Only the two restore steps further down set Skip. Every display and task step
				// before them therefore runs whenever its own option is set.
				boolean Skip=false;
				System.out.println("\n ++  => Processing Matching SCHED: [ "+ObjectName+" | "+ObjectTitle+" ] ");
				Schedule sched = (Schedule) obj;
											
				if (Skip==false)
				{
					// The display steps run in a fixed order: attributes, statistics, header,
					// variables, process, runtime, specific. Each step is driven by its own D_
					// flag.
					if (ProcessSpecificCLI.D_ATTRIBUTES==true)
					{
						ObjectUtils.displayAttr(sched);
					}
				}
					
				if (Skip==false)
				{
					if (ProcessSpecificCLI.D_STATS==true)
					{
						// Two statistics requests are made by name: the last runtimes here, and
						// the object statistics inside the display call.
						GetLastRuntimes runtimes = Objbroker.statistics.getLastRuntimes(sched.getName());
						ObjectUtils.displayStats(Objbroker.statistics.getObjectStatistics(sched.getName()),runtimes,sched.getName());
					}	
				}
				
				if (Skip==false)
				{
					if (ProcessSpecificCLI.D_HEADER==true)
					{
						ObjectUtils.displayHeader(sched);
					}	
				}
				
				if (Skip==false)
				{
					if (ProcessSpecificCLI.D_VARIABLES==true)
					{
						ObjectUtils.displayVariables(sched);
					}
				}
					
				if (Skip==false)
				{
					if (ProcessSpecificCLI.D_PROCESS==true)
					{
						ObjectUtils.displayProcess(sched);		
					}	
				}
				
				if (Skip==false)
				{
					if (ProcessSpecificCLI.D_RUNTIME==true)
					{
						ObjectUtils.displayRuntime(sched);
					}
				}
				
				if (Skip==false)
				{
					if (ProcessSpecificCLI.D_SPECIFIC==true)
					{
						ObjectUtils.displaySpecific(sched);
					}
				}
				
				if (Skip==false)
				{
					// Runs before the task display, so with both options set the display shows the
					// already cleared task list. This call is made whatever COMMIT holds.
					if (ProcessSpecificCLI.U_TASK_CLEAR==true)
					{
						/* Action to perform : Clear all tasks from Sched, for each selected sched */
						System.out.println("\t ++ UPDATE: Clearing Tasks from Schedule.");
						Objbroker.schedules.removeAllTasksFromSchedule(sched);						
					}
				}
				
				if (Skip==false)
				{
					// Entered when any of the four display flags is set. Each kind of condition
					// is then printed only with its own flag.
					if ((ProcessSpecificCLI.D_TASKCALE_CAL==true) || (ProcessSpecificCLI.D_TASKCALE_VAR==true) || (ProcessSpecificCLI.D_TASKCALE_RES==true) || (ProcessSpecificCLI.D_TASKCALE_RUNTIME==true))
					{
						/* Information to display : Tasks for a particular schedule */
						System.out.println("\t ++ INFO: Task Content Display");
						// ".*" matches every task, so an empty F_TASKNAME or F_TASKNUMBER means no
						// task filter. This defaulting is repeated in each task step below.
						String TaskNamePattern = ".*";
						String TaskNumPattern = ".*";
						
						if (ProcessSpecificCLI.F_TASKNAME.equals("") == false)
							TaskNamePattern = ProcessSpecificCLI.F_TASKNAME;
						
						if (ProcessSpecificCLI.F_TASKNUMBER.equals("") == false)
							TaskNumPattern = ProcessSpecificCLI.F_TASKNUMBER;

						
						for (Iterator<ScheduleTask> it =  sched.taskIterator();it.hasNext();)
						{	
							ScheduleTask task = it.next();
							// The task number is matched as its decimal string. F_TASKNUMBER "1"
							// selects only task 1, while "1.*" also selects 10, 12 and 100.
							if ((task.getTaskName().matches(TaskNamePattern) == true) && ( Integer.toString(task.getLnr()).matches(TaskNumPattern) == true))
							{
								System.out.println("\t ++ INFO: Task: ["+task.getTaskName()+" : "+task.getLnr()+" ]");
								
								boolean hasCalConditions = task.hasCalendarCondition();
								boolean hasResultConditions = task.hasResultCondition();
								boolean hasRuntimeConditions = task.hasRuntimeCondition();
								
								// Runtime limits print only when the task has a runtime condition
								// and D_TASKCALE_RUNTIME is set.
								if ((hasRuntimeConditions==true) && (ProcessSpecificCLI.D_TASKCALE_RUNTIME == true))
								{
									TaskRuntime vals =  task.runtime();
									
									// Max Runime Settings
									MaximumRuntime maxrt =  vals.maximumRuntime();
									MinimumRuntime minrt =  vals.minimumRuntime();
									ObjectUtils.displayRuntimeLimits(maxrt, minrt);
								}
								
								if  ((hasResultConditions==true) && (ProcessSpecificCLI.D_TASKCALE_RES == true))
								{
									TaskResult vals =  task.result();
									// Prints the OK state name, repeat count, executed object name
									// and repeat wait minutes, in that order.
									System.out.println("\t\t RESULTCONDITION => "+vals.getOkState().getName()+" | "+vals.getRepeatCount()+" | "+vals.getExecuteObject().getName()+" | "+vals.getRepeatWaitMinutes());
								}
								
								// Each calendar condition prints as "calendar name | keyword".
								if ((hasCalConditions==true) && (ProcessSpecificCLI.D_TASKCALE_CAL==true))
								{
									TaskCalendar vals =  task.calendar();
									Iterator<CalendarCondition> CalConditions = vals.iterator();
									while (CalConditions.hasNext())
									{
										CalendarCondition Cond = CalConditions.next();
										String CalName = Cond.getName().getName();
										String KeyWord =Cond.getKeywordAsString();
										System.out.println("\t\t CALENDARCONDITION => "+CalName+" | "+KeyWord );
									}
								}
								
								// Not tied to a has-condition check. A task with no values simply
								// prints no VARIABLE lines.
								if  (ProcessSpecificCLI.D_TASKCALE_VAR == true)
								{
									TaskValues vals =  task.values();
									Iterator<String> keys = vals.valueKeyIterator();
									while (keys.hasNext())
									{
										String Key = keys.next();
										String Value = vals.getValue(Key);
										System.out.println("\t\t VARIABLE => "+Key+" | "+Value);
									}
								}
							}
						}
					}
				}
				
				if (Skip==false)
				{
					// Removes the tasks that match the same name and number patterns as the
					// display step.
					if (ProcessSpecificCLI.U_TASK_DEL==true)
					{
						/* Action to perform : Delete particular tasks, defined by its definition*/
						System.out.println("\t ++ UPDATE: Deleting Tasks from Schedule.");
						String TaskNamePattern = ".*";
						String TaskNumPattern = ".*";
						
						if (ProcessSpecificCLI.F_TASKNAME.equals("") == false)
							TaskNamePattern = ProcessSpecificCLI.F_TASKNAME;
						
						if (ProcessSpecificCLI.F_TASKNUMBER.equals("") == false)
							TaskNumPattern = ProcessSpecificCLI.F_TASKNUMBER;
						
						for (Iterator<ScheduleTask> it =  sched.taskIterator();it.hasNext();)
						{
							ScheduleTask task = it.next();
							// Removal goes through the task iterator, so the loop can keep walking
							// the list. In simulation the task is only listed.
							if ((task.getTaskName().matches(TaskNamePattern) == true) && ( Integer.toString(task.getLnr()).matches(TaskNumPattern) == true))
							{
								System.out.println("\t ++ INFO: The Following Task is selected for removal: ["+task.getTaskName()+" : "+task.getLnr()+" ]");
								/* Perform removal */
								if (ProcessSpecificCLI.COMMIT)
									it.remove();
							}
						}
					}
				}
				
				if (Skip==false)
				{
					// The new task is built from the object named in U_TASK_ADD and appended. Each
					// matching schedule gets its own new task.
					if (ProcessSpecificCLI.U_TASK_ADD.equalsIgnoreCase("") == false)
					{
						/* Action to perform : Add a task created from the given object */
						/* Note : only one possible by execution of this program */
						System.out.println("\t ++ UPDATE: Adding Task to Schedule. Task Name: "+ProcessSpecificCLI.U_TASK_ADD);
						ScheduleTask task = Objbroker.schedules.createScheduleTaskFromObject(ProcessSpecificCLI.U_TASK_ADD);
						sched.addTask(task);
					}
				}
				
				if (Skip==false)
				{
					// Sets the calendar match mode of every selected task to one of EXT, NONE, ONE
					// or ALL.
					if (ProcessSpecificCLI.U_TASKCALECONDITION.equals("") == false)
					{
						/* Action to perform : Update calendar Checking Condition */
						/*    Task: AND/OR conditions */
						System.out.println("\n ++  => Updating Tasks for SCHED Object: [ "+ObjectName+" | "+ObjectTitle+" ] ");
						String TaskNamePattern = ".*";
						String TaskNumPattern = ".*";
												
						if (ProcessSpecificCLI.F_TASKNAME.equals("") == false)
							TaskNamePattern = ProcessSpecificCLI.F_TASKNAME;
						
						if (ProcessSpecificCLI.F_TASKNUMBER.equals("") == false)
							TaskNumPattern = ProcessSpecificCLI.F_TASKNUMBER;
						
						String Status = ProcessSpecificCLI.U_TASKCALECONDITION;
						Iterator<ScheduleTask> SchedTaskIterator =  sched.taskIterator();
						// Step 1 only collects and prints the selection, so the list shown is
						// exactly the set that step 2 edits.
						ArrayList<ScheduleTask> SelectedTasks = new ArrayList<ScheduleTask>();
						/* Retrieve tasks to change */
						System.out.println("\t ++ UPDATE: Step 1: Retrieving Tasks Corresponding to Filter.");
						while (SchedTaskIterator.hasNext())
						{
							ScheduleTask task = SchedTaskIterator.next();
							
							if ((task.getTaskName().matches(TaskNamePattern) == true) && (Integer.toString(task.getLnr()).matches(TaskNumPattern)))
							{
								System.out.println("\t\t ++ Task Selected for Update: [ "+task.getTaskName()+" ]");
								SelectedTasks.add(task);
							}
						}
						
						/* For Each Tasks, change the calendar condition */
						System.out.println("\t ++ UPDATE: Step 2: Update Individual Selected Tasks.");
						for (int h=0;h<SelectedTasks.size();h++)
						{
							ScheduleTask tskToChange = SelectedTasks.get(h);
							
							boolean Processed=false;
							
							// Compared ignoring case. The four values are distinct, so at most one
							// branch fires, and Processed stays false for anything else, such as
							// "any".
							if (Status.equalsIgnoreCase("EXT"))
							{
								tskToChange.calendar().setConditionMatchExt();
								Processed=true;
							}
							if (Status.equalsIgnoreCase("NONE"))
							{
								tskToChange.calendar().setConditionMatchNone();
								Processed=true;
							}
							if (Status.equalsIgnoreCase("ONE"))
							{
								tskToChange.calendar().setConditionMatchOne();
								Processed=true;
							}
							if (Status.equalsIgnoreCase("ALL"))
							{
								tskToChange.calendar().setConditionMatchAll();
								Processed=true;
							}
							
							if (Processed==true)
								System.out.println("\t\t ++ Changing Calendar Condition For Task "+tskToChange.getTaskName()+" | "+tskToChange.getLnr()+" to: "+Status);
							else
								System.out.println("\t\t %% Calendar Condition Unchanged. Input not recognized for Calendar Condition:"+Status);	
						}
						/* Save Schedule */
						if (ProcessSpecificCLI.COMMIT)
						{	
							// Saved once per schedule after all selected tasks are edited. The
							// save also happens when Status matched none of the four values and
							// nothing changed.
							System.out.println("\t ++ COMMIT: Saving Changes on Sched Object: "+sched.getName());
							Objbroker.common.saveObject(sched);
						}
					}
				}
				
				if (Skip==false)
				{
					if (ProcessSpecificCLI.U_TASKCALE_DEL.equals("") == false)
					{
						/* Action to perform : Delete calendar conditions */
						System.out.println("\n ++  => Updating Tasks for SCHED Object: [ "+ObjectName+" | "+ObjectTitle+" ] ");
						
						String RawInput = ProcessSpecificCLI.U_TASKCALE_DEL;
						
						// Element 0 is used as a regex for calendar names and element 1 as a regex
						// for keywords. Both must match the whole string for a condition to be
						// removed.
						String[] ProcessedInput = consistencyUtils.getSchedCaladdPattern(RawInput);
						
						String RegexForCalendar = ProcessedInput[0];
						String RegexForKeyword = ProcessedInput[1];
						
						String TaskNamePattern = ".*";
						String TaskNumPattern = ".*";
												
						if (ProcessSpecificCLI.F_TASKNAME.equals("") == false)
							TaskNamePattern = ProcessSpecificCLI.F_TASKNAME;
						
						if (ProcessSpecificCLI.F_TASKNUMBER.equals("") == false)
							TaskNumPattern = ProcessSpecificCLI.F_TASKNUMBER;
						
						Iterator<ScheduleTask> SchedTaskIterator =  sched.taskIterator();
						ArrayList<ScheduleTask> SelectedTasks = new ArrayList<ScheduleTask>();
						/* Retrieve tasks to change */
						System.out.println("\t ++ UPDATE: Step 1: Retrieving Tasks Corresponding to Filter.");
						while (SchedTaskIterator.hasNext())
						{
							ScheduleTask task = SchedTaskIterator.next();
							
							if ((task.getTaskName().matches(TaskNamePattern) == true) && ( Integer.toString(task.getLnr()).matches(TaskNumPattern) == true))
							{
								System.out.println("\t\t ++ Task Selected for Update: [ "+task.getTaskName()+" ]");
								SelectedTasks.add(task);
							}
						}
						
						/* For Each Tasks, change the list of calendar conditions */
						System.out.println("\t ++ UPDATE: Step 2: Update Individual Selected Tasks.");
						for (int h=0;h<SelectedTasks.size();h++)
						{
							ScheduleTask tskToChange = SelectedTasks.get(h);
							// Rebuilds the list without the matches. For conditions
							// [CAL_A/WEEKDAYS, CAL_B/ALL], calendar regex "CAL_A" with keyword
							// ".*" leaves only CAL_B/ALL.
							ArrayList<CalendarCondition> FinalCalList = new ArrayList<CalendarCondition>();
							
							Iterator<CalendarCondition> CalIt = tskToChange.calendar().iterator();
							while (CalIt.hasNext())
							{
								CalendarCondition cal = CalIt.next();
								String CalendarName = cal.getName().getName();
								String KeywordName = cal.getKeywordAsString();
								
								if ((CalendarName.matches(RegexForCalendar) == true) && (KeywordName.matches(RegexForKeyword) == true))
								{
									System.out.println("\t\t\t ++ Removing Condition: "+CalendarName+" - "+KeywordName);
									continue;
								}
								else
									FinalCalList.add(cal);
							}
							/* now change the condition in the task */
							tskToChange.calendar().clearCalendarList();
							// The list was cleared just above, so re-adding the kept conditions
							// preserves their original order minus the removed ones.
							for (int j=0;j<FinalCalList.size();j++)
							{
								tskToChange.calendar().addCalendarCondition(FinalCalList.get(j));
							}
						}
						/* Save Schedule */
						if (ProcessSpecificCLI.COMMIT)
						{	
							System.out.println("\t ++ COMMIT: Saving Changes on Sched Object: "+sched.getName());
							Objbroker.common.saveObject(sched);
						}
					}
				}
				
				if (Skip==false)
				{
					if (ProcessSpecificCLI.U_TASKCALE_UPD.equals("") == false)
					{
						/* Action to perform : Update calendar conditions */
						/* Source Format : "SourceCal,SourceKeyword,TargetCal,TargetKeyword" */
						System.out.println("\n ++  => Updating Tasks for SCHED Object: [ "+ObjectName+" | "+ObjectTitle+" ] ");
						
						String RawInput = ProcessSpecificCLI.U_TASKCALE_UPD;
						
						// Split the input into its 4 parts
						String[] ProcessedInput = consistencyUtils.getGenericPattern(RawInput, 4, ",");
						
						// The first two parts are regexes matched against existing conditions; the
						// last two are used as literal names for the replacement.
						String RegexForSourceCalName = ProcessedInput[0];
						String RegexForSourceKeyword = ProcessedInput[1];
						String TargetCalName = ProcessedInput[2];
						String TargetKeyword = ProcessedInput[3];
						
						String TaskNamePattern = ".*";
						String TaskNumPattern = ".*";
												
						if (ProcessSpecificCLI.F_TASKNAME.equals("") == false)
							TaskNamePattern = ProcessSpecificCLI.F_TASKNAME;
						
						if (ProcessSpecificCLI.F_TASKNUMBER.equals("") == false)
							TaskNumPattern = ProcessSpecificCLI.F_TASKNUMBER;
						
						new UC4ObjectName(ProcessedInput[0]);
						new UC4ObjectName(ProcessedInput[1]);
						Iterator<ScheduleTask> SchedTaskIterator =  sched.taskIterator();
						ArrayList<ScheduleTask> SelectedTasks = new ArrayList<ScheduleTask>();
						/* Retrieve tasks to change */
						System.out.println("\t ++ UPDATE: Step 1: Retrieving Tasks Corresponding to Filter.");
						while (SchedTaskIterator.hasNext())
						{
							ScheduleTask task = SchedTaskIterator.next();
							
							if ((task.getTaskName().matches(TaskNamePattern) == true) && (( Integer.toString(task.getLnr()).matches(TaskNumPattern)) == true))
							{
								System.out.println("\t\t ++ Task Selected for Update: [ "+task.getTaskName()+" ]");
								SelectedTasks.add(task);
							}
						}
						
						/* For Each Tasks, change the list of calendar conditions */
						System.out.println("\t ++ UPDATE: Step 2: Update Individual Selected Tasks.");
						for (int h=0;h<SelectedTasks.size();h++)
						{
							ScheduleTask tskToChange = SelectedTasks.get(h);
							/* Matching conditions are removed and replacements are added afterwards */
							Iterator<CalendarCondition> it = tskToChange.calendar().iterator();
							ArrayList<CalendarCondition> ConditionsToAdd = new ArrayList<CalendarCondition>();

							while (it.hasNext())
							{
								CalendarCondition cond = it.next();
								
								// Both the calendar name and the keyword must match in full. A
								// condition matching only one of them is left in place.
								if ((cond.getName().getName().matches(RegexForSourceCalName)) && (cond.getKeywordAsString().matches(RegexForSourceKeyword)))
								{
									// One replacement is made per match. If two conditions match,
									// two identical target conditions are appended.
									CalendarCondition newCond = new CalendarCondition(new UC4ObjectName(TargetCalName),new UC4ObjectName(TargetKeyword));
									ConditionsToAdd.add(newCond);
									// Removing through the calendar iterator keeps the walk valid.
									// For [A/X, B/Y, C/Z] with source B/Y and target D/W, the
									// result is [A/X, C/Z, D/W].
									it.remove();
									System.out.println("\t\t\t ++ Changing Condition From: [ "+cond.getName().getName()+" | "+cond.getKeywordAsString()+" ] To: [ "+TargetCalName+" | "+TargetKeyword+" ]");
								}
							}
							// Add the replacement conditions at the end
							for (int u = 0; u < ConditionsToAdd.size() ; u++)
								tskToChange.calendar().addCalendarCondition(ConditionsToAdd.get(u));
						}
						/* Save Schedule */
						if (ProcessSpecificCLI.COMMIT)
						{
							System.out.println("\t ++ COMMIT: Saving Changes on Sched Object: "+sched.getName());
							Objbroker.common.saveObject(sched);
						}
					}
				}
				
				if (Skip==false)
				{
					if (ProcessSpecificCLI.U_TASKCALE_ADD.equals("") == false)
					{
						/* Action to perform : add calendar conditions */
						System.out.println("\n ++  => Updating Tasks for SCHED Object: [ "+ObjectName+" | "+ObjectTitle+" ] ");
			
						/* First, read parameter, and transform it in Calendar Conditions */
						String RawInput = ProcessSpecificCLI.U_TASKCALE_ADD;
						// The same helper as the delete step, but here both parts are used as the
						// literal calendar and keyword names to add.
						String[] ProcessedInput = consistencyUtils.getSchedCaladdPattern(RawInput);
					
						String TaskNamePattern = ".*";
						String TaskNumPattern = ".*";
												
						if (ProcessSpecificCLI.F_TASKNAME.equals("") == false)
							TaskNamePattern = ProcessSpecificCLI.F_TASKNAME;
						
						if (ProcessSpecificCLI.F_TASKNUMBER.equals("") == false)
							TaskNumPattern = ProcessSpecificCLI.F_TASKNUMBER;
						
						// Built once per schedule. A new CalendarCondition is still made for each
						// selected task, so tasks do not share one condition object.
						UC4ObjectName CalAdd = new UC4ObjectName(ProcessedInput[0]);
						UC4ObjectName KeyAdd = new UC4ObjectName(ProcessedInput[1]);
						Iterator<ScheduleTask> SchedTaskIterator =  sched.taskIterator();
						ArrayList<ScheduleTask> SelectedTasks = new ArrayList<ScheduleTask>();
						/* Retrieve tasks to change */
						System.out.println("\t ++ UPDATE: Step 1: Retrieving Tasks Corresponding to Filter.");
						while (SchedTaskIterator.hasNext())
						{
							ScheduleTask task = SchedTaskIterator.next();
							
							if ((task.getTaskName().matches(TaskNamePattern) == true) && (( Integer.toString(task.getLnr()).matches(TaskNumPattern)) == true))
							{
								System.out.println("\t\t ++ Task Selected for Update: [ "+task.getTaskName()+" ]");
								SelectedTasks.add(task);
							}
						}
						
						/* For Each Tasks, change the list of calendar conditions */
						System.out.println("\t ++ UPDATE: Step 2: Update Individual Selected Tasks.");
						for (int h=0;h<SelectedTasks.size();h++)
						{
							ScheduleTask tskToChange = SelectedTasks.get(h);
							/* Add Calendar Conditions as needed */
							
							CalendarCondition cal = new CalendarCondition(CalAdd, KeyAdd);
							// Appended without comparing against the task's existing conditions,
							// so running twice adds the condition twice.
							tskToChange.calendar().addCalendarCondition(cal);
							System.out.println("\t\t ++ Adding Calendar Condition For Task "+tskToChange.getTaskName()+": "+CalAdd.getName()+" - "+KeyAdd.getName());
						}
						/* Save Schedule */
						if (ProcessSpecificCLI.COMMIT)
						{	
							System.out.println("\t ++ COMMIT: Saving Changes on Sched Object: "+sched.getName());
							Objbroker.common.saveObject(sched);
						}
					}
				}
				
				if (Skip==false)
				{
					if (ProcessSpecificCLI.U_TASKSTATUS.equals("") == false)
					{
						/* Action to perform : Update Task Status */
						System.out.println("\n ++  => Updating Status for SCHED Object: [ "+ObjectName+" | "+ObjectTitle+" ] ");
						// Only "active" and "inactive" are accepted, ignoring case. The printed
						// Active value is read back from the task after the change.
						String Status = ProcessSpecificCLI.U_TASKSTATUS;
						
						String TaskNamePattern = ".*";
						String TaskNumPattern = ".*";
												
						if (ProcessSpecificCLI.F_TASKNAME.equals("") == false)
							TaskNamePattern = ProcessSpecificCLI.F_TASKNAME;
						
						if (ProcessSpecificCLI.F_TASKNUMBER.equals("") == false)
							TaskNumPattern = ProcessSpecificCLI.F_TASKNUMBER;
						
						Iterator<ScheduleTask> SchedTaskIterator =  sched.taskIterator();
						ArrayList<ScheduleTask> SelectedTasks = new ArrayList<ScheduleTask>();
						/* Retrieve tasks to change */
						System.out.println("\t ++ UPDATE: Step 1: Retrieving Tasks Corresponding to Filter.");
						while (SchedTaskIterator.hasNext())
						{
							ScheduleTask task = SchedTaskIterator.next();
							
							if ((task.getTaskName().matches(TaskNamePattern) == true) && ( Integer.toString(task.getLnr()).matches(TaskNumPattern) == true))
							{
								System.out.println("\t\t ++ Task Selected for Update: [ "+task.getTaskName()+" ]");
								SelectedTasks.add(task);
							}
						}
						
						/* For Each Tasks, change the status */
						System.out.println("\t ++ UPDATE: Step 2: Update Individual Selected Tasks.");
						for (int h=0;h<SelectedTasks.size();h++)
						{
							
							ScheduleTask tskToChange = SelectedTasks.get(h);
							boolean Processed = false;
							
							if (Status.equalsIgnoreCase("active"))
							{
								tskToChange.setActive(true);
								Processed=true;
							}
								
							if (Status.equalsIgnoreCase("inactive"))
							{
								tskToChange.setActive(false);
								Processed=true;
							}
							
							if (Processed == true)
								System.out.println("\t\t ++ Changing Status For Task "+tskToChange.getTaskName()+" to Active: "+tskToChange.isActive());
							else
								System.out.println("\t\t %% Status Unchanged. Input not recognized for new status:"+Status);
						}
						/* Save Schedule */
						if (ProcessSpecificCLI.COMMIT)
						{
							System.out.println("\t ++ COMMIT: Saving Changes on Sched Object: "+sched.getName());
							Objbroker.common.saveObject(sched);
						}
					}
				}
				
				if (Skip==false)
				{
					if (ProcessSpecificCLI.U_STARTTIME.equals("") == false)
					{
						/* Action to perform : Update Time Object */
						System.out.println("\n ++  => Updating Start Times for SCHED Object: [ "+ObjectName+" | "+ObjectTitle+" ] ");

						// Must be four digits, HHMM. "0730" gives hours 7 and minutes 30. "7:30"
						// fails in parseShort with NumberFormatException, and input shorter than 4
						// characters fails in substring.
						String NewTime = ProcessSpecificCLI.U_STARTTIME;
						
						//  Filter for tasks
						String TaskNamePattern = ".*";
						String TaskNumPattern = ".*";
												
						if (ProcessSpecificCLI.F_TASKNAME.equals("") == false)
							TaskNamePattern = ProcessSpecificCLI.F_TASKNAME;
						
						if (ProcessSpecificCLI.F_TASKNUMBER.equals("") == false)
							TaskNumPattern = ProcessSpecificCLI.F_TASKNUMBER;
						
						Iterator<ScheduleTask> SchedTaskIterator =  sched.taskIterator();
						/* Retrieve tasks to change */
						ArrayList<ScheduleTask> SelectedTasks = new ArrayList<ScheduleTask>();
						System.out.println("\t ++ UPDATE: Step 1: Retrieving Tasks Corresponding to Filter.");
						while (SchedTaskIterator.hasNext())
						{
							ScheduleTask task = SchedTaskIterator.next();
							
							if ((task.getTaskName().matches(TaskNamePattern) == true) && ( Integer.toString(task.getLnr()).matches(TaskNumPattern) == true))
							{
								System.out.println("\t\t ++ Task Selected for Update: [ "+task.getTaskName()+" ]");
								SelectedTasks.add(task);
							}
						}
						
						/* For Each Task, set hours and minutes from the HHMM input */
						System.out.println("\t ++ UPDATE: Step 2: Change Time In Selected Tasks.");
						for (int h=0;h<SelectedTasks.size();h++)
						{
							ScheduleTask tskToChange = SelectedTasks.get(h);
							
							Time OriginalStartTime = tskToChange.getStartTime();
							// The clone is edited, so the original Time object printed below keeps
							// its old value.
							Time NewStartTime = OriginalStartTime.clone();
							NewStartTime.setHours(Short.parseShort(NewTime.substring(0, 2)));
							NewStartTime.setMinutes(Short.parseShort(NewTime.substring(2, 4)));
									
							tskToChange.setStartTime(NewStartTime);
							System.out.println("\t\t ++ Changing Time For Task "+tskToChange.getTaskName()+" From: "+OriginalStartTime+" To: "+NewStartTime);
						}
						
						// One save per schedule after every selected task's time is set.
						if (ProcessSpecificCLI.COMMIT)
						{
							System.out.println("\t ++ COMMIT: Saving Change Time on Sched Object: "+sched.getName());
							Objbroker.common.saveObject(sched);
						}
					}
				}
				
				if (Skip==false)
				{
					// With COMMIT unset this step only prints; the reload request is sent only in
					// commit mode.
					if (ProcessSpecificCLI.U_RELOAD==true)
					{
						if (ProcessSpecificCLI.COMMIT == false)
						{
							System.out.println("\t ++ SIMULATE: Reload At Next Turnaround for Object: "+sched.getName());
						}
						if (ProcessSpecificCLI.COMMIT==true)
						{
							System.out.println("\t ++ COMMIT: Reload At Next Turnaround for Object: "+sched.getName());
							Objbroker.schedules.reloadAtNextTurnaround(sched);
						}
					}
				}
				
				if (Skip==false)
				{
					// Runs a one-off start at a chosen time. It selects tasks, quits the
					// schedule's running activities, sets the new times and saves, executes now,
					// restores the old times and saves again, then asks for a reload at the next
					// turnaround.
					if (ProcessSpecificCLI.U_NEXTSTARTTIME.equals("") == false)
					{
						/* Action to perform : Execute and Change Time Object */
						System.out.println("\n ++  => Updating Next Start Time for SCHED Object: [ "+ObjectName+" | "+ObjectTitle+" ] ");
						
						// Filter for taks
						String TaskNamePattern = ".*";
						String TaskNumPattern = ".*";
												
						if (ProcessSpecificCLI.F_TASKNAME.equals("") == false)
							TaskNamePattern = ProcessSpecificCLI.F_TASKNAME;
						
						if (ProcessSpecificCLI.F_TASKNUMBER.equals("") == false)
							TaskNumPattern = ProcessSpecificCLI.F_TASKNUMBER;
						
						String NewTime = ProcessSpecificCLI.U_NEXTSTARTTIME;
						
						// The map of original times below is keyed by task number
						Iterator<ScheduleTask> SchedTaskIterator =  sched.taskIterator();
						ArrayList<ScheduleTask> SelectedTasks = new ArrayList<ScheduleTask>();
						/* Retrieve tasks to change */
						System.out.println("\t ++ UPDATE: Step 0: Retrieving Tasks Corresponding to Filter.");
						while (SchedTaskIterator.hasNext())
						{
							ScheduleTask task = SchedTaskIterator.next();
							
							if ((task.getTaskName().matches(TaskNamePattern) == true) && ( Integer.toString(task.getLnr()).matches(TaskNumPattern) == true))
							{
								System.out.println("\t\t ++ Task Selected for Update: [ "+task.getTaskName()+" ]");
								SelectedTasks.add(task);
							}
						}
						
						/* Quit all running tasks of the object */
						System.out.println("\t ++ UPDATE: Step 1: Quit Tasks Corresponding to Object: [ "+sched.getName()+" ]");
						
						// Narrows the activity window to entries of this schedule's name. Those
						// entries are quit before the schedule is executed again.
						TaskFilter tFilter = new TaskFilter();
						tFilter.setObjectName(sched.getName());
						
						List<Task> ActivityWindowSchedTasks = Objbroker.activityWindow.getActivityWindowContent(tFilter);
						
						// Each entry is quit by its run ID. In simulation the entries are only
						// listed.
						for (int j=0;j<ActivityWindowSchedTasks.size();j++)
						{
							Task tskToQuit = ActivityWindowSchedTasks.get(j);
							if (ProcessSpecificCLI.COMMIT == false)
								System.out.println("\t\t ++ SIMULATION: Quit Task on Sched Object: "+tskToQuit.getName());
							if (ProcessSpecificCLI.COMMIT == true)
							{
								System.out.println("\t\t ++ COMMIT: Quit Task on Sched Object: "+tskToQuit.getName());
								Objbroker.activityWindow.quitTask(tskToQuit.getRunID());
							}			
						}
						
						// Filled in step 2 and read in step 4. It holds the Time objects taken
						// from the tasks before their clones replace them.
						HashMap<Integer,Time> OriginalTimes = new HashMap<Integer, Time>();
						
						System.out.println("\t ++ UPDATE: Step 2: Change Time In Selected Tasks.");
						for (int h=0;h<SelectedTasks.size();h++)
						{
							ScheduleTask tskToChange = SelectedTasks.get(h);
							// OriginalTimes is keyed by task number, which is unique in a schedule,
							// so step 4 writes each time back to the one task it was taken from.
							OriginalTimes.put(tskToChange.getLnr(), tskToChange.getStartTime());
							// getStartTime is read twice: once to store in the map, and once to
							// clone. The stored value is the object the clone leaves unchanged.
							Time OriginalStartTime = tskToChange.getStartTime();
							Time NewStartTime = OriginalStartTime.clone();
							NewStartTime.setHours(Short.parseShort(NewTime.substring(0, 2)));
							NewStartTime.setMinutes(Short.parseShort(NewTime.substring(2, 4)));
							tskToChange.setStartTime(NewStartTime);
							System.out.println("\t\t ++ Changing Time For Task "+tskToChange.getTaskName()+" From: "+OriginalStartTime+" To: "+NewStartTime);
						}
						// Save SCHED Object
						if (ProcessSpecificCLI.COMMIT)
						{
							System.out.println("\t ++ COMMIT: Saving Change Time on Sched Object: "+sched.getName());
							// The new times are saved before the execution in step 3, and the old
							// ones are written back only after that execution.
							Objbroker.common.saveObject(sched);
						}
							
						System.out.println("\t ++ UPDATE: Step 3: Execute Schedule Object.");
						if (ProcessSpecificCLI.COMMIT == false)
							System.out.println("\t ++ SIMULATION: Executing Sched Object:"+sched.getName());
						if (ProcessSpecificCLI.COMMIT==true)
						{
							System.out.println("\t ++ COMMIT: Executing Sched Object: "+sched.getName());
							// In simulation no execution is sent, but step 4 still restores the
							// times on the in-memory object.
							Objbroker.executions.executeObjectNow(sched.getName());
						}
						
						System.out.println("\t ++ UPDATE: Step 4: Changing Back Times on Modified Tasks.");
						// Restoring goes by task number: for each stored entry the whole task list
						// is scanned again.
						Iterator<Map.Entry<Integer, Time>> ChgBackIterator = OriginalTimes.entrySet().iterator();
						/* Step 4: Change task of SCHED object back */
						while ( ChgBackIterator.hasNext()) 
						{
							// Each stored entry triggers a full pass over the task list, so the
							// work grows with selected tasks times all tasks.
							Map.Entry<Integer, Time> me = ChgBackIterator.next();
							// Get a fresh task iterator for each stored entry
							Iterator<ScheduleTask> SchedTaskIterator2 =  sched.taskIterator();
							while (SchedTaskIterator2.hasNext())
							{
								ScheduleTask task = SchedTaskIterator2.next();
								Integer KeyOldSchedTaskLnr= me.getKey();
								Time ValueOldSchedTaskTime = me.getValue();
	
								// The Integer key is unboxed and compared by value against the
								// task number.
								if (task.getLnr() == KeyOldSchedTaskLnr)
								{
									System.out.println("\t\t ++ Changing BACK Time For Task "+task.getTaskName()+" From: "+task.getStartTime()+" To: "+ValueOldSchedTaskTime);
									// The stored original Time object is put back, undoing the
									// step 2 change on this in-memory schedule.
									task.setStartTime(ValueOldSchedTaskTime);
								}		
							}			
						}
						// Saving SCHED
						if (ProcessSpecificCLI.COMMIT)
						{
							System.out.println("\t ++ COMMIT: Saving Change Time on Sched Object: "+sched.getName());
							// The second save writes the restored times, so the saved schedule
							// ends with its old start times after the run.
							Objbroker.common.saveObject(sched);
						}
						
						if (ProcessSpecificCLI.COMMIT == false)
						{
							System.out.println("\t ++ SIMULATE: Reload At Next Turnaround for Object: "+sched.getName());
						}
						if (ProcessSpecificCLI.COMMIT==true)
						{
							System.out.println("\t ++ COMMIT: Reload At Next Turnaround for Object: "+sched.getName());
							// Same reload request as the U_RELOAD step, made after the restored
							// times are saved.
							Objbroker.schedules.reloadAtNextTurnaround(sched);
						}	
					}	
				}
				
				if (Skip==false)
				{
					// Skip is set even in simulation, so every general-setting step below is
					// skipped and CommitRequest receives Skip=true.
					if (ProcessSpecificCLI.U_RESTORE_PREVIOUS == true)
					{
						System.out.println("\t ++ UPDATE: Job Marked for Restore to Previous Version: [ "+sched.getName()+" | "+sched.header().getTitle()+" ]");
						if (ProcessSpecificCLI.COMMIT == true)
						{
							Objbroker.versions.restorePreviousVersion(sched.getName());
						}
						Skip=true;
					}
				}
				
				if (Skip==false)
				{
					// -1 means no version was requested. The same sentinel is used for the
					// priority, parallel-run and deactivation-delay options below.
					if (ProcessSpecificCLI.U_RESTORE_VERSION != -1)
					{
						System.out.println("\t ++ UPDATE: Job Marked for Restore to Version "+ProcessSpecificCLI.U_RESTORE_VERSION+" [ "+sched.getName()+" | "+sched.header().getTitle()+" ]");
						if (ProcessSpecificCLI.COMMIT == true)
						{
							Objbroker.versions.restoreSpecificVersion(sched.getName(), ProcessSpecificCLI.U_RESTORE_VERSION);
						}
						Skip=true;
					}
				}
				
				/* Update General Settings */
				
				if (Skip == false)
				{
					// Each general-setting step wraps the schedule in its own updater and passes
					// the option string. Skip is always false when these calls are reached, since
					// the enclosing test requires it.
					if (ProcessSpecificCLI.U_GENERATEATRUNTIME.equals("") == false)
					{
						GenAtRuntimeUpdate upd = new GenAtRuntimeUpdate(sched);
						upd.updateObj(Skip, ProcessSpecificCLI.U_GENERATEATRUNTIME);
					}
				}
				
				if (Skip==false)
				{
					if (ProcessSpecificCLI.U_ACTIVE.equals("") == false)
					{
						ActiveUpdate upd = new ActiveUpdate(sched);
						upd.updateObj(Skip, ProcessSpecificCLI.U_ACTIVE);
					}
				}
				
				if (Skip==false)
				{
					if (ProcessSpecificCLI.U_TITLE.equals("") == false)
					{
						TitleUpdate upd = new TitleUpdate(sched);
						upd.updateObj(Skip, ProcessSpecificCLI.U_TITLE);
					}
				}
				
				if (Skip==false)
				{
					if (ProcessSpecificCLI.U_ARCH1.equals("") == false)
					{
						Arch1Update upd = new Arch1Update(sched);
						upd.updateObj(Skip, ProcessSpecificCLI.U_ARCH1);
					}
				}
				
				if (Skip==false)
				{
					if (ProcessSpecificCLI.U_ARCH2.equals("") == false)
					{
						Arch2Update upd = new Arch2Update(sched);
						upd.updateObj(Skip, ProcessSpecificCLI.U_ARCH2);
					}
				}
				
				if (Skip==false)
				{
					if (ProcessSpecificCLI.U_ADD_VARIABLE.equals("") == false)
					{
						// Add, delete and update of variables each build a separate VariableUpdate
						// on the same schedule, so any combination of the three may run in this
						// order.
						VariableUpdate upd = new VariableUpdate(sched);
						upd.addAttr(Skip, ProcessSpecificCLI.U_ADD_VARIABLE);
					}
				}
				
				if (Skip==false)
				{
					if (ProcessSpecificCLI.U_DEL_VARIABLE.equals("") == false)
					{
						VariableUpdate upd = new VariableUpdate(sched);
						upd.delAttr(Skip, ProcessSpecificCLI.U_DEL_VARIABLE);
					}
				}
				
				if (Skip==false)
				{
					if (ProcessSpecificCLI.U_UPD_VARIABLE.equals("") == false)
					{
						VariableUpdate upd = new VariableUpdate(sched);
						upd.updAttr(Skip, ProcessSpecificCLI.U_UPD_VARIABLE);
					}
				}
				
				if (Skip==false)
				{
					// Numeric options use -1 as "not set", so 0 is passed on as a real value.
					if (ProcessSpecificCLI.U_MAXNUMBERRUN != -1)
					{
						MaxParallelRunsUpdate upd = new MaxParallelRunsUpdate(sched);
						upd.updateObj(Skip, ProcessSpecificCLI.U_MAXNUMBERRUN);
					}
				}
				
				if (Skip==false)
				{
					if (ProcessSpecificCLI.U_PRIORITY != -1)
					{
						PriorityUpdate upd = new PriorityUpdate(sched);
						upd.updateObj(Skip, ProcessSpecificCLI.U_PRIORITY);
					}
				}
				
				if (Skip==false)
				{
					if (ProcessSpecificCLI.U_ADD_MDATA.equals("") == false)
					{
						// The metadata add and delete steps use separate MetaDataUpdate instances,
						// running in that order when both are given.
						MetaDataUpdate upd = new MetaDataUpdate(sched);
						upd.addAttr(Skip, ProcessSpecificCLI.U_ADD_MDATA);
					}
				}
				
				if (Skip==false)
				{
					if (ProcessSpecificCLI.U_DEL_MDATA.equals("") == false)
					{
						MetaDataUpdate upd = new MetaDataUpdate(sched);
						upd.delAttr(Skip, ProcessSpecificCLI.U_DEL_MDATA);
					}
				}
				
				if (Skip==false)
				{
					if (ProcessSpecificCLI.U_QUEUE.equals("") == false)
					{
						QueueUpdate upd = new QueueUpdate(sched);
						upd.updateObj(Skip, ProcessSpecificCLI.U_QUEUE);
					}
				}
				
				if (Skip==false)
				{
					if (ProcessSpecificCLI.U_TZ.equals("") == false)
					{
						TimezoneUpdate upd = new TimezoneUpdate(sched);
						upd.updateObj(Skip, ProcessSpecificCLI.U_TZ);
					}
				}
				
				if (Skip==false)
				{
					if (ProcessSpecificCLI.U_PROCESS.equals("") == false)
					{
						ProcessUpdate upd = new ProcessUpdate(sched);
						upd.updateObj(Skip, ProcessSpecificCLI.U_PROCESS);
					}
				}
				
				if (Skip==false)
				{
					if (ProcessSpecificCLI.U_DEACT_MODE.equals("") == false)
					{
						// The deactivation mode, delay and status are handled by three separate
						// DeactivationParamUpdate objects, each changing one setting.
						DeactivationParamUpdate upd = new DeactivationParamUpdate(sched);
						upd.updateDeactivateMode(Skip, ProcessSpecificCLI.U_DEACT_MODE);
					}
				}
				
				if (Skip==false)
				{
					if (ProcessSpecificCLI.U_DEACT_DELAY != -1)
					{
						DeactivationParamUpdate upd = new DeactivationParamUpdate(sched);
						upd.updateDeactivateDelay(Skip, ProcessSpecificCLI.U_DEACT_DELAY);
					}
				}
				
				if (Skip==false)
				{
					if (ProcessSpecificCLI.U_DEACT_STATUS.equals("") == false)
					{
						DeactivationParamUpdate upd = new DeactivationParamUpdate(sched);
						upd.updateDeactivateStatus(Skip, ProcessSpecificCLI.U_DEACT_STATUS);
					}
				}
				
				if (Skip==false)
				{
					if (ProcessSpecificCLI.U_INTACCOUNT.equals("") == false)
					{
						// Last setting step. After it, CommitRequest receives the broker, the
						// schedule, the final Skip and the SIMULATE flag.
						IntAccountUpdate upd = new IntAccountUpdate(sched);
						upd.updateObj(Skip, ProcessSpecificCLI.U_INTACCOUNT);
					}
				}
				
				
				// Update Commit or Not
				new CommitRequest(Objbroker,sched, Skip, ProcessSpecificCLI.SIMULATE);		
			}
		}
	}
}
