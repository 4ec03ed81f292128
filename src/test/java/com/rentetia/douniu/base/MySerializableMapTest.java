/*
 * A MySerializableMap holding a string and an integer entry is put in an Intent extra. The Intent
 * is written to a Parcel and read back into a new Intent, and the map must come out equal to the
 * original.
 */
package com.rentetia.douniu.base;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

/** The pay/start-live parameter map travels whole through an Intent extra, as the system parcels it. */
@RunWith(RobolectricTestRunner.class)
public class MySerializableMapTest {

    @Test
    public void mapSurvivesAnIntentExtra() {
        Map<String, Object> params = new HashMap<>();
        params.put("orderNo", "NO20240520");
        params.put("amount", 99);
        MySerializableMap carried = new MySerializableMap();
        carried.setMap(params);
        Parcel parcel = Parcel.obtain();
        new Intent().putExtra("map", carried).writeToParcel(parcel, 0);
        // Rewinds to the start so createFromParcel reads what writeToParcel just wrote; without
        // it, reading would begin at the end of the data.
        parcel.setDataPosition(0);
        Intent received = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        Map<String, Object> read = ((MySerializableMap) received.getSerializableExtra("map")).getMap();
        // HashMap equality compares every entry by value, so this also requires 99 to come back as
        // an Integer and not another number type.
        assertEquals(params, read);
        assertEquals("NO20240520", read.get("orderNo"));
    }
}
