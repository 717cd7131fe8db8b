/*
 * Stand-in for the ad network's request: the test devices it names.
 */
package unnamed;

import java.util.List;

public class AdRequest {
    final List<String> testDevices;

    AdRequest(List<String> testDevices) {
        this.testDevices = testDevices;
    }
}
