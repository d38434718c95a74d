/* Stand-in for the AE's Java API (no AE here): an object's header and custom attributes. */
package com.uc4.api.objects;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Header fields plus custom attributes in an insertion-ordered map; customAttributeIterator builds
 * new CustomAttribute copies of the entries on each call.
 */
public class ObjectHeader {
	private String title = "";
	private String archiveKey1 = "";
	private String archiveKey2 = "";
	private boolean active = true;
	private LinkedHashMap<String, String> customAttributes = new LinkedHashMap<String, String>();

	public String getTitle() { return title; }
	public void setTitle(String title) { this.title = title; }
	public String getArchiveKey1() { return archiveKey1; }
	public void setArchiveKey1(String archiveKey1) { this.archiveKey1 = archiveKey1; }
	public String getArchiveKey2() { return archiveKey2; }
	public void setArchiveKey2(String archiveKey2) { this.archiveKey2 = archiveKey2; }
	public boolean isActive() { return active; }
	public void setActive(boolean active) { this.active = active; }
	public Map<String, String> customAttributes() { return customAttributes; }

	public Iterator<CustomAttribute> customAttributeIterator() {
		List<CustomAttribute> list = new ArrayList<CustomAttribute>();
		for (Map.Entry<String, String> e : customAttributes.entrySet())
			list.add(new CustomAttribute(e.getKey(), e.getValue()));
		return list.iterator();
	}
}
