/* Stand-in for the AE's Java API (no AE here): an object's variables, by name. */
package com.uc4.api.objects;

import java.util.Iterator;
import java.util.LinkedHashMap;

public class ObjectValues extends LinkedHashMap<String, String> {
	public Iterator<String> valueKeyIterator() { return keySet().iterator(); }
	public String getValue(String key) { return get(key); }
}
