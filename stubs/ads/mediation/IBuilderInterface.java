// Stand-in for the ads SDK's binder interface that AbstractBuilderStub implements (only its type is used).
package ads.mediation;

import android.os.IInterface;

public interface IBuilderInterface extends IInterface {
}
