// Stand-in for the tables and helpers of ZXing's DataMatrix bit stream parser (package-private there); not rebuilt, as no job decodes a DataMatrix symbol.
package datamatrix;

public final class DecodedBitStreamParser {
    public static char[] C40_BASIC;
    public static char[] C40_SHIFT2;
    public static char[] TEXT_BASIC;
    public static char[] TEXT_SHIFT2;
    public static char[] TEXT_SHIFT3;

    public static void parseTwoBytes(int firstByte, int secondByte, int[] result) {
        throw new UnsupportedOperationException();
    }

    public static int unrandomize255(int randomizedBase256Codeword, int base256CodewordPosition) {
        throw new UnsupportedOperationException();
    }
}
