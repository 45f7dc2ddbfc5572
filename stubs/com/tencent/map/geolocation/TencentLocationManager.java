// Stand-in for the Tencent location SDK (a device; its served AAR needs a native library): fixes come from
// Android's LocationManager, on every enabled provider, to the listener on the given looper; the
// last known fix, if any, comes first. It returns 1 (the device lacks what locating needs) when
// no provider is enabled or location permission is missing.
package com.tencent.map.geolocation;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TencentLocationManager {
    public static final int COORDINATE_TYPE_WGS84 = 0;
    public static final int COORDINATE_TYPE_GCJ02 = 1;
    private static final int ERROR_DEVICE = 1;

    private static TencentLocationManager instance;
    private static boolean agreePrivacy;
    private final Context context;
    private final Map<TencentLocationListener, LocationListener> listeners = new HashMap<>();
    private int coordinateType = COORDINATE_TYPE_GCJ02;

    private TencentLocationManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static void setUserAgreePrivacy(boolean agree) {
        agreePrivacy = agree;
    }

    /** One manager for each application. */
    public static synchronized TencentLocationManager getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new TencentLocationManager(context);
        }
        return instance;
    }

    public void setCoordinateType(int coordinateType) {
        // Stored but never applied: fixes here are Android's raw WGS84 coordinates even at the
        // GCJ-02 default, while the real SDK converts them to the chosen type.
        this.coordinateType = coordinateType;
    }

    public int requestLocationUpdates(TencentLocationRequest request, TencentLocationListener listener, Looper looper) {
        return request(request, listener, looper, false);
    }

    public int requestSingleFreshLocation(TencentLocationRequest request, TencentLocationListener listener, Looper looper) {
        return request(request, listener, looper, true);
    }

    public void removeUpdates(TencentLocationListener listener) {
        LocationListener registered = listeners.remove(listener);
        if (registered != null) {
            locationManager().removeUpdates(registered);
        }
    }

    private LocationManager locationManager() {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    private int request(TencentLocationRequest request, final TencentLocationListener listener, Looper looper, final boolean once) {
        final LocationManager manager = locationManager();
        List<String> providers = manager.getProviders(true);
        if (providers.isEmpty()) {
            return ERROR_DEVICE;
        }
        removeUpdates(listener);
        try {
            Location last = null;
            for (String provider : providers) {
                Location known = manager.getLastKnownLocation(provider);
                if (known != null && (last == null || known.getTime() > last.getTime())) {
                    last = known;
                }
            }
            final Handler handler = new Handler(looper);
            if (last != null) {
                final Location fix = last;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onLocationChanged(new DeviceLocation(context, fix), TencentLocation.ERROR_OK, "OK");
                    }
                });
                // A single request is answered from the newest cached fix when one exists, so it
                // need not be fresh, unlike the real requestSingleFreshLocation.
                if (once) {
                    return 0;
                }
            }
            LocationListener forward = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    if (once) {
                        removeUpdates(listener);
                    }
                    listener.onLocationChanged(new DeviceLocation(context, location), TencentLocation.ERROR_OK, "OK");
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                }

                @Override
                public void onProviderEnabled(String provider) {
                    listener.onStatusUpdate(provider, 1, "enabled");
                }

                @Override
                public void onProviderDisabled(String provider) {
                    listener.onStatusUpdate(provider, 0, "disabled");
                }
            };
            listeners.put(listener, forward);
            for (String provider : providers) {
                manager.requestLocationUpdates(provider, request.getInterval(), 0, forward, looper);
            }
            return 0;
        } catch (SecurityException e) {
            return ERROR_DEVICE;
        }
    }
}
