/*
 * Kotlin Function1 predicate over types: given an UnwrappedType, it returns a boxed Boolean
 * telling whether the type's classifier is a type alias or any type parameter, whoever owns it.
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

public final class RequiresTypeAliasExpansionLambda extends Lambda implements Function1 {
    /**
     * Stateless, so one shared instance serves every caller.
     */
    public static final RequiresTypeAliasExpansionLambda INSTANCE = new RequiresTypeAliasExpansionLambda();

    public RequiresTypeAliasExpansionLambda() {
        super(1);
    }

    /**
     * True when the descriptor is either a type alias or a type parameter; null gives false.
     */
    @Override
    public final Object invoke(Object value) {
        boolean matches;
        // A null argument passes this cast and is then rejected by checkNotNullParameter; an
        // argument of another type fails the cast with ClassCastException.
        KotlinType type = (UnwrappedType) value;
        Intrinsics.checkNotNullParameter(type, "it");
        ClassifierDescriptor descriptor = type.getConstructor().getDeclarationDescriptor();
        // && binds tighter than ||, so the result is false when the descriptor is null or is
        // neither kind. Example: a plain class type such as String gives false, while a type alias
        // use or a type parameter of a function gives true.
        if (descriptor == null || !(descriptor instanceof TypeAliasDescriptor) && !(descriptor instanceof TypeParameterDescriptor)) {
            matches = false;
        } else {
            matches = true;
        }
        return Boolean.valueOf(matches);
    }
}
