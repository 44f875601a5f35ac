// Stand-in for a support annotation.
package android.support.annotation;

/**
 * Lacks fromInclusive and toInclusive of the support annotation.
 */
public @interface FloatRange {
    double from() default Double.NEGATIVE_INFINITY;

    double to() default Double.POSITIVE_INFINITY;
}
