/*
 * Supplies a NoOpIntentAuthenticator by asking the AuthenticationModule held in the instance for
 * one. get delegates to the static provide method, which calls the module and passes the result to
 * e_2.d before returning it.
 */
package com.stripe.android.payments.core.injection;

import com.stripe.android.payments.core.authentication.NoOpIntentAuthenticator;

import f.c.c;
import f.c.e_2;

public final class AuthenticationModule_ProvideNoOpAuthenticator$payments_core_releaseFactory implements c<NoOpIntentAuthenticator> {
  /**
   * Set at construction; every get call asks this module again, so this class keeps no
   * authenticator of its own.
   */
  private final AuthenticationModule module;

  public AuthenticationModule_ProvideNoOpAuthenticator$payments_core_releaseFactory(AuthenticationModule module) {
    this.module = module;
  }

  @Override
  public NoOpIntentAuthenticator get() {
    return provideNoOpAuthenticator$payments_core_release(module);
  }

  public static AuthenticationModule_ProvideNoOpAuthenticator$payments_core_releaseFactory create(
      AuthenticationModule module) {
    return new AuthenticationModule_ProvideNoOpAuthenticator$payments_core_releaseFactory(module);
  }

  public static NoOpIntentAuthenticator provideNoOpAuthenticator$payments_core_release(
      AuthenticationModule instance) {
    NoOpIntentAuthenticator authenticator = instance.provideNoOpAuthenticator$payments_core_release();
    e_2.d(authenticator);
    return authenticator;
  }
}
