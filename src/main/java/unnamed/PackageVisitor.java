/*
 * Contract for type-system queries over opaque marker types such as type constructors, simple
 * types, projections, type parameters and annotation markers. Most members are predicates or
 * lookups that turn one marker kind into another, some with an index. The void members return
 * nothing, so they can act only through side effects.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

public interface PackageVisitor {
	TypeProjection2 getVisibilityOfClassifier(KotlinTypeMarker t);

	TypeProjection2 getFunctionType(SimpleTypeMarker s);

	boolean isSameType(SimpleTypeRef bs1, SimpleTypeRef bs2);

	TypeParameterRef getTypeParameter(TypeConstructorRef k3, int index);

	boolean isNothing(TypeConstructorRef k3);

	boolean isSubtype(TypeConstructorRef k31, TypeConstructorRef k32);

	boolean isCapturedType(SimpleTypeRef bs);

	boolean isStarProjection(SimpleTypeRef bs);

	boolean isInlineClass(SimpleTypeRef bs);

	boolean isSuspendFunction(KotlinTypeRef ke);

	/**
	 * Returns a TypeProjection2, the same kind that getProjection, getParameterType and
	 * getFunctionType return. Any of these results can be passed to isMarkedNullable, getKind or
	 * toDescriptor.
	 */
	TypeProjection2 getArgument(SimpleTypeRef bs, int index);

	TypeProjectionBase getVariance(TypeParameterRef ro);

	boolean isAnnotationClass(KotlinTypeMarker t);

	void markNullable(SimpleTypeRef bs);

	ActionDescriptor getScope(KotlinTypeMarker t);

	SimpleTypeRef getSupertype(KotlinTypeMarker t);

	KotlinTypeMarker getClassifier(TypeAnnotationMarker ri);

	TypeConstructorRef getClassifierType(KotlinTypeMarker t);

	/**
	 * The Collection is raw, so its elements carry no static type and each one must be cast.
	 */
	Collection getSupertypes(TypeConstructorRef k3);

	boolean isFinal(TypeConstructorRef k3);

	/**
	 * Bridges a SimpleTypeRef to the TypeConstructorRef that most of the boolean predicates here
	 * take.
	 */
	TypeConstructorRef getTypeConstructor(SimpleTypeRef bs);

	ContainerMarker getContainer(TypeAnnotationMarker ri);

	boolean isData(KotlinTypeMarker t);

	boolean isNullable(TypeConstructorRef k3);

	SimpleTypeRef makeNotNullable(SimpleTypeRef bs);

	SimpleTypeRef getOwner(KotlinTypeMarker t);

	TypeAnnotationMarker getFqName(SimpleTypeRef bs);

	boolean isOpen(TypeConstructorRef k3);

	KotlinTypeMarker getOriginal(KotlinTypeMarker t);

	boolean isLocal(TypeAnnotationMarker ri);

	SimpleTypeRef getDeclaredType(SimpleTypeRef bs);

	boolean isAbstract(TypeConstructorRef k3);

	SimpleTypeRef createType(ActionDescriptor descriptor);

	boolean isError(SimpleTypeRef bs);

	SimpleTypeRef createFlexibleType(ActionDescriptor descriptor);

	TypeProjection2 getProjection(TypeArguments o, int index);

	boolean isVarianceCompatible(TypeParameterRef ro, TypeConstructorRef k3);

	boolean isEnum(TypeConstructorRef k3);

	void recordType(SimpleTypeRef bs);

	TypeProjection2 getParameterType(KotlinTypeMarker t, int index);

	int getParameterCount(TypeConstructorRef k3);

	boolean isPrimitive(SimpleTypeRef bs);

	/**
	 * Modality is reported as a bare int, not an enum.
	 */
	int getModality(KotlinTypeMarker t);

	boolean isCompanion(KotlinTypeMarker t);

	boolean isInner(TypeAnnotationMarker ri);

	boolean isValueClass(KotlinTypeMarker t);

	SimpleTypeRef getBaseType(KotlinTypeMarker t);

	void bindTypeArgument(SimpleTypeRef bs, TypeConstructorRef k3);

	TypeArguments getMemberScope(SimpleTypeRef bs);

	TypeAnnotationMarker getDescriptor(SimpleTypeDescriptor os);

	AnnotationsMarker getTypeAnnotations(SimpleTypeRef bs);

	boolean isMarkedNullable(TypeProjection2 o);

	int getArgumentCount(TypeArguments o);

	KotlinTypeMarker getReturnType(KotlinTypeMarker t);

	TypeProjectionBase getKind(TypeProjection2 o);

	Collection getOverridden(SimpleTypeRef bs);

	void addMember(KotlinTypeMarker t);

	boolean isObject(KotlinTypeMarker t);

	KotlinTypeMarker toDescriptor(TypeProjection2 o);

	boolean isGeneric(TypeConstructorRef k3);

	SimpleTypeMarker getVisibility(TypeAnnotationMarker ri);

	/**
	 * Takes a raw ArrayList of arguments rather than a typed list.
	 */
	KotlinTypeMarker buildClassifier(ArrayList arguments);
}
