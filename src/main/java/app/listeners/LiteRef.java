package app.listeners;

import app.callbacks.LiteCallback;

import com.cydelor.minitools.ProVsLite;

/**
 * Keeps the ProVsLite instance it is given in a public final field.
 */
public class LiteRef implements LiteCallback {

    public final ProVsLite lite;

    public LiteRef(ProVsLite lite) {
        this.lite = lite;
    }
}
