package unnamed;

/**
 * What a settings store is configured with; TreasurePrefs needs nothing from it yet.
 */
public interface ConfigProvider {
}
