package app.fontscale;

import java.util.Arrays;

/**
 * A [FontScaleConverter] based on two arrays of sp and dp values.
 *
 * For each array index i, ([spValues[i]], [dpValues[i]]) represent the sp and dp values that should
 * be converted to/from. All values in between will be linearly interpolated.
 *
 * Both arrays must be sorted in increasing order, as they are searched with a binary search.
 *
 * @param spValues an increasing array of float sp values
 * @param dpValues the dp values matching [spValues]
 */
public final class SpDpFontScaleConverter implements FontScaleConverter {
    public static final Interpolator Companion = new Interpolator();

    private final float[] spValues;
    private final float[] dpValues;

    /**
     * The arrays are kept by reference, not copied, so changing them later changes this converter.
     * Their sort order is not checked here.
     */
    public SpDpFontScaleConverter(float[] spValues, float[] dpValues) {
        if (spValues.length != dpValues.length || spValues.length == 0) {
            throw new IllegalArgumentException("Array lengths must match and be nonzero");
        }
        this.spValues = spValues;
        this.dpValues = dpValues;
    }

    @Override
    public float spToDp(float sp) {
        return Companion.interpolateValue(sp, spValues, dpValues);
    }

    @Override
    public float dpToSp(float dp) {
        // This is the same lookup with the arrays' roles swapped, so dpValues must be increasing
        // too.
        return Companion.interpolateValue(dp, dpValues, spValues);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || !(o instanceof SpDpFontScaleConverter)) {
            return false;
        }
        SpDpFontScaleConverter that = (SpDpFontScaleConverter) o;
        return Arrays.equals(spValues, that.spValues) && Arrays.equals(dpValues, that.dpValues);
    }

    @Override
    public int hashCode() {
        int result = Arrays.hashCode(spValues);
        result = 31 * result + Arrays.hashCode(dpValues);
        return result;
    }

    @Override
    public String toString() {
        return "FontScaleConverter{"
                + "fromSpValues=" + Arrays.toString(spValues)
                + ", toDpValues=" + Arrays.toString(dpValues)
                + '}';
    }

    /**
     * Piecewise linear interpolation of a function given as arrays of x and y = f(x) values.
     *
     * The [xValues] must be sorted in increasing order for the binary search.
     */
    public static final class Interpolator {

        private Interpolator() {
        }

        /**
         * Linearly interpolate between an array of y = f(x) values.
         */
        private float interpolateValue(float x, float[] xValues, float[] yValues) {
            float absX = Math.abs(x);
            float signum = Math.signum(x);
            float result;
            // The search uses the magnitude and the sign is put back at the end, so -12 maps like
            // 12 and is then negated.
            int index = Arrays.binarySearch(xValues, absX);
            if (index >= 0) {
                result = yValues[index];
            } else {
                int insertionIndex = -(index + 1);
                // This is true only when absX is above every entry, because the insertion index
                // then equals the array length.
                if (insertionIndex - 1 >= xValues.length - 1) {
                    // Past the last value: scale linearly through the origin
                    float xMax = xValues[xValues.length - 1];
                    float yMax = yValues[yValues.length - 1];
                    if (xMax == 0.0f) {
                        return 0.0f;
                    }
                    // This extrapolates along the last pair's ratio: with a last pair of (100,
                    // 200), x = 150 gives 300. x keeps its own sign, so signum is not applied
                    // again.
                    return x * (yMax / xMax);
                } else {
                    float xMin;
                    float yMin;
                    float xMax;
                    float yMax;
                    // Below the first entry, interpolation runs from (0, 0) to the first pair.
                    // With a first pair of (8, 10), x = 4 gives 5.
                    if (insertionIndex - 1 == -1) {
                        xMin = 0.0f;
                        yMin = 0.0f;
                        xMax = xValues[insertionIndex];
                        yMax = yValues[insertionIndex];
                    } else {
                        xMin = xValues[insertionIndex - 1];
                        yMin = yValues[insertionIndex - 1];
                        xMax = xValues[insertionIndex];
                        yMax = yValues[insertionIndex];
                    }
                    result = LookupRepository.INSTANCE.mapRange(yMin, yMax, xMin, xMax, absX);
                }
            }
            return signum * result;
        }
    }
}
