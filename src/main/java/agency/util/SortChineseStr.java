/*
 * Sorts tree nodes or vector elements by their toString text, using
 * CompareChineseStr.chineseStrCompareTo as the ordering. The array form sorts the caller's array
 * in place and returns that same array. The vector form sorts a copy and returns a new Vector,
 * leaving the input untouched.
 */
package agency.util;

import java.util.Arrays;
import java.util.Comparator;
import java.util.Vector;

import javax.swing.tree.DefaultMutableTreeNode;

import support.CompareChineseStr;

public class SortChineseStr {
    static SortChineseStr instance = new SortChineseStr();
    public SortChineseStr() {
    }
    /**
     * instance is created when the class loads, so this null check only matters if the field has
     * been set to null.
     */
    public static SortChineseStr getInstance()
    {
        if(instance == null)
            instance = new SortChineseStr();

        return instance;
    }

    public DefaultMutableTreeNode[] getComparedChineseString(DefaultMutableTreeNode[] soSource)
    {
        Arrays.sort(soSource, new Comparator()
                        {
                            public int compare(Object o1,Object o2)
                            {
                                return CompareChineseStr.chineseStrCompareTo(o1.toString(),o2.toString());
                            }
                        }
                    );

        return soSource;
    }

    public Vector getComparedChineseString(Vector soSource)
    {
        Vector aRtn = new Vector();
        Object[] objSource = soSource.toArray();
        Arrays.sort(objSource, new Comparator()
                        {
                            public int compare(Object o1,Object o2)
                            {
                                return CompareChineseStr.chineseStrCompareTo(o1.toString(), o2.toString());
                            }
                        }
        );
        for (int i = 0; i < objSource.length; i++) {
            aRtn.add(objSource[i]);

        }
        return aRtn;
    }
}
