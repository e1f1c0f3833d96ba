/*
 * Comparator whose behaviour depends on a stored mode. Mode 0 calls a captured two-argument
 * function and returns its numeric result as an int. Any other mode treats the captured object as
 * an array of selector functions and compares their results for the two arguments in array order.
 * The captured object's type must match the mode, because each branch casts it.
 */
package com.charleskorn.kaml;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class YamlMap$$ExternalSyntheticLambda0 implements Comparator {
    public final int switching_field;
    public final Object f$0;

    public YamlMap$$ExternalSyntheticLambda0(Object obj, int i) {
        this.switching_field = i;
        this.f$0 = obj;
    }

    @Override
    public final int compare(Object first, Object second) {
        // The mode and the captured object are both fixed at construction, so a given instance
        // always takes the same branch.
        int id = this.switching_field;
        Object captured = this.f$0;
        switch (id) {
            case 0:
                return ((Number) ((Function2) captured).invoke(first, second)).intValue();
            default: {
                // Compare by each selector in turn until one differs
                Function1[] selectors = (Function1[]) captured;
                int result = 0;
                for (Function1 selector : selectors) {
                    int compareValues = ComparisonsKt.compareValues((Comparable) selector.invoke(first),
                            (Comparable) selector.invoke(second));
                    // The first selector whose values differ decides the order, and later
                    // selectors are never invoked.
                    if (compareValues != 0) {
                        result = compareValues;
                        break;
                    }
                }
                // Returns 0 when every selector's values compare equal or when the array is empty.
                return result;
            }
        }
    }
}
