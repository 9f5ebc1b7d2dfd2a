/*
 * Gson deserializer that turns a JSON array into a list of cards. Each element's concrete class is
 * chosen from its integer cardType field through CardType.getByCardType. An element whose
 * deserialization throws inside the try is dropped, so the result can be shorter than the array.
 */
package com.gartanex.vr.goddess;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.gartanex.vr.goddess.mvp.model.entity.CardType;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class CardListDeserializer implements JsonDeserializer<List<CardItem>>{

    @Override
    public List<CardItem> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        List<CardItem> cards = new ArrayList<>();
        for(JsonElement je : json.getAsJsonArray()) {
            // This read sits outside the try, so an element without a cardType field ends the
            // whole method instead of being skipped.
            int cardType = je.getAsJsonObject().get("cardType").getAsInt();
            try {
                cards.add(context.deserialize(je, CardType.getByCardType(cardType).getCardClass()));
            } catch (Exception e) {
                // cards that cannot be deserialized are skipped
            }
        }
        return cards;
    }
}
