package client;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Backend address and API key per endpoint: 2 is production, 1 the admins' pre-production backend.
 * They are settings in backend.properties, as is where Segment's analytics go; a system property of
 * the same name takes their place.
 */
public final class ApiConstants {
    private static Properties settings;

    private static synchronized String setting(String name) {
        if (settings == null) {
            Properties loaded = new Properties();
            try (InputStream in = ApiConstants.class.getResourceAsStream("/backend.properties")) {
                loaded.load(in);
            } catch (IOException e) {
                throw new IllegalStateException("backend.properties cannot be read", e);
            }
            settings = loaded;
        }
        return System.getProperty(name, settings.getProperty(name));
    }

    public static String getBaseUrl(int endpoint) {
        return setting(endpoint == 1 ? "backend.preprod.url" : "backend.url");
    }

    public static String getSegmentUrl() {
        return setting("segment.url");
    }

    public static String getApiKey(int endpoint) {
        return setting(endpoint == 1 ? "backend.preprod.key" : "backend.key");
    }
}
