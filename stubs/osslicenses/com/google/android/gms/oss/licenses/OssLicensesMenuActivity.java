// Stand-in for play-services-oss-licenses' OssLicensesMenuActivity, which no registry here serves
// (its Gradle plugin would bake the list of the app's libraries into the APK): a screen listing the
// libraries the app is built with; tapping one shows its licence. The "title" extra, when given,
// is the screen's title.
package com.google.android.gms.oss.licenses;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library's screen, which opens a separate screen with the full licence text on a tap,
 * this one shows a dialog with only the licence's name and where its text can be found, for
 * libraries from a fixed table.
 */
public class OssLicensesMenuActivity extends Activity {

    private static final String APACHE_2 = "Apache License 2.0";
    private static final String APACHE_2_URL = "https://www.apache.org/licenses/LICENSE-2.0";
    private static final String MIT = "MIT License";
    private static final String ANDROID_SDK = "Android Software Development Kit License";
    private static final String ANDROID_SDK_URL = "https://developer.android.com/studio/terms";

    /** The app's libraries: name, licence, where the licence text is. */
    private static final String[][] LIBRARIES = {
            {"AndroidX (Jetpack) libraries", APACHE_2, APACHE_2_URL},
            {"Jetpack Compose", APACHE_2, APACHE_2_URL},
            {"Material Components for Android", APACHE_2, APACHE_2_URL},
            {"Kotlin Standard Library", APACHE_2, APACHE_2_URL},
            {"kotlinx.coroutines", APACHE_2, APACHE_2_URL},
            {"Dagger and Hilt", APACHE_2, APACHE_2_URL},
            {"javax.inject", APACHE_2, APACHE_2_URL},
            {"Koin", APACHE_2, APACHE_2_URL},
            {"Retrofit", APACHE_2, APACHE_2_URL},
            {"Retrofit 2 Kotlin Coroutines Adapter", APACHE_2, APACHE_2_URL},
            {"OkHttp", APACHE_2, APACHE_2_URL},
            {"Gson", APACHE_2, APACHE_2_URL},
            {"Lottie for Android", APACHE_2, APACHE_2_URL},
            {"Glide", "BSD, part MIT and Apache License 2.0", "https://github.com/bumptech/glide/blob/master/LICENSE"},
            {"Timber", APACHE_2, APACHE_2_URL},
            {"android-gif-drawable", MIT, "https://github.com/koral--/android-gif-drawable/blob/dev/LICENSE"},
            {"ZXing", APACHE_2, APACHE_2_URL},
            {"Balloon", APACHE_2, APACHE_2_URL},
            {"CountryCodePicker", APACHE_2, APACHE_2_URL},
            {"Android BLE Library (Nordic Semiconductor)", "BSD 3-Clause License", "https://github.com/NordicSemiconductor/Android-BLE-Library/blob/main/LICENSE"},
            {"Stripe Android SDK", MIT, "https://github.com/stripe/stripe-android/blob/master/LICENSE"},
            {"Sentry SDK for Android", MIT, "https://github.com/getsentry/sentry-java/blob/main/LICENSE"},
            {"Maps SDK for Android Utility Library", APACHE_2, APACHE_2_URL},
            {"Maps Compose", APACHE_2, APACHE_2_URL},
            {"Java Client for Google Maps Services", APACHE_2, APACHE_2_URL},
            {"Firebase Cloud Messaging", APACHE_2, APACHE_2_URL},
            {"Google Play services (Maps, Location, Base)", ANDROID_SDK, ANDROID_SDK_URL},
            {"Places SDK for Android", ANDROID_SDK, ANDROID_SDK_URL},
            {"Google Play In-App Updates", ANDROID_SDK, ANDROID_SDK_URL},
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("title");
        if (title != null) {
            setTitle(title);
        }
        List<String> names = new ArrayList<>();
        for (String[] library : LIBRARIES) {
            names.add(library[0]);
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener((parent, view, position, id) -> new AlertDialog.Builder(this)
                .setTitle(LIBRARIES[position][0])
                .setMessage(LIBRARIES[position][1] + "\n\n" + LIBRARIES[position][2])
                .setPositiveButton(android.R.string.ok, null)
                .show());
        setContentView(list);
    }
}
