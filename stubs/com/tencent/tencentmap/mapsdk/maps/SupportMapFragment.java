// Stand-in for the Tencent map SDK (a renderer whose engine is native code that can't load here): the fragment that holds
// a map. Its view is a plain placeholder; the map's state is in getMap().
package com.tencent.tencentmap.mapsdk.maps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

public class SupportMapFragment extends Fragment {
    private TencentMap map;

    public TencentMap getMap() {
        if (map == null) {
            map = new TencentMap();
        }
        return map;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    @Override
    public void onDestroy() {
        if (map != null) {
            map.destroy();
        }
        super.onDestroy();
    }
}
