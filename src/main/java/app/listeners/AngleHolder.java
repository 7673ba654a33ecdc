/*
 * Mutable pair of angle values: an angle that starts at zero, and a sweep.
 */
package app.listeners;

public class AngleHolder {
	public float angle = 0f;
	public float sweep;
}
