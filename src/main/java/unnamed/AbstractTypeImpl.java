/*
 * Abstract base for type objects: subclasses supply nullability, flexibility, constructor and
 * scope details, while this class resolves a task into a descriptor and defines equality, hashing
 * and text in shared terms. Equality delegates to Converter.equalTypes with the default checkers,
 * hashing combines classifier, arguments and the optional flag, and toString renders through
 * TypeCache.
 */
package unnamed;

public abstract class AbstractTypeImpl implements ModelElement, ActionDescriptor, SimpleTypeDescriptor,
		TypeLike, TypeComponent {

	public final TaskDescriptor descriptor;

	public abstract AbstractTypeImpl makeDefinitelyNotNull();

	public abstract AbstractTypeImpl withNullable(boolean nullable);

	public abstract AbstractTypeImpl withFlexibility(boolean b);

	public abstract AbstractTypeImpl makeNullable();

	public abstract TypeComponent getTypeConstructor();

	public abstract TypeToken getMemberScope();

	public abstract boolean isMarkedNullable();

	public abstract boolean isFlexible();

	public abstract boolean isInline();

	public abstract boolean isDefinitelyNotNull();

	/**
	 * Uses the task directly when it already is a TaskDescriptor, converts any other non-null task
	 * through Converter, and leaves descriptor null for a null task.
	 */
	public AbstractTypeImpl(Task task) {
		TaskDescriptor descriptor = null;
		TaskDescriptor possibleDescriptorInstance =
				task instanceof TaskDescriptor ?
				(TaskDescriptor) task :
				null;
		if (possibleDescriptorInstance == null) {
			if (task != null) {
				descriptor = Converter.toDescriptor(null, task);
			}
		} else {
			descriptor = possibleDescriptorInstance;
		}
		this.descriptor = descriptor;
	}

	public boolean equals(Object paramObject) {
		return ((paramObject instanceof AbstractTypeImpl)) && (Converter.equalTypes(TypeCheckers.DEFAULT, this, (TypeMarker) paramObject));
	}

	public int hashCode() {
		TypeClassifier classifier = getClassifier();
		int result = (classifier != null ? classifier.hashCode() : 0) * 31;
		result = (getArguments().hashCode() + result) * 31;
		return Boolean.hashCode(isOptional()) + result;
	}

	public String toString() {
		return TypeCache.render(this, false);
	}
}
