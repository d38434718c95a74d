/*
 * Splits option inputs that hold several values and checks how many there are.
 */
package com.norvoria.std.utils;

import java.util.regex.Pattern;

public class consistencyUtils {

	// "CALENDAR,KEYWORD"
	public static String[] getSchedCaladdPattern(String RawInput)
	{
		return getGenericPattern(RawInput, 2, ",");
	}

	// Splits RawInput into exactly NbValues values; null, after a %% line, when it holds another number
	public static String[] getGenericPattern(String RawInput, int NbValues, String Separator)
	{
		// Pattern.quote makes the separator literal even for "." or "|", and limit -1 keeps
		// trailing empty parts, so "A," splits into two values and "" into one.
		String[] Values = RawInput.split(Pattern.quote(Separator), -1);
		if (Values.length == NbValues)
			return Values;
		System.out.println("\t\t %% Input not recognized: "+RawInput+" - Expected "+NbValues+" values separated by '"+Separator+"'");
		return null;
	}
}
