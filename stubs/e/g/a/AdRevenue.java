// Stand-in for the attribution service's revenue record (its server can't be had here), under the
// shortened package that the game calls.
package e.g.a;

public class AdRevenue {

    private final String source;
    private final String currency;
    private final double amount;
    private String adUnitId;
    private String adapterClassName;

    public AdRevenue(String source, String currency, double amount) {
        this.source = source;
        this.currency = currency;
        this.amount = amount;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdapterClassName(String adapterClassName) {
        this.adapterClassName = adapterClassName;
    }

    @Override
    public String toString() {
        return "AdRevenue{source=" + source + ", currency=" + currency + ", amount=" + amount
                + ", adUnitId=" + adUnitId + ", adapterClassName=" + adapterClassName + "}";
    }
}
