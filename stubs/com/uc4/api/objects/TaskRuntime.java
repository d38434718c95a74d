/* Stand-in for the AE's Java API (no AE here): a schedule task's runtime conditions. */
package com.uc4.api.objects;

public class TaskRuntime extends ObjectRuntime {
}
