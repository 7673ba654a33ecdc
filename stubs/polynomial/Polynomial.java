// Stand-in for a merged library class: the PDF417 polynomial over GF(929) (ZXing keeps its own package-private; its arithmetic is not rebuilt, as no job corrects a PDF417 code), and a log event built from its content holder.
package polynomial;

import pdf417.ModulusField;
import shared.BitMatrixParser;

public class Polynomial {
    public ModulusField field;
    public int[] coefficients;

    public Polynomial(BitMatrixParser content) {
    }

    public Polynomial(ModulusField field, int[] coefficients) {
        this.field = field;
        this.coefficients = coefficients;
    }

    public int degree() {
        throw new UnsupportedOperationException();
    }

    public boolean isZero() {
        throw new UnsupportedOperationException();
    }

    public int coefficient(int degree) {
        throw new UnsupportedOperationException();
    }

    public int evaluateAt(int a) {
        throw new UnsupportedOperationException();
    }

    public Polynomial add(Polynomial other) {
        throw new UnsupportedOperationException();
    }

    public Polynomial subtract(Polynomial other) {
        throw new UnsupportedOperationException();
    }

    public Polynomial multiply(Polynomial other) {
        throw new UnsupportedOperationException();
    }

    public Polynomial negate() {
        throw new UnsupportedOperationException();
    }

    public Polynomial multiplyScalar(int scalar) {
        throw new UnsupportedOperationException();
    }
}
