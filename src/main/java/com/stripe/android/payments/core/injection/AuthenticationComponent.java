package com.stripe.android.payments.core.injection;

import com.stripe.android.payments.core.authentication.DefaultIntentAuthenticatorRegistry;

/**
 * Dagger component that provides a {@link DefaultIntentAuthenticatorRegistry} with its
 * authenticators injected. The generated implementation is {@code DaggerAuthenticationComponent}.
 */
public interface AuthenticationComponent {

  /**
   * Implemented by DaggerAuthenticationComponent, which injects the web, no-op and 3DS2
   * authenticators into the registry before returning it.
   */
  DefaultIntentAuthenticatorRegistry getRegistry();
}
