/*
 * Obtains the PaymentConfiguration for an application Context from FlowControllerModule: get reads
 * appContextProvider each time it runs and forwards the Context through the static
 * providePaymentConfiguration. No result is kept here, so two get calls make two module calls, and
 * this class does not hold one configuration across calls.
 */
package com.stripe.android.paymentsheet.injection;

import android.content.Context;

import com.stripe.android.PaymentConfiguration;

import f.c.c;
import f.c.e_2;

import h.a.a;

public final class FlowControllerModule_ProvidePaymentConfigurationFactory implements c<PaymentConfiguration> {
  private final FlowControllerModule module;

  private final a<Context> appContextProvider;

  public FlowControllerModule_ProvidePaymentConfigurationFactory(FlowControllerModule module,
      a<Context> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  public static FlowControllerModule_ProvidePaymentConfigurationFactory create(
      FlowControllerModule module, a<Context> appContextProvider) {
    return new FlowControllerModule_ProvidePaymentConfigurationFactory(module, appContextProvider);
  }

  public static PaymentConfiguration providePaymentConfiguration(FlowControllerModule instance,
      Context appContext) {
    PaymentConfiguration configuration = instance.providePaymentConfiguration(appContext);
    // The configuration returned is the module's reference; e_2.d's return value is discarded.
    e_2.d(configuration);
    return configuration;
  }

  @Override
  public PaymentConfiguration get() {
    return providePaymentConfiguration(module, appContextProvider.get());
  }
}
