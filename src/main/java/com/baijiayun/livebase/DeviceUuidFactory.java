package com.baijiayun.livebase;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * A UUID for this device, made once and kept in the app's preferences, so every call gives the
 * same one.
 */
public class DeviceUuidFactory {
    private static final String PREFS_FILE = "bjy_device_id";
    private static final String PREFS_DEVICE_ID = "device_id";
    private static final DeviceUuidFactory INSTANCE = new DeviceUuidFactory();
    private UUID uuid;

    public static DeviceUuidFactory getInstance() {
        return INSTANCE;
    }

    public synchronized UUID getDeviceUuid(Context context) {
        if (uuid == null) {
            SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
            String id = prefs.getString(PREFS_DEVICE_ID, null);
            if (id == null) {
                id = UUID.randomUUID().toString();
                prefs.edit().putString(PREFS_DEVICE_ID, id).apply();
            }
            uuid = UUID.fromString(id);
        }
        return uuid;
    }
}
