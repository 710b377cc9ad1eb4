/*
 * Supplies a name string derived from a Context, which is fetched from the provider on each get
 * call and resolved through AppModule.provideContextName. The static create and provideName
 * methods let callers build the factory or get the name without an instance.
 */
package transport.storage;

import android.content.Context;

import di.Preconditions;
import di.Supplier;
import inject.Provider;

public final class ContextNameFactory implements Supplier<String> {
  private final Provider<Context> contextProvider;

  public ContextNameFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    return provideName(contextProvider.get());
  }

  public static ContextNameFactory create(Provider<Context> contextProvider) {
    return new ContextNameFactory(contextProvider);
  }

  public static String provideName(Context context) {
    // Preconditions.checkNotNull is applied to the AppModule result, with a message about
    // non-nullable provider methods.
    return Preconditions.checkNotNull(AppModule.provideContextName(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
