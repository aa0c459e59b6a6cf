// Stand-in for an outside library's immutable list, under the shortened name that PivotIAP calls:
// k(element) gives a one-element list.
package e.e.b.b;

import java.util.List;

public final class g_2 {

    public static <E> List<E> k(E element) {
        return List.of(element);
    }
}
