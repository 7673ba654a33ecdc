// Stand-in for the merged library class that MainActivity names androidx.appcompat.widget.t_2: Play Core's in-app update component, which hands out the update manager through its provider (v).
package androidx.appcompat.widget;

public class t_2 {
    public final Object v;

    public t_2(Object provider) {
        this.v = provider;
    }

    // DispatchWrapper kind 24 hands a response bundle on through here; it is passed on unchanged.
    public Object g(android.os.Bundle response) {
        return response;
    }
}
