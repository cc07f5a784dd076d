package app.settings;

import functions.NoArgFunction;
import lambdas.BaseLambda;

/**
 * Factory for typeLazy; reads PrefsStore.prefs when invoked.
 */
public final class TypeFactory extends BaseLambda implements NoArgFunction {

  public static final TypeFactory INSTANCE = new TypeFactory();

  public TypeFactory() {
    super(0);
  }

  @Override
  public TypePref invoke() {
    return new TypePref(PrefsStore.prefs);
  }

}
