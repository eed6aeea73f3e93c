/*
 * The three public lookups share getPlacesByPid. It scans the whole cached array and keeps the
 * entries whose pid text equals the given number, in file order, building new PlaceData each time.
 * The array is read from assets once and kept in sPlaces for the life of the process.
 */
package com.velvivan.hzm.utils;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.velvivan.hzm.data.PlaceData;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Provinces, their cities and the cities' areas, read from the bundled table assets/address.json
 * (entries {"id", "pid", "name"}; pid is the id of the enclosing place, "0" for a province).
 */
public class AddressUtil {

    private static final String ADDRESS_FILE = "address.json";

    /**
     * Null until the first successful read. A failed read leaves it null, so the next lookup tries
     * the file again.
     */
    private static JSONArray sPlaces;

    public static List<PlaceData> getProvince(Context context) {
        return getPlacesByPid(0, context);
    }

    public static List<PlaceData> getCityByPid(int pid, Context context) {
        return getPlacesByPid(pid, context);
    }

    public static List<PlaceData> getAreaByPid(int pid, Context context) {
        return getPlacesByPid(pid, context);
    }

    private static List<PlaceData> getPlacesByPid(int pid, Context context) {
        List<PlaceData> places = new ArrayList<PlaceData>();
        JSONArray all = loadPlaces(context);
        // pid is compared as decimal text. An entry with no "pid" is never kept, since
        // equals(null) is false.
        String parent = String.valueOf(pid);
        for (int i = 0; i < all.size(); i++) {
            JSONObject place = all.getJSONObject(i);
            if (parent.equals(place.getString("pid"))) {
                PlaceData data = new PlaceData();
                data.setId(place.getString("id"));
                data.setName(place.getString("name"));
                places.add(data);
            }
        }
        return places;
    }

    /**
     * Synchronized, so concurrent first calls read and parse the file only once.
     */
    private static synchronized JSONArray loadPlaces(Context context) {
        if (sPlaces == null) {
            try {
                InputStream in = context.getAssets().open(ADDRESS_FILE);
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
                in.close();
                // Decoded as UTF-8 only after the whole file is buffered, so multi-byte characters
                // are never split between reads.
                sPlaces = JSON.parseArray(out.toString("UTF-8"));
            } catch (Exception e) {
                e.printStackTrace();
                // On failure the lookups get an empty array and return empty lists instead of
                // throwing.
                return new JSONArray();
            }
        }
        return sPlaces;
    }
}
