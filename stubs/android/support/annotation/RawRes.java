// Stand-in for a support annotation.
package android.support.annotation;

public @interface RawRes {
}
