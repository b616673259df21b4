/*
 * Tests getJavaObjectType on a primitive class and on a reference class, and checks the results
 * the assertions require of both F_2Kt.a overloads. The helper sized makes a collection whose
 * size() disagrees with its iterator. The assertions can then require arrays that fit the elements
 * actually yielded rather than the reported size.
 */
package f.p;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import f.p.d.F_2Kt;

import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.jvm.JvmClassMappingKt;

import org.junit.Test;

public class LibraryTest {
    /** A collection whose size is only a first guess at what its iterator yields. */
    private static Collection<Object> sized(int size, Object... elements) {
        return new AbstractCollection<Object>() {
            @Override
            public Iterator<Object> iterator() {
                return Arrays.asList(elements).iterator();
            }

            @Override
            public int size() {
                // Returns the given guess however many elements there are, so sized(2) reports two
                // while yielding none.
                return size;
            }
        };
    }

    @Test
    public void javaObjectTypeBoxesPrimitivesOnly() {
        assertEquals(Integer.class, A_2Kt.getJavaObjectType(JvmClassMappingKt.getKotlinClass(int.class)));
        assertEquals(String.class, A_2Kt.getJavaObjectType(JvmClassMappingKt.getKotlinClass(String.class)));
    }

    @Test
    public void toArraySharesEmptyResultAndFitsWhatTheIteratorYields() {
        assertSame(F_2Kt.a(List.of()), F_2Kt.a(Set.of()));
        // sized(2) yields nothing, so the assertion requires the same shared empty array as for an
        // empty list, despite size() claiming two.
        assertSame(F_2Kt.a(List.of()), F_2Kt.a(sized(2)));
        assertArrayEquals(new Object[]{1, 2, 3}, F_2Kt.a(sized(1, 1, 2, 3)));
        assertArrayEquals(new Object[]{1, 2}, F_2Kt.a(sized(5, 1, 2)));
    }

    @Test
    public void toArrayIntoCallersArrayFillsTerminatesOrReplacesIt() {
        String[] roomy = {"x", "x", "x", "x"};
        assertSame(roomy, F_2Kt.a(List.of("a", "b"), roomy));
        // Four slots and two elements: the expected array keeps a and b, puts a null at index 2 to
        // mark the end, and leaves the x at index 3 untouched.
        assertArrayEquals(new String[]{"a", "b", null, "x"}, roomy);

        // A one-slot array cannot hold two elements, so the expectation is a new array that keeps
        // the String[] runtime type.
        Object[] bigger = F_2Kt.a(List.of("a", "b"), new String[1]);
        assertEquals(String[].class, bigger.getClass());
        assertArrayEquals(new String[]{"a", "b"}, bigger);
        assertArrayEquals(new String[]{"a", "b", "c"}, F_2Kt.a(sized(1, "a", "b", "c"), new String[1]));
        assertArrayEquals(new String[]{"a"}, F_2Kt.a(sized(3, "a"), new String[0]));

        String[] unused = {"x"};
        F_2Kt.a(List.of(), unused);
        assertNull(unused[0]);
        assertThrows(NullPointerException.class, () -> F_2Kt.a(List.of(), null));
    }
}
