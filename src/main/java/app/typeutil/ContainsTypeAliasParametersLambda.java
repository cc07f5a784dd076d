/*
 * Kotlin Function1 predicate over types: given an UnwrappedType, it returns a boxed Boolean
 * telling whether the type's classifier is a type parameter owned by a type alias.
 */
package app.typeutil;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeAliasDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.reflect.jvm.internal.impl.types.UnwrappedType;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

public final class ContainsTypeAliasParametersLambda extends Lambda implements Function1 {
    /**
     * Stateless, so one shared instance serves every caller.
     */
    public static final ContainsTypeAliasParametersLambda INSTANCE = new ContainsTypeAliasParametersLambda();

    public ContainsTypeAliasParametersLambda() {
        // Arity 1, matching Function1.
        super(1);
    }

    /**
     * True only when the descriptor is a type parameter of a type alias; null gives false.
     */
    @Override
    public final Object invoke(Object value) {
        boolean matches;
        // A null argument passes this cast and is then rejected by checkNotNullParameter; an
        // argument of another type fails the cast with ClassCastException.
        KotlinType type = (UnwrappedType) value;
        Intrinsics.checkNotNullParameter(type, "it");
        ClassifierDescriptor descriptor = type.getConstructor().getDeclarationDescriptor();
        // Example: T in typealias Box<T> = List<T> gives true; a T declared on a class or function
        // gives false, because its containing declaration is not a TypeAliasDescriptor.
        if (descriptor == null || !(descriptor instanceof TypeParameterDescriptor) || !(((TypeParameterDescriptor) descriptor).getContainingDeclaration() instanceof TypeAliasDescriptor)) {
            matches = false;
        } else {
            matches = true;
        }
        return Boolean.valueOf(matches);
    }
}
