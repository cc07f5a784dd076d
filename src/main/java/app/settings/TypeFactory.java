/*
 * Builds a TypePref over PrefsStore.prefs when invoked with no arguments, serving as the deferred
 * initializer for PrefsStore's typeLazy.
 */
package app.settings;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TypeFactory extends Lambda<TypePref> implements Function0<TypePref> {

  public static final TypeFactory INSTANCE = new TypeFactory();

  public TypeFactory() {
    super(0);
  }

  @Override
  public TypePref invoke() {
    return new TypePref(PrefsStore.prefs);
  }

}
