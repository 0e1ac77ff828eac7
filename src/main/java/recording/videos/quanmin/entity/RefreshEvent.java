/*
 * Empty event; AllPlayerFragment's refresh subscriber reloads videos when one is posted.
 */
package recording.videos.quanmin.entity;

public class RefreshEvent {
}
