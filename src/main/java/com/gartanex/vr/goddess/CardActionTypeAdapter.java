/*
 * Gson adapter that writes a CardAction as its enum ordinal and reads an integer back as the
 * constant at that position. An integer at or past the number of constants becomes null rather
 * than a CardAction.
 */
package com.gartanex.vr.goddess;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.gartanex.vr.goddess.mvp.model.entity.CardAction;

import java.lang.reflect.Type;

public class CardActionTypeAdapter implements JsonDeserializer<CardAction>, JsonSerializer<CardAction> {
    @Override
    public JsonElement serialize(CardAction src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(src.ordinal());
    }

    @Override
    public CardAction deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // With three constants, for example, 2 maps to the third constant and 3 maps to null.
        return json.getAsInt() < CardAction.values().length ? CardAction.values()[json.getAsInt()] : null;
    }
}
