// Stand-in for Firebase Remote Config's FirebaseRemoteConfig. fetchAndActivate reads the class-path
// resource remote_config.json (stubs/remote_config.json), which stands for the console's configuration;
// until then, and for unknown keys, the getters give Firebase's defaults (false, "", 0).
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class FirebaseRemoteConfig {
    private static final String DATA_FILE = "remote_config.json";
    private static FirebaseRemoteConfig instance;

    private JSONObject activated = new JSONObject();

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    public Task<Boolean> fetchAndActivate() {
        try (InputStream in = FirebaseRemoteConfig.class.getClassLoader().getResourceAsStream(DATA_FILE)) {
            if (in == null) {
                throw new IOException(DATA_FILE + " is not on the class path");
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            activated = new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8));
            // Already complete and always true here; Firebase completes later, and gives true only
            // when it activated new values.
            return Tasks.forResult(true);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    public boolean getBoolean(String key) {
        // Only "true" in any letter case gives true here; Firebase also takes 1, t, yes, y and on.
        return Boolean.parseBoolean(getString(key));
    }

    public String getString(String key) {
        Object value = activated.opt(key);
        return value == null ? "" : value.toString();
    }

    public long getLong(String key) {
        try {
            return Long.parseLong(getString(key));
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
