package unnamed;

import kotlin.reflect.jvm.internal.impl.types.model.RigidTypeMarker;

/**
 * Adds no members to RigidTypeMarker. It only marks a narrower kind of type.
 */
public interface SimpleTypeDescriptor extends RigidTypeMarker {}
