/*
 * A Kotlin reflection Visibility subclass with one shared instance named "inherited", built with
 * false as its flag.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.Visibility;

public final class InheritableFlag extends Visibility {
    public static final InheritableFlag INHERITED = new InheritableFlag("inherited", false);

    public InheritableFlag(String name, boolean flag) {
        super(name, flag);
    }
}
