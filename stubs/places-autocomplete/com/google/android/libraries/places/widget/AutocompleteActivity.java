// Stand-in for the Places SDK's autocomplete screen, which places 6.x (the only versions served
// here) dropped: a search box whose text is looked up with the platform's Geocoder as it is
// typed; picking an address ends the screen with RESULT_OK and a Place (Autocomplete's
// EXTRA_PLACE) holding the requested fields (ID, DISPLAY_NAME, LOCATION, FORMATTED_ADDRESS) that
// the address has. Back ends it with RESULT_CANCELED.
package com.google.android.libraries.places.widget;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;


import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the SDK's screen, whose suggestions come from the Places service and carry place ids,
 * this one lists up to five Geocoder addresses that have coordinates, searched once typing has
 * paused for 300 ms.
 */
public class AutocompleteActivity extends Activity {
    private static final int MAX_RESULTS = 5;
    private static final long TYPING_DELAY_MS = 300;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Address> addresses = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private Geocoder geocoder;
    private List<String> fields;
    private String query = "";

    private final Runnable search = () -> {
        final String searched = query;
        if (Build.VERSION.SDK_INT >= 33) {
            geocoder.getFromLocationName(searched, MAX_RESULTS, new Geocoder.GeocodeListener() {
                @Override
                public void onGeocode(List<Address> found) {
                    runOnUiThread(() -> show(searched, found));
                }

                @Override
                public void onError(String errorMessage) {
                    // A geocoding failure only empties the list here, whereas the SDK's screen
                    // ends with its RESULT_ERROR code and a status.
                    runOnUiThread(() -> show(searched, new ArrayList<>()));
                }
            });
        } else {
            new Thread(() -> {
                List<Address> found;
                try {
                    found = geocoder.getFromLocationName(searched, MAX_RESULTS);
                } catch (IOException e) {
                    found = null;
                }
                final List<Address> result = found != null ? found : new ArrayList<>();
                runOnUiThread(() -> show(searched, result));
            }).start();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fields = getIntent().getStringArrayListExtra(Autocomplete.EXTRA_FIELDS);
        if (fields == null) {
            fields = new ArrayList<>();
        }
        geocoder = new Geocoder(this);

        EditText searchText = new EditText(this);
        searchText.setHint("Search");
        searchText.setSingleLine(true);
        ListView list = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> pick(addresses.get(position)));

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(searchText, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);

        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                query = s.toString().trim();
                handler.removeCallbacks(search);
                if (query.isEmpty()) {
                    show(query, new ArrayList<>());
                } else {
                    handler.postDelayed(search, TYPING_DELAY_MS);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(search);
        super.onDestroy();
    }

    /** Shows the addresses found for searched, unless the text has changed since. */
    private void show(String searched, List<Address> found) {
        if (!searched.equals(query)) {
            return;
        }
        addresses.clear();
        adapter.clear();
        for (Address address : found) {
            if (address.hasLatitude() && address.hasLongitude()) {
                addresses.add(address);
                adapter.add(addressLine(address));
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void pick(Address address) {
        Place.Builder builder = Place.builder();
        if (fields.contains(Place.Field.DISPLAY_NAME.name())) {
            builder.setDisplayName(address.getFeatureName() != null ? address.getFeatureName() : addressLine(address));
        }
        if (fields.contains(Place.Field.LOCATION.name())) {
            builder.setLocation(new LatLng(address.getLatitude(), address.getLongitude()));
        }
        if (fields.contains(Place.Field.FORMATTED_ADDRESS.name())) {
            builder.setFormattedAddress(addressLine(address));
        }
        // The Geocoder knows no place ids, so a requested ID stays unset.
        setResult(RESULT_OK, new Intent().putExtra(Autocomplete.EXTRA_PLACE, builder.build()));
        finish();
    }

    private static String addressLine(Address address) {
        if (address.getMaxAddressLineIndex() >= 0) {
            return address.getAddressLine(0);
        }
        return address.getFeatureName() != null ? address.getFeatureName() : "";
    }
}
