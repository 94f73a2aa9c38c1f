/*
 * Writes any object to a named file with Gson and rebuilds it with a given Type. A save and the
 * later load must use the same type and the same file name.
 */
package network;

import android.content.Context;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;

/**
 * Keeps the last good body of each list call as a JSON file in the app's files directory, under
 * the name the caller gives.
 */
public class CacheManager {
    public final File dir;
    public final Gson gson = new Gson();

    public CacheManager(Context context) {
        dir = context.getFilesDir();
    }

    /**
     * Returns null without a context.
     */
    public static CacheManager getInstance(Context context) {
        // Each call creates a fresh instance; none is shared, although all of them use the same
        // directory.
        if (context == null) return null;
        return new CacheManager(context);
    }

    public void save(Object body, Type type, String fileName) {
        // Opening the stream truncates any earlier file of that name, and then Gson writes the
        // whole body. Any exception is caught here and not passed on, so the caller gets no signal
        // either way.
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(new File(dir, fileName)), StandardCharsets.UTF_8)) {
            gson.toJson(body, type, writer);
        } catch (Exception e) {
        }
    }

    /**
     * Returns null when the file is missing or cannot be read as the given type.
     */
    public Object load(Type type, String fileName) {
        File file = new File(dir, fileName);
        if (!file.exists()) return null;
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            // Returns Object so that one method serves every model; the caller casts the result to
            // the class that matches the Type it passed. Gson also returns null for an empty file.
            return gson.fromJson(reader, type);
        } catch (Exception e) {
            return null;
        }
    }
}
