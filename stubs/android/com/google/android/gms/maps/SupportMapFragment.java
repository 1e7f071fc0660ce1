/*
 * Stand-in for the Google Maps SDK's SupportMapFragment (play-services-maps draws nothing and
 * never calls onMapReady without the Google Play services app). A real androidx Fragment that
 * shows a plain View and hands every getMapAsync caller the same state-keeping GoogleMap, on the
 * main looper once the fragment's view exists. A test reaches the map with
 * getMapAsync(map -> ...) on the fragment found by its id.
 */
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {
    private final GoogleMap map = new GoogleMap();
    private final List<OnMapReadyCallback> waiting = new ArrayList<>();

    public static SupportMapFragment newInstance() {
        return new SupportMapFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        map.view = new View(inflater.getContext());
        deliverWhenReady();
        return map.view;
    }

    /**
     * There is no thread check here, unlike the Maps SDK, which throws when getMapAsync is called
     * off the main thread.
     */
    public void getMapAsync(OnMapReadyCallback callback) {
        waiting.add(callback);
        deliverWhenReady();
    }

    private void deliverWhenReady() {
        if (map.view == null || waiting.isEmpty()) return;
        List<OnMapReadyCallback> callbacks = new ArrayList<>(waiting);
        waiting.clear();
        new Handler(Looper.getMainLooper()).post(() -> {
            for (OnMapReadyCallback callback : callbacks) callback.onMapReady(map);
            map.onLoaded();
        });
    }
}
