// Stand-in for the outside SDK that the app initializes at start: it keeps the configuration it was given.
package unnamed;

public final class SdkManager {
    public static final SdkManager INSTANCE = new SdkManager();
    public final Initializer initializer = new Initializer();

    public static final class Initializer {
        public AppConfig config;

        public void initialize(AppConfig config) {
            this.config = config;
        }
    }
}
