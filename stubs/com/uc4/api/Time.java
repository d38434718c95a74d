/* Stand-in for the AE's Java API (no AE here): a time of day. */
package com.uc4.api;

public class Time implements Cloneable {
	private short hours;
	private short minutes;

	public Time(int hours, int minutes) {
		this.hours = (short) hours;
		this.minutes = (short) minutes;
	}

	public void setHours(short hours) { this.hours = hours; }
	public void setMinutes(short minutes) { this.minutes = minutes; }

	public Time clone() {
		return new Time(hours, minutes);
	}

	public String toString() {
		return String.format("%02d:%02d", hours, minutes);
	}
}
