package com.elrorex.mangakaklot.config;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The backend that every screen asks: manga.php under BASE_URL.
 */
public class apiClient {

    /**
     * Defaults to the stand-in backend on this machine (stubs/server); a run may point it elsewhere.
     */
    public static String BASE_URL = "http://127.0.0.1:8080/";
    private static Retrofit retrofit;

    public static Retrofit getApi() {
        // Built again only when BASE_URL has changed since the last call.
        if (retrofit == null || !retrofit.baseUrl().toString().equals(BASE_URL)) {
            // BASE_URL must end in "/", as Retrofit's baseUrl requires. A test server's URL, set
            // here, gets a new Retrofit on the next call.
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
