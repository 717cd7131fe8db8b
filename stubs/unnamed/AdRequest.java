/*
 * Stand-in for the ad network's request. The stand-in network serves no ad, so a request carries
 * nothing.
 */
package unnamed;

public class AdRequest {
}
