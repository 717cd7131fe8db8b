/*
 * Stand-in for the ad network's request builder. Test devices matter only to a network that
 * serves ads, so they are not kept.
 */
package unnamed;

public class AdRequestBuilder {

    public AdRequestBuilder addTestDevice(String deviceId) {
        return this;
    }

    public AdRequest build() {
        return new AdRequest();
    }
}
