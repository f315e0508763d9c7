/*
 * ConfigProvider with no state or behaviour of its own.
 */
package unnamed;

public class NoOpCallback implements ConfigProvider {
    public NoOpCallback() {
    }
}
