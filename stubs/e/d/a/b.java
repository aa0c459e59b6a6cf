// Stand-in for the second analytics service (its server can't be had here), under the shortened name
// that the game calls: c(name, properties) records the event through android.util.Log, tag "Amplitude".
package e.d.a;

import android.util.Log;

import java.util.Map;
import java.util.TreeMap;

public final class b {

    public static void c(String name, Map<String, String> properties) {
        Log.d("Amplitude", name + " " + new TreeMap<>(properties));
    }
}
