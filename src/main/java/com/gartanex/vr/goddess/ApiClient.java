/*
 * Builds one shared Retrofit instance whose Gson converter has custom adapters for card types,
 * card actions and card-item lists, and hands out service proxies from it. The OkHttp client
 * underneath is created once and held in a static field.
 */
package com.gartanex.vr.goddess;

import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.gartanex.vr.goddess.mvp.model.entity.CardAction;
import com.gartanex.vr.goddess.mvp.model.entity.CardType;

import java.util.List;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient{
    private static ApiClient instance;
    private Retrofit retrofit;
    private static volatile OkHttpClient okHttpClient;

    private ApiClient() {
        // Build Gson with custom type adapters
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(CardType.class, new CardTypeAdapter());
        gsonBuilder.registerTypeAdapter(CardAction.class, new CardActionTypeAdapter());
        // The TypeToken captures the generic List<CardItem> type, so CardListDeserializer applies
        // only to that exact list type, not to every List.
        java.lang.reflect.Type cardItemListType = new TypeToken<List<CardItem>>(){}.getType();
        gsonBuilder.registerTypeAdapter(cardItemListType, new CardListDeserializer());
        retrofit = new Retrofit.Builder()
            .client(getOkHttpClient())
            .baseUrl(System.getProperty("goddess.api.baseUrl", "http://api.media.example"))
            .addConverterFactory(GsonConverterFactory.create(gsonBuilder.create()))
            .build();
    }

    /**
     * Creates the single instance on the first call; every createService proxy then shares its
     * converter and client.
     */
    public static ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    private OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            synchronized (ApiClient.class) {
                // The second null check inside the lock stops two racing callers from each
                // building a client.
                if (okHttpClient == null) {
                    okHttpClient = HttpClientFactory.getInstance().create();
                }
            }
        }
        return okHttpClient;
    }

    public <T> T createService(Class<T> serviceClass) {
        return retrofit.create(serviceClass);
    }
}
