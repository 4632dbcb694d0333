/*
 * Gives a LongSparseArray a key iterator that walks its keys in index order from 0, reading each
 * key through keyAt.
 */
package app.util2;

import X2.M_2;

import android.util.LongSparseArray;

public abstract class LongSparseArrayKt {

    /**
     * Iterates over the keys of a {@link LongSparseArray}.
     */
    private static final class LongSparseArrayKt2 implements M_2 {

        private final LongSparseArray<?> array;
        private int index;

        LongSparseArrayKt2(final LongSparseArray<?> array) {
            this.array = array;
        }

        @Override
        public long b() {
            // Post-increment returns the key at the current index, then moves on to the next one.
            return this.array.keyAt(index++);
        }

        @Override
        public boolean hasNext() {
            // size() is read on every check, so a size change during iteration moves the stopping
            // point.
            return index < this.array.size();
        }
    }

    public static final M_2 keyIterator(final LongSparseArray<?> array) {
        return new LongSparseArrayKt.LongSparseArrayKt2(array);

    }
}
