package com.gartanex.vr.goddess;

import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.gartanex.vr.goddess.mvp.model.entity.CardAction;
import com.gartanex.vr.goddess.mvp.model.entity.CardType;

import java.util.List;

public class ApiClient{
    private static ApiClient instance;
    private ajh retrofit;
    private static volatile ace okHttpClient;

    private ApiClient() {
        // Build Gson with custom type adapters
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(CardType.class, new CardTypeAdapter());
        gsonBuilder.registerTypeAdapter(CardAction.class, new CardActionTypeAdapter());
        java.lang.reflect.Type cardItemListType = new TypeToken<List<CardItem>>(){}.getType();
        gsonBuilder.registerTypeAdapter(cardItemListType, new CardListDeserializer());
        retrofit = new ajh.a()
            .a(getOkHttpClient())
            .a("http://api.media.example")
            .a(ajk.a(gsonBuilder.create()))
            .a();
    }

    public static ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    private ace getOkHttpClient() {
        if (okHttpClient == null) {
            synchronized (ApiClient.class) {
                if (okHttpClient == null) {
                    okHttpClient = HttpClientFactory.getInstance().create();
                }
            }
        }
        return okHttpClient;
    }

    public <T> T createService(Class<T> serviceClass) {
        return retrofit.a(serviceClass);
    }
}
