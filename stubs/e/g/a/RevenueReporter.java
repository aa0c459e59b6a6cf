// Stand-in for the attribution service's revenue reporter (its server can't be had here), under the
// shortened package that the game calls: each report is recorded through android.util.Log.
package e.g.a;

import android.util.Log;

public final class RevenueReporter {

    public static void report(AdRevenue revenue) {
        Log.d("RevenueReporter", revenue.toString());
    }
}
