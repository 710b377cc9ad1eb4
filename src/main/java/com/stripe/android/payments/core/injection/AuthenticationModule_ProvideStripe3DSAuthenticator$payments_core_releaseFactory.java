/*
 * Supplies a Stripe3DS2Authenticator that the AuthenticationModule builds from a
 * WebIntentAuthenticator. get first pulls the web authenticator from the held provider, then hands
 * it to the static provide method, which calls the module and passes the result to e_2.d before
 * returning it.
 */
package com.stripe.android.payments.core.injection;

import com.stripe.android.payments.core.authentication.Stripe3DS2Authenticator;
import com.stripe.android.payments.core.authentication.WebIntentAuthenticator;

import f.c.c;
import f.c.e_2;

import h.a.a;

public final class AuthenticationModule_ProvideStripe3DSAuthenticator$payments_core_releaseFactory implements c<Stripe3DS2Authenticator> {
  private final AuthenticationModule module;

  /**
   * Read on every get call, so each 3DS2 authenticator is built on whatever web authenticator this
   * yields at that moment.
   */
  private final a<WebIntentAuthenticator> webIntentAuthenticatorProvider;

  public AuthenticationModule_ProvideStripe3DSAuthenticator$payments_core_releaseFactory(
      AuthenticationModule module,
      a<WebIntentAuthenticator> webIntentAuthenticatorProvider) {
    this.module = module;
    this.webIntentAuthenticatorProvider = webIntentAuthenticatorProvider;
  }

  @Override
  public Stripe3DS2Authenticator get() {
    return provideStripe3DSAuthenticator$payments_core_release(module, webIntentAuthenticatorProvider.get());
  }

  public static AuthenticationModule_ProvideStripe3DSAuthenticator$payments_core_releaseFactory create(
      AuthenticationModule module,
      a<WebIntentAuthenticator> webIntentAuthenticatorProvider) {
    return new AuthenticationModule_ProvideStripe3DSAuthenticator$payments_core_releaseFactory(module, webIntentAuthenticatorProvider);
  }

  public static Stripe3DS2Authenticator provideStripe3DSAuthenticator$payments_core_release(
      AuthenticationModule instance, WebIntentAuthenticator webIntentAuthenticator) {
    Stripe3DS2Authenticator authenticator = instance.provideStripe3DSAuthenticator$payments_core_release(webIntentAuthenticator);
    e_2.d(authenticator);
    return authenticator;
  }
}
