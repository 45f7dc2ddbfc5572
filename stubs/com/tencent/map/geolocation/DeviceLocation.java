// Stand-in for the Tencent location SDK (a device; its served AAR needs a native library): a fix from Android's
// LocationManager, with the address parts Android's Geocoder gives for it (none when it has none).
package com.tencent.map.geolocation;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import java.util.List;
import java.util.Locale;

class DeviceLocation implements TencentLocation {
    private final Location location;
    private Address address;

    DeviceLocation(Context context, Location location) {
        this.location = location;
        try {
            if (Geocoder.isPresent()) {
                List<Address> found = new Geocoder(context, Locale.CHINA).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (found != null && !found.isEmpty()) {
                    address = found.get(0);
                }
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public String getProvider() {
        return location.getProvider();
    }

    @Override
    public double getLatitude() {
        return location.getLatitude();
    }

    @Override
    public double getLongitude() {
        return location.getLongitude();
    }

    @Override
    public double getAltitude() {
        return location.getAltitude();
    }

    @Override
    public float getAccuracy() {
        return location.getAccuracy();
    }

    @Override
    public String getName() {
        return address == null ? null : address.getFeatureName();
    }

    @Override
    public String getAddress() {
        return address == null || address.getMaxAddressLineIndex() < 0 ? null : address.getAddressLine(0);
    }

    @Override
    public String getProvince() {
        return address == null ? null : address.getAdminArea();
    }

    @Override
    public String getCity() {
        return address == null ? null : address.getLocality();
    }

    @Override
    public String getDistrict() {
        return address == null ? null : address.getSubLocality();
    }

    @Override
    public String getadCode() {
        // Always null in this stub, since Android's Geocoder gives no administrative code; the
        // real SDK can fill this field for a fix.
        return null;
    }
}
