/*
 * Holds one image's URL, as read by the viewer's apply-theme listener.
 */
package unnamed;

public final class ImageEntry {
public String url;
}
