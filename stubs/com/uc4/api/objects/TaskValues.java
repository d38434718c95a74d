/* Stand-in for the AE's Java API (no AE here): a schedule task's variables. */
package com.uc4.api.objects;

public class TaskValues extends ObjectValues {
}
