/*
 * Gson adapter that reads any Integer input without throwing: null, booleans, strings that
 * NumberUtil.isInt rejects, and parse errors all become 0 with a log entry. Writing null emits 0.
 * A numeric string such as "42" reads as 42.
 */
package com.app.buffzs.utils;

import android.util.Log;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * @ClassName: IntegerTypeAdapter
 * @Description: 自定义类型转换器
 */
public class IntegerTypeAdapter extends TypeAdapter<Integer> {
    @Override
    public void write(JsonWriter out, Integer value) throws IOException {
        try {
            out.value(value == null ? Integer.valueOf(0) : value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Integer read(JsonReader in) throws IOException {
        try {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                Log.e("TypeAdapter", "null is not a number");
                return 0;
            } else if (in.peek() == JsonToken.BOOLEAN) {
                Log.e("TypeAdapter", in.nextBoolean() + " is not a number");
                return 0;
            } else if (in.peek() == JsonToken.STRING){
                String text = in.nextString();
                if (NumberUtil.isInt(text)) {
                    return Integer.parseInt(text);
                } else {
                    Log.e("TypeAdapter", text + " is not a int number");
                    return 0;
                }
            } else {
                // nextInt throws for a number with a fraction such as 1.5, and the catch turns
                // this into 0 rather than truncating it.
                return Integer.valueOf(in.nextInt());
            }
        } catch (Exception e) {
            Log.e("TypeAdapter", "Not a number", e);
        }
        return 0;
    }
}
