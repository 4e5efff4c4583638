/*
 * Gson adapter that reads any Float input without throwing: null, booleans, non-numeric strings
 * and parse errors all become 0f with a log entry. Unlike the double and integer adapters, write
 * emits the number as a JSON string, so 1.5f is written as "1.5" and null as "0.0".
 */
package com.app.buffzs.utils;

import android.util.Log;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * @ClassName: FloatTypeAdapter
 * @Description: Float类型转换器
 */
public class FloatTypeAdapter extends TypeAdapter<Float> {
    @Override
    public void write(JsonWriter out, Float value) throws IOException {
        try {
            out.value((value == null ? Float.valueOf(0f) : value).toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Float read(JsonReader in) throws IOException {
        try {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                Log.e("TypeAdapter", "null is not a number");
                return 0f;
            } else if (in.peek() == JsonToken.BOOLEAN) {
                Log.e("TypeAdapter", in.nextBoolean() + " is not a number");
                return 0f;
            } else if (in.peek() == JsonToken.STRING) {
                String text = in.nextString();
                if (NumberUtil.isFloat(text)) {
                    return Float.parseFloat(text);
                } else {
                    Log.e("TypeAdapter", text + " is not a number");
                    return 0f;
                }
            } else {
                // A number token is taken as its text and parsed, so 2.25 reads as 2.25f; the
                // catch below turns a failed parse into 0f.
                return Float.valueOf(in.nextString());
            }
        } catch (Exception e) {
            Log.e("TypeAdapter", "Not a number", e);
        }
        return 0f;
    }
}
