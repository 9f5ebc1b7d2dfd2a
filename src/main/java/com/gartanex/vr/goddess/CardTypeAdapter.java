/*
 * Gson adapter that writes a CardType as its enum ordinal and reads an integer back as the
 * constant at that index. With four constants, for example, 3 gives the last constant, while 4 or
 * -1 gives null.
 */
package com.gartanex.vr.goddess;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.gartanex.vr.goddess.mvp.model.entity.CardType;

import java.lang.reflect.Type;

public class CardTypeAdapter implements JsonDeserializer<CardType>, JsonSerializer<CardType> {
    @Override
    public JsonElement serialize(CardType src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(src.ordinal());
    }

    @Override
    public CardType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // Negative numbers, and numbers at or past the constant count, map to null rather than
        // throwing.
        return json.getAsInt() >= 0 && json.getAsInt() < CardType.values().length ? CardType.values()[json.getAsInt()] : null;
    }
}
