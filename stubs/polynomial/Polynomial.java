// Stand-in for a merged library class: the PDF417 polynomial over GF(929) (ZXing keeps its own package-private), and a log event built from its content holder.
package polynomial;

import pdf417.ModulusField;
import shared.BitMatrixParser;

public class Polynomial {
    public ModulusField field;
    public int[] coefficients;
    public BitMatrixParser content;

    public Polynomial(BitMatrixParser content) {
        this.content = content;
    }

    /** Coefficients run from the highest degree down; leading zeros are dropped. */
    public Polynomial(ModulusField field, int[] coefficients) {
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        }
        this.field = field;
        int first = 0;
        while (first < coefficients.length - 1 && coefficients[first] == 0) {
            first++;
        }
        this.coefficients = new int[coefficients.length - first];
        System.arraycopy(coefficients, first, this.coefficients, 0, this.coefficients.length);
    }

    public int degree() {
        return coefficients.length - 1;
    }

    public boolean isZero() {
        return coefficients[0] == 0;
    }

    public int coefficient(int degree) {
        return coefficients[coefficients.length - 1 - degree];
    }

    public int evaluateAt(int a) {
        int result = 0;
        for (int c : coefficients) {
            result = field.add(field.multiply(a, result), c);
        }
        return result;
    }

    public Polynomial add(Polynomial other) {
        if (isZero()) {
            return other;
        }
        if (other.isZero()) {
            return this;
        }
        int[] smaller = coefficients;
        int[] larger = other.coefficients;
        if (smaller.length > larger.length) {
            smaller = other.coefficients;
            larger = coefficients;
        }
        int[] sum = new int[larger.length];
        int diff = larger.length - smaller.length;
        System.arraycopy(larger, 0, sum, 0, diff);
        for (int i = diff; i < larger.length; i++) {
            sum[i] = field.add(smaller[i - diff], larger[i]);
        }
        return new Polynomial(field, sum);
    }

    public Polynomial subtract(Polynomial other) {
        return other.isZero() ? this : add(other.negate());
    }

    public Polynomial multiply(Polynomial other) {
        if (isZero() || other.isZero()) {
            return field.zero;
        }
        int[] product = new int[coefficients.length + other.coefficients.length - 1];
        for (int i = 0; i < coefficients.length; i++) {
            for (int j = 0; j < other.coefficients.length; j++) {
                product[i + j] = field.add(product[i + j], field.multiply(coefficients[i], other.coefficients[j]));
            }
        }
        return new Polynomial(field, product);
    }

    public Polynomial negate() {
        int[] negated = new int[coefficients.length];
        for (int i = 0; i < coefficients.length; i++) {
            negated[i] = field.subtract(0, coefficients[i]);
        }
        return new Polynomial(field, negated);
    }

    public Polynomial multiplyScalar(int scalar) {
        if (scalar == 0) {
            return field.zero;
        }
        int[] product = new int[coefficients.length];
        for (int i = 0; i < coefficients.length; i++) {
            product[i] = field.multiply(coefficients[i], scalar);
        }
        return new Polynomial(field, product);
    }
}
