/*
 * Builds a new OkHttpClient with the library's defaults on every call; no instance is shared.
 */
package network;

import okhttp3.OkHttpClient;

/**
 * The HTTP client of the content API and of Glide. It trusts what the platform trusts.
 */
public class OkHttpProvider {
    public static OkHttpClient createClient() {
        return new OkHttpClient.Builder().build();
    }
}
