// Stand-in for the PDF417 modulus field GF(929) under the name TaggedHolder uses (ZXing keeps its own package-private); its arithmetic is not rebuilt, as no job corrects a PDF417 code.
package pdf417;

import polynomial.Polynomial;

public final class ModulusField {
    public static final ModulusField DEFAULT = new ModulusField();
    public final Polynomial zero = new Polynomial(this, new int[]{0});
    public final Polynomial one = new Polynomial(this, new int[]{1});

    public Polynomial buildMonomial(int degree, int coefficient) {
        throw new UnsupportedOperationException();
    }

    public int subtract(int a, int b) {
        throw new UnsupportedOperationException();
    }

    public int inverse(int a) {
        throw new UnsupportedOperationException();
    }

    public int multiply(int a, int b) {
        throw new UnsupportedOperationException();
    }
}
