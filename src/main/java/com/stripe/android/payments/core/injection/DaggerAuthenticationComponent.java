/*
 * Builds DefaultIntentAuthenticatorRegistry objects with their web, no-op and 3DS2 authenticators
 * set. The Builder takes an AuthenticationModule, and the constructor runs initialize, which wraps
 * each of the three factories with b.b and keeps the results in fields. getRegistry then makes a
 * fresh registry and fills it from those fields.
 */
package com.stripe.android.payments.core.injection;

import com.stripe.android.payments.core.authentication.DefaultIntentAuthenticatorRegistry;
import com.stripe.android.payments.core.authentication.DefaultIntentAuthenticatorRegistry_Factory;
import com.stripe.android.payments.core.authentication.DefaultIntentAuthenticatorRegistry_MembersInjector;
import com.stripe.android.payments.core.authentication.NoOpIntentAuthenticator;
import com.stripe.android.payments.core.authentication.Stripe3DS2Authenticator;
import com.stripe.android.payments.core.authentication.WebIntentAuthenticator;

import f.c.b;
import f.c.e_2;

import h.a.a;

public final class DaggerAuthenticationComponent implements AuthenticationComponent {
  private a<NoOpIntentAuthenticator> provideNoOpAuthenticator$payments_core_releaseProvider;

  private a<WebIntentAuthenticator> provideWebAuthenticator$payments_core_releaseProvider;

  private a<Stripe3DS2Authenticator> provideStripe3DSAuthenticator$payments_core_releaseProvider;

  private final DaggerAuthenticationComponent authenticationComponent = this;

  private DaggerAuthenticationComponent(AuthenticationModule authenticationModuleParam) {

    initialize(authenticationModuleParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The web provider must be assigned first, because the 3DS2 create call reads that field when it
   * runs; in any other order the 3DS2 factory would be given null.
   */
  private void initialize(final AuthenticationModule authenticationModuleParam) {
    this.provideWebAuthenticator$payments_core_releaseProvider = b.b(AuthenticationModule_ProvideWebAuthenticator$payments_core_releaseFactory.create(authenticationModuleParam));
    this.provideNoOpAuthenticator$payments_core_releaseProvider = b.b(AuthenticationModule_ProvideNoOpAuthenticator$payments_core_releaseFactory.create(authenticationModuleParam));
    this.provideStripe3DSAuthenticator$payments_core_releaseProvider = b.b(AuthenticationModule_ProvideStripe3DSAuthenticator$payments_core_releaseFactory.create(authenticationModuleParam, provideWebAuthenticator$payments_core_releaseProvider));
  }

  @Override
  public DefaultIntentAuthenticatorRegistry getRegistry() {
    // Each call makes a new registry, but the authenticators come from the shared provider fields,
    // so whether two registries share them depends on what b.b returns.
    return injectDefaultIntentAuthenticatorRegistry(DefaultIntentAuthenticatorRegistry_Factory.newInstance());
  }

  /**
   * Sets the three members on the given registry and returns that same object; the 3DS2 get also
   * reaches the web provider through its factory.
   */
  private DefaultIntentAuthenticatorRegistry injectDefaultIntentAuthenticatorRegistry(
      DefaultIntentAuthenticatorRegistry instance) {
    DefaultIntentAuthenticatorRegistry_MembersInjector.injectWebIntentAuthenticator(instance, provideWebAuthenticator$payments_core_releaseProvider.get());
    DefaultIntentAuthenticatorRegistry_MembersInjector.injectNoOpIntentAuthenticator(instance, provideNoOpAuthenticator$payments_core_releaseProvider.get());
    DefaultIntentAuthenticatorRegistry_MembersInjector.injectStripe3DS2Authenticator(instance, provideStripe3DSAuthenticator$payments_core_releaseProvider.get());
    return instance;
  }

  public static final class Builder {
    private AuthenticationModule authenticationModule;

    private Builder() {
    }

    /**
     * Passes the module to e_2.b, then stores it; a later call replaces it.
     */
    public Builder authenticationModule(AuthenticationModule authenticationModule) {
      e_2.b(authenticationModule);
      this.authenticationModule = authenticationModule;
      return this;
    }

    /**
     * Passes the stored module and its class to e_2.a, then makes a new component, so each build
     * gets its own provider fields.
     */
    public AuthenticationComponent build() {
      e_2.a(authenticationModule, AuthenticationModule.class);
      return new DaggerAuthenticationComponent(authenticationModule);
    }
  }
}
