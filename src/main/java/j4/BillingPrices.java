package j4;

/**
 * Prices of the billing plans as the store reports them, filled in by l9.BillingHelper when the
 * product details arrive. Null until then.
 */
public class BillingPrices {
    public static String threeMonthsPrice;
    public static String yearlyPrice;
    public static String lifetimePrice;
    // currency code of the prices, shown before the per-month cost
    public static String currency;
}
