package unnamed;

/**
 * Adds no members to SimpleTypeRef. It only marks a narrower kind of type.
 */
public interface SimpleTypeDescriptor extends SimpleTypeRef {}
