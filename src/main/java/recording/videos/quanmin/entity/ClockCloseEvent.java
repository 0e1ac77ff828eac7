/*
 * Empty class whose type alone is the message; it holds no fields.
 */
package recording.videos.quanmin.entity;

public class ClockCloseEvent {
}
