/*
 * Builds an EventReporter by reading an application Context from its provider and passing the
 * PaymentConfiguration provider, run through b.a, to FlowControllerModule.provideEventReporter.
 * The constructor and create only store references, so no dependency is read until get runs. Each
 * get call reads appContextProvider again and calls the module again, because this class keeps no
 * result.
 */
package com.stripe.android.paymentsheet.injection;

import android.content.Context;

import com.stripe.android.PaymentConfiguration;
import com.stripe.android.paymentsheet.analytics.EventReporter;

import f.c.b;
import f.c.c;
import f.c.e_2;

import h.a.a;

public final class FlowControllerModule_ProvideEventReporterFactory implements c<EventReporter> {
  private final FlowControllerModule module;

  private final a<Context> appContextProvider;

  private final a<PaymentConfiguration> paymentConfigurationProvider;

  public FlowControllerModule_ProvideEventReporterFactory(FlowControllerModule module,
      a<Context> appContextProvider, a<PaymentConfiguration> paymentConfigurationProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
    this.paymentConfigurationProvider = paymentConfigurationProvider;
  }

  public static FlowControllerModule_ProvideEventReporterFactory create(FlowControllerModule module,
      a<Context> appContextProvider, a<PaymentConfiguration> paymentConfigurationProvider) {
    return new FlowControllerModule_ProvideEventReporterFactory(module, appContextProvider, paymentConfigurationProvider);
  }

  public static EventReporter provideEventReporter(FlowControllerModule instance, Context appContext,
      f.a<PaymentConfiguration> paymentConfiguration) {
    EventReporter reporter = instance.provideEventReporter(appContext, paymentConfiguration);
    // The value e_2.d returns is ignored, so the reporter handed back is always the reference the
    // module produced.
    e_2.d(reporter);
    return reporter;
  }

  @Override
  public EventReporter get() {
    // paymentConfigurationProvider.get() is never called here; the module receives b.a's result
    // instead, so no configuration is read during get.
    return provideEventReporter(module, appContextProvider.get(), b.a(paymentConfigurationProvider));
  }
}
