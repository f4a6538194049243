/*
 * Sorts int arrays or Object arrays in place with a recursive quicksort that partitions around the
 * middle element of each range. The public overloads cover the whole array and delegate to private
 * range versions. The Object version orders elements through compare, which a subclass can
 * override to change the ordering. Equal elements may change relative order, because partitioning
 * swaps across the pivot.
 */
package support;

import java.util.Date;

public class Sorter {

    public void qsort(int[] a) {
        qsort(a, 0, a.length - 1);
    }

    public void qsort(Object[] a) {
        qsort(a, 0, a.length - 1);
    }

    /**
     * Returns -1, 0 or 1, with null first. Numbers compare by double value (Integer 2 equals
     * Double 2.0), Dates by milliseconds, Strings lexically, and Booleans with false first. Any
     * other pair, including mixed types, compares toString forms: Integer 10 against "9" compares
     * "10" with "9" and gives -1.
     */
    protected int compare(Object a, Object b) {
        if (a == null && b == null)
            return 0;
        if (a == null)
            return -1;
        if (b == null)
            return 1;
        if (a instanceof Number && b instanceof Number) {
            double a1 = ((Number) a).doubleValue();
            double b1 = ((Number) b).doubleValue();
            if (a1 < b1)
                return -1;
            if (a1 > b1)
                return 1;
            else
                return 0;
        }
        if (a instanceof Date && b instanceof Date) {
            long a1 = ((Date) a).getTime();
            long b1 = ((Date) b).getTime();
            if (a1 < b1)
                return -1;
            if (a1 > b1)
                return 1;
            else
                return 0;
        }
        if (a instanceof String && b instanceof String) {
            int cmp = ((String) a).compareTo((String) b);
            if (cmp < 0)
                return -1;
            if (cmp > 0)
                return 1;
            else
                return 0;
        }
        if (a instanceof Boolean && b instanceof Boolean) {
            boolean a1 = ((Boolean) a).booleanValue();
            if (a1 == ((Boolean) b).booleanValue())
                return 0;
            return !a1 ? -1 : 1;
        } else {
            int cmp = a.toString().compareTo(b.toString());
            if (cmp < 0)
                return -1;
            if (cmp > 0)
                return 1;
            else
                return 0;
        }
    }

    /**
     * Sorts a[p..r] inclusive. Trace for [3,1,2]: the pivot is 1; swapping positions 0 and 1 gives
     * [1,3,2]; then only range [1..2] recurses, and its swap gives [1,2,3].
     */
    private void qsort(int[] a, int p, int r) {
        int i = p;
        int j = r;
        if (r > p) {
            int x = a[(p + r) / 2];
            while (i <= j) {
                // The i<r and j>p bounds keep each scan inside the range.
                for (; i < r && a[i] < x; i++);
                for (; j > p && a[j] > x; j--);
                if (i <= j) {
                    swap(a, i, j);
                    i++;
                    j--;
                }
            }

            // After the loop j < i, so the two subranges never overlap.
            if (p < j)
                qsort(a, p, j);
            if (i < r)
                qsort(a, i, r);
        }
    }

    private void qsort(Object[] a, int p, int r) {
        int i = p;
        int j = r;
        if (r > p) {
            Object x = a[(p + r) / 2];
            while (i <= j) {
                // Same partitioning as the int version, with compare replacing < and >.
                for (; i < r && compare(a[i], x) < 0; i++);
                for (; j > p && compare(a[j], x) > 0; j--);
                if (i <= j) {
                    swap(a, i, j);
                    i++;
                    j--;
                }
            }

            if (p < j)
                qsort(a, p, j);
            if (i < r)
                qsort(a, i, r);
        }
    }

    private static void swap(int[] a, int i, int j) {
        int temp = a[i];
        a[i] = a[j];
        a[j] = temp;
    }

    private static void swap(Object[] a, int i, int j) {
        Object temp = a[i];
        a[i] = a[j];
        a[j] = temp;
    }
}
