/*
 * Supplies a WebIntentAuthenticator by calling the AuthenticationModule held in the instance. get
 * delegates to the static provide method, which passes the module's result to e_2.d before
 * returning it.
 */
package com.stripe.android.payments.core.injection;

import com.stripe.android.payments.core.authentication.WebIntentAuthenticator;

import f.c.c;
import f.c.e_2;

public final class AuthenticationModule_ProvideWebAuthenticator$payments_core_releaseFactory implements c<WebIntentAuthenticator> {
  private final AuthenticationModule module;

  public AuthenticationModule_ProvideWebAuthenticator$payments_core_releaseFactory(
      AuthenticationModule module) {
    this.module = module;
  }

  @Override
  public WebIntentAuthenticator get() {
    // Asks the module anew on each call and keeps nothing here.
    return provideWebAuthenticator$payments_core_release(module);
  }

  public static AuthenticationModule_ProvideWebAuthenticator$payments_core_releaseFactory create(
      AuthenticationModule module) {
    return new AuthenticationModule_ProvideWebAuthenticator$payments_core_releaseFactory(module);
  }

  /**
   * Needs no other provider, unlike the 3DS2 factory, so it can be created before that one.
   */
  public static WebIntentAuthenticator provideWebAuthenticator$payments_core_release(
      AuthenticationModule instance) {
    WebIntentAuthenticator authenticator = instance.provideWebAuthenticator$payments_core_release();
    e_2.d(authenticator);
    return authenticator;
  }
}
